/*
 * Shows one points-shop order as a single formatted text. The GoodsOrder from the intent fills the
 * order_detail_text string, with the creation time in the device's date-time format and the state
 * turned into text by OrderAdapter.
 */
package com.norbelia.total.activity.order

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.adapter.rv.OrderAdapter
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.GoodsOrder
import java.text.DateFormat
import java.util.Date

/** One order of the points shop ("data": the GoodsOrder): what, how many, for how many points, when, its state and parcel. */
class OrderDetailActivity : AGBaseActivity() {

    override fun actionBarAndStatusBar() = ActionBarAndStatusBar.WhiteActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        setTitle(R.string.order_detail_title)
        val order = IntentCompat.getSerializableExtra(intent, "data", GoodsOrder::class.java) ?: GoodsOrder()
        // The parcel part joins carrier and tracking number with a space and drops empty ones, so
        // both empty give an empty string and only a number gives just the number.
        // Date(create_time) takes milliseconds.
        findViewById<TextView>(R.id.tv_order_detail).text = getString(
            R.string.order_detail_text,
            order.id,
            order.goods_name,
            order.count,
            order.integral,
            DateFormat.getDateTimeInstance().format(Date(order.create_time)),
            getString(OrderAdapter.statusText(order.status)),
            listOf(order.express_company, order.express_no).filter { it.isNotEmpty() }.joinToString(" "),
        )
    }
}
