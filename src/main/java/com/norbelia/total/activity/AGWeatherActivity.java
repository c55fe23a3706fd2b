/*
 * Shows current weather. On create it lays out the screen and requests location permissions; once
 * all are granted, it loads weather without coordinates and then again on each location update.
 * Two lazily created view models share this activity's ViewModelStore: AGViewModel fetches install
 * parameters for the refresh button, and AGWeatherViewModel loads weather. Results come back
 * through Function1 callback objects that dismiss loading and either call updateWeather or toast
 * the error message. Each load path calls showLoading first, matching the dismissLoading in its
 * callbacks. binding must be set in onCreate before any other method here runs.
 */
package com.norbelia.total.activity;

import com.hjq.toast.Toaster;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.bean.ActionBarAndStatusBar;
import com.norbelia.total.bean.FreeWeather;
import com.norbelia.total.lificycler.MyLocationObserver;
import com.norbelia.total.viewmodel.AGViewModel;
import com.norbelia.total.viewmodel.AGWeatherViewModel;

import com.norbelia.total.databinding.ActivityWeatherBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.ApkDownloader;
import utils.AppLauncher;
import utils.StoreChecker;
import utils.ToolbarHelper;

import common.MenuHelper;
import common.StringRes;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.norbelia.total.AnGuo;
import com.norbelia.total.activity.base.AGBaseActivity;

import ads.AdManager;

import permission.PermissionManager;

import rationale.DefaultRationale;

public final class AGWeatherActivity extends AGBaseActivity {
    public ActivityWeatherBinding binding;
    public final String tag = "AGWeatherActivity";
    /**
     * Each lazy gets its own provider instances, but all of them return this activity's store,
     * default factory and default extras. Both view models therefore sit in one store, keyed by
     * their different classes.
     */
    public final Lazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(AGViewModel.class),
        new WeatherViewModelStoreProvider(this),
        new WeatherViewModelFactoryProvider(this),
        new WeatherCreationExtrasProvider(null, this)
    );
    /**
     * This view model serves the weather loads in loadWeatherByLocation. The one above serves only
     * the refresh button's fetchAppParams.
     */
    public final Lazy weatherViewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(AGWeatherViewModel.class),
        new WeatherViewModelStoreProvider2(this),
        new WeatherViewModelFactoryProvider2(this),
        new WeatherCreationExtrasProvider2(null, this)
    );

    @Override
    public ActionBarAndStatusBar actionBarAndStatusBar() {
        return ActionBarAndStatusBar.JustStatusBar.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWeatherBinding inflate = ActivityWeatherBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The field must be assigned before initToolbar and initListeners, since both read
        // this.binding.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        initToolbar();
        // This call also starts the location permission request, so weather loading begins from
        // here once permission is granted.
        initListeners();
        // The SDK's daily weather notification job is scheduled from its weather page.
        AnGuo.INSTANCE.setupPeriodicWeatherWork(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Both boolean flags are passed as false. Returning true makes the platform display the
        // inflated menu.
        MenuHelper.INSTANCE.inflateMenu(this, menu, false, false);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final AGViewModel getViewModel() {
        return (AGViewModel) this.viewModel.getValue();
    }

    public final AGWeatherViewModel getWeatherViewModel() {
        return (AGWeatherViewModel) this.weatherViewModel.getValue();
    }

    public final void initListeners() {
        ActivityWeatherBinding activityWeatherBinding = this.binding;
        if (activityWeatherBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding = null;
        }
        // Refresh clicks are routed to the static onRefreshClick with this activity.
        activityWeatherBinding.btnRefresh.setOnClickListener(view -> onRefreshClick(this, view));
        // Fine and coarse location are requested together. The outcome is delivered to
        // PermissionResultListener, created with this activity.
        PermissionManager.with(this)
            .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            .rationale(new DefaultRationale())
            .request(new PermissionResultListener(this));

    }

    public final void initToolbar() {
        ActivityWeatherBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        ToolbarHelper.INSTANCE.setupToolbar(this, StringRes.weatherTitle, toolbarBinding.agToolbar);
        // The refresh button is made visible here; showWeather may hide it again on one device
        // check.
        ActivityWeatherBinding refreshBinding = this.binding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshBinding = null;
        }
        refreshBinding.btnRefresh.setVisibility(View.VISIBLE);
        AdManager adManager = AdManager.INSTANCE;
        ActivityWeatherBinding activityWeatherBinding = this.binding;
        if (activityWeatherBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding = null;
        }
        FrameLayout flAAAD = activityWeatherBinding.flAAAD;
        Intrinsics.checkNotNullExpressionValue(flAAAD, "flAAAD");
        // The corner ad goes into flAAAD, with 20 passed as the third argument.
        adManager.showCornerAd(this, flAAAD, 20);
    }

    // Entry point used by the permission callback
    public static void dispatchPermissionResult(AGWeatherActivity agWeatherActivity, List list, boolean allGranted) {
        onPermissionResult(agWeatherActivity, list, allGranted);
    }

    /**
     * The granted list is only checked for non-null and otherwise ignored. Any outcome other than
     * all granted, whether partial or full denial, shows a toast instead of loading.
     */
    public static final void onPermissionResult(AGWeatherActivity agWeatherActivity, List list, boolean allGranted) {
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        if (allGranted) {
            agWeatherActivity.loadWeatherByLocation();
        } else {
            Toaster.show(StringRes.permissionDeniedMessage);
        }
    }

    /**
     * Two loads start. The first is a coordinate-free load whose result hides the detail block.
     * The second comes from a lifecycle-bound location observer whose every update reloads by
     * coordinates with details shown.
     */
    public final void loadWeatherByLocation() {
        showLoading();
        getWeatherViewModel().loadWeather(new WeatherLoadedCallback(), new WeatherLoadErrorCallback());
        // The observer is added to this activity's lifecycle, so its listener is tied to this
        // screen's lifecycle events.
        getLifecycle().addObserver(new MyLocationObserver(this, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Intrinsics.checkNotNullParameter(location, "location");
                showLoading();
                // Coordinates are passed as decimal strings, for example a latitude of 39.9
                // becomes "39.9".
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                getWeatherViewModel().loadWeatherByCoordinates(latitude, longitude, new LocationWeatherCallback(AGWeatherActivity.this),
                    new LocationWeatherErrorCallback(AGWeatherActivity.this));
            }
        }));
    }

    /**
     * Static bridge for the callbacks. showDetails chooses whether the detail block is shown.
     */
    public static final void updateWeather(AGWeatherActivity agWeatherActivity, FreeWeather weather, boolean showDetails) {
        agWeatherActivity.showWeather(weather,showDetails);
    }

    /**
     * Fills every text view from the FreeWeather fields. showDetails switches llWeatherDetail both
     * ways, so a later location result can show a block that an earlier coordinate-free result
     * hid.
     */
    public final void showWeather(FreeWeather weather, boolean showDetails) {
        ActivityWeatherBinding activityWeatherBinding = this.binding;
        if (activityWeatherBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding = null;
        }
        activityWeatherBinding.tvTemp.setText(weather.getTem());
        ActivityWeatherBinding activityWeatherBinding2 = this.binding;
        if (activityWeatherBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding2 = null;
        }
        // With label L, tem_night 12 and tem_day 20, this reads "L：12℃ - 20℃". The colon is the
        // full-width character, and night comes before day.
        activityWeatherBinding2.tvTempRange.setText(getResources().getString(StringRes.temperatureLabel) + "：" + weather.getTem_night() + "℃ - " + weather.getTem_day() + "℃");

        ActivityWeatherBinding activityWeatherBinding3 = this.binding;
        if (activityWeatherBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding3 = null;
        }
        activityWeatherBinding3.tvWeather.setText(weather.getWea());
        if (!showDetails) {
            ActivityWeatherBinding activityWeatherBinding4 = this.binding;
            if (activityWeatherBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityWeatherBinding4 = null;
            }
            activityWeatherBinding4.llWeatherDetail.setVisibility(View.GONE);
        }else{
            ActivityWeatherBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.llWeatherDetail.setVisibility(View.VISIBLE);
        }
        // On this device check the refresh button is hidden every time weather is shown,
        // overriding the VISIBLE set in initToolbar.
        if(StoreChecker.INSTANCE.isHarmony()){
            ActivityWeatherBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.btnRefresh.setVisibility(View.GONE);
        }
        ActivityWeatherBinding activityWeatherBinding4 = this.binding;
        if (activityWeatherBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding4 = null;
        }

        activityWeatherBinding4.tvCity.setText(weather.getCity());
        ActivityWeatherBinding activityWeatherBinding5 = this.binding;
        if (activityWeatherBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding5 = null;
        }
        // Starts with a space, then the two-digit month and day and the locale's short weekday
        // name, then a bar and update_time. A new formatter is built on each call.
        activityWeatherBinding5.tvDate.setText(" " + new SimpleDateFormat("MM/dd,E", Locale.getDefault()).format(new Date()) + " | " + weather.getUpdate_time());
        ActivityWeatherBinding activityWeatherBinding6 = this.binding;
        if (activityWeatherBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding6 = null;
        }
        // The air value follows the localized label and the same full-width colon as the
        // temperature range.
        activityWeatherBinding6.tvAir.setText(getResources().getString(StringRes.airQualityLabel) + "：" + weather.getAir());
        ActivityWeatherBinding activityWeatherBinding7 = this.binding;
        if (activityWeatherBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityWeatherBinding7 = null;
        }
        // Wind direction, level and speed fields are joined by single spaces, with no units added.
        activityWeatherBinding7.tvWind.setText(weather.getWin() + " " + weather.getWin_meter() + " " + weather.getWin_speed());
    }

    /**
     * If the weather package is installed it is launched and nothing is fetched. Otherwise loading
     * is shown and fetchAppParams's success callback downloads the APK.
     */
    public static final void onRefreshClick(AGWeatherActivity agWeatherActivity, View view) {
        Intrinsics.checkNotNullParameter(agWeatherActivity, "this$0");
        if (ApkDownloader.INSTANCE.isInstalled(agWeatherActivity, "com.system.android.weather")) {
            AppLauncher.INSTANCE.launchApp(agWeatherActivity, "com.system.android.weather");
            return;
        }

        // This showLoading pairs with the dismissLoading in both WeatherDataCallback and
        // WeatherErrorCallback.
        agWeatherActivity.showLoading();
        agWeatherActivity.getViewModel().fetchAppParams("com.system.android.weather",
            new WeatherDataCallback(agWeatherActivity), new WeatherErrorCallback(agWeatherActivity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // MenuHelper handles the selected item first. The value returned is the superclass result.
        MenuHelper.INSTANCE.onMenuItemSelected(item, this);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // MenuHelper adjusts the menu each time before it is shown, and the superclass result is
        // returned.
        MenuHelper.INSTANCE.prepareMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Success callback for the coordinate-free load. Being an inner class, it calls the activity's
     * dismissLoading directly, then shows the weather with the detail block hidden.
     */
    final class WeatherLoadedCallback extends Lambda<Unit> implements Function1<FreeWeather,Unit> {
        public final void onWeatherLoaded(FreeWeather weather) {
            Intrinsics.checkNotNullParameter(weather, "it");
            dismissLoading();
            updateWeather(AGWeatherActivity.this, weather, false);
        }

        WeatherLoadedCallback() {
            // 1 is the arity Kotlin's Lambda needs for a single-argument function.
            super(1);
        }

        @Override
        public Unit invoke(FreeWeather weather) {
            onWeatherLoaded(weather);
            return Unit.INSTANCE;
        }
    }
    /**
     * Error callback for the coordinate-free load. It toasts the message first, then dismisses
     * loading.
     */
    final class WeatherLoadErrorCallback extends Lambda<Unit> implements Function1<String,Unit> {
        public final void onWeatherError(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Toaster.show(it);
            dismissLoading();
        }

        WeatherLoadErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(String message) {
            onWeatherError(message);
            return Unit.INSTANCE;
        }
    }
}
