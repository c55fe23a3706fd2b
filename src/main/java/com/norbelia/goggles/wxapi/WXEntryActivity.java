/*
 * Hilt entry-point activity in this package that takes all of its behaviour from
 * BaseWXLoginEntryActivity and re-exposes its $stable value.
 */
package com.norbelia.goggles.wxapi;

import com.norbelia.total.activity.login.BaseWXLoginEntryActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseWXLoginEntryActivity.class)
public final class WXEntryActivity extends Hilt_WXEntryActivity { public static final int stableValue = BaseWXLoginEntryActivity.$stable; }
