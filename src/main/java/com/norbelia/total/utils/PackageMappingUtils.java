/*
 * Resolves the app key and platform string for the running app, layering volatile in-memory fields
 * over values persisted through MMKVUtils, a bundled asset file, a stored AppPackageMapping and,
 * last, a key derived from the package name. initLocalConfig reads the asset and, when it holds a
 * non-blank app_key, pushes it through setExplicitPlatform, setExplicitAppKey and setMapping so
 * memory and storage agree. getAppKey and getPlatform check memory first, then the explicit stored
 * entries, then the mapping, and cache any non-empty value they find. clearPackageMapping resets
 * all four static fields and writes null to the three stored keys.
 */
package com.norbelia.total.utils;

import android.content.Context;

import com.norbelia.total.AGBase;
import com.norbelia.total.bean.AppPackageMapping;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PackageMappingUtils {
    public static final int $stable = 0;
    public static final PackageMappingUtils INSTANCE = new PackageMappingUtils();
    public static final String EXPLICIT_APP_KEY = "ag_explicit_app_key";
    public static final String EXPLICIT_PLATFORM = "ag_explicit_platform";
    public static final String PACKAGE_MAPPING = "PACKAGE_MAPPING";
    /**
     * Mapping that getMapping returns without touching storage. It is set by initLocalConfig, by
     * setMapping, or by getMapping when the stored mapping has a non-empty key.
     */
    private static volatile AppPackageMapping mLocalBundledMapping;
    /**
     * Becomes true only after the asset yields a non-blank app_key, and only clearPackageMapping
     * resets it.
     */
    private static volatile boolean mHasLocalConfig;
    /**
     * An empty string means not yet resolved; both explicit fields are volatile with no locking,
     * so concurrent callers may each resolve and write, and the last write wins.
     */
    private static volatile String mExplicitAppKey = "";
    private static volatile String mExplicitPlatform = "";

    private PackageMappingUtils() {
    }

    /**
     * Resolution order is memory, the stored EXPLICIT_APP_KEY, the mapping's app_key, then a key
     * derived from the context's package name. Storage failures are swallowed and fall through to
     * the next source. The method returns "" only when all of them fail. A derived key is cached
     * in memory but never persisted.
     */
    public final String getAppKey() {
        if (mExplicitAppKey.length() > 0) {
            return mExplicitAppKey;
        }
        String explicitKey;
        try {
            explicitKey = MMKVUtils.INSTANCE.get(EXPLICIT_APP_KEY, String.class);
            if (explicitKey != null && explicitKey.length() > 0) {
                mExplicitAppKey = explicitKey;
                return explicitKey;
            }
        } catch (Throwable e) {
        }

        // getMapping may itself fill mLocalBundledMapping from storage as a side effect.
        AppPackageMapping mapping = getMapping();
        explicitKey = mapping != null ? mapping.getApp_key() : null;
        if (explicitKey == null) explicitKey = "";
        if (explicitKey.length() > 0) {
            mExplicitAppKey = explicitKey;
            return explicitKey;
        }

        String derived = "";
        try {
            // Any throw in this block leaves derived as "", which is then returned.
            String packageName = AGBase.INSTANCE.getMContext().getPackageName();
            derived = deriveAppKeyFromPackageName(packageName);
            if (derived.length() > 0) {
                mExplicitAppKey = derived;
            }
        } catch (Throwable th) {
        }

        return derived;
    }

    /**
     * Uses the same order as getAppKey, but the mapping's platform is trimmed and lower-cased, so
     * " Android " becomes "android". A value read from storage is returned exactly as stored.
     */
    public static final String getPlatform() {
        if (mExplicitPlatform.length() > 0) {
            return mExplicitPlatform;
        }
        String explicitPlatform;
        try {
            explicitPlatform = MMKVUtils.INSTANCE.get(EXPLICIT_PLATFORM, String.class);
            if (explicitPlatform != null && explicitPlatform.length() > 0) {
                mExplicitPlatform = explicitPlatform;
                return explicitPlatform;
            }
        } catch (Throwable e) {
        }

        AppPackageMapping mapping = INSTANCE.getMapping();
        explicitPlatform = null;
        if (mapping != null) {
            String it = mapping.getPlatform();
            if (it != null) {
                String normalized = StringsKt.trim(it).toString();
                if (normalized != null) {
                    normalized = normalized.toLowerCase(Locale.ROOT);
                    explicitPlatform = normalized;
                }
            }
        }

        if (explicitPlatform == null) {
            explicitPlatform = "";
        }
        if (explicitPlatform.length() > 0) {
            mExplicitPlatform = explicitPlatform;
            return explicitPlatform;
        }
        // This fallback is not cached, so a platform set later still takes effect on the next
        // call.
        return "android";
    }

    /**
     * A blank key is ignored and the previous value is kept. A non-blank key is stored as given,
     * without trimming.
     */
    public static final void setExplicitAppKey(String appKey) {
        // Throws NullPointerException on a null argument.
        appKey.getClass();
        if (!StringsKt.isBlank(appKey)) {
            mExplicitAppKey = appKey;
            // 仅使用MMKV缓存
            try {
                MMKVUtils.INSTANCE.put(EXPLICIT_APP_KEY, appKey);
            } catch (Throwable th) {
                // 静默忽略（内存缓存已可用）
            }
        }
    }

    public static final void setExplicitPlatform(String platform) {
        platform.getClass();
        // The value is normalized before the blank check, so " HUAWEI " is stored as "huawei".
        String normalized = StringsKt.trim(platform).toString().toLowerCase(Locale.ROOT);
        if (!StringsKt.isBlank(normalized)) {
            mExplicitPlatform = normalized;
            // 仅使用MMKV缓存
            try {
                MMKVUtils.INSTANCE.put(EXPLICIT_PLATFORM, normalized);
            } catch (Throwable th) {
                // 静默忽略（内存缓存已可用）
            }
        }
    }

    public static final boolean hasLocalBundledConfig() {
        // Also true when only an in-memory key exists, for example one that getAppKey derived from
        // the package name.
        return mHasLocalConfig || mExplicitAppKey.length() > 0;
    }

    /**
     * Reads assets/ag_config.json as UTF-8. The platform is set even when app_key is empty, and it
     * defaults to "android". A missing asset, bad JSON or any other throw skips to the fallback
     * below.
     */
    public static final void initLocalConfig(Context context) {
        context.getClass();
        try {
            InputStream open = context.getAssets().open("ag_config.json");
            InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                // Closes the reader and rethrows; the outer catch then routes control to the
                // fallback.
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            if (!StringsKt.isBlank(text)) {
                JSONObject json = new JSONObject(text);
                String appKey = json.optString("app_key", "");
                String trim = StringsKt.trim(appKey).toString();
                String platform = json.optString("platform", "android");
                String lowerCase = StringsKt.trim(platform).toString().toLowerCase(Locale.ROOT);
                // A platform of "  " trims to empty and becomes "android".
                if (lowerCase.length() == 0) {
                    lowerCase = "android";
                }
                setExplicitPlatform(lowerCase);
                if (trim.length() > 0) {
                    mHasLocalConfig = true;
                    setExplicitAppKey(trim);
                    // Only app_key and platform are filled; the other nine arguments are null.
                    AppPackageMapping mapping = new AppPackageMapping(null, null, trim, null, lowerCase, null, null, null, null, null, null);
                    mLocalBundledMapping = mapping;
                    // setMapping also persists the mapping under PACKAGE_MAPPING. The explicit key
                    // is already set, so setMapping leaves it unchanged.
                    INSTANCE.setMapping(mapping);
                    return;
                }
            }
        } catch (Throwable th) {
        }

        // Reached when the asset is missing, unreadable, blank, or has an empty app_key. The
        // mapping built here is kept in memory only, and mHasLocalConfig stays false.
        String key = INSTANCE.getAppKey();
        // A mapping that is already cached is not replaced.
        if (key.length() > 0 && mLocalBundledMapping == null) {
            mLocalBundledMapping = new AppPackageMapping(null, null, key, null, getPlatform(), null, null, null, null, null, null);
        }
    }

    /**
     * Maps a package name to an app key. Example: "com.norbelia.notes.huawei" loses
     * "com.norbelia." and then ".huawei", giving "notes". A null or blank name gives "".
     */
    public static final String deriveAppKeyFromPackageName(String packageName) {
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return "";
        }

        // The name is only trimmed; the switch and the prefix and suffix checks are all
        // case-sensitive.
        String lower = StringsKt.trim(packageName).toString();
        // Exact matches return fixed keys before any stripping happens.
        switch (lower) {
            case "com.anguo.system.batterysaver":
            case "com.norbelia.batterysaver.huawei":
                return "system.batterysaver";
            case "com.anguo.easytouch":
                return "easytouch";
            case "com.norbelia.radom":
                return "random";
            case "com.liuan.videowallpaper":
                return "videowallpaper";
            case "com.system.android.weather":
                return "weather";
        }

        // At most one prefix is removed, and the first match wins.
        for (String prefix : new String[]{"com.norbelia.", "com.anguo."}) {
            if (StringsKt.startsWith(lower, prefix, false)) {
                lower = lower.substring(prefix.length());
                break;
            }
        }

        for (String suffix : new String[]{".huawei", ".hm", ".honor", ".vivo", ".oppo", ".xiaomi", ".tencent", ".baidu", ".meizu", ".samsung", ".lenovo", ".nubia", ".coolpad", ".ios", ".agtest", ".test"}) {
            // Only one suffix is removed, so "notes.hm.test" becomes "notes.hm". The length check
            // keeps a name that equals a suffix, such as ".test", unchanged.
            if (StringsKt.endsWith(lower, suffix, false) && lower.length() > suffix.length()) {
                lower = lower.substring(0, lower.length() - suffix.length());
                break;
            }
        }

        String result = lower;
        // Example: "com.norbelia.radom.vivo" reduces to "radom", which maps to "random".
        if (Intrinsics.areEqual(result, "radom")) {
            return "random";
        } else if (Intrinsics.areEqual(result, "batterysaver")) {
            return "system.batterysaver";
        } else {
            return result;
        }
    }

    /**
     * Memory is reset before persistence is touched. getPlatform then gives "android" until a
     * platform is set again.
     */
    public final void clearPackageMapping() {
        mExplicitAppKey = "";
        mExplicitPlatform = "";
        mLocalBundledMapping = null;
        mHasLocalConfig = false;
        // 仅清理MMKV缓存
        try {
            MMKVUtils.INSTANCE.put(PACKAGE_MAPPING, null);
            MMKVUtils.INSTANCE.put(EXPLICIT_APP_KEY, null);
            MMKVUtils.INSTANCE.put(EXPLICIT_PLATFORM, null);
        } catch (Throwable th) {
            // 静默忽略（内存状态已清空）
        }
    }

    /**
     * Returns the cached mapping, otherwise the stored one. A stored mapping with an empty app_key
     * is returned but not cached, so every such call reads storage again. Any storage failure
     * gives null.
     */
    public final AppPackageMapping getMapping() {
        AppPackageMapping cached = mLocalBundledMapping;
        if (cached != null) {
            return cached;
        }
        // 仅使用MMKV缓存
        try {
            AppPackageMapping mmkvMapping = MMKVUtils.INSTANCE.get(PACKAGE_MAPPING, AppPackageMapping.class);
            if (mmkvMapping != null && mmkvMapping.getApp_key().length() > 0) {
                mLocalBundledMapping = mmkvMapping;
            }
            return mmkvMapping;
        } catch (Throwable th) {
            // 静默忽略
            return null;
        }
    }

    /**
     * The given mapping always replaces the cached one. Its app key only fills an empty explicit
     * key, so an explicit "notes" stays even if the mapping holds "weather". A non-blank platform
     * always overrides the explicit platform. The stored explicit entries are left untouched.
     * Passing null throws NullPointerException.
     */
    public final void setMapping(AppPackageMapping mapping) {
        mapping.getClass();
        mLocalBundledMapping = mapping;
        if (mapping.getApp_key().length() > 0 && mExplicitAppKey.length() == 0) {
            mExplicitAppKey = mapping.getApp_key();
        }
        String platform = mapping.getPlatform();
        if (platform != null && !StringsKt.isBlank(platform)) {
            String lower = StringsKt.trim(mapping.getPlatform()).toString().toLowerCase(Locale.ROOT);
            mExplicitPlatform = lower;
        }
        // 仅使用MMKV缓存
        try {
            MMKVUtils.INSTANCE.put(PACKAGE_MAPPING, mapping);
        } catch (Throwable th) {
            // 静默忽略（内存缓存已可用）
        }
    }
}
