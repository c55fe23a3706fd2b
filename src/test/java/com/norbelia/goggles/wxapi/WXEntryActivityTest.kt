/*
 * Replays a WeChat sign-in from start to finish against the server of StandInServerRule. The login
 * sheet on MainActivity sends the request, and the test then starts WXEntryActivity with the
 * intent WeChat would send back. The code in that intent is one the server knows but has bound to
 * no account, so the app shows the bind sheet. The test finishes sign-in with a phone number and
 * the code the server issued for it. The result is checked both in the app's stored login and in
 * the server's user.
 */
package com.norbelia.goggles.wxapi

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.norbelia.goggles.MainActivity
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.AGBindBottomSheetDialog
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StandInServerRule
import testing.awaitUntil
import testing.click
import testing.open
import testing.serverUser
import testing.sheet
import testing.type

/**
 * WeChat sign-in: the login sheet asks WeChat, and WeChat answers through WXEntryActivity. The OpenSDK's classes
 * carry no stack map frames (built for Android's dex); Robolectric instruments them so that the JVM accepts them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class WXEntryActivityTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val server get() = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun weChatIsInstalledAndTheAppHasAWeChatAppId() {
        // Makes the package manager report an installed package named com.tencent.mm with one
        // signature.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0a0b0c"))
        })
        // The app's own meta-data gets wechat_app_id, the same id that the answer's content names.
        val appInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        appInfo.metaData = Bundle().apply { putString("wechat_app_id", "wx0123456789") }
    }

    /** The intent WeChat starts the app's WXEntryActivity with after the user authorized the sign-in. */
    private fun weChatAnswer(code: String): Intent {
        // The appid here must match the meta-data set in the @Before method.
        val content = "weixin://sendresp?appid=wx0123456789"
        val extras = Bundle()
        // errCode 0 is SendAuth.Resp's success code, and state carries the app's package name.
        SendAuth.Resp().apply { errCode = 0; this.code = code; state = app.packageName }.toBundle(extras)
        // The _mmessage_checksum extra comes from WeChatChecksum.a over the same content, SDK
        // version 0 and package given in the extras beside it, so those values must change
        // together.
        return Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WeChatChecksum.a(content, 0, "com.tencent.mm"))
    }

    @Test
    fun aNewWeChatUserSignsInWithAPhoneCodeAndTheWeChatAccountIsBound() {
        // Registers the wechat code wx-code-1 with an openid and the nickname Owl.
        server.addThirdParty("wechat", "wx-code-1", "wx-openid-1", "Owl", "")
        val main = open(Intent(app, MainActivity::class.java)) as FragmentActivity
        AGBottomDialogUtils.showLogin(main, {})
        val login = main.sheet(AGLoginBottomSheetDialog.TAG)
        // The agreement is ticked first, and then the WeChat button sends the request.
        login.click(text(R.string.agree_user_agreement))
        login.click(text(R.string.wechat_login))

        // The answer arrives as a separate activity start, the way WeChat delivers it.
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswer("wx-code-1")).setup()
        // The answer is not handled at once, so the test polls until the bind sheet is attached.
        awaitUntil { main.supportFragmentManager.findFragmentByTag(AGBindBottomSheetDialog.TAG) != null }
        val bind = main.sheet(AGBindBottomSheetDialog.TAG)
        bind.type(text(R.string.please_input_your_phone), "13800138070")
        bind.click(text(R.string.send))
        // Waits for the server to record a code for this number, then types that code in.
        awaitUntil { server.lastCode("13800138070") != null }
        bind.type(text(R.string.please_input_verity_code), server.lastCode("13800138070"))
        bind.click(text(R.string.login))
        // Sign-in is done once the stored login shows WeChat bound, and the phone number and the
        // server's user must agree with it.
        awaitUntil { AGV2UserUtils.getLoginParams()?.isWechatBound == true }
        assertEquals("13800138070", AGV2UserUtils.getLoginPhone())
        assertTrue(serverUser().data.isWechatBound)
    }
}
