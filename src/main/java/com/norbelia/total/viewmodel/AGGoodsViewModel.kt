package com.norbelia.total.viewmodel

import com.norbelia.total.bean.ExpressData
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The points shop: goods, this device's orders and their parcels. Failures come as the message to show. */
class AGGoodsViewModel : BaseNetViewModel() {

    fun queryGoodsDetail(goodsId: Long, success: (GoodsList) -> Unit, error: (String) -> Unit) {
        // A reply without data still reaches success, with an empty GoodsList, rather than going
        // to error.
        launchNetRequest({ BaseApi.goodsApi.goodsDetail(goodsId) }, { response ->
            success(response.data ?: GoodsList())
        }, { _, message -> error(message) })
    }

    /** One page of orders; [search] is the body the server reads (search.query_status, page, device_unique_id). */
    fun getAllOrder(search: Map<String, Any>, success: (List<GoodsOrder>) -> Unit, error: (String) -> Unit) {
        // A null order list reaches success as an empty list.
        launchNetRequest({ BaseApi.goodsApi.orderList(search) }, { response ->
            success(response.data.orEmpty())
        }, { _, message -> error(message) })
    }

    /** Confirms that the shipped order [id] arrived. */
    fun confirmOrder(id: Long, deviceUniqueId: String, success: () -> Unit, error: (String) -> Unit) {
        // The reply body is ignored, and only success or failure is passed on.
        launchNetRequest({ BaseApi.goodsApi.confirmOrder(id, deviceUniqueId) }, { success() }, { _, message -> error(message) })
    }

    fun queryExpress(orderId: Long, deviceUniqueId: String, success: (ExpressData) -> Unit, error: (String) -> Unit) {
        // A reply without data reaches success with an empty ExpressData.
        launchNetRequest({ BaseApi.goodsApi.express(orderId, deviceUniqueId) }, { response ->
            success(response.data ?: ExpressData())
        }, { _, message -> error(message) })
    }
}
