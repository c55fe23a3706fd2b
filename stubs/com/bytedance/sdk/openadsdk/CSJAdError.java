// Stand-in for the Pangle ad SDK's CSJAdError (com.bytedance.sdk.openadsdk): why an ad load failed.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    /** No ad to show for the slot. */
    public static final int NO_AD = -1;

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    static CSJAdError noAd(AdSlot adSlot) {
        return new CSJAdError(NO_AD, "no ad for slot " + adSlot.getCodeId());
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
