// Helpers of the SDK's pages under the names the weather page (AGWeatherActivity) calls them by.
package utils

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object ToolbarHelper {
    /** Makes [toolbar] the page's action bar under [title]; with [showBack] its back arrow leaves the page. */
    @JvmOverloads
    fun setupToolbar(activity: AppCompatActivity, @StringRes title: Int, toolbar: Toolbar, showBack: Boolean = true) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(showBack)
        }
        // Going through the dispatcher lets the page's registered back callbacks run first.
        if (showBack) toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
    }
}

object StoreChecker {
    /** Whether the device runs HarmonyOS: Huawei's BuildEx then names "harmony" as the OS brand. */
    fun isHarmony(): Boolean = try {
        // Any failure, including the class being absent, reads as not HarmonyOS.
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        "harmony".equals(buildEx.getMethod("getOsBrand").invoke(null)?.toString(), ignoreCase = true)
    } catch (e: Throwable) {
        false
    }
}

object ApkDownloader {
    /**
     * On recent Android, a package hidden by package visibility also reads as not installed.
     */
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Hands the APK at [url] to the system's download manager, which shows it as [name] ([size]) until it is saved. */
    fun downloadApk(name: String, size: String, context: Context, url: String) {
        // Saved under Downloads as name.apk. The notification stays after completion so the user
        // can open it.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setDescription(size)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$name.apk")
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}

object AppLauncher {
    fun launchApp(context: Context, packageName: String) {
        // With no launch intent for the package, nothing happens.
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }
}
