package com.norbelia.total.interfacee

/** What the remove-ads offer (CloseAdTipsDialog, CloseAdTipsPopupWindows) does with the user's choice. */
interface CloseAdTipsDialogListener {
    /**
     * The user chose to buy VIP.
     */
    fun onOpenVipClick()

    fun onOpenVipAndLookAdClick()
}
