// TEMPORARY SCAFFOLD (see Scaffold.kt): the toast name AGModifyEmailViewModel calls (toast names: issue 5, UI side).
package unnamed

object Toaster {
    fun showText(text: CharSequence?) = com.hjq.toast.Toaster.show(text)

    fun showTextRes(id: Int) = com.hjq.toast.Toaster.show(id)
}
