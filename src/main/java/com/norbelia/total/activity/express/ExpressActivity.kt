/*
 * Shows the parcel tracking of one points-shop order. The activity reads the GoodsOrder from the
 * intent and sets up a vertical list. It then asks AGGoodsViewModel for the express record, using
 * the order id and this device's id. On success the callback fills the carrier line and the step
 * list; on failure it puts the message in the carrier line and also shows it as a toast.
 */
package com.norbelia.total.activity.express

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.adapter.rv.TimeLineAdapter
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel

/** The way of an order's parcel ("data": the GoodsOrder): the carrier and number, then its steps, newest first. */
class ExpressActivity : AGBaseActivity() {
    private val viewModel: AGGoodsViewModel by viewModels()

    /**
     * WhiteActionBar makes BaseActivity apply the white action bar theme, so the title set below
     * is shown in the bar.
     */
    override fun actionBarAndStatusBar() = ActionBarAndStatusBar.WhiteActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_express)
        setTitle(R.string.express_title)
        // A missing extra falls back to a default GoodsOrder, so the query still runs, with that
        // default order's id.
        val order = IntentCompat.getSerializableExtra(intent, "data", GoodsOrder::class.java) ?: GoodsOrder()
        val company = findViewById<TextView>(R.id.tv_express_company)
        val steps = findViewById<RecyclerView>(R.id.rv_express)
        steps.layoutManager = LinearLayoutManager(this)
        viewModel.queryExpress(order.id, DeviceUtils.getDeviceUniqueId(this), { express ->
            company.text = getString(R.string.express_company_number, express.company, express.number)
            // A null step list becomes an empty timeline, so the adapter always gets a list.
            steps.adapter = TimeLineAdapter(this, express.list.orEmpty())
        }, { message ->
            company.text = message
            Toaster.show(message)
        })
    }
}
