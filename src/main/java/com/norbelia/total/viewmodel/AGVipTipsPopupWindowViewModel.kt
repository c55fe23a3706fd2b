package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGAds
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.launch

/**
 * The state of the VIP tips (dialog, popup, VIP page): the ways to unlock (tabs), the user's points and
 * whether the one-day trial is offered.
 */
class AGVipTipsPopupWindowViewModel : BaseNetViewModel() {
    /** The ways to unlock, in order: VIP (where the app offers it), a reward ad (where it shows ads), points. */
    val tabTitles: SnapshotStateList<VipTableBean> = mutableStateListOf()

    /** Whether the one-day trial is offered. */
    val mShowTriVip: MutableState<Boolean> = mutableStateOf(false)

    /** The signed-in user's points. */
    val mIntegralTotal: MutableState<Long> = mutableStateOf(0L)

    /**
     * Builds the tabs for a function that costs [costIntegral] points. The points tab comes once the server has
     * said that this app has points.
     */
    fun initTabTitles(context: Context, costIntegral: Int, mode: UnLockFunctionMode) {
        // The list is cleared first so a new call rebuilds the tabs instead of appending. The
        // points tab is added later, so it comes after VIP and ad.
        tabTitles.clear()
        if (AnGuo.isShowVip) {
            tabTitles.add(VipTableBean(R.string.vip_tab_vip, R.string.vip_frequency_vip, context.getString(R.string.vip_tab_vip_desc), VipType.VIP))
        }
        // The ad tab needs both conditions: ads enabled and not hidden.
        if (AGAds.isEnabled() && !AGAds.shouldHideAds()) {
            tabTitles.add(VipTableBean(R.string.vip_tab_ad, R.string.vip_frequency_once, context.getString(R.string.vip_tab_ad_desc), VipType.AD))
        }
        // The text is built now, so the coroutine holds only the string and not the context.
        val integralDesc = context.getString(R.string.vip_tab_integral_desc, costIntegral)
        viewModelScope.launch {
            // This suspends until the params load, so the points tab appears later. A null result
            // adds no tab.
            if (AnGuoParams.loadNetWorkParams()?.is_integral_enabled == true) {
                tabTitles.add(VipTableBean(R.string.vip_tab_integral, R.string.vip_frequency_once, integralDesc, VipType.INTEGRAL))
            }
        }
    }

    /** Fetches the signed-in user's points into mIntegralTotal. */
    fun getIntegral(context: Context? = null) {
        // When signed out, no request is sent and mIntegralTotal keeps its last value.
        if (!AGV2UserUtils.isLogin()) return
        // The empty failure handler keeps failures silent.
        launchNetRequest({ BaseApi.integralApi.integralInfo() }, { response ->
            response.data?.let { mIntegralTotal.value = it.total_fraction }
        }, { _, _ -> })
    }

    /** Asks the server whether the trial is still there; a signed-out user is offered it (signing in comes first). */
    fun showTryOut() {
        if (!AGV2UserUtils.isLogin()) {
            mShowTriVip.value = true
            return
        }
        // Only a literal true for "available" offers the trial. Any other value, or a failure,
        // hides it.
        launchNetRequest({ BaseApi.vipApi.tryOutAvailable() }, { response ->
            mShowTriVip.value = response.data?.get("available") == true
        }, { _, _ -> mShowTriVip.value = false })
    }

    /** Takes the one-day trial; once the user's profile (now VIP) is refreshed, [onSuccess] runs. */
    fun getOneDayVipByTryOut(onSuccess: () -> Unit) {
        launchNetRequest({ BaseApi.vipApi.tryOut() }, {
            // The trial is hidden at once, while onSuccess waits for the profile refresh.
            mShowTriVip.value = false
            JustOneNet.initUserInfo { onSuccess() }
        })
    }

    /** Spends [integral] points; [callback] runs once the server took them. */
    fun reduceIntegral(context: Context, integral: Long, callback: () -> Unit) {
        launchNetRequest({ BaseApi.integralApi.reduce(integral, context.getString(R.string.cost_integral_tips)) }, { response ->
            response.data?.let { mIntegralTotal.value = it.total_fraction }
            // The callback runs even when the reply has no data, and the total then stays as it
            // was.
            callback()
        })
    }
}
