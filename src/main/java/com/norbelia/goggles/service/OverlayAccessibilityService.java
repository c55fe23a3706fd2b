/*
 * Accessibility service whose lifetime carries the night-screen overlay. When it connects, it
 * shows NightScreenManager's overlay if the night screen is enabled. On a configuration change it
 * asks the overlay to refresh, and when it is destroyed it disables the night screen. Each of
 * these calls is wrapped so that an exception is logged through LL instead of escaping the
 * callback. Window events and interruptions are ignored.
 */
package com.norbelia.goggles.service;

import android.accessibilityservice.AccessibilityService;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

import com.norbelia.total.utils.LL;

import unnamed.NightScreenManager;

/**
 * 用于显示夜间屏幕叠加层的无障碍服务
 */
public final class OverlayAccessibilityService extends AccessibilityService {

    private final String logTag = "OverlayAccessibilitySer";

    /**
     * 在可访问性服务连接并准备运行时调用
     */
    @Override
    protected void onServiceConnected() {
        try {
            LL.INSTANCE.d(logTag, "OverlayAccessibilityService connected");
            // 夜间屏幕处于开启状态时，显示叠加层
            if (NightScreenManager.INSTANCE.isEnabled()) {
                NightScreenManager.INSTANCE.getOverlay().show();
            }
        } catch (Exception e) {
            LL.INSTANCE.e(logTag,"onServiceConnected error: " + e.getMessage());
        }
    }

    /**
     * 在可访问性服务所监控的窗口上，有可访问内容变化时调用
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    /**
     * 在可访问性服务被打断时调用
     */
    @Override
    public void onInterrupt() {}

    /**
     * 在无障碍服务停止工作时调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Disabling here keeps the night screen from staying enabled after the service that
            // shows its overlay has gone away.
            NightScreenManager.INSTANCE.disable();
        } catch (Exception e) {
            LL.INSTANCE.e(logTag,"onDestroy error: " + e.getMessage());
        }
    }

    /**
     * 配置变化时刷新叠加层
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            NightScreenManager.INSTANCE.getOverlay().refresh();
        } catch (Exception e) {
            LL.INSTANCE.e(logTag,"onConfigurationChanged error: " + e.getMessage());
        }
    }
}
