/*
 * Gives each secondary app process its own WebView data directory. getProcessName finds the
 * current process's name by matching its pid in ActivityManager's list of running processes.
 * webviewSetPath uses that name as the directory suffix for every process except the main one.
 * Android accepts the suffix only before WebView is first used in a process, so webviewSetPath has
 * to run early in each process.
 */
package com.norbelia.total.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.List;

import unnamed.EqualityChecks;
import unnamed.StringExtensions;

public final class WebInitUtils {
    public static final int $stable = 0;
    public static final WebInitUtils INSTANCE = new WebInitUtils();
    private static final String TAG = "WebInitUtils";

    private WebInitUtils() {
    }

    /**
     * Returns null instead of throwing when the context is null, the service is not an
     * ActivityManager, the list is null, no entry carries this pid, or any call fails.
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager activityManager = null;
            if (systemService instanceof ActivityManager) {
                activityManager = (ActivityManager) systemService;
            }
            if (activityManager == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return null;
            }
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return null;
                }
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static void webviewSetPath(Context context) {
        // The suffix API exists only from Android P (API 28), so on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = getProcessName(context);
                if (processName != null && !StringExtensions.isBlank(processName)) {
                    // The main process keeps the default WebView data directory
                    if (EqualityChecks.areEqual(context.getPackageName(), processName)) {
                        return;
                    }
                    // A secondary process, named as the package plus a colon and a suffix, gets
                    // that full name as its suffix, so it no longer shares the main process's
                    // directory.
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Throwable throwable) {
                // Failures, such as calling this after WebView is already in use, are logged and
                // swallowed so startup continues.
                LL.INSTANCE.e(TAG, "webviewSetPath failed: " + throwable.getMessage(), throwable);
            }
        }
    }
}
