/*
 * Runs the points page. onCreate wires the check-in button and the order tabs, then calls
 * loadIntegral. That shows either a sign-in prompt or the points fetched through
 * AGIntegralViewModel, which showIntegral draws. A tap on the button checks in when signed in, or
 * starts sign-in and reloads on success. Both paths end in loadIntegral, so the text and the
 * button follow the new state.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.fragment.OrderFragment
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel

/**
 * The points page: the signed-in user's points, rank and daily check-in, and this device's orders from the
 * points shop, by state (OrderFragment's index: 0 all, 1 to ship, 2 shipped, 3 received).
 */
class IntegralActivity : AGBaseActivity() {
    private val integralViewModel: AGIntegralViewModel by viewModels()
    private lateinit var totalText: TextView
    private lateinit var checkInButton: Button

    override fun actionBarAndStatusBar() = ActionBarAndStatusBar.WhiteActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integral)
        setTitle(R.string.integral_title)
        totalText = findViewById(R.id.tv_integral_total)
        checkInButton = findViewById(R.id.btn_integral_check_in)
        checkInButton.setOnClickListener { checkIn() }

        val tabs = findViewById<RadioGroup>(R.id.rg_orders)
        // The checked radio id is turned into OrderFragment's index by its place in ORDER_TABS;
        // for example rb_orders_shipped sits at 2, so the shipped orders load. An id not in the
        // list gives -1.
        tabs.setOnCheckedChangeListener { _, checkedId -> showOrders(ORDER_TABS.indexOf(checkedId)) }
        // Only on a fresh start: checking the tab fires the listener above and adds the all-orders
        // fragment, while a recreated activity gets back the fragment it had from the fragment
        // manager.
        if (savedInstanceState == null) tabs.check(R.id.rb_orders_all)
        loadIntegral()
    }

    private fun showOrders(index: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_orders, OrderFragment.newInstance(index))
            .commit()
    }

    private fun loadIntegral() {
        if (!AGV2UserUtils.isLogin()) {
            totalText.setText(R.string.integral_login_tip)
            checkInButton.setText(R.string.login)
            return
        }
        integralViewModel.integralInfo(::showIntegral)
    }

    private fun showIntegral(info: IntegralInfo) {
        totalText.text = getString(R.string.integral_total_rank, info.total_fraction, info.rank)
        // Only a status of 1 counts as checked in, and then the button is disabled so the user
        // cannot check in again.
        val checkedIn = info.check_in_status == 1
        checkInButton.setText(if (checkedIn) R.string.integral_checked_in else R.string.integral_check_in)
        checkInButton.isEnabled = !checkedIn
    }

    private fun checkIn() {
        if (AGV2UserUtils.isLogin()) {
            integralViewModel.checkIn { loadIntegral() }
            return
        }
        AGLoginManager.with(this).callback(object : LoginCallback {
            override fun onSuccess(v2UserInfo: AGV2UserInfo) = loadIntegral()

            // A failed or cancelled sign-in leaves the page as it was.
            override fun onFailure(status: LoginFailedStatus) {}
        }).execute()
    }

    private companion object {
        /** The state tabs, in OrderFragment's index order. */
        val ORDER_TABS = listOf(R.id.rb_orders_all, R.id.rb_orders_to_ship, R.id.rb_orders_shipped, R.id.rb_orders_received)
    }
}
