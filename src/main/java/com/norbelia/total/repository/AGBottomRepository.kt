/*
 * A thin pass-through to the Go-URL services that returns each raw reply unchanged. Every method
 * looks up its service from BaseApi at call time, so it follows a domain change without holding a
 * reference. Phone and WeChat calls go to bottomApi; email requests and phone registration go to
 * v2UserAPi.
 */
package com.norbelia.total.repository

import com.norbelia.total.net.api.BaseApi
import javax.inject.Inject

/**
 * Requests of the sign-in sheet: codes, sign-in, registration, binding, the WeChat QR login and the web/PC
 * login ticket. Network failures are thrown to the caller; server refusals come back as the reply's code.
 */
class AGBottomRepository @Inject constructor() {

    /**
     * forceSms is passed on as given and is false unless the caller sets it.
     */
    suspend fun getSms(phone: String, areaCode: String, channel: String, forceSms: Boolean = false) =
        BaseApi.bottomApi.getSms(phone, areaCode, channel, forceSms)

    suspend fun sendWechatMpCode(phone: String, areaCode: String, channel: String) =
        BaseApi.bottomApi.sendWechatMpCode(phone, areaCode, channel)

    /**
     * When the caller gives no invite code, an empty one is sent, the same as in the registration
     * calls.
     */
    suspend fun login(phone: String, code: String, areaCode: String, inviteCode: String = "") =
        BaseApi.bottomApi.login(phone, code, areaCode, inviteCode)

    suspend fun loginByPwd(phone: String, pass: String, areaCode: String) =
        BaseApi.bottomApi.loginByPwd(phone, pass, areaCode)

    suspend fun bindPhone(phone: String, code: String, areaCode: String) =
        BaseApi.bottomApi.bindPhone(phone, code, areaCode)

    suspend fun sendEmailCode(email: String, type: String) = BaseApi.v2UserAPi.sendEmailCode(email, type)

    suspend fun registerByEmail(email: String, pass: String, code: String, inviteCode: String = "") =
        BaseApi.v2UserAPi.registerByEmail(email, pass, code, inviteCode)

    suspend fun registerByPhone(phone: String, pass: String, code: String, areaCode: String, inviteCode: String = "") =
        BaseApi.v2UserAPi.registerByPhone(phone, pass, code, areaCode, inviteCode)

    suspend fun forgetPasswordByEmail(email: String, pass: String, code: String) =
        BaseApi.v2UserAPi.forgetPasswordByEmail(email, pass, code)

    /**
     * The WeChat QR calls are separate requests, and this class keeps no session between them. The
     * caller carries the app key and scene id from one call to the next.
     */
    suspend fun createWechatScanSession(appKey: String) = BaseApi.bottomApi.createWechatScanSession(appKey)

    suspend fun checkWechatScanSession(sceneId: String) = BaseApi.bottomApi.checkWechatScanSession(sceneId)

    suspend fun verifyWechatScanCode(appKey: String, smsCode: String) =
        BaseApi.bottomApi.verifyWechatScanCode(appKey, smsCode)

    /**
     * confirmScanLogin and cancelScanLogin take a ticket string just as this call does. Nothing
     * here enforces the order in which they are called.
     */
    suspend fun reportAppScanned(ticket: String, deviceName: String, appKey: String, configName: String) =
        BaseApi.bottomApi.reportAppScanned(ticket, deviceName, appKey, configName)

    suspend fun confirmScanLogin(ticket: String) = BaseApi.bottomApi.confirmScanLogin(ticket)

    suspend fun cancelScanLogin(ticket: String) = BaseApi.bottomApi.cancelScanLogin(ticket)
}
