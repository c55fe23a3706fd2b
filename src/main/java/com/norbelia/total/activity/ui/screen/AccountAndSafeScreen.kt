/*
 * Builds the account-and-security settings screen as a Compose LazyColumn inside AGBack, where
 * each row is an AGAboutBean drawn by AGSettingsItem. User info starts from
 * AGV2UserUtils.loginParams and is fetched once via userViewModel.getUserInfo. Its callback writes
 * into local state, which recomposes the list so the conditional rows and bind labels follow the
 * latest data. Each row's click lambda starts an activity, opens a dialog, or calls the view model
 * or API, and every successful bind or unbind repeats the same getUserInfo refresh. Account
 * deletion sits in a separate trailing item and closes the activity when it succeeds.
 */
package com.norbelia.total.activity.ui.screen

import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.activity.AGModifyEmailActivity
import com.norbelia.total.activity.AGModifyPhoneActivity
import com.norbelia.total.activity.ForgotPasswordActivity
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.item.AGSettingsItem
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.dialog.AGWeChatMPBindDialog
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper
import unnamed.showMessage
import unnamed.showResource

/**
 * 账户与安全页面（Compose）
 */
@Composable
fun AccountAndSafeScreen(
    model: AccountAndSafeViewModel,
    userViewModel: AGUserViewModel,
    activity: AGBaseActivity
) {
    // Remembered state seeded from the cached login params, so the first frame shows stored data
    // before any fetch returns; each getUserInfo callback assigns it, which recomposes the list.
    var userInfo by remember { mutableStateOf(AGV2UserUtils.loginParams) }

    // Keyed on Unit, so the fetch runs once when the screen enters composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        userViewModel.getUserInfo { userInfo = it }
    }

    // Alias for the activity, used for getString when building row titles and dialog texts.
    val context = activity

    AGBack(
        title = R.string.account_and_safe,
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // Fixed 12dp gap above the first settings row.
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // 构建设置列表项
                val list = mutableListOf<AGAboutBean>()

                // 扫一扫
                if (AGV2UserUtils.isLogin()) {
                    // Scan and my-QR-code rows exist only while isLogin() returns true; that call
                    // is not Compose state, so its result is re-read only when this content lambda
                    // reruns, for example after userInfo changes.
                    list.add(
                        AGAboutBean(
                            title = context.getString(R.string.ag_scan_entry_title),
                            icon = R.drawable.ic_scan_white,
                            aGActivityRunnable = { AGScanUtils.startScan(activity) }
                        )
                    )
                    // 我的二维码
                    list.add(
                        AGAboutBean(
                            title = context.getString(R.string.ag_scan_my_qrcode),
                            icon = R.drawable.ic_my_qrcode,
                            aGActivityRunnable = { AGScanUtils.showAccountQRCode(activity) }
                        )
                    )
                }

                // 手机号
                if ((userInfo?.phone_number ?: "").isNotEmpty()) {
                    // Phone row shows only for a non-empty phone number; the elvis turns a null
                    // userInfo or null number into "", which hides the row.
                    list.add(
                        AGAboutBean(
                            title = context.getString(R.string.modify_phone),
                            icon = com.norbelia.total.R.mipmap.change_phone,
                            aGActivityRunnable = {
                                activity.startActivity(Intent(activity, AGModifyPhoneActivity::class.java))
                            }
                        )
                    )
                }

                // 邮箱
                if ((userInfo?.email ?: "").isNotEmpty()) {
                    // Email row follows the same rule as the phone row: a null or empty email
                    // hides it.
                    list.add(
                        AGAboutBean(
                            title = context.getString(R.string.modify_email),
                            icon = com.norbelia.total.R.mipmap.change_email,
                            aGActivityRunnable = {
                                activity.startActivity(Intent(activity, AGModifyEmailActivity::class.java))
                            }
                        )
                    )
                }

                // 忘记密码
                val pwd = userInfo?.password ?: ""
                // Forgot-password row shows only when the stored password is non-empty; null was
                // already replaced by "" on the line above.
                if (!TextUtils.isEmpty(pwd)) {
                    list.add(
                        AGAboutBean(
                            title = context.getString(R.string.forget_password),
                            icon = com.norbelia.total.R.mipmap.forget,
                            aGActivityRunnable = {
                                activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
                            }
                        )
                    )
                }

                // 微信账号绑定
                val isWechatBound = userInfo?.isWechatBound == true
                // The WeChat row is always added; isWechatBound is captured while composing, a
                // null userInfo counts as unbound, and getInfo shows the bound or unbound label
                // next to the title.
                list.add(
                    AGAboutBean(
                        title = context.getString(R.string.wechat_account),
                        icon = com.norbelia.total.R.mipmap.wechat,
                        aGActivityRunnable = {
                            if (isWechatBound) {
                                // Reads the state again at click time, so the check below uses the
                                // current user info rather than the value captured during
                                // composition.
                                val info = userInfo
                                // When WeChat is the user's only login method, only an
                                // informational dialog with an OK button appears and no unbind is
                                // offered; a null info falls through to the confirm dialog.
                                if (info != null && !info.hasOtherLoginMethod()) {
                                    MessageDialog.build()
                                        .setTitle(context.getString(R.string.unbind_wechat_title))
                                        .setMessage(context.getString(R.string.unbind_sole_credential_warning))
                                        .setOkButton(context.getString(R.string.ok))
                                        .show()
                                } else {
                                    // Confirm dialog: its OK handler shows loading and starts the
                                    // unbind through the view model.
                                    MessageDialog.build()
                                        .setTitle(context.getString(R.string.unbind_wechat_title))
                                        .setMessage(context.getString(R.string.unbind_wechat_confirm_msg))
                                        .setOkButton(context.getString(R.string.confirm_unbind)) { dialog, _ ->
                                            activity.showLoading()
                                            // Both callbacks clear the loading indicator; success
                                            // toasts and refreshes user info so the label flips to
                                            // unbound, and error toasts only when the message is
                                            // non-empty.
                                            model.unbindWechat(
                                                success = {
                                                    activity.dismissLoading()
                                                    ToastHelper.showResource(R.string.unbind_wechat_success)
                                                    userViewModel.getUserInfo { userInfo = it }
                                                },
                                                error = { errMsg ->
                                                    activity.dismissLoading()
                                                    if (errMsg.isNotEmpty()) ToastHelper.showMessage(errMsg)
                                                }
                                            )
                                            // The dialog is closed right after the request starts,
                                            // without waiting for its result.
                                            dialog.dismiss()
                                            true
                                        }
                                        .setCancelButton(context.getString(R.string.cancel))
                                        .show()
                                }
                            } else {
                                // Not bound: starts the WeChat bind flow, and its completion
                                // callback refetches user info so the row label updates.
                                AGLoginUtils.bindWechat(activity) {
                                    userViewModel.getUserInfo { userInfo = it }
                                }
                            }
                        },
                        getInfo = if (isWechatBound) context.getString(R.string.bound) else context.getString(R.string.unbound)
                    )
                )

                // 微信公众号绑定
                val isMPBound = userInfo?.isWechatMPBound == true
                // Official-account row, always present; isMPBound also treats null userInfo as
                // unbound and chooses between two status strings.
                list.add(
                    AGAboutBean(
                        title = context.getString(R.string.wechat_mp_account),
                        icon = com.norbelia.total.R.mipmap.wechat,
                        aGActivityRunnable = {
                            if (isMPBound) {
                                MessageDialog.build()
                                    .setTitle(context.getString(R.string.wechat_mp_unbind_confirm_title))
                                    .setMessage(context.getString(R.string.wechat_mp_unbind_confirm_msg))
                                    .setOkButton(context.getString(R.string.confirm_unbind)) { dialog, _ ->
                                        activity.showLoading()
                                        // A new Main-thread scope, not tied to the composition or
                                        // the activity lifecycle; the API call runs on IO and the
                                        // result is handled back on Main.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            try {
                                                val resp = withContext(Dispatchers.IO) { BaseApi.v2UserAPi.unbindWeChatMP() }
                                                activity.dismissLoading()
                                                // On success, toast and refresh user info; on
                                                // failure, show the server's message as given.
                                                if (resp.isSuccess) {
                                                    ToastHelper.showResource(R.string.wechat_mp_unbind_success)
                                                    userViewModel.getUserInfo { userInfo = it }
                                                } else {
                                                    ToastHelper.showMessage(resp.message)
                                                }
                                            } catch (e: Exception) {
                                                // Any exception also clears the loading indicator,
                                                // so it cannot stay shown; a null exception message
                                                // is shown as "error".
                                                activity.dismissLoading()
                                                ToastHelper.showMessage(e.message ?: "error")
                                            }
                                        }
                                        // Closes the confirm dialog at once while the coroutine
                                        // continues in the background.
                                        dialog.dismiss()
                                        true
                                    }
                                    .setCancelButton(context.getString(R.string.cancel))
                                    .show()
                            } else {
                                // Not bound: opens the bind dialog, whose callback refetches user
                                // info.
                                AGWeChatMPBindDialog.show(activity) {
                                    userViewModel.getUserInfo { userInfo = it }
                                }
                            }
                        },
                        getInfo = if (isMPBound) context.getString(R.string.wechat_mp_bound_status)
                                  else context.getString(R.string.wechat_mp_unbound_with_reward)
                    )
                )

                // 青少年模式
                list.add(
                    AGAboutBean(
                        title = context.getString(R.string.youth_mode),
                        icon = R.drawable.youth_mode,
                        aGActivityRunnable = {
                            activity.startActivity(Intent(activity, YouthModActivity::class.java))
                        }
                    )
                )

                // 个性化设置
                list.add(
                    AGAboutBean(
                        title = context.getString(R.string.personalized_settings),
                        icon = com.norbelia.total.R.mipmap.setting_1,
                        aGActivityRunnable = {
                            AGSettingPageUtils.openPersonalizedSetting(activity)
                        }
                    )
                )

                // Renders rows in insertion order; for example, a logged-in user with only a phone
                // number gets seven rows: scan, QR code, phone, WeChat, official account, youth
                // mode, personalized. Items have no keys, so positions shift when conditional rows
                // appear or disappear.
                items(list.size) { index ->
                    AGSettingsItem(list[index])
                }

                // 危险区域：注销账号
                item {
                    // Danger-zone heading in the theme's error colour; it uses stringResource
                    // because it runs inside a composable item.
                    Text(
                        text = stringResource(R.string.danger_zone),
                        modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 6.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The delete row is built inline here rather than added to the list, so it
                    // always comes last, below the heading.
                    AGSettingsItem(
                        AGAboutBean(
                            title = context.getString(R.string.delete_account),
                            icon = R.drawable.delete_account,
                            aGActivityRunnable = {
                                AGDialogUtils.deleteAccount(activity) {
                                    // Runs only from the callback AGDialogUtils.deleteAccount is
                                    // given, so the request starts only when that callback is
                                    // invoked, not on every tap.
                                    activity.showLoading()
                                    // The first lambda handles success and the second handles
                                    // failure; both clear the loading indicator.
                                    model.deleteAccount(
                                        {
                                            activity.dismissLoading()
                                            ToastHelper.showResource(R.string.delete_success)
                                            // Closes the screen once deletion succeeds, so no row
                                            // can act on the deleted account.
                                            activity.finish()
                                        },
                                        {
                                            // On failure, the loading indicator is cleared and no
                                            // message is shown.
                                            activity.dismissLoading()
                                        }
                                    )
                                }
                            }
                        )
                    )
                    // Bottom padding so the last row is not flush with the screen edge.
                    Spacer(modifier = Modifier.height(28.dp))
                }
            }
        }
    )
}
