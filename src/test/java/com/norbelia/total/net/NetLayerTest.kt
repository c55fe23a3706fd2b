/*
 * Exercises the network layer end to end against the StandInServerRule's server. It covers the URL
 * settings that point every service at that server, an SMS login that stores the user, and error
 * replies and a refused connection as they reach a view model. It also covers uploading crash logs
 * saved to disk. Requests run under runBlocking or are awaited with awaitUntil, and the server's
 * recorded state, such as the codes it issued or the crashes it received, is read back to check
 * them.
 */
package com.norbelia.total.net

import com.norbelia.total.R
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.hander.CrashHandler
import com.norbelia.total.interfacee.net.AGWeatherApi
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.net.api.BasePyApi
import com.norbelia.total.net.di.NetModule
import com.norbelia.total.net.module.AGPyNetModule
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.ModificationState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.StandInServerRule
import testing.awaitUntil

@RunWith(RobolectricTestRunner::class)
class NetLayerTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theBaseUrlSettingPointsEveryServiceAtTheServer() {
        val url = server.baseUrl()
        // The rule sets a single base URL, so all five settings equal the server's.
        assertEquals(listOf(url, url, url, url, url), listOf(ServerUrlConfig.overrideGoBaseUrl, ServerUrlConfig.overridePhpBaseUrl,
            ServerUrlConfig.overrideBaseUrl, ServerUrlConfig.ANGUO_BASE_URL, ServerUrlConfig.ANGUO_PY_BASE_URL))
        // Builds the Python-domain Retrofit through the module's own providers, so that path is
        // checked as well as the BasePyApi singleton.
        val pyWeather = AGPyNetModule.provideRetrofitForPyDomain(AGPyNetModule.provideBaseUrlPy()).create(AGWeatherApi::class.java)
        runBlocking {
            assertEquals("Beijing", BasePyApi.INSTANCE.agIpAPi.getDailyWeather("Beijing").data.city)
            assertEquals("Harbin", pyWeather.getDailyWeather("Harbin").data.city)
            assertEquals(1, BaseApi.appApi.appParams(app.packageName).data.version_code)
        }
    }

    @Test
    fun smsCodeThenLoginThenUserInfoStoresTheUser() {
        val repository = AGBottomRepository()
        val phone = "13800138000"
        runBlocking {
            assertFalse(repository.getSms(phone, "86", "login").data.isWechatMp)
            // server.lastCode reads the code the server just issued for this phone, so no SMS
            // needs reading.
            TokenManager.token = repository.login(phone, server.lastCode(phone), "86").data.token
        }
        val refresh = JustOneNet.initUserInfo {}
        // initUserInfo returns a job, and the user is stored only once that job completes.
        awaitUntil { refresh.isCompleted }
        assertTrue(AGV2UserUtils.isLogin())
        assertEquals(phone, AGV2UserUtils.getLoginPhone())
    }

    @Test
    fun serverErrorsAndNoConnectionComeBackAsErrors() {
        runBlocking {
            val refused = AGBottomRepository().login("13800138000", "000000", "86")
            // A wrong code comes back as a normal reply carrying the server's error code, not as
            // an exception.
            assertEquals(40002, refused.code)
            assertFalse(refused.isSuccess)
        }
        val model = AGModifyEmailViewModel(app, NetModule.provideAccountAndSafeApi(), NetModule.provideBottomApi(),
            NetModule.provideUserApi())
        model.sendEmailCode("not-an-email")
        // The malformed address ends in a toast, and the state is left at Idle.
        awaitUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals("invalid email", ShadowToast.getTextOfLatestToast())
        assertEquals(ModificationState.Idle, model.modificationState.value)

        // With the server stopped the request cannot connect, so the second toast is the generic
        // network error and the state is again Idle.
        server.stop()
        model.sendEmailCode("someone@example.com")
        awaitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(app.getString(R.string.network_error_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(ModificationState.Idle, model.modificationState.value)
    }

    @Test
    fun crashLogsAreUploadedThenDeleted() {
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        // CrashHandler is built while no default handler is set, and the original handler is put
        // back right after this one crash is handled.
        Thread.setDefaultUncaughtExceptionHandler(null)
        CrashHandler(app).uncaughtException(Thread.currentThread(), IllegalStateException("overlay failed"))
        Thread.setDefaultUncaughtExceptionHandler(installed)

        runBlocking { JustOneNet.flushOfflineCrashLogs(app).join() }
        assertTrue(server.crashes().single()["content"].asString.contains("overlay failed"))
        // Once the upload succeeds, no file with the crash prefix is left in the log folder.
        assertTrue(AGFileUtils.logDir(app).listFiles()!!.none { it.name.startsWith(CrashHandler.CRASH_PREFIX) })
    }
}
