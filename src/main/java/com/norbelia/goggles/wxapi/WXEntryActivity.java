package com.norbelia.goggles.wxapi;

import com.norbelia.total.activity.login.BaseWXLoginEntryActivity;

/**
 * Re-exports the $stable value of BaseWXLoginEntryActivity unchanged.
 */
public final class WXEntryActivity extends com.norbelia.goggles.wxapi.WXEntryActivityBase { public static final int stableValue = BaseWXLoginEntryActivity.$stable; }
