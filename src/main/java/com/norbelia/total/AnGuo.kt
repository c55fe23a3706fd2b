/*
 * Acts as the app-wide startup and navigation hub. init records the debug flag and context, sets
 * up storage, toasts, tracking, language and dialog helpers, picks the server base URLs, then
 * hands off to initSdk. initSdk holds back all remaining library setup and the caller's callback
 * until the privacy policy is agreed. It queues callbacks in pendingInitCallbacks, runs them once
 * a later call passes that check, and uses isSdkInitialized so the heavy setup runs once. Startup
 * routing and the menu helpers share the privacy check, the stored main activity name and login
 * state, while the environment and weather helpers rewrite URL overrides or schedule periodic
 * work.
 */
package com.norbelia.total

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.channel.XUpdateServiceImpl
import com.norbelia.total.dialog.AGPopupUtils
import com.norbelia.total.hander.CrashHandler
import com.norbelia.total.hander.ReleaseTree
import com.norbelia.total.net.AGOkHttpUtils
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.pangolin.SplashPangolinActivity
import com.norbelia.total.receiver.LanguageChangeReceiver
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.utils.AGAds
import com.norbelia.total.utils.AGLangUtils
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.utils.QQLoginUtils
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.WebInitUtils
import com.norbelia.total.worker.WeatherWorker
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import net.gotev.uploadservice.UploadServiceConfig
import unnamed.ActivityLifecycleHelper
import unnamed.AppFragmentActivity
import unnamed.DeviceIdentifier
import unnamed.ExistingPeriodicWorkPolicy
import unnamed.FooterBuilder
import unnamed.Logger
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import unnamed.SearchViewIds
import unnamed.ServiceLocator
import unnamed.StyleFactory
import unnamed.ToastHelper
import unnamed.WorkScheduler

object AnGuo {
    private const val TAG = "Anguo"
    /**
     * Holds the receiver returned by register so it stays referenced; it stays null if
     * registration throws.
     */
    private var languageReceiver: LanguageChangeReceiver? = null

    /**
     * 是否初始化了sdk
     */
    @Volatile
    var isSdkInitialized: Boolean = false
        private set

    /**
     * 启动SDK初始化
     * @param application 应用
     * @param isDebug 是否为debug模式，为空时根据应用的可调试标志判断
     * @param callback 初始化回调
     */
    fun init(
        application: Application,
        isDebug: Boolean? = null,
        callback: () -> Unit = {}
    ) {
        // With no explicit flag, debug mode follows the manifest debuggable flag; any error while
        // reading it falls back to release mode.
        val isDebugMode = isDebug ?: run {
            try {
                (application.applicationInfo.flags
                        and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: Throwable) {
                false
            }
        }
        // Set before any later step because the base-URL choice below and initSdk both read
        // AGBase.mDebug.
        AGBase.mDebug = isDebugMode
        AGBase.mContext = application

        // For this one package the VIP entry starts hidden; a later showVip call still overrides
        // it.
        if (application.packageName == "com.norbelia.market") {
            isShowVip = false
        }

        // MMKV is initialized before any defaultMMKV() call, including the custom URL read below
        // and isAgreePrivacyPolicy in initSdk.
        MMKV.initialize(application)

        // Each step has its own try/catch, so one failing library only logs and the remaining
        // steps still run.
        try {
            PackageMappingUtils.initLocalConfig(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [PackageMappingUtils.initLocalConfig] failed: ${e.message}",
                e
            )
        }

        try {
            ToastHelper.init(application)
        } catch (e: Throwable) {
            LL.e(TAG, "AnGuo init step [Toaster.init] failed: ${e.message}", e)
        }

        try {
            AppTracker.init(application)
        } catch (e: Throwable) {
            LL.e(TAG, "AnGuo init step [AppTracker.init] failed: ${e.message}", e)
        }

        try {
            AGLangUtils.init(application)
        } catch (e: Throwable) {
            LL.e(TAG, "AnGuo init step [AGLangUtils.init] failed: ${e.message}", e)
        }

        try {
            languageReceiver = LanguageChangeReceiver.register(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [LanguageChangeReceiver.register] failed: ${e.message}",
                e
            )
        }

        // setDialogX also calls DialogX.init; both share this try, so a throw from either skips
        // the rest of the DialogX styling.
        try {
            DialogX.init(application)
            setDialogX(application)
        } catch (e: Throwable) {
            LL.e(TAG, "AnGuo init step [DialogX.init] failed: ${e.message}", e)
        }

        // The stored custom URL is only read in debug mode; in release mode the branch below
        // always ends in setToRelease.
        val customBaseUrl = if (AGBase.mDebug) {
            try {
                MMKV.defaultMMKV()?.decodeString("ag_custom_base_url", null)
            } catch (e: Throwable) {
                null
            }
        } else null

        // A custom URL replaces the Go, PHP and general base URLs. An empty stored string counts as
        // absent.
        if (!customBaseUrl.isNullOrEmpty()) {
            ServerUrlConfig.overrideGoBaseUrl = customBaseUrl
            ServerUrlConfig.overridePhpBaseUrl = customBaseUrl
            ServerUrlConfig.overrideBaseUrl = customBaseUrl
            // syncDomains follows every override write in this object so AGOkHttpUtils is given
            // the updated ServerUrlConfig values.
            AGOkHttpUtils.syncDomains()
        } else if (AGBase.mDebug) {
            setToDebug()
        } else {
            setToRelease()
        }

        // init always ends here, so the privacy gate also applies to it: before agreement the
        // callback is only queued and the setup below is deferred.
        initSdk(application, callback)
    }

    /**
     * 暂存挂起的初始化请求
     */
    private val pendingInitCallbacks = ArrayList<() -> Unit>()

    /**
     * 启动sdk，拦截检查用户是否同意隐私政策，做出阻断操作
     * @param application 应用
     * @param callback 初始化回调
     */
    @Synchronized
    fun initSdk(
        application: Application,
        callback: () -> Unit = {}
    ) {
        // 第一步：拦截检查是否同意隐私政策
        if (!isAgreePrivacyPolicy()) {
            LL.e(
                TAG, "initSdk 拦截：用户尚未同意隐私政策，暂存初始化任务，禁止提前初始化第三方SDK"
            )
            // Duplicates are not checked: two calls before agreement queue both callbacks, and
            // both run later.
            synchronized(pendingInitCallbacks) {
                pendingInitCallbacks.add(callback)
            }
            return
        }

        // Once initialized, later calls skip all setup and only run the new callback; an exception
        // from it is logged, not rethrown.
        if (isSdkInitialized) {
            LL.w(
                TAG, "initSdk 提示：SDK 已经初始化过，不再重复初始化核心组件"
            )
            try {
                callback.invoke()
            } catch (e: Throwable) {
                LL.e(TAG, "执行 initSdk 附加回调异常: ${e.message}")
            }
            return
        }

        // Set before the steps run, so a failing step never triggers a retry. A nested initSdk
        // call on this thread gets through the re-entrant lock and takes the early-return branch
        // above.
        isSdkInitialized = true

        AGBase.init(application)

        try {
            if (AGBase.mDebug) {
                Logger.root.plant(Logger.DebugTree())
            } else {
                Logger.root.plant(ReleaseTree())
            }
        } catch (e: Throwable) {
            LL.e(TAG, "AnGuo init step [Timber.plant] failed: ${e.message}", e)
        }

        try {
            // Replaces the process-wide default handler for every thread that has no handler of
            // its own.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(application))
        } catch (e: Throwable) {
            LL.e(TAG, "AnGuo init step [CrashHandler] failed: ${e.message}", e)
        }

        try {
            // Only registers factories; headers and footers are built later, whenever a
            // SmartRefreshLayout needs one.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.color_main, android.R.color.white)
                MaterialHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                FooterBuilder(context).setTextSizeTitle(20f)
            }
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [SmartRefreshLayout] failed: ${e.message}",
                e
            )
        }

        try {
            XUpdateServiceImpl.init(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [XUpdateServiceImpl.init] failed: ${e.message}",
                e
            )
        }

        try {
            DeviceIdentifier.register(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [DeviceIdentifier.register] failed: ${e.message}",
                e
            )
        }

        try {
            DeviceUtils.getUniqueDeviceId(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [DeviceUtils.getUniqueDeviceId] failed: ${e.message}",
                e
            )
        }

        // WebInitUtils.webviewSetPath is only attempted on Android 9 (API 28) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebInitUtils.webviewSetPath(application)
            } catch (e: Throwable) {
                LL.e(
                    TAG,
                    "AnGuo init step [WebInitUtils.webviewSetPath] failed: ${e.message}",
                    e
                )
            }
        }

        try {
            // reportLaunch and the offline flush share one try, so a throw from reportLaunch also
            // skips the flush.
            AppTracker.reportLaunch()
            AppTracker.flushOfflinePendingEvents(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [AppTracker.reportLaunch] failed: ${e.message}",
                e
            )
        }

        try {
            JustOneNet.flushOfflineCrashLogs(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [JustOneNet.flushOfflineCrashLogs] failed: ${e.message}",
                e
            )
        }

        try {
            XXPermissions.setCheckMode(AGBase.mDebug)
        } catch (e: Throwable) {
            LL.e(
                TAG, "AnGuo init step [XXPermissions.setCheckMode] failed: ${e.message}", e
            )
        }

        try {
            QQLoginUtils.initQQ(application)
        } catch (e: Throwable) {
            LL.e(
                TAG, "AnGuo init step [QQLoginUtils.initQQ] failed: ${e.message}", e
            )
        }

        try {
            // The channel is created before UploadServiceConfig.initialize, which is given the
            // same notificationChannelID.
            createNotificationChannel(application)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [createNotificationChannel] failed: ${e.message}",
                e
            )
        }

        try {
            UploadServiceConfig.initialize(application, notificationChannelID, AGBase.mDebug)
        } catch (e: Throwable) {
            LL.e(
                TAG,
                "AnGuo init step [UploadServiceConfig.initialize] failed: ${e.message}",
                e
            )
        }

        // 执行挂起的暂存初始化任务
        val pendingCallbacks = synchronized(pendingInitCallbacks) {
            // Copying and clearing under the lock makes each queued callback run at most once; the
            // callbacks then run outside that inner lock.
            val copy = ArrayList(pendingInitCallbacks)
            pendingInitCallbacks.clear()
            copy
        }
        // Queued callbacks run first, in the order they were added, then the current one; each is
        // isolated so one throwing does not stop the others.
        for (pending in pendingCallbacks) {
            try {
                pending.invoke()
            } catch (e: Throwable) {
                LL.e(TAG, "执行暂存初始化回调异常: ${e.message}")
            }
        }

        // 执行本次传入的初始化回调
        try {
            callback.invoke()
        } catch (e: Throwable) {
            LL.e(TAG, "执行本次传入初始化回调异常: ${e.message}")
        }
    }

    /**
     * The same ID names the channel built in createNotificationChannel and is passed to the upload
     * service configuration.
     */
    const val notificationChannelID = "TestChannel"

    /**
     * Supplies the default for onCreateOptionsMenu's isShowAi parameter, read at each call; false
     * until showAi is called.
     */
    @Volatile
    @JvmStatic
    var isShowAi: Boolean = false
        private set

    /**
     * Gates the VIP action in onOptionsItemSelected; the VIP menu item itself is added regardless.
     */
    @Volatile
    @JvmStatic
    var isShowVip: Boolean = true
        private set

    /**
     * 显示ai 默认显示
     * @param isShowAi Boolean
     * @return AnGuo
     */
    @JvmStatic
    @JvmOverloads
    fun showAi(isShowAi: Boolean = true): AnGuo {
        // Returns the object itself so calls chain, e.g. AnGuo.showAi().hideVip().
        this.isShowAi = isShowAi
        return this
    }

    /**
     * 是否显示VIP，默认显示
     * @param isShowVip Boolean
     * @return AnGuo
     */
    @JvmStatic
    @JvmOverloads
    fun showVip(isShowVip: Boolean = true): AnGuo {
        this.isShowVip = isShowVip
        return this
    }

    /**
     * 隐藏vip
     * @return AnGuo
     */
    @JvmStatic
    fun hideVip(): AnGuo {
        isShowVip = false
        return this
    }

    /**
     * 设置DialogX
     * @param application Application
     */
    private fun setDialogX(application: Application) {
        // Sets DialogX globals: bottom enter and exit animations of 300 ms each, the AUTO theme,
        // and on large screens a maximum dialog width of 520 dp converted to pixels.
        DialogX.init(application)
        DialogX.DEBUGMODE = true
        DialogX.globalStyle = StyleFactory.create()
        MessageDialog.overrideEnterAnimRes = R.anim.anim_dialogx_bottom_enter
        MessageDialog.overrideExitAnimRes = R.anim.anim_dialogx_bottom_exit
        MessageDialog.overrideEnterDuration = 300
        MessageDialog.overrideExitDuration = 300
        DialogX.globalTheme = DialogX.THEME.AUTO
        if (ScreenUtil.isLargeScreen(application)) {
            DialogX.dialogMaxWidth = ScreenUtil.dp2px(application, 520)
        }
    }

    /**
     * 开始启动页面
     * @param activity Activity
     * @param clazz Class<*>
     */
    fun startSplash(activity: Activity, clazz: Class<*>) {
        // With a splash ad slot (AGAds.splashPostId), once the privacy policy is agreed, the ad splash shows
        // first and goes on to clazz.
        if (AGAds.splashPostId.isNotEmpty() && isAgreePrivacyPolicy()) {
            // The target class travels by name in main_activity_name, and the current activity is
            // finished so Back does not return to it.
            activity.startActivity(
                Intent(activity, SplashPangolinActivity::class.java)
                    .putExtra("post_id", AGAds.splashPostId)
                    .putExtra("main_activity_name", clazz.name)
            )
            activity.finish()
            return
        }
        // Without a slot or without agreement, routing falls to startMain, which shows the policy
        // screen when needed.
        startMain(activity, clazz)
    }

    /**
     * 隐私政策协议
     */
    fun isAgreePrivacyPolicy(): Boolean {
        // When UmUtils.isGoogle() is true the stored agree_privacy flag is ignored and agreement
        // is assumed; otherwise an absent flag means not agreed.
        if (UmUtils.isGoogle()) {
            return true
        }
        return MMKV.defaultMMKV().decodeBool("agree_privacy", false)
    }

    /**
     * 开始主页面
     * @param activity Activity
     * @param clazz Class<*>
     */
    fun startMain(activity: Activity, clazz: Class<*>) {
        // Stored before routing, so getMainActivity can rebuild the class later even when the
        // policy screen is shown first.
        MMKV.defaultMMKV().encode("main_activity_name", clazz.name)

        if (!isAgreePrivacyPolicy()) {
            val intent = Intent(activity, PolicyAgreementActivity::class.java)
            intent.putExtra("main_activity_name", clazz.name)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, clazz)
            activity.startActivity(intent)
        }
        // The calling activity is finished in both branches.
        activity.finish()
    }

    /**
     * 获取主页面
     * @return Class<*>
     */
    fun getMainActivity(): Class<*> {
        // Relies on startMain having stored a fully qualified class name earlier.
        val mainName = MMKV.defaultMMKV().decodeString("main_activity_name", "")
        return Class.forName(mainName ?: "")
    }

    /**
     * 公共初始化
     * @param activity AppFragmentActivity
     */
    fun onCreate(activity: AppFragmentActivity) {
        // Registers the activity with ActivityLifecycleHelper before the shared per-activity
        // setup.
        ActivityLifecycleHelper.instance.register(activity)
        onCreateDefault(activity)
    }

    /**
     * 公共初始化
     * @param activity FragmentActivity
     */
    private fun onCreateDefault(activity: FragmentActivity) {
        // Runs for every activity passed to onCreate, so the update check, JustOneNet.initAll and
        // BaseDialog.cleanAll repeat on each creation.
        XUpdateServiceImpl.update(activity)
        JustOneNet.initAll()
        BaseDialog.cleanAll()
    }

    // --------------------------
    // 环境切换配置
    // --------------------------

    /**
     * 切换到调试环境
     */
    fun setToDebug() {
        // Changes only the Go and PHP overrides; overrideBaseUrl keeps its value, unlike the
        // custom-URL path in init.
        ServerUrlConfig.overrideGoBaseUrl = "https://t-go.service.example"
        ServerUrlConfig.overridePhpBaseUrl = "https://t-api.service.example"
        AGOkHttpUtils.syncDomains()
    }

    /**
     * 切换到正式环境
     */
    fun setToRelease() {
        ServerUrlConfig.overrideGoBaseUrl = "https://go.service.example"
        ServerUrlConfig.overridePhpBaseUrl = "https://api.service.example"
        AGOkHttpUtils.syncDomains()
    }

    /**
     * 仅切换到 Go 调试环境
     */
    fun setToDebugGo() {
        // Leaves the PHP override unchanged.
        ServerUrlConfig.overrideGoBaseUrl = "https://t-go.service.example"
        AGOkHttpUtils.syncDomains()
    }

    /**
     * 仅切换到 Go 正式环境
     */
    fun setToReleaseGo() {
        ServerUrlConfig.overrideGoBaseUrl = "https://go.service.example"
        AGOkHttpUtils.syncDomains()
    }

    /**
     * 将 Go 与 PHP 切换到调试环境
     */
    fun setToDebugAPi() {
        ServerUrlConfig.overrideGoBaseUrl = "https://t-go.service.example"
        ServerUrlConfig.overridePhpBaseUrl = "https://t-api.service.example"
        AGOkHttpUtils.syncDomains()
    }

    /**
     * 将 Go 与 PHP 切换到正式环境
     */
    fun setToReleaseAPi() {
        ServerUrlConfig.overrideGoBaseUrl = "https://go.service.example"
        ServerUrlConfig.overridePhpBaseUrl = "https://api.service.example"
        AGOkHttpUtils.syncDomains()
    }

    /**
     * 封装菜单创建逻辑
     */
    @JvmOverloads
    fun onCreateOptionsMenu(
        context: Context,
        menu: Menu,
        isShowAbout: Boolean = true,
        enableSearch: Boolean = false,
        isIncludeAiInIntegral: Boolean = true,
        isShowAi: Boolean = this.isShowAi,
        hintSearch: String? = null,
        closeListener: SearchView.OnCloseListener? = null,
        queryTextListener: SearchView.OnQueryTextListener? = null,
        showScan: Boolean = true
    ) {

        // 添加搜索菜单项
        if (enableSearch) {
            // Order values set item placement, lowest first: VIP 10, AI 11, recommended 12,
            // account 30, scan 35, search 40.
            val searchMenuItem =
                menu.add(0, R.id.ag_menu_main_search, 40, R.string.search)
            searchMenuItem.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
            )
            // SearchView takes its style from the theme's searchViewStyle, which this overlay sets.
            val searchView = SearchView(ContextThemeWrapper(context, R.style.MySearchViewTheme))
            searchView.queryHint = hintSearch
            searchView.setOnCloseListener(closeListener)
            searchView.setOnQueryTextListener(queryTextListener)
            val searchIcon =
                searchView.findViewById<ImageView>(SearchViewIds.searchIcon)
            // The magnifier icon inside the SearchView is replaced with the app icon.
            searchIcon.setImageDrawable(AppIconUtils.getAppIcon(context))
            searchMenuItem.actionView = searchView
        }

        // The VIP item is always added; whether a tap does anything depends on isShowVip in
        // onOptionsItemSelected.
        val vipItem = menu.add(0, R.id.ag_menu_main_vip, 10, R.string.open_vip)
        vipItem.setIcon(R.mipmap.vip)
        vipItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        if (isShowAi) {
            val aiItem = menu.add(
                0,
                R.id.ag_menu_main_ai,
                11,
                R.string.ai_assistant
            )
            aiItem.setIcon(R.mipmap.ai)
            aiItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        val integralItem = menu.add(0, R.id.ag_menu_main_integral, 12, R.string.recommended_for_you)
        integralItem.setIcon(R.mipmap.gift)
        integralItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        if (isShowAbout) {
            val meItem = menu.add(
                0,
                R.id.ag_menu_main_about,
                30,
                R.string.my_account
            )
            meItem.setIcon(R.mipmap.my_account_white)
            meItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        // The scan item exists only if the user is logged in when the menu is built;
        // onPrepareOptionsMenu can only toggle an item that already exists.
        if (showScan && com.norbelia.total.utils.AGV2UserUtils.isLogin()) {
            val scanItem = menu.add(0, R.id.ag_menu_main_scan, 35, R.string.ag_scan_title)
            scanItem.setIcon(R.drawable.ic_scan_white)
            scanItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    /**
     * 封装菜单选中逻辑
     */
    fun onOptionsItemSelected(item: MenuItem, activity: Activity) {
        // Item IDs not listed here fall through and are ignored, so the caller handles its own
        // items.
        when (item.itemId) {
            R.id.ag_menu_main_vip -> if (isShowVip) AGSettingPageUtils.openVip(activity)
            R.id.ag_menu_main_about -> AGSettingPageUtils.openAbout(activity)
            R.id.ag_menu_main_integral -> AGSettingPageUtils.openIntegral(activity)
            R.id.ag_menu_main_ai -> AGSettingPageUtils.openAI(activity)
            R.id.ag_menu_main_scan -> {
                // Login is checked again here because it may have changed since the menu was
                // built.
                if (activity is FragmentActivity && AGV2UserUtils.isLogin()) {
                    AGScanUtils.startScan(activity)
                }
            }
        }
    }

    /**
     * 在 Activity/Fragment 的 onPrepareOptionsMenu 回调中调用此方法
     * 动态控制菜单项的可见性
     */
    fun onPrepareOptionsMenu(menu: Menu) {
        val scanItem = menu.findItem(R.id.ag_menu_main_scan)
        // If the item was never created, findItem returns null and the ?. skips the update.
        scanItem?.isVisible = AGV2UserUtils.isLogin()
    }

    fun onBackPressed(activity: FragmentActivity) {
        AGPopupUtils.exitPop(activity)
    }

    fun showEnvSwitchDialog(activity: Activity, onConfirm: ((String, Boolean) -> Unit)? = null) {
        val currentBaseUrl = ServerUrlConfig.overrideGoBaseUrl
        val isCurrentProd =
            currentBaseUrl.contains("go.service.example") && !currentBaseUrl.contains("t-go")

        val currentEnvName = activity.getString(
            if (isCurrentProd) R.string.env_prod else R.string.env_test
        )

        val targetUrl = if (isCurrentProd) {
            "https://t-go.service.example"
        } else {
            "https://go.service.example"
        }

        val targetEnvName = activity.getString(
            if (isCurrentProd) R.string.env_test else R.string.env_prod
        )

        val okText = activity.getString(
            if (isCurrentProd) R.string.switch_to_test else R.string.switch_to_prod
        )

        // The dialog always offers the opposite environment from the current one.
        MessageDialog.show(
            activity.getString(R.string.switch_server_env),
            activity.getString(
                R.string.switch_server_env_desc,
                currentEnvName,
                "https://go.service.example",
                "https://t-go.service.example"
            ),
            okText,
            activity.getString(R.string.cancel)
        ).setOkButton { _, _ ->
            if (isCurrentProd) {
                setToDebug()
            } else {
                setToRelease()
            }
            // The Go target URL is stored under ag_custom_base_url; at the next debug-mode init,
            // init copies it into the Go, PHP and general base URLs, and release-mode init ignores
            // it.
            MMKV.defaultMMKV().encode("ag_custom_base_url", targetUrl)
            ToastHelper.show(activity.getString(R.string.switch_env_success, targetEnvName))
            // onConfirm receives the target URL and true when switching to prod.
            onConfirm?.invoke(targetUrl, !isCurrentProd)
            // Returning false lets DialogX close the dialog after the click.
            false
        }
    }

    private fun createNotificationChannel(application: Application) {
        // Notification channels exist only on Android 8.0 (API 26) and above; on older versions
        // nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelID,
                "TestApp Channel",
                NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager =
                ServiceLocator.getService(application, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * 计算当前时间到下一个凌晨01:00的初始延迟（分钟）
     */
    fun calculateInitialDelay(): Long {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // E.g. at 23:15, today's 01:00 has passed, so the target moves to tomorrow and the delay
        // is 1 h 45 min, returned as 105.
        if (calendar.timeInMillis < now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        val delayMillis = calendar.timeInMillis - now
        // Integer division drops leftover seconds: a gap of 10 min 59 s returns 10.
        return delayMillis / 60000
    }

    /**
     * 启动或更新每天定时获取天气的周期性后台任务
     * @param context Context
     */
    fun setupPeriodicWeatherWork(context: Context) {
        // 读取 MMKV 中的开关状态
        val isWeatherEnabled =
            MMKV.defaultMMKV().decodeBool("WEATHER_OPEN_NOTIFICATION", true) // 默认是 true

        // decodeBool defaults to true, so the work is scheduled unless the switch was explicitly
        // stored as false.
        if (isWeatherEnabled) {
            // 当现在的时刻已经超过设定的时间点时，自动将下一次执行时间推迟到第二天的 00:30。
            val now = Calendar.getInstance()
            val target =
                Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 30)
                    set(Calendar.SECOND, 0)
                    if (now.after(this)) {
                        add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            // E.g. at 14:00 the target moves to tomorrow 00:30, giving 10 h 30 min (37,800,000
            // ms); at 00:10 it stays today, giving 20 min.
            val initialDelayMillis = target.timeInMillis - now.timeInMillis

            val weatherWork =
                PeriodicWorkRequest.Builder(
                    WeatherWorker::class.java,
                    24L,
                    TimeUnit.HOURS,
                ).setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
                    .addTag("WEATHER_WORKER_TAG").build()

            val workScheduler = WorkScheduler.manager

            // With the UPDATE policy and a fixed unique name, repeated calls target one periodic
            // job rather than adding another.
            workScheduler
                .forContext(context)
                .enqueueUniquePeriodicWork(
                    "weather_notification_work",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    weatherWork,
                )

            // 同时立即执行一次单次任务
            val oneTimeWork = OneTimeWorkRequest.Builder(WeatherWorker::class.java).build()
            // This one-off run has no tag, so the tag-based cancel in the disable branch does not
            // reach it.
            workScheduler.forContext(context).enqueue(oneTimeWork)
        } else {
            // Disabling cancels only work tagged WEATHER_WORKER_TAG, which here is the periodic
            // request, and then clears notification ID 1001.
            WorkScheduler.manager.forContext(context)
                .cancelAllWorkByTag("WEATHER_WORKER_TAG")
            val notificationManager =
                ServiceLocator.getService(context, NotificationManager::class.java)
            notificationManager!!.cancel(1001)
        }
    }
}
