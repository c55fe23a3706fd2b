/*
 * A selectable UI language with its ISO code, display name and locale.
 */
package com.norbelia.total.bean

import java.util.Locale

data class AGUILang(
    val langIsoCode: String,
    val name: String,
    val locale: Locale,
    var isSelect: Boolean = false
)
