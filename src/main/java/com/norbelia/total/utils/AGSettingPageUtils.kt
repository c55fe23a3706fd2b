package com.norbelia.total.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.viewmodel.AGViewModel

/**
 * Opens the SDK's pages from menus, dialogs and settings. Pages that live in the SDK are started
 * by their class names.
 */
object AGSettingPageUtils {
    /**
     * The same class name as in AGPageUtils; both copies must change together.
     */
    private const val INTEGRAL_ACTIVITY = "com.norbelia.total.activity.integral.IntegralActivity"
    private const val ABOUT_ACTIVITY = "com.norbelia.total.activity.AGAboutComposeActivity"
    private const val PERSONALIZED_SETTING_ACTIVITY = "com.norbelia.total.activity.AGPersonalizedSettingActivity"

    /** The VIP page. */
    fun openVip(activity: Activity) {
        AGPageUtils.openVip(activity)
    }

    /** "My account": the account hub with about and contact. */
    fun openAbout(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, ABOUT_ACTIVITY))
    }

    /** The points (gift) page. */
    fun openIntegral(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, INTEGRAL_ACTIVITY))
    }

    /** The AI assistant, which lives in the points page (AnGuo's menu: isIncludeAiInIntegral). */
    fun openAI(activity: Activity) {
        // Opens the points page and nothing else.
        openIntegral(activity)
    }

    /** Contact us: a mail to the developers, with the app's name as subject. */
    fun openContact(activity: Activity) {
        // With no address in "mailto:", only mail apps match ACTION_SENDTO, and the user fills in
        // the recipient.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName(activity))
        activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.contact_us)))
    }

    /** This app's page in the device's app store; a toast when there is no store. */
    fun market(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toaster.show(R.string.no_market)
        }
    }

    /**
     * Opens the app [packageName] when it is installed; otherwise asks the server for its
     * download address and opens that.
     */
    fun openOrDownPackageName(activity: Activity, packageName: String, viewModel: AGViewModel) {
        // Null when the package is absent or has no launcher activity.
        val launch = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            activity.startActivity(launch)
            return
        }
        // The download address opens in the browser, or in the SDK's web screen when no browser
        // can open it.
        viewModel.fetchAppParams(packageName, { params ->
            AGWebPageUtils.openExternalUrl(activity, params.down_app_url)
        }, { message ->
            Toaster.show(message)
        })
    }

    /** The personalised-content settings. */
    fun openPersonalizedSetting(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, PERSONALIZED_SETTING_ACTIVITY))
    }

    /** Shares the app's name and store link through the system's share sheet. */
    fun shareMyApp(activity: Activity) {
        // share_app_text gets the app's name, then the package name, as its format arguments.
        val text = activity.getString(R.string.share_app_text, AppUtils.getAppName(activity), activity.packageName)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app)))
    }
}
