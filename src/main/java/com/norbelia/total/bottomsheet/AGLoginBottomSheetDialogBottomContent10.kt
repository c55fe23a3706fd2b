package com.norbelia.total.bottomsheet

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.norbelia.total.R
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.utils.QRCodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppToast

internal object AGLoginBottomSheetDialogBottomContent10 {
    suspend fun invokeSuspend(
        loginMode: LoginMode,
        agLoginBottomSheetDialog: AGLoginBottomSheetDialog,
        qrStatus: MutableState<String>,
        qrBitmap: MutableState<Bitmap?>,
        scope: CoroutineScope,
        qrSceneId: MutableState<String>
    ) {
        // Only QR-code mode shows a scannable code; any other mode does nothing here.
        if (loginMode != LoginMode.QR_CODE) {
            return
        }

        // Resetting to loading and clearing the old bitmap keeps the polling loop running and
        // hides a stale code.
        qrStatus.value = "loading"
        qrBitmap.value = null
        val appKey = PackageMappingUtils.getAppKey()
        agLoginBottomSheetDialog.agLoginViewModel.createWechatScanSession(
            appKey = appKey,
            onScanSessionCreated = { data ->
                qrSceneId.value = data.scene_id

                var finalQrUrl = data.qr_url
                if (!finalQrUrl.contains("app_key") && appKey.isNotEmpty()) {
                    // Appends app_key with "&" if the URL already has a query string, e.g. "x?a=1"
                    // becomes "x?a=1&app_key=K".
                    val separator = if (finalQrUrl.contains("?")) "&" else "?"
                    finalQrUrl = finalQrUrl + separator + "app_key=" + appKey
                }
                scope.launch {
                    val qrUrl = finalQrUrl
                    // The QR code is generated off the callback, and status moves to waiting only
                    // once the bitmap exists.
                    val bitmap = QRCodeUtils.generateQRCodeAsync(qrUrl, 220, 220)
                    qrBitmap.value = bitmap
                    qrStatus.value = "waiting"
                }
            },
            onError = { _, _ ->
                qrStatus.value = "error"
            }
        )

        // Poll the scan session while the QR code is still pending.
        while (currentCoroutineContext().isActive && qrStatus.value in setOf(
                "loading",
                "waiting",
                "scanned"
            )
        ) {
            // Polls every 1.5 seconds; an empty scene id means the session has not been created
            // yet, so the check is skipped.
            delay(1500)
            val sceneId = qrSceneId.value
            if (sceneId.isEmpty()) continue

            // A null result skips this round and the loop tries again on the next tick.
            val data =
                agLoginBottomSheetDialog.agLoginViewModel.checkWechatScanSession(sceneId)
                    ?: continue
            when (data.status) {
                "scanned" -> {
                    qrStatus.value = "scanned"
                }

                "expired" -> {
                    // Once expired, polling stops; the loop condition would also end it on the
                    // next check.
                    qrStatus.value = "expired"
                    break
                }

                "authorized" -> {
                    qrStatus.value = "authorized"

                    // Bind-only mode with a signed-in user attaches WeChat to the current account
                    // instead of logging in.
                    if (agLoginBottomSheetDialog.isBindWechatOnly && AGV2UserUtils.isLogin()) {
                        // Without a third_party object, one is built from the flat avatar,
                        // nickname and id fields.
                        val thirdParty = data.third_party ?: ThirdParty(
                            headimgurl = data.avatar,
                            nickname = data.nickname,
                            openid = data.openid,
                            unionid = data.unionid
                        )
                        if (thirdParty.loginType.isBlank()) {
                            thirdParty.loginType = "wechat"
                        }
                        // A non-empty openid is needed to bind; otherwise the server's bound state
                        // decides the outcome.
                        if (thirdParty.openid.isNotEmpty()) {
                            agLoginBottomSheetDialog.mWechatViewModel.bind(
                                loginType = "wechat",
                                headurl = thirdParty.qiniuUrl.ifEmpty { thirdParty.headimgurl },
                                nickname = thirdParty.nickname,
                                openid = thirdParty.openid,
                                unionid = thirdParty.unionid,
                                onSuccess = { loginData ->
                                    scope.launch {
                                        agLoginBottomSheetDialog.agLoginViewModel.syncUserInfoAfterToken(
                                            loginData.token
                                        )
                                        // The bind reply can arrive after the dialog is gone, so
                                        // the dialog must still be added before the toast and
                                        // success handling.
                                        if (agLoginBottomSheetDialog.isAdded) {
                                            AppToast.show(R.string.bind_success)
                                            agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                                        }
                                    }
                                }
                            )
                        } else if (data.is_bound && data.user_id == AGV2UserUtils.getLoginParams()?.user_id) {
                            agLoginBottomSheetDialog.agLoginViewModel.syncUserInfoAfterToken(
                                TokenManager.getToken()
                            )
                            AppToast.show(R.string.bind_success)
                            agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                        } else {
                            AppToast.show(R.string.wechat_already_bound_other_account)
                            // Setting expired here means a user bound to another account sees the
                            // expired state.
                            qrStatus.value = "expired"
                        }
                    } else if (data.is_bound && data.token.isNotEmpty()) {
                        agLoginBottomSheetDialog.agLoginViewModel.syncUserInfoAfterToken(data.token)
                        agLoginBottomSheetDialog.agLoginViewModel.updateLoginState(true)
                        AppToast.show(R.string.login_success)
                        agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                    } else {
                        val thirdParty = data.third_party ?: ThirdParty(
                            headimgurl = data.avatar,
                            nickname = data.nickname,
                            openid = data.openid,
                            unionid = data.unionid
                        )
                        if (thirdParty.loginType.isBlank()) thirdParty.loginType = "wechat"
                        // An unbound account dismisses this dialog and opens the bind flow, but
                        // only while an activity is attached.
                        agLoginBottomSheetDialog.activity?.let { activity ->
                            agLoginBottomSheetDialog.dismiss()
                            AGBottomDialogUtils.startBindWechat(
                                activity = activity,
                                thirdParty = thirdParty,
                                onSuccess = {
                                    agLoginBottomSheetDialog.handleLoginSuccessWithPasswordCheck()
                                }
                            )
                        }
                    }
                    // Every authorized outcome ends polling.
                    break
                }
            }
        }
    }
}
