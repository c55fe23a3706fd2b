/*
 * Shows one tab of orders, picked by the "index" argument from newInstance, as a paged
 * pull-to-refresh list. onStart builds the adapter, links its click callbacks to the shared view
 * model and to detail screens, then loads page one. loadOrders sends the status, page and device
 * id to the view model. Each non-empty page is added to orders and moves page forward. An empty
 * reply closes the header or footer, and shows the empty view only when nothing has been loaded.
 */
package com.norbelia.total.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.total.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.adapter.rv.OrderAdapter
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.databinding.FragmentOrderBinding
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import toast.ToastUtils
import toast.showToast

class OrderFragment : Fragment() {
    /**
     * Scoped to the activity, so every order tab in that activity shares one instance.
     */
    val viewModel: AGGoodsViewModel by activityViewModels()

    /**
     * Grows across pages and is cleared only by a refresh.
     */
    val orders = ArrayList<GoodsOrder>()
    /**
     * Next page to request: reset to 1 on refresh and increased after each non-empty reply, so
     * after pages 1 and 2 load it is 3.
     */
    var page = 1
    lateinit var adapter: OrderAdapter
    lateinit var binding: FragmentOrderBinding

    private fun bindListeners() {
        adapter.setOnGoodsClickListener { _, item ->

            viewModel.queryGoodsDetail(
                item.goods_id,
                success = { model ->

                    val data = model.main
                    if (data.id == 0L) {
                        // A reply whose main id is 0 is treated as goods that do not exist.
                        ToastUtils.showToast(getString(R.string.goods_not_found))
                    } else {
                        val intent = Intent(requireContext(), GoodsDetailActivity::class.java)
                        intent.putExtra("data", data)
                        startActivity(intent)
                    }
                },
                error = {
                    ToastUtils.showToast(it)
                }
            )
        }

        // On success the row is set to status 3 locally and redrawn, with no reload of the list.
        adapter.setOnConfirmClickListener { _, item ->
            viewModel.confirmOrder(
                item.id,
                DeviceUtils.getDeviceUniqueId(requireContext()),
                success = {
                    item.status = 3
                    adapter.notifyDataSetChanged()
                },
                error = {
                    ToastUtils.showToast(it)
                }
            )
        }

        adapter.setOnExpressClickListener { _, item ->
            val intent = Intent(requireContext(), ExpressActivity::class.java)
            intent.putExtra("data", item)
            startActivity(intent)
        }

        adapter.setOnDetailClickListener { _, item ->
            val intent = Intent(requireContext(), OrderDetailActivity::class.java)
            intent.putExtra("data", item)
            startActivity(intent)
        }
    }

    private fun setupViews() {
        adapter = OrderAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        bindListeners()
        setupRefresh()
    }

    private fun setupRefresh() {
        binding.refreshLayout.resetNoMoreData()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        // First load resets to page 1 like a refresh, but a successful reply finishes through
        // finishLoadMore.
        loadOrders(true, true)
    }

    private fun onRefresh() {
        loadOrders(refresh = true, enableLoadMore = false)
    }

    private fun onLoadMore() {
        loadOrders(refresh = false, enableLoadMore = true)
    }

    /**
     * refresh clears the page and the list before the request. enableLoadMore only decides which
     * indicator is closed: the footer when true, the header when false.
     */
    private fun loadOrders(refresh: Boolean, enableLoadMore: Boolean) {
        val device = DeviceUtils.getDeviceUniqueId(requireContext())
        // a refresh starts again from the first page
        if (refresh) {
            page = 1
            orders.clear()
        }

        viewModel.getAllOrder(
            mutableMapOf<String, Any>(
                "search" to mutableMapOf("query_status" to requireArguments().getInt("index")),
                "page" to page,
                "device_unique_id" to device
            ),
            success = { list ->
                if (list.isEmpty()) {
                    // An empty page stops the indicator. If orders is still empty the empty view
                    // slides in; otherwise the toast reports that everything is loaded.
                    if (enableLoadMore) binding.refreshLayout.finishLoadMore(false) else binding.refreshLayout.closeHeaderOrFooter()
                    if (orders.isEmpty()) {
                        binding.emptyView.show(android.R.anim.slide_in_left,OvershootInterpolator())
                    }else{
                        ToastUtils.showToast(R.string.app_load_full)
                    }

                    adapter.setData(orders)
                }else{
                    orders.addAll(list)
                    // Only a non-empty reply moves page forward, so an empty page is requested
                    // again on the next load more.
                    page++
                    adapter.setData(orders)
                    binding.emptyView.visibility = View.GONE
                    if (enableLoadMore) binding.refreshLayout.finishLoadMore() else binding.refreshLayout.finishRefresh()
                }
            },
            error = {
                if (enableLoadMore) binding.refreshLayout.finishLoadMore(false) else binding.refreshLayout.closeHeaderOrFooter()
                ToastUtils.showToast(it)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setupViews()
    }

    companion object {
        /**
         * The index becomes the query_status of every request this fragment makes.
         */
        fun newInstance(index: Int) = OrderFragment().apply {
            arguments = Bundle().apply {
                putInt("index", index)
            }
        }
    }
}
