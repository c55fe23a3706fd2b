package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * An AGBaseActivity whose content is a view binding: subclasses pass their generated binding's
 * inflate function, and read the views through mBinding once onCreate has run.
 */
abstract class AGBaseBindingActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AGBaseActivity() {

    /**
     * Assigned only after super.onCreate returns. Reading it from code that runs during
     * AGBaseActivity's onCreate throws UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindingInflater(layoutInflater)
        setContentView(mBinding.root)
    }
}
