/*
 * Shows an exit popup over a FragmentActivity with three menu shortcuts, a VIP banner, an ad area,
 * a close button and a button that finishes the activity. onCreate initializes JustOneNet with the
 * hosting activity and then wires every view through initAll. Every click handler performs its
 * action and then dismisses the popup. The one exception is an optional caller listener, which
 * replaces the third menu button's default behaviour.
 */
package com.norbelia.total.popup

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.ActivityHelper
import com.norbelia.total.utils.AdPolicy
import com.norbelia.total.utils.NavigationHelper
import com.lxj.xpopup.core.BasePopupView
import ads.AdManager
import ads.AdFreeState
import vip.VipConfig

class ExitPopupWindow(
    private val activity: FragmentActivity,
    private val clickListener: View.OnClickListener?
) : BasePopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_exit
    }

    override fun onCreate() {
        super.onCreate()
        // The cast throws ClassCastException unless the activity passed in is also an
        // AppCompatActivity.
        val context = context as AppCompatActivity
        JustOneNet.initAll(context)
        initAll()
    }

    /**
     * Each init method looks up its own view, so every id it uses must exist in popup_exit.
     */
    private fun initAll() {
        initCloseBtn()
        initMenuBtn1()
        initMenuBtn2()
        initMenuBtn3()
        initBannerView()
        initMenuBtn6()
        initAd()
    }

    private fun initMenuBtn1() {
        val bindingMenuBtn1: RelativeLayout = findViewById(R.id.menu_btn_1)
        bindingMenuBtn1.setOnClickListener {
            ActivityHelper.openFirstMenuPage(activity)
            dismiss()
        }
    }

    private fun initAd() {
        // AdPolicy.shouldHideAd() takes precedence below. Ad root is visible only when that is
        // false and ads are enabled and the ad-free state is inactive. For example, hide=false,
        // enabled=true, adFree=false gives VISIBLE; any other combination gives GONE.
        val shouldShowAd = AdManager.isEnabled() && !AdFreeState.isActive()

        val bindingAdRoot = findViewById<RelativeLayout>(R.id.ad_root)
        if (AdPolicy.shouldHideAd()) {
            bindingAdRoot.visibility = View.GONE
        } else {
            bindingAdRoot.visibility =
                if (shouldShowAd) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        val bindingOpenVipBtn = findViewById<TextView>(R.id.open_vip_btn)
        bindingOpenVipBtn.setOnClickListener {
            AdManager.openVip(activity)
            dismiss()
        }
        val bindingOpenAdBtn = findViewById<TextView>(R.id.open_ad_btn)
        bindingOpenAdBtn.setOnClickListener {
            AdManager.openAd(activity)
            dismiss()
        }

        val frameLayout = findViewById<FrameLayout>(R.id.ad_container)
        // The ad is requested even when ad_root is GONE, because nothing here checks the
        // visibility first.
        AdManager.showAd(activity, frameLayout)
    }

    private fun initMenuBtn6() {
        val bindingMenuBtn6 = findViewById<RelativeLayout>(R.id.menu_btn_6)
        bindingMenuBtn6.setOnClickListener {
            // Finishes the host activity first, then dismisses the popup.
            activity.finish()
            dismiss()
        }
    }

    private fun initMenuBtn2() {
        val bindingMenuBtn2 = findViewById<RelativeLayout>(R.id.menu_btn_2)
        bindingMenuBtn2.setOnClickListener {
            NavigationHelper.openSecondMenuPage(activity)
            dismiss()
        }
    }

    private fun initMenuBtn3() {
        val bindingMenuBtn3 = findViewById<RelativeLayout>(R.id.menu_btn_3)

        // A non-null clickListener fully replaces the default. In that case the popup is not
        // dismissed unless the caller's listener does it.
        val listener: View.OnClickListener = clickListener ?: View.OnClickListener {
            ActivityHelper.openThirdMenuPage(activity)
            dismiss()
        }
        bindingMenuBtn3.setOnClickListener(listener)
    }

    private fun initCloseBtn() {
        val bindingCloseBtn = findViewById<View>(R.id.close_btn)
        bindingCloseBtn.setOnClickListener {
            dismiss()
        }
    }

    private fun initBannerView() {
        val bindingBannerView = findViewById<RelativeLayout>(R.id.banner_view)

        // Visibility follows VipConfig alone. The click handler is attached either way but can
        // only fire while the banner is visible.
        if (VipConfig.isEnabled()) {
            bindingBannerView.visibility = View.VISIBLE
        } else {
            bindingBannerView.visibility = View.GONE
        }

        bindingBannerView.setOnClickListener {
            NavigationHelper.openBannerPage(activity)
            dismiss()
        }
    }
}
