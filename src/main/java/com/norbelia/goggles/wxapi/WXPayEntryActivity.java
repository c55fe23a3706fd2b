package com.norbelia.goggles.wxapi;

import com.norbelia.total.activity.pay.BaseWXPayActivity;

/**
 * Re-exports the $stable value of BaseWXPayActivity unchanged.
 */
public final class WXPayEntryActivity extends com.norbelia.goggles.wxapi.WXPayEntryActivityBase { public static final int stableValue = BaseWXPayActivity.$stable; }
