/*
 * Takes raw scan text and decides how to handle it. handleScanResult trims the text and drops
 * repeats. It then classifies the text with AGScanParser and sends it to one of three flows.
 * Account-auth codes are decrypted and lead to a direct login. Cloud tickets are reported to the
 * server and then confirmed in a bottom sheet. Any other result goes to a business callback, or
 * through the VIP check to a result sheet. The singleton's lastScannedContent and lastScannedTime
 * drive duplicate filtering, and many exit paths clear lastScannedContent so the same code can be
 * scanned again at once. Other helpers decode codes from images, save a QR bitmap to the gallery
 * before launching WeChat, show the account and desktop-login QR dialogs, and start the camera
 * scanner.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.norbelia.total.R
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.activity.AGScanActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.bottomsheet.AGScanAuthBottomSheetDialog
import com.norbelia.total.dialog.AGAccountQRCodeDialog
import com.norbelia.total.dialog.AGScanLoginDialog
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.scan.dialog.AGScanResultBottomSheetDialog
import com.norbelia.total.scan.model.AGScanParsedResult
import com.norbelia.total.scan.model.AGScanType
import com.norbelia.total.scan.parser.AGScanParser
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

import java.io.File
import java.io.FileOutputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.ScanHints
import unnamed.ScanIntegrator
import unnamed.ToastUtils

/**
 * 统一扫码工具类
 * <p>
 * 将扫码入口、二维码解码、我的二维码、扫码登录二维码、扫码结果处理逻辑
 * 收敛到此单一工具类中。
 */
object AGScanUtils {

    /**
     * Shared by every caller of this object; used only to report scanned cloud tickets.
     */
    private val repository = AGBottomRepository()
    /**
     * Used only after a direct login, to replace the basic user info from the payload with the
     * full profile.
     */
    private val userRepository = AGUserRepository()

    /**
     * 防止重复扫码回调的时间戳
     */
    private var lastScannedContent: String? = null
    /**
     * Set together with lastScannedContent and only when a scan is actually processed. Dropped
     * repeats never move it, so the 1500 ms window runs from the first accepted scan. Setting
     * lastScannedContent to null turns the check off whatever this value holds.
     */
    private var lastScannedTime: Long = 0

    /**
     * 统一显示扫码结果底部弹窗
     */
    private fun showScanResultSheet(
        activity: FragmentActivity,
        result: AGScanParsedResult,
        onDismiss: (() -> Unit)?
    ) {
        // The close callback clears the duplicate guard, so the same code can be handled again at
        // once instead of after 1.5 s.
        AGScanResultBottomSheetDialog.show(activity.supportFragmentManager, result) {
            lastScannedContent = null
            onDismiss?.invoke()
        }
    }

    private fun invokeOptionalCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    private fun showAccountQRCodeAction(activity: FragmentActivity) {
        showAccountQRCode(activity)
    }

    private fun onAuthConfirmClick(
        isHandled: Ref.BooleanRef,
        activity: FragmentActivity,
        payload: AGScanSecurityUtils.AccountAuthPayload,
        onConfirm: (() -> Unit)?,
        dialog: MessageDialog,
        view: View
    ): Boolean {
        // Set before logging in so the dialog's lifecycle onDismiss sees the close as handled and
        // does not also fire onDismiss. The confirm path calls onConfirm, not onDismiss, and
        // leaves lastScannedContent as it is.
        isHandled.element = true
        executeDirectLogin(activity, payload)
        onConfirm?.invoke()
        return false
    }

    private fun retryAnGuoAuthScan(
        activity: FragmentActivity,
        ticket: String,
        onSuccess: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        // Runs the whole cloud-ticket flow again with the same ticket, once login succeeds. It
        // goes straight to handleAnGuoAuthScan, so the duplicate filter in handleScanResult is
        // skipped.
        handleAnGuoAuthScan(activity, ticket, onSuccess, onDismiss)
    }

    private fun onAuthCancelClick(
        isHandled: Ref.BooleanRef,
        onDismiss: (() -> Unit)?,
        dialog: MessageDialog,
        view: View
    ): Boolean {
        // The cancel button calls onDismiss itself, and this flag keeps the lifecycle callback
        // from calling it a second time.
        isHandled.element = true
        lastScannedContent = null
        onDismiss?.invoke()
        return false
    }

    private fun onAuthDismiss(onDismiss: (() -> Unit)?) {
        // Called from the auth bottom sheet's close. Clearing the guard lets the same ticket be
        // scanned again right away.
        lastScannedContent = null
        onDismiss?.invoke()
    }

    private fun onAuthSuccessCallback(onSuccess: (() -> Unit)?) {
        unnamed.ToastUtils.show(R.string.ag_scan_auth_success)
        onSuccess?.invoke()
    }

    private fun executeDirectLogin(
        activity: FragmentActivity,
        payload: AGScanSecurityUtils.AccountAuthPayload
    ) {
        WaitDialog.show(activity.getString(R.string.ag_scan_authorizing))

        // The token is stored before the profile request is sent, and before the basic info is
        // saved.
        TokenManager.token = payload.token

        // 先用 payload 中的基础数据保存登录信息，拉取到完整资料后再覆盖

        val basicInfo = AGV2UserInfo(
            id = payload.user_id,
            nickname = payload.nickname,
            phone = payload.phone
        )
        // A fallback so a login record exists even if the profile request below fails or returns
        // no data.
        AGV2UserUtils.saveLoginParams(basicInfo)

        // 异步拉取完整用户资料，拉取后替换本地缓存并触发回调
        activity.lifecycleScope.launch {
            try {
                val response = userRepository.userInfo()
                WaitDialog.dismiss()
                // A reply with null data falls back to the payload's basic info, which then
                // overwrites the saved record with the same content.
                val userInfo = response.data ?: basicInfo
                AGV2UserUtils.saveLoginParams(userInfo)
                EventBus.getDefault().post(userInfo)
                AGLoginManager.notifyLoginSuccess(userInfo)
                unnamed.ToastUtils.show(R.string.login_success)
                if (activity is AGLoginActivity) {
                    activity.loginAndFinishActivity(userInfo)
                }
            } catch (e: Exception) {
                // A failed profile fetch still counts as a successful login. The basic info saved
                // above stays in place, and the same event, notification and toast go out as on
                // success.
                WaitDialog.dismiss()
                EventBus.getDefault().post(basicInfo)
                AGLoginManager.notifyLoginSuccess(basicInfo)
                unnamed.ToastUtils.show(R.string.login_success)
                if (activity is AGLoginActivity) {
                    activity.loginAndFinishActivity(basicInfo)
                }
            }
        }
    }

    private fun handleAccountAuthScan(
        activity: FragmentActivity,
        content: String,
        onConfirm: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // Stops before building a dialog on an activity that is going away. The duplicate guard is
        // left set in this case.
        if (activity.isFinishing || activity.isDestroyed) {
            onDismiss?.invoke()
            return
        }

        // Returns a Result, so failures come back as values rather than as thrown exceptions.
        val result = AGScanSecurityUtils.decryptAndVerify(content)
        result.onFailure { error ->
            if (error is IllegalStateException && error.message == "credential_expired") {
                // Expiry is recognised only as an IllegalStateException whose message is exactly
                // "credential_expired". Every other failure shows the generic failure toast.
                unnamed.ToastUtils.show(R.string.ag_scan_auth_account_expired)
            } else {
                unnamed.ToastUtils.show(R.string.ag_scan_auth_account_failed)
            }
            lastScannedContent = null
            onDismiss?.invoke()
            // onFailure is inline, so this return leaves handleAccountAuthScan itself, not only
            // the lambda.
            return
        }

        // A successful Result that holds null is treated like a failure, but without a toast.
        val payload = result.getOrNull() ?: run {
            lastScannedContent = null
            onDismiss?.invoke()
            return
        }
        // With an empty nickname, a phone of 7 or more characters is masked. For example
        // "12345678901" becomes "123" + "****" + "8901". A shorter phone is shown as it is, and an
        // empty one is replaced by the ag_user string.
        val displayNickname = payload.nickname.ifEmpty {
            // nickname 为空时使用手机号掩码，再次为空使用"用户"兜底
            if (payload.phone.length >= 7) {
                "${payload.phone.substring(0, 3)}****${payload.phone.substring(payload.phone.length - 4)}"
            } else {
                payload.phone.ifEmpty { activity.getString(R.string.ag_user) }
            }
        }

        // Shared by both button handlers and the lifecycle callback, so onDismiss fires once per
        // dialog. It fires from cancel, or from the lifecycle callback when the dialog closes
        // another way, such as back or an outside tap.
        val isHandled = Ref.BooleanRef()

        MessageDialog.build()
            .setTitle(activity.getString(R.string.ag_scan_auth_account_title))
            .setMessage(
                String.format(
                    activity.getString(R.string.ag_scan_auth_account_confirm),
                    displayNickname
                )
            )
            .setOkButton(activity.getString(R.string.ag_scan_confirm_login)) { dialog, v ->
                onAuthConfirmClick(isHandled, activity, payload, onConfirm, dialog, v)
            }
            .setCancelButton(activity.getString(R.string.cancel)) { dialog, v ->
                onAuthCancelClick(isHandled, onDismiss, dialog, v)
            }
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
                // Also runs after an OK or Cancel click closes the dialog. The isHandled check
                // below is what stops a second callback.
                override fun onDismiss(dialog: MessageDialog?) {
                    super.onDismiss(dialog)
                    // 如果没有经过 okButton 或 cancelButton 关闭，则回调 onDismiss
                    if (!isHandled.element) {
                        lastScannedContent = null
                        onDismiss?.invoke()
                    }
                }
            })
            .show()
    }

    private fun handleAnGuoAuthScan(
        activity: FragmentActivity,
        ticket: String,
        onSuccess: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // 防止在 Activity 已经销毁时弹出弹窗/调用网络请求导致崩溃
        if (activity.isFinishing || activity.isDestroyed) {
            // Returns before any dialog or network call. The duplicate guard is not cleared here.
            onDismiss?.invoke()
            return
        }

        // When logged out, the login sheet's success callback replays the flow through
        // retryAnGuoAuthScan. onDismiss fires right away, without waiting for the login result.
        if (!AGV2UserUtils.isLogin()) {
            unnamed.ToastUtils.show(R.string.ag_scan_please_login_first)
            AGBottomDialogUtils.showLogin(activity, {
                retryAnGuoAuthScan(activity, ticket, onSuccess, onDismiss)
            })
            onDismiss?.invoke()
            return
        }

        WaitDialog.show(activity.getString(R.string.loading_dialog_loading_text))

        // Manufacturer and model joined by one space, sent to the server as the device label.
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
        val appKey = PackageMappingUtils.INSTANCE.getAppKey().trim()
        // 如果获取不到应用名称，兜底为本地应用名
        var configName = com.norbelia.total.utils.AppUtils.getAppName(activity)
        // An empty app name falls back to the app_name string resource.
        if (configName.isEmpty()) {
            configName = activity.getString(R.string.app_name)
        }

        // Runs in the activity's lifecycleScope, so the request is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            try {
                val response = repository.reportAppScanned(ticket, deviceName, appKey, configName)
                WaitDialog.dismiss()

                // 页面在异步请求期间已经销毁，避免访问 supportFragmentManager 导致崩溃
                if (activity.isFinishing || activity.isDestroyed) {
                    onDismiss?.invoke()
                    return@launch
                }

                // Both 200 and 20000 count as success. Any other code shows the server message, or
                // the expired-code string when the message is null.
                if (response.code == 200 || response.code == 20000) {
                    val result = response.data
                    // A null result gives an empty app name, an empty client IP and the client
                    // type "web_cms".
                    val cleanAppName = result?.appName?.trim() ?: ""
                    AGScanAuthBottomSheetDialog.show(
                        activity.supportFragmentManager,
                        ticket = ticket,
                        clientType = result?.clientType ?: "web_cms",
                        clientIp = result?.clientIp ?: "",
                        appName = cleanAppName,
                        onSuccess = { onAuthSuccessCallback(onSuccess) },
                        onDismiss = { onAuthDismiss(onDismiss) }
                    )
                } else {
                    lastScannedContent = null
                    unnamed.ToastUtils.show(
                        response.message ?: activity.getString(R.string.qrcode_expired_click_retry)
                    )
                    onDismiss?.invoke()
                }
            } catch (e: Exception) {
                // Any exception from the request clears the guard, closes the wait dialog and
                // shows a network error toast.
                lastScannedContent = null
                WaitDialog.dismiss()
                unnamed.ToastUtils.show(R.string.network_error_tip)
                onDismiss?.invoke()
            }
        }
    }

    /**
     * Android Q and later insert a MediaStore row under Pictures/QRCode. Older versions write the
     * file straight into the public Pictures/QRCode folder and then run a media scan. Any
     * exception returns false.
     */
    private fun saveBitmapToGalleryCompat(context: android.content.Context, bitmap: Bitmap): Boolean {
        return try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val contentValues = android.content.ContentValues().apply {
                    // The millisecond timestamp in the name keeps files from separate saves apart.
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "WeChat_Login_${System.currentTimeMillis()}.png")
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/QRCode")
                }
                val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                ) ?: return false

                context.contentResolver.openOutputStream(uri)?.use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
                true
            } else {
                @Suppress("DEPRECATION")
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val qrCodeDir = File(picturesDir, "QRCode")
                if (!qrCodeDir.exists()) {
                    // Missing folders are created before the file is opened for writing.
                    qrCodeDir.mkdirs()
                }

                val fileName = "WeChat_Login_${System.currentTimeMillis()}.png"
                val file = File(qrCodeDir, fileName)

                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }

                // The scan makes the file written straight to disk show up in gallery apps.
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    // ==================== 条码/二维码解码 ====================

    /**
     * 从 Bitmap 解码二维码/条码内容
     */
    suspend fun decodeQRCodeFromBitmap(bitmap: Bitmap): Result<String> {
        // Passes the work to AGQRCodeDecoder. Success holds the decoded text, and failure is
        // carried in the Result.
        return AGQRCodeDecoder.decodeFromBitmap(bitmap)
    }

    /**
     * 从 URI 解码二维码/条码内容
     */
    suspend fun decodeQRCodeFromUri(context: Context, uri: Uri): Result<String> {
        return AGQRCodeDecoder.decodeFromUri(context, uri)
    }

    // ==================== 扫码结果处理 ====================

    /**
     * 从扫码内容中提取 ticket 或 scene_id
     *
     * @param content 扫码原始内容
     * @return 提取到的 ticket 字符串，如果无法提取则返回空字符串
     */
    fun extractTicket(content: String): String {
        // Checks run in order: URL query parameters first (ticket before scene_id), then
        // whole-text prefixes, then regex search. A URL without either parameter falls through to
        // the later checks.
        if (content.isEmpty()) return ""
        return try {
            if (content.startsWith("http://") || content.startsWith("https://") || content.startsWith("anguo://")) {
                val uri = Uri.parse(content)
                val ticketParam = uri.getQueryParameter("ticket")
                if (!ticketParam.isNullOrEmpty()) {
                    return ticketParam
                }
                val sceneIdParam = uri.getQueryParameter("scene_id")
                if (!sceneIdParam.isNullOrEmpty()) {
                    return sceneIdParam
                }
            }

            // Text starting with one of these prefixes is itself the ticket and comes back
            // unchanged.
            if (content.startsWith("agscan_") || content.startsWith("ws_")) {
                return content
            }

            if (content.contains("ticket=")) {
                // The capture stops at the first character outside letters, digits, '_' and '-'.
                // For example "code:ticket=ab_12&x=1" gives "ab_12".
                val match = "ticket=([a-zA-Z0-9_-]+)".toRegex().find(content)
                if (match != null) {
                    return match.groupValues[1]
                }
            }

            if (content.contains("scene_id=")) {
                val match = "scene_id=([a-zA-Z0-9_-]+)".toRegex().find(content)
                if (match != null) {
                    return match.groupValues[1]
                }
            }

            ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 解析并处理二维码/条码识别结果。
     * <p>
     * 1. 账号授权二维码 -> 弹出账号授权确认弹窗
     * 2. 登录授权二维码 -> 上报扫码后弹出授权确认弹窗（需已登录）
     * 3. 其他所有扫码结果 -> 交给业务回调，或 VIP 验证后弹出 BottomSheet 展示识别结果
     *
     * 自动过滤 1.5 秒内的重复扫码
     *
     * @param activity 当前活动 Activity，用于弹窗和 VIP 校验
     * @param rawContent 原始扫码内容
     * @param hints 扫码提示参数
     * @param onSuccess 确认登录/授权成功后的回调
     * @param onDismiss 弹窗关闭/验证失败时的回调
     * @param onBusinessCallback 业务回调，如果提供了此回调，普通扫码结果交由业务方自行处理
     * @return Boolean 内容为空返回 false，其余情况（包括重复扫码）返回 true
     */
    fun handleScanResult(
        activity: FragmentActivity,
        rawContent: String,
        hints: ScanHints? = null,
        onSuccess: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onBusinessCallback: ((String) -> Unit)? = null
    ): Boolean {
        // An empty string after trimming returns false without touching the duplicate guard.
        val content = rawContent.trim()
        if (content.isEmpty()) {
            return false
        }

        // 防止同一扫码内容短时间内重复处理
        val currentTime = System.currentTimeMillis()
        // For example, the same text accepted at 1000 ms and scanned again at 2400 ms is only 1400
        // ms apart and is dropped with true. A scan at 2600 ms is processed.
        if (content == lastScannedContent && currentTime - lastScannedTime < 1500) {
            return true
        }
        // Recorded before dispatch, so a second scan of the same text during the async flows is
        // filtered until a flow clears the guard or 1.5 s pass.
        lastScannedContent = content
        lastScannedTime = currentTime

        val result = AGScanParser.parse(content, hints)

        when (result.type) {
            AGScanType.ACCOUNT_AUTH -> {
                handleAccountAuthScan(activity, content, onSuccess, onDismiss)
            }

            AGScanType.CLOUD_TICKET -> {
                // With no authTicket, the whole trimmed content is used as the ticket.
                val ticket = result.authTicket ?: content
                handleAnGuoAuthScan(activity, ticket, onSuccess, onDismiss)
            }

            else -> {
                if (onBusinessCallback != null) {
                    // The business callback gets the trimmed text. The guard is not cleared on
                    // this path, so the same text is blocked for 1.5 s.
                    onBusinessCallback.invoke(content)
                } else {
                    val subject = activity.getString(R.string.ag_scan_vip_feature_subject)
                    // onDismiss is wired to callback. The result sheet is shown only through
                    // cancelCallback.
                    AGVipUtils.vipFunction(
                        activity = activity,
                        requestCode = 100,
                        subject = subject,
                        unLockFunction = UnLockFunctionMode.All,
                        callback = { invokeOptionalCallback(onDismiss) },
                        cancelCallback = { showScanResultSheet(activity, result, onDismiss) }
                    )
                }
            }
        }

        // True means the content was accepted, even when a later flow fails or shows nothing.
        return true
    }

    /**
     * 解析并处理扫码结果，不带成功/关闭回调
     */
    @JvmOverloads
    fun handleScanResult(
        activity: FragmentActivity,
        rawContent: String,
        hints: ScanHints? = null,
        onBusinessCallback: ((String) -> Unit)? = null
    ): Boolean {
        // Passes both onSuccess and onDismiss as null. @JvmOverloads also creates the shorter
        // forms for Java callers.
        return handleScanResult(activity, rawContent, hints, null, null, onBusinessCallback)
    }

    /**
     * 保存二维码到相册，成功后尝试打开微信
     */
    fun saveQRCodeAndOpenWeChat(context: Context, bitmap: Bitmap) {
        // WeChat is launched only after a successful save. A failed save shows save_failed
        // instead.
        if (saveBitmapToGalleryCompat(context, bitmap)) {
            // Returns null when the package is not installed or has no launch entry point.
            val launchIntent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (launchIntent != null) {
                unnamed.ToastUtils.show(R.string.qr_saved_opening_wechat)
                // Needed because the context may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
                return
            }
            unnamed.ToastUtils.show(R.string.qr_saved_wechat_not_found)
            return
        }
        unnamed.ToastUtils.show(R.string.save_failed)
    }

    // ==================== 我的名片码（账号二维码）====================

    /**
     * 展示当前账号的专属二维码
     *
     * 未登录时先提示并弹出登录框，登录成功后再展示 AGAccountQRCodeDialog
     *
     * @param activity 当前活动 Activity
     */
    fun showAccountQRCode(activity: FragmentActivity) {
        if (!AGV2UserUtils.isLogin()) {
            unnamed.ToastUtils.show(R.string.ag_scan_please_login_first)
            // After login, showAccountQRCodeAction calls back into this method, so login is
            // checked again before the dialog opens.
            AGBottomDialogUtils.showLogin(activity, { showAccountQRCodeAction(activity) })
            return
        }
        AGAccountQRCodeDialog.show(activity.supportFragmentManager)
    }

    // ==================== 扫码登录 ====================

    /**
     * 展示电脑端扫码登录二维码
     *
     * @param activity 当前活动 Activity
     * @param scene 登录场景，如 "app"
     * @param callback 传递给登录二维码弹窗的回调
     */
    fun showLoginQRCode(
        activity: FragmentActivity,
        scene: String = "app",
        callback: (() -> Unit)? = null
    ) {
        // The scene defaults to "app". The callback is passed to the dialog unchanged.
        AGScanLoginDialog.show(activity.supportFragmentManager, scene, callback)
    }

    // ==================== 扫码功能入口 ====================

    /**
     * 启动内置扫码界面
     *
     * @param activity 当前活动 Activity
     * @param prompt 扫码提示文字
     */
    fun startScan(activity: FragmentActivity, prompt: String? = null) {
        val integrator = ScanIntegrator(activity)
        integrator.setCaptureActivity(AGScanActivity::class.java)
        // A null prompt uses the default camera prompt string.
        integrator.setPrompt(prompt ?: activity.getString(com.norbelia.total.R.string.ag_scan_camera_prompt))
        integrator.setBeepEnabled(true)
        integrator.setOrientationLocked(true)
        integrator.initiateScan()
    }
}
