// Stand-in for the QQ open SDK's Tencent entry (com.tencent.tauth), which Maven Central does not serve. QQ sign-in
// is not rebuilt: no QQ client answers here, so a login is reported as cancelled and no session is ever valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public final class Tencent {
    private static boolean permissionGranted;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return permissionGranted ? new Tencent(appId) : null;
    }

    public String getAppId() { return appId; }

    public boolean isSessionValid() { return false; }

    public String getOpenId() { return null; }

    public String getAccessToken() { return null; }

    public long getExpiresIn() { return 0L; }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return 0;
    }

    /**
     * Does nothing here, while the SDK's logout clears the stored session.
     */
    public void logout(Context context) {
    }
}
