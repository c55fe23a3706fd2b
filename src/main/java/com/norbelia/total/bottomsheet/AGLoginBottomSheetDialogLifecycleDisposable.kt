package com.norbelia.total.bottomsheet

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.j

class AGLoginBottomSheetDialogLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: j
): DisposableEffectResult {
    /**
     * Detaches the observer when the effect leaves composition, so the lifecycle stops holding it.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
