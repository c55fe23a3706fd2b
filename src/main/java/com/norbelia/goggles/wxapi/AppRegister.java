/*
 * Subclass of AGAppRegister in this package that re-exposes its $stable value as stableValue.
 */
package com.norbelia.goggles.wxapi;

import com.norbelia.total.activity.pay.AGAppRegister;

public final class AppRegister extends AGAppRegister {
    public static final int stableValue = AGAppRegister.$stable;
}
