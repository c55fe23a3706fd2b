/*
 * Third-party sign-in calls. loginOrGetInfo trades a provider credential for login or account
 * info, bind links a provider profile and returns login data, and unbind removes a provider link.
 * loginType fills the path, so one set of methods serves several providers.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.BindAndLoginBean
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AGWechatApi {

    /**
     * Every credential travels as a query parameter. The wechat and QQ values have no default and
     * must be given, while phone_token, um_key and the Apple values default to empty.
     */
    @POST("/api/v2/{loginType}/thirdParty/loginOrGetInfo")
    suspend fun loginOrGetInfo(
        @Path("loginType") loginType: String,
        @Query("wechat_code") wechat_code: String,
        @Query("qq_openid") qq_openid: String,
        @Query("qq_access_token") qq_access_token: String,
        @Query("qq_app_id") qq_app_id: String,
        @Query("phone_token") phone_token: String = "",
        @Query("um_key") um_key: String = "",
        @Query(
            "apple_identity_token"
        ) appleIdentityToken: String = "",
        @Query("apple_user_id") appleUserId: String  = "",
    ): NetDataResponse<BindAndLoginBean>


    @POST("/api/v2/{loginType}/bind")
    suspend fun bind(
        @Path("loginType") loginType: String,
        @Query("image_url") image_url: String,
        @Query("nickname") nickname: String,
        @Query("openid") openid: String,
        @Query("unionid") unionid: String,
    ): NetDataResponse<V2LoginData>

    @POST("/api/v2/{loginType}/unbind")
    suspend fun unbind(
        @Path("loginType") loginType: String = "wechat",
    ): NetResponse


}
