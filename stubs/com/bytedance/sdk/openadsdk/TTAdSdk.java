// Stand-in for the Pangle ad SDK's entry TTAdSdk (com.bytedance.sdk.openadsdk), which no Maven registry here serves.
// Ads are not rebuilt: the SDK's ad loader answers every request with "no ad" (see TTAdManager).
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
