package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.ExpressData
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of the points shop: goods, the orders of this device and their parcels. */
interface AGGoodsApi {

    /**
     * One item by id; the reply type is GoodsList.
     */
    @GET("/api/v1/admin/app/goods/detail")
    suspend fun goodsDetail(@Query("goods_id") goodsId: Long): NetDataResponse<GoodsList>

    /** Body: {"search": {"query_status": N}, "page": P, "device_unique_id": D}; 10 orders a page from page 1. */
    @POST("/api/v1/admin/app/order/list")
    suspend fun orderList(@Body body: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<List<GoodsOrder>>

    /**
     * Orders are keyed by device_unique_id: pass the same id as orderList.
     */
    @FormUrlEncoded
    @POST("/api/v1/admin/app/order/confirm")
    suspend fun confirmOrder(
        @Field("id") id: Long,
        @Field("device_unique_id") deviceUniqueId: String,
    ): NetResponse

    /**
     * The parcel of an order, asked with the same device id as the order.
     */
    @GET("/api/v1/admin/app/express/query")
    suspend fun express(
        @Query("order_id") orderId: Long,
        @Query("device_unique_id") deviceUniqueId: String,
    ): NetDataResponse<ExpressData>
}
