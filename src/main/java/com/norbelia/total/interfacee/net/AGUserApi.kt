/*
 * Declares suspend Retrofit calls for account actions: email and phone sign-up, email login and
 * logout, profile edits, email binding, password reset, and a WeChat official-account binding flow
 * (QR code, status, free unlock, unbind). Each call returns either a bare NetResponse or a
 * NetDataResponse wrapping a payload, so it must be called from a coroutine.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AGUserApi {


    @GET("/api/v2/userInfo")
    suspend fun userInfo(): NetDataResponse<AGV2UserInfo>

    /**
     * Form-encoded, so email and password go in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/api/v2/loginByEmail")
    suspend fun loginByEmail(
        @Field("email") email: String,
        @Field("password") password: String,
    ): NetDataResponse<V2LoginData>

    @GET("/api/v2/logout")
    suspend fun logout(): NetResponse


    /**
     * Sent as form fields; callers may leave out inviteCode, and it then takes its default.
     */
    @FormUrlEncoded
    @POST("/api/v2/registerByEmail")
    suspend fun registerByEmail(
        @Field("email") email: String,
        @Field("password") pwd: String,
        @Field("code") code: String,
        @Field("invite_code") inviteCode: String = ""
    ): NetResponse


    /**
     * Unlike the form calls, the nickname is sent as a URL query parameter on a PUT.
     */
    @PUT("/api/v2/changeNickname")
    suspend fun changeNickname(
        @Query("nickname") nickname: String,
    ): NetResponse


    @PUT("/api/v2/changeAvatar")
    suspend fun changeKey(
        @Query("key") key: String,
    ): NetResponse


    /**
     * The whole map is written as the request body by the converter, so its keys must be the names
     * the server expects.
     */
    @POST("/api/v2/bind-email")
    suspend fun bindEmail(
        @Body body : Map<String, String>
    ): NetResponse


    @FormUrlEncoded
    @POST("/api/v2/forgetPasswordByEmail")
    suspend fun forgetPasswordByEmail(
        @Field("email") email: String,
        @Field("password") pwd: String,
        @Field("code") code: String
    ): NetResponse

    @FormUrlEncoded
    @POST("/api/v2/registerByPhone")
    suspend fun registerByPhone(
        @Field("phone") phone: String,
        @Field("password") pwd: String,
        @Field("code") code: String,
        @Field("area_code") areaCode: String = "86",
        @Field("invite_code") inviteCode: String = ""
    ): NetResponse


    @FormUrlEncoded
    @POST("/api/v2/sendEmailCode")
    suspend fun sendEmailCode(
        @Field("email") email: String,
        @Field("type") type: String,
    ): NetResponse

    /**
     * loginType fills the path segment, so the default unbinds the wechat login;
     * AGWechatApi.unbind and AccountAndSafeApi.unbindThirdParty use the same path template.
     */
    @POST("/api/v2/{loginType}/unbind")
    suspend fun unbindThirdParty(
        @Path("loginType") loginType: String = "wechat",
    ): NetResponse

    @GET("/api/v2/wechat/mp/bind-qrcode")
    suspend fun getWeChatMPBindQRCode(): NetDataResponse<AGWeChatMPQRCodeData>

    @GET("/api/v2/wechat/mp/bind-status")
    suspend fun getWeChatMPBindStatus(): NetDataResponse<AGWeChatMPBindStatusData>

    @FormUrlEncoded
    @POST("/api/v2/wechat/mp/consume-free-unlock")
    suspend fun consumeWeChatMPFreeUnlock(
        @Field("feature_name") featureName: String = "vip_function",
    ): NetResponse

    @POST("/api/v2/wechat/mp/unbind")
    suspend fun unbindWeChatMP(): NetResponse

}
