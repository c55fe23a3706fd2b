/*
 * Keeps the app's UI language in step with a choice stored in MMKV under "ag_language", applying
 * it through Lingver and the resources Configuration. init runs at startup: it records the
 * first-seen system language and country, replaces a missing or locale-less stored choice with a
 * "default" entry that follows the system, and otherwise applies either the system locale or the
 * chosen one. setLanguage applies and saves a user pick, and getSupportedLanguages marks that pick
 * in a fixed list. getEffectiveLocale, getLanguageTag and getAcceptLanguage derive strings from
 * the same stored entry, and setLocale is the shared step that writes a locale into a Context.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.norbelia.total.bean.AGUILang
import com.tencent.mmkv.MMKV
import java.util.Locale
import com.yariksoffice.lingver.Lingver

object AGLangUtils {

    fun init(application: Application) {
        val lang = MMKVUtils.get("ag_language", AGUILang::class.java)
        val kv = MMKV.defaultMMKV()
        // 首次启动时记录系统默认语言和地区
        val defaultLanguage = kv.getString("default_language", "")
        // Writes only when the stored value is empty, so later launches keep the values first
        // seen.
        if (defaultLanguage?.isEmpty() == true) {
            kv.encode("default_language", Locale.getDefault().language)
            kv.encode("default_country", Locale.getDefault().country)
        }


        val language = lang?.locale
        // A missing entry, or a non-default one with no locale, is overwritten with a
        // follow-system entry and the method returns early.
        if (lang == null || (lang.langIsoCode != "default" && language == null)) {
            val systemLocale = Locale.getDefault()

            MMKVUtils.put(
                "ag_language",
                AGUILang("default", "Follow System Language", systemLocale, true)
            )
            val manager = Lingver
            manager.init(application, systemLocale)
            manager.getInstance().setFollowSystemLocale(application)
            setLocale(application, systemLocale)
            return
        }

        if (lang.langIsoCode == "default") {
            val systemLocale = Locale.getDefault()
            val manager = Lingver
            // Rebuilt from language and country only, so any script or variant of the system
            // locale is dropped.
            manager.init(application, Locale(systemLocale.language, systemLocale.country))
            manager.getInstance().setFollowSystemLocale(application)
            setLocale(application, systemLocale)
        } else {
            //用户手动选择的语言
            val selectedLocale = lang.locale ?: Locale.getDefault()
            // A null language or country becomes an empty string, giving a locale with that part
            // blank.
            val newLocale = Locale(selectedLocale.language ?: "", selectedLocale.country ?: "")
            Lingver.init(application, newLocale)
            setLocale(application, newLocale)
        }

    }

    /**
     * 设置语言
     */
    fun setLanguage(context: Context, lang: AGUILang) {
        val manager = Lingver.getInstance()
        manager.setLocale(context, lang.locale.language, lang.locale.country)

        setLocale(context, lang.locale)

        // Saved after applying, so the next init reads and reapplies this choice.
        MMKVUtils.put("ag_language", lang)
    }

    fun getSupportedLanguages(context: Context): List<AGUILang> {

        val supportedLanguages = listOf(
            AGUILang("en", "English", Locale.ENGLISH),
            AGUILang("zh-CN", "中文(简体)", Locale.forLanguageTag("zh-CN")),
            AGUILang("zh-TW", "中文(繁體)", Locale.forLanguageTag("zh-TW")),
            AGUILang("es", "Español", Locale.forLanguageTag("es")),
            AGUILang("ar", "العربية", Locale.forLanguageTag("ar")),
            AGUILang("hi", "हिन्दी", Locale.forLanguageTag("hi")),
            AGUILang("pt-BR", "Português (Brasil)", Locale.forLanguageTag("pt-BR")),
            AGUILang("pt-PT", "Português (Portugal)", Locale.forLanguageTag("pt-PT")),
            AGUILang("fr", "Français", Locale.FRENCH),
            AGUILang("ru", "Русский", Locale.forLanguageTag("ru")),
            AGUILang("ja", "日本語", Locale.JAPANESE),
            AGUILang("ko", "한국어", Locale.KOREAN),
            AGUILang("de", "Deutsch", Locale.GERMAN)
        )


        val currentLanguage = MMKVUtils.get("ag_language", AGUILang::class.java)
        // The list is built fresh each call, so flags start false before any marking.
        supportedLanguages.forEach { it.isSelect = false }

        // While following the system language, no entry is marked.
        if (currentLanguage == null || currentLanguage.langIsoCode == "default") {
            return supportedLanguages
        }

        // 标记当前选中的语言
        val foundLanguage = supportedLanguages.find { it.langIsoCode == currentLanguage.langIsoCode }
        if (foundLanguage != null) {
            foundLanguage.isSelect = true
        }
        return supportedLanguages
    }

    fun getLanguageTag(locale: Locale = getEffectiveLocale()): String {
        val tag = runCatching { locale.toLanguageTag() }.getOrDefault("")
        // An empty locale gives "und"; the code then builds the tag by hand, falling back to
        // "zh-CN" when the language is blank.
        if (!tag.isNullOrBlank() && tag != "und") return tag
        val lang = locale.language
        val country = locale.country
        if (lang.isNullOrBlank()) return "zh-CN"
        return if (country.isNullOrBlank()) lang else "$lang-$country"
    }

    fun getEffectiveLocale(): Locale {
        return runCatching {
            val selected = MMKVUtils.get("ag_language", AGUILang::class.java)
            val iso = selected?.langIsoCode

            // These returns leave getEffectiveLocale itself; any exception while reading the
            // stored entry yields the system default instead.
            if (selected != null && iso != "default") {
                return selected.locale ?: Locale.getDefault()
            }
            return Locale.getDefault()
        }.getOrDefault(Locale.getDefault())
    }

    fun getAcceptLanguage(locale: Locale = getEffectiveLocale()): String {
        val languageTag = getLanguageTag(locale)
        val languageCode = locale.language.lowercase()

        val headerParts = mutableListOf<String>()

        // 1) 当前语言（最高优先级），例如 zh-CN
        headerParts.add(languageTag)

        // 2) 主语言（更宽泛），例如 zh。避免重复
        if (languageCode.isNotBlank() && !languageTag.equals(languageCode, ignoreCase = true)) {
            // For zh-CN this gives "zh-CN,zh;q=0.9,en;q=0.8"; for en-US it gives "en-US,en;q=0.9".
            headerParts.add("$languageCode;q=0.9")
        }

        // 3) 兜底：
        // - 如果当前不是英文，给英文作为 fallback
        if (languageCode != "en") {
            // For a plain "en" tag the step-2 entry is skipped and the result is "en,en-US;q=0.9".
            headerParts.add("en;q=0.8")
        } else if (languageTag.equals("en", ignoreCase = true)) {
            // 当前就是 en，可补一个更具体的 en-US 兜底
            headerParts.add("en-US;q=0.9")
        }

        return headerParts.joinToString(",")
    }

    fun setLocale(context: Context, locale: Locale) {
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Changes the configuration of this context's resources, so later resource lookups through
        // it use the new locale.
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
