/*
 * Account-security calls: deleting the account, checking whether a phone number is registered, and
 * changing the password, phone or email. Password and contact changes send a map as the request
 * body, so the keys are set by the caller, not by this interface.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.CheckPhoneExistResponse
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountAndSafeApi {

    @DELETE("/api/v2/deleteAccount")
    suspend fun deleteAccount(): NetResponse

    @GET("/api/v2/checkPhoneExist")
    suspend fun checkPhoneExist(  @Query("phone") phone:String): NetDataResponse<CheckPhoneExistResponse>


    @POST("/api/v2/changePassword")
    suspend fun changePassword(  @Body body : Map<String, String>): NetResponse

    @POST("/api/v2/setPwd")
    suspend fun setPwd(  @Body body : Map<String, String>): NetResponse

    @PUT("/api/v2/modifyPhone")
    suspend fun modifyPhone(  @Body body : Map<String, String>): NetResponse

    @PUT("/api/v2/modifyEmail")
    suspend fun modifyEmail(  @Body body : Map<String, String>): NetResponse

    @POST("/api/v2/forgetPassword")
    suspend fun forgetPassword(  @Body body : Map<String, String>): NetResponse

    /**
     * Same path template as AGUserApi.unbindThirdParty; with no argument it targets wechat.
     */
    @POST("/api/v2/{loginType}/unbind")
    suspend fun unbindThirdParty(
        @Path("loginType") loginType: String = "wechat",
    ): NetResponse
}
