/*
 * Declares the two upload-storage calls that BaseApi serves from the Go base URL. One fetches an
 * upload token for a bucket, and the other deletes a stored object given its bucket and key.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.UserQiniuToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of uploads (feedback pictures, avatars) to Qiniu cloud storage. */
interface AGFeedBackApi {

    @GET("/api/v2/qiniu/token")
    suspend fun getQiniuToken(
        @Query("bucket") bucket: String,
    ): NetDataResponse<UserQiniuToken>

    /**
     * Form-encoded, so the bucket and key go as fields in the request body.
     */
    @FormUrlEncoded
    @POST("/api/v2/qiniu/delete")
    suspend fun deleteQiniuFile(
        @Field("bucket") bucket: String,
        @Field("key") key: String,
    ): NetResponse
}
