/*
 * Reuses PhoneCodeForm with the bind_phone code type. Its submit binds the phone and code under
 * the view model's current area code. On success it reloads the user info and calls onSuccess only
 * once that reload finishes, while the sheet closes at once.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.viewmodel.AGLoginViewModel

/** Binds a phone number to the signed-in user: a code to the phone, then bind. */
class AGBindPhoneBottomSheetDialog(private val onSuccess: () -> Unit) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * Used when the framework recreates the sheet; the callback then does nothing.
     */
    constructor() : this({})

    private val agLoginViewModel: AGLoginViewModel by activityViewModels()

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            PhoneCodeForm(agLoginViewModel, R.string.bind_phone, "bind_phone", R.string.bind_now) { phone, code ->
                agLoginViewModel.bindPhone(phone, code, agLoginViewModel.areaCode.value, {
                    Toaster.show(R.string.bind_success)
                    JustOneNet.initUserInfo { onSuccess() }
                    dismissAllowingStateLoss()
                })
            }
        }

    companion object {
        const val TAG = "AGBindPhoneBottomSheetDialog"
    }
}
