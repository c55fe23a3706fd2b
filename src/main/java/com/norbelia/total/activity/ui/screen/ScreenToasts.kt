/*
 * Thin wrappers that pass a string resource or plain text to Toaster.show.
 */
package com.norbelia.total.activity.ui.screen

import androidx.annotation.StringRes
import com.hjq.toast.Toaster

/** The account screens' toasts. */
internal fun showToast(@StringRes resId: Int) = Toaster.show(resId)

internal fun showToast(text: String) = Toaster.show(text)
