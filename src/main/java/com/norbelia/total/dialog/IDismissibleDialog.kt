package com.norbelia.total.dialog

/** Whatever shows the VIP tips content (a dialog, the VIP page): closed once a choice is made. */
fun interface IDismissibleDialog {
    /**
     * Called once a choice is made; each implementation closes its own host.
     */
    fun dismiss()
}
