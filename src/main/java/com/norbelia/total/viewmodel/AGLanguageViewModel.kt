package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.AGUILang
import com.norbelia.total.utils.AGLangUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The languages the app offers, the current one marked, and the choice of another. */
@HiltViewModel
class AGLanguageViewModel @Inject constructor() : ViewModel() {

    /**
     * The list is always replaced whole, never changed in place, so Compose readers see each
     * update.
     */
    val languages = mutableStateOf<List<AGUILang>>(emptyList())

    /** Reads the offered languages; the one chosen before is marked (none while the app follows the system). */
    fun loadLanguages(context: Context) {
        languages.value = AGLangUtils.getSupportedLanguages(context)
    }

    /** Applies [lang] to the app and keeps it for the next starts; the list then marks it. */
    fun setLanguage(context: Context, lang: AGUILang) {
        AGLangUtils.setLanguage(context, lang)
        // This reloads the list so the newly chosen language gets the mark.
        loadLanguages(context)
    }
}
