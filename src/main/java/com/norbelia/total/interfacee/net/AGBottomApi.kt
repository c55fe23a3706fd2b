package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.ScanReport
import com.norbelia.total.bean.SendVerifyCodeData
import com.norbelia.total.bean.V2LoginData
import com.norbelia.total.bean.WeChatScanCheckData
import com.norbelia.total.bean.WeChatScanCreateData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service of the sign-in sheet: verification codes, phone sign-in, the WeChat QR login and the
 * web/PC login ticket.
 */
interface AGBottomApi {

    /** Sends a code to the phone; it goes to the user's WeChat official account first unless forceSms. */
    @FormUrlEncoded
    @POST("/api/v2/sendSms")
    suspend fun getSms(
        @Field("phone") phone: String,
        @Field("area_code") areaCode: String,
        @Field("channel") channel: String,
        @Field("force_sms") forceSms: Boolean = false,
    ): NetDataResponse<SendVerifyCodeData>

    /**
     * Sends the phone's code through the WeChat official account; unlike getSms, the reply carries
     * no data.
     */
    @FormUrlEncoded
    @POST("/api/v2/sendWechatMpCode")
    suspend fun sendWechatMpCode(
        @Field("phone") phone: String,
        @Field("area_code") areaCode: String,
        @Field("channel") channel: String,
    ): NetResponse

    /** Signs in with a code; a new phone gets a new account. */
    @FormUrlEncoded
    @POST("/api/v2/login")
    suspend fun login(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("area_code") areaCode: String,
        @Field("invite_code") inviteCode: String = "",
    ): NetDataResponse<V2LoginData>

    /** phone may also hold an email: the sheet passes its account field. */
    @FormUrlEncoded
    @POST("/api/v2/loginByPwd")
    suspend fun loginByPwd(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("area_code") areaCode: String,
    ): NetDataResponse<V2LoginData>

    /**
     * Binds phone to the account of the session token; the code comes from getSms and the reply
     * carries no data.
     */
    @FormUrlEncoded
    @POST("/api/v2/bindPhone")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("area_code") areaCode: String,
    ): NetResponse

    /**
     * Starts a WeChat QR login; checkWechatScanSession is then asked with the scene id of this
     * session.
     */
    @FormUrlEncoded
    @POST("/api/v2/wechat/scan/create")
    suspend fun createWechatScanSession(
        @Field("app_key") appKey: String,
    ): NetDataResponse<WeChatScanCreateData>

    /**
     * Asked with the session's scene id. The reply type is the same as verifyWechatScanCode's, so
     * both ways end the login alike.
     */
    @GET("/api/v2/wechat/scan/check")
    suspend fun checkWechatScanSession(
        @Query("scene_id") sceneId: String,
    ): NetDataResponse<WeChatScanCheckData>

    /** The fallback of the QR login: the code the official account sent the WeChat user. */
    @FormUrlEncoded
    @POST("/api/v2/wechat/scan/verifyCode")
    suspend fun verifyWechatScanCode(
        @Field("app_key") appKey: String,
        @Field("code") code: String,
    ): NetDataResponse<WeChatScanCheckData>

    /** Reports that this app scanned a web/PC login ticket. */
    @FormUrlEncoded
    @POST("/api/v2/scan/report")
    suspend fun reportAppScanned(
        @Field("ticket") ticket: String,
        @Field("device_name") deviceName: String,
        @Field("app_key") appKey: String,
        @Field("config_name") configName: String,
    ): NetDataResponse<ScanReport>

    /** Lets the web/PC client of a reported ticket sign in as the signed-in user. */
    @FormUrlEncoded
    @POST("/api/v2/scan/confirm")
    suspend fun confirmScanLogin(
        @Field("ticket") ticket: String,
    ): NetResponse

    /** Refuses the web/PC client of a reported ticket. */
    @FormUrlEncoded
    @POST("/api/v2/scan/cancel")
    suspend fun cancelScanLogin(
        @Field("ticket") ticket: String,
    ): NetResponse
}
