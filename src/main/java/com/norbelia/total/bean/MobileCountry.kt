package com.norbelia.total.bean

/** A country of the bundled mobile-country list: its name and calling code. */
data class MobileCountry(val name: String = "", val code: String = "")

/**
 * The whole bundled list, an empty list by default.
 */
data class ListMobileCountry(val list: ArrayList<MobileCountry> = arrayListOf())
