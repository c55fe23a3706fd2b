/*
 * Wraps the Tencent QQ SDK behind one lazily created static Tencent instance. tencent() builds it
 * through initQQ on first use. This needs a non-empty QQ app id from AGLoginUtils; without one,
 * initQQ logs an error, the instance stays null, and loginQQ and loginOutQQ do nothing. loginQQ
 * either starts the SDK login flow or, when the session is valid, passes the cached openid, token
 * and expiry straight to the listener.
 */
package com.norbelia.total.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.norbelia.total.R;
import com.norbelia.total.utils.click.FastClickUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

import com.hjq.toast.Toaster;

public final class QQLoginUtils {
    public static final int $stable = 0;
    public static final QQLoginUtils INSTANCE = new QQLoginUtils();
    private static final String TAG = "QQLoginUtils";

    /**
     * Shared by every caller; setMTencent can replace it or set it to null.
     */
    private static Tencent mTencent;

    private QQLoginUtils() {
    }

    public final Tencent tencent(Context context) {
        context.getClass();
        if (mTencent != null) {
            return mTencent;
        }
        initQQ(context);
        return mTencent;
    }

    public static void initQQ(Context context) {
        context.getClass();
        String qqAppId = AGLoginUtils.INSTANCE.getQQAppId();
        if (qqAppId.length() == 0) {
            LL.INSTANCE.e(TAG, "qq_app_id not set");
            return;
        }
        // Runs on every initQQ call before the instance check, passing the device model.
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        if (mTencent == null) {
            mTencent = Tencent.createInstance(qqAppId, context.getApplicationContext());
        }
    }

    public final void loginQQ(Context context, IUiListener listener) {
        context.getClass();
        listener.getClass();
        Tencent tencent = tencent(context);
        if (tencent == null) {
            return;
        }
        // Checked after the instance exists. A repeated fast tap shows a toast and drops the call.
        if (!FastClickUtils.INSTANCE.validClick()) {
            Toaster.show(R.string.click_fast);
            return;
        }

        if (!tencent.isSessionValid()) {
            // The context must be an Activity here, or the cast throws. Results arrive through the
            // listener.
            tencent.login((Activity) context, "all", listener);
            return;
        }

        // With a valid session, onComplete runs synchronously. Example: an expiry of 7776000 is
        // sent as the string "7776000".
        String openId = tencent.getOpenId();
        String accessToken = tencent.getAccessToken();
        String expiresIn = String.valueOf(tencent.getExpiresIn());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openid", openId);
            jsonObject.put("access_token", accessToken);
            jsonObject.put("expires_in", expiresIn);
        } catch (JSONException e) {
            // The checked JSONException propagates unwrapped as if it were unchecked.
            throw sneakyThrow(e);
        }
        listener.onComplete(jsonObject);
    }

    public final void loginOutQQ(Context context) {
        context.getClass();
        Tencent tencent = tencent(context);
        if (tencent != null) {
            tencent.logout(context.getApplicationContext());
        }
    }

    public final Tencent getMTencent() {
        return mTencent;
    }

    public final void setMTencent(Tencent tencent) {
        mTencent = tencent;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
