/*
 * Hilt entry-point activity in this package that takes all of its behaviour from BaseWXPayActivity
 * and re-exposes its $stable value.
 */
package com.norbelia.goggles.wxapi;

import com.norbelia.total.activity.pay.BaseWXPayActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseWXPayActivity.class)
public final class WXPayEntryActivity extends Hilt_WXPayEntryActivity { public static final int stableValue = BaseWXPayActivity.$stable; }
