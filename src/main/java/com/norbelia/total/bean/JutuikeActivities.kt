package com.norbelia.total.bean

/** The coupon activities of a category, with the category as the server describes it (null for all). */
data class JutuikeActivities(
    val entry: JutuikeEntry? = null,
    val list: List<JutuikeActivity>? = null,
) {
    /**
     * A null list reads as empty, so callers need no null check.
     */
    val safeList: List<JutuikeActivity> get() = list ?: emptyList()
}
