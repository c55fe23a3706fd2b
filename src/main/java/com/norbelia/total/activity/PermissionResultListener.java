package com.norbelia.total.activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the weather page's location-permission request: the granted permissions and whether
 * all of them are, handed to AGWeatherActivity.dispatchPermissionResult.
 */
public final class PermissionResultListener extends Lambda<Unit> implements Function2<List<String>, Boolean, Unit> {
    public final AGWeatherActivity activity;

    @Override
    public Unit invoke(List<String> granted, Boolean allGranted) {
        // The activity is passed first to the static method, so this listener keeps no state but
        // the activity.
        AGWeatherActivity.dispatchPermissionResult(activity, granted, allGranted);
        return Unit.INSTANCE;
    }

    public PermissionResultListener(AGWeatherActivity agWeatherActivity) {
        // Arity 2 matches Function2's two arguments, granted and allGranted.
        super(2);
        this.activity = agWeatherActivity;
    }
}
