// Stand-in name: toast.ToastUtils is Toaster; its renamed calls are extensions.
package toast

import com.hjq.toast.Toaster

typealias ToastUtils = Toaster

fun Toaster.showToast(text: CharSequence?) = show(text)
fun Toaster.showToast(id: Int) = show(id)
