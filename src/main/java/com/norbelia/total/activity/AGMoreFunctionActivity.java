/*
 * Builds the "more functions" screen by inflating its view binding, showing it, and wiring three
 * entry rows whose visibility depends on the running app's package name. Each row opens a feature
 * through AppNavigator or a market helper. The market row runs device checks and, on one branch,
 * asks the shared AGViewModel asynchronously for a URL. The view model is created lazily on the
 * first getViewModel call and is tied to this activity's ViewModelStore through the three provider
 * objects. onCreate must assign binding before initView runs, because initView reads the field.
 */
package com.norbelia.total.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.bean.ActionBarAndStatusBar;
import com.norbelia.total.viewmodel.AGViewModel;

import com.norbelia.total.databinding.ActivityMoreFunctionBinding;

import com.norbelia.total.utils.AGSettingPageUtils;
import com.norbelia.total.utils.AGWebPageUtils;
import utils.AppNavigator;
import com.norbelia.total.utils.ToolbarUtils;
import com.norbelia.total.utils.UmUtils;

import com.norbelia.total.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.norbelia.total.activity.base.BaseActivity;

import ads.AdManager;

public final class AGMoreFunctionActivity extends BaseActivity {
    public ActivityMoreFunctionBinding binding;
    /**
     * Nothing is created until getValue is first called. The store, factory and extras providers
     * all read from this activity, so the instance lives in this activity's ViewModelStore.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
        Reflection.getOrCreateKotlinClass(AGViewModel.class),
        new MoreFunctionViewModelStoreProvider(this),
        new MoreFunctionViewModelFactoryProvider(this),
        new MoreFunctionCreationExtrasProvider(null, this)
    );
    public final String tag = "AGAboutActivity";

    @Override
    public ActionBarAndStatusBar actionBarAndStatusBar() {
        return ActionBarAndStatusBar.JustStatusBar.INSTANCE;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is stored in the field before setContentView and initView, because initView
        // reads this.binding rather than the local.
        ActivityMoreFunctionBinding inflate = ActivityMoreFunctionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        initView();
    }

    /**
     * The first call creates the view model through the lazy; every later call returns that same
     * instance.
     */
    public final AGViewModel getViewModel() {
        return (AGViewModel) this.viewModel.getValue();
    }

    public final void initView() {
        ActivityMoreFunctionBinding activityMoreFunctionBinding = this.binding;
        if (activityMoreFunctionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityMoreFunctionBinding = null;
        }
        // The toolbar is titled with the about_us string resource.
        ToolbarUtils.INSTANCE.setupToolbar(this, R.string.about_us, activityMoreFunctionBinding.agToolbar);
        AdManager adManager = AdManager.INSTANCE;
        FrameLayout flAbout = activityMoreFunctionBinding.flAbout;
        Intrinsics.checkNotNullExpressionValue(flAbout, "flAbout");
        // The banner ad is placed inside the flAbout container.
        adManager.showBanner(this, flAbout);
        // When the app is itself the package the row would open, the row is hidden. The listener
        // below is still attached, but a GONE view receives no clicks.
        if (Intrinsics.areEqual(getPackageName(), "com.system.android.weather")) {
            View llWeatherLocation = activityMoreFunctionBinding.llWeatherLocation;
            Intrinsics.checkNotNullExpressionValue(llWeatherLocation, "llWeatherLocation");
            llWeatherLocation.setVisibility(View.GONE);
        }
        activityMoreFunctionBinding.llWeatherLocation.setOnClickListener(view -> {
            AppNavigator.INSTANCE.openWeatherLocation(this);
        });
        // The currency row follows the same rule and is hidden when running as the calculator
        // package.
        if (Intrinsics.areEqual(getPackageName(), "com.norbelia.calculator")) {
            View llCurrency = activityMoreFunctionBinding.llCurrency;
            Intrinsics.checkNotNullExpressionValue(llCurrency, "llCurrency");
            llCurrency.setVisibility(View.GONE);
        }
        activityMoreFunctionBinding.llCurrency.setOnClickListener(view -> {
            AppNavigator.INSTANCE.openCurrency(this);
        });
        // The market row is hidden when running as the market package itself.
        if (Intrinsics.areEqual(getPackageName(), "com.norbelia.market")) {
            activityMoreFunctionBinding.llMarket.setVisibility(View.GONE);
        }
        // Opens the store page that fits the device's app market
        activityMoreFunctionBinding.llMarket.setOnClickListener(view -> {
            // On this device branch the URL arrives through the view model's callback. The
            // callback returns Unit because it is a Kotlin function type. The return skips the
            // vendor checks below.
            if (UmUtils.INSTANCE.isHarmony()) {
                getViewModel().getMarketUrl(url -> { AGWebPageUtils.INSTANCE.openExternalUrl(this, url); return Unit.INSTANCE; });
                return;
            }
            // The three listed device checks open the market page directly. Every other device
            // passes the market package name and the view model to openOrDownPackageName.
            if (UmUtils.isGoogle() || UmUtils.INSTANCE.isXiaomi() || UmUtils.INSTANCE.isMeizu()) {
                AGSettingPageUtils.INSTANCE.market(this);
            } else {
                AGSettingPageUtils.INSTANCE.openOrDownPackageName(this, "com.norbelia.market", getViewModel());
            }
        });
    }
}
