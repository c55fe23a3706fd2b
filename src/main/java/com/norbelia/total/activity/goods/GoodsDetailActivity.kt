package com.norbelia.total.activity.goods

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.viewpager.widget.ViewPager
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.adapter.vp.GoodsDetailAdapter
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.viewmodel.AGGoodsViewModel

/** A goods of the points shop ("data": its GoodsList.Main): the pictures of its variants, its price in points, stock and text. */
class GoodsDetailActivity : AGBaseActivity() {
    private val viewModel: AGGoodsViewModel by viewModels()

    override fun actionBarAndStatusBar() = ActionBarAndStatusBar.WhiteActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail)
        // Without the extra, an empty Main is shown, and the detail query uses its default id.
        val goods = IntentCompat.getSerializableExtra(intent, "data", GoodsList.Main::class.java) ?: GoodsList.Main()
        title = goods.name
        findViewById<TextView>(R.id.tv_goods_name).text = goods.name
        // Points price and stock fill one string resource, in that order.
        findViewById<TextView>(R.id.tv_goods_integral).text = getString(R.string.goods_integral_stock, goods.integral, goods.stock)
        findViewById<TextView>(R.id.tv_goods_desc).text = goods.desc

        // The pager starts empty. Pictures appear only when updateGoods gets the full record.
        val adapter = GoodsDetailAdapter(this)
        findViewById<ViewPager>(R.id.vp_goods).adapter = adapter
        // The variants (which picture shows which) come with the goods' full record.
        viewModel.queryGoodsDetail(goods.id, { adapter.updateGoods(it) }, { Toaster.show(it) })
    }
}
