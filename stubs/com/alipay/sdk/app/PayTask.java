// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), the pay SDK whose result map PayHandler reads. Billing
// is not rebuilt: no pay service answers here, so every order comes back unpaid (status 6001: the user left the
// payment without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo; called off the main thread. The map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid: no pay service");
        return result;
    }
}
