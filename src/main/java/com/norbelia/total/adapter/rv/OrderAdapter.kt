/*
 * Binds a list of GoodsOrder to item_order rows and passes taps on the goods name, confirm,
 * tracking and details views to four callbacks set from outside. The adapter keeps its own list of
 * orders, and setData replaces it wholesale and redraws everything. Each callback gets the row's
 * adapter position at the moment of the tap, together with the order the row was last bound to.
 * Every callback starts as a no-op, so taps made before a listener is set are ignored.
 */
package com.norbelia.total.adapter.rv

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.bean.GoodsOrder

/**
 * The rows of the orders list: the goods (tap: its details), the points paid, the state, and the order's
 * actions: confirm receipt (shipped orders), the parcel's way (orders with a tracking number), the details.
 */
class OrderAdapter(private val activity: Activity) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * A list owned by the adapter: later changes to the caller's list reach the rows only through
     * another setData call.
     */
    private val orders = ArrayList<GoodsOrder>()
    private var onGoodsClick: (Int, GoodsOrder) -> Unit = { _, _ -> }
    private var onConfirmClick: (Int, GoodsOrder) -> Unit = { _, _ -> }
    private var onExpressClick: (Int, GoodsOrder) -> Unit = { _, _ -> }
    private var onDetailClick: (Int, GoodsOrder) -> Unit = { _, _ -> }

    fun setOnGoodsClickListener(listener: (Int, GoodsOrder) -> Unit) {
        onGoodsClick = listener
    }

    fun setOnConfirmClickListener(listener: (Int, GoodsOrder) -> Unit) {
        onConfirmClick = listener
    }

    fun setOnExpressClickListener(listener: (Int, GoodsOrder) -> Unit) {
        onExpressClick = listener
    }

    fun setOnDetailClickListener(listener: (Int, GoodsOrder) -> Unit) {
        onDetailClick = listener
    }

    fun setData(data: List<GoodsOrder>) {
        val copy = ArrayList(data)
        // Passing an empty list clears every row.
        orders.clear()
        orders.addAll(copy)
        // notifyDataSetChanged redraws every row, with no diffing and no item animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))

    override fun getItemCount(): Int = orders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        holder.goodsName.text = order.goods_name
        // order_integral_count takes two arguments, the points first and then the count.
        holder.orderInfo.text = activity.getString(R.string.order_integral_count, order.integral, order.count)
        holder.status.text = activity.getString(statusText(order.status))
        // Only status 2 (shipped) shows confirm; 1, 3 and unknown values hide it. Both
        // visibilities are set on every bind because recycled rows would otherwise keep the
        // previous order's state.
        holder.confirm.visibility = if (order.status == 2) View.VISIBLE else View.GONE
        holder.express.visibility = if (order.express_no.isNotEmpty()) View.VISIBLE else View.GONE
        // bindingAdapterPosition is read when the tap happens, so it stays current after moves. It
        // is RecyclerView.NO_POSITION (-1) while the row is being removed, and the listeners
        // receive that value unchanged.
        holder.goodsName.setOnClickListener { onGoodsClick(holder.bindingAdapterPosition, order) }
        holder.confirm.setOnClickListener { onConfirmClick(holder.bindingAdapterPosition, order) }
        holder.express.setOnClickListener { onExpressClick(holder.bindingAdapterPosition, order) }
        holder.detail.setOnClickListener { onDetailClick(holder.bindingAdapterPosition, order) }
    }

    /**
     * Looks up the six views once per inflated row, so binding does no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goodsName: TextView = itemView.findViewById(R.id.tv_order_goods_name)
        val orderInfo: TextView = itemView.findViewById(R.id.tv_order_info)
        val status: TextView = itemView.findViewById(R.id.tv_order_status)
        val confirm: TextView = itemView.findViewById(R.id.tv_order_confirm)
        val express: TextView = itemView.findViewById(R.id.tv_order_express)
        val detail: TextView = itemView.findViewById(R.id.tv_order_detail)
    }

    /**
     * statusText maps 1, 2 and 3 to their strings; any other value, including the default 0, gets
     * order_status_unknown. It sits in the companion so that other code can use it without an
     * adapter.
     */
    companion object {
        /** The text of an order state: 1 to ship, 2 shipped, 3 received. */
        fun statusText(status: Int): Int = when (status) {
            1 -> R.string.order_status_to_ship
            2 -> R.string.order_status_shipped
            3 -> R.string.order_status_received
            else -> R.string.order_status_unknown
        }
    }
}
