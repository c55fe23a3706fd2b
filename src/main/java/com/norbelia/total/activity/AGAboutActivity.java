package com.norbelia.total.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.R;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.activity.ui.screen.AGAboutScreenKt;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.utils.AGSettingPageUtils;
import com.norbelia.total.utils.AGWebPageUtils;
import com.norbelia.total.utils.UmUtils;
import com.norbelia.total.viewmodel.AGViewModel;

import unnamed.ActivityContent;
import unnamed.ClassRefs;
import unnamed.ColumnContentScope;
import unnamed.ComposableLambdas;
import unnamed.ComposeTracing;
import unnamed.LazyValue;
import unnamed.NoArgFunction;
import unnamed.ThreeArgFunction;
import unnamed.TwoArgFunction;
import unnamed.UiComposer;
import unnamed.UnitResult;

public final class AGAboutActivity extends Hilt_AGAboutActivity {
    public static final int $stable = AGBaseActivity.$stable;
    private final LazyValue mAGViewModelDelegate;
    public final AGViewModel getMAGViewModel() { return (AGViewModel) mAGViewModelDelegate.getValue(); }
    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); getMAGViewModel().loadData(); ActivityContent.setContentDefault(this, null, ComposableLambdas.lambdaInstance(-133037830, /* composable = */ true, (TwoArgFunction) (composer, changed) -> onCreate$lambda$0(this, (UiComposer) composer, (Integer) changed)), 1, null); }
    /**
     * The view model is created lazily on first getMAGViewModel call, from this activity's store,
     * default factory and default extras.
     */
    public AGAboutActivity() { mAGViewModelDelegate = new ViewModelLazy(ClassRefs.kotlinClass(AGViewModel.class), new AGAboutActivity$special$$inlined$viewModels$default$2(this), new AGAboutActivity$special$$inlined$viewModels$default$1(this), new AGAboutActivity$special$$inlined$viewModels$default$3((NoArgFunction) null, this)); }

    public static UnitResult invokeBackContent(AGAboutActivity activity, ColumnContentScope scope, UiComposer composer, int changed) { return onCreate$lambda$0$0$0(activity, scope, composer, changed); }

    public static UnitResult invokeOpenMarketUrl(AGAboutActivity activity, String url) { return onCreate$lambda$0$0$0$0$0$0(activity, url); }

    public static UnitResult invokeThemeContent(AGAboutActivity activity, UiComposer composer, int changed) { return onCreate$lambda$0$0(activity, composer, changed); }

    // 主题包裹层
    public static UnitResult onCreate$lambda$0(AGAboutActivity activity, UiComposer composer, int changed) {
        // The group is skipped only when (changed & 3) == 2, meaning inputs are unchanged and
        // skipping is allowed; otherwise it recomposes.
        if (composer.shouldRun((changed & 3) != 2, changed & 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-133037830, changed, -1,
                        "com.norbelia.total.activity.AGAboutActivity.onCreate.<anonymous> (AGAboutActivity.kt:25)");
            }
            AGThemeComponentsKt.AGThemeCompose(null, false, false,
                    ComposableLambdas.rememberLambda(-1838492453, /* composable = */ true,
                            (TwoArgFunction) (nestedComposer, nestedChanged) -> invokeThemeContent(activity, (UiComposer) nestedComposer, ((Integer) nestedChanged).intValue()),
                            composer, 54), composer, 3072, 7);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }

    // 带返回按钮的页面框架
    private static UnitResult onCreate$lambda$0$0(AGAboutActivity activity, UiComposer composer, int changed) {
        if (composer.shouldRun((changed & 3) != 2, changed & 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-1838492453, changed, -1,
                        "com.norbelia.total.activity.AGAboutActivity.onCreate.<anonymous>.<anonymous> (AGAboutActivity.kt:26)");
            }
            AGBackKt.AGBack(R.string.about_us, null, null, false, null,
                    ComposableLambdas.rememberLambda(1437031884, /* composable = */ true,
                            (ThreeArgFunction) (scope, nestedComposer, nestedChanged) -> invokeBackContent(activity, (ColumnContentScope) scope, (UiComposer) nestedComposer, ((Integer) nestedChanged).intValue()),
                            composer, 54), null, null, null, false, composer, 196608, 990);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }

    // 应用数据加载完成后显示关于页面
    private static UnitResult onCreate$lambda$0$0$0(AGAboutActivity activity, ColumnContentScope scope, UiComposer composer, int changed) {
        // Content lambdas with a scope parameter check the 0x11 mask, so 16 marks the only
        // skippable case.
        if (composer.shouldRun((changed & 0x11) != 16, changed & 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(1437031884, changed, -1,
                        "com.norbelia.total.activity.AGAboutActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AGAboutActivity.kt:27)");
            }
            AdminParams value = (AdminParams) activity.getMAGViewModel().getAppData().getValue();
            // While app data is null an empty replace group is emitted, so group keys stay stable
            // between the loading and loaded branches.
            if (value != null) {
                composer.startReplaceGroup(-1617019462);
                boolean activityChanged = composer.changedInstance(activity);
                Object remembered = composer.rememberedValue();
                // The click lambda is rebuilt only when the activity instance changes or nothing
                // is remembered yet, so recompositions reuse the same lambda.
                if (activityChanged || remembered == UiComposer.Companion.empty()) {
                    remembered = (NoArgFunction) () -> onCreate$lambda$0$0$0$0$0(activity);
                    composer.updateRememberedValue(remembered);
                }
                AGAboutScreenKt.AGAboutScreen(value, (NoArgFunction) remembered, composer, AdminParams.$stable, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1615977738);
                composer.endReplaceGroup();
            }
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }

    // 根据设备厂商打开对应的应用市场
    private static UnitResult onCreate$lambda$0$0$0$0$0(AGAboutActivity activity) {
        UmUtils utils = UmUtils.INSTANCE;
        // Huawei fetches a market URL asynchronously and opens it externally; Honor, Xiaomi, Oppo
        // and Vivo use the system market; every other device opens or downloads the
        // com.norbelia.market package.
        if (utils.isHuaWei()) {
            activity.getMAGViewModel().getMarketUrl(url -> invokeOpenMarketUrl(activity, (String) url));
        } else if (!utils.isHonor() && !utils.isXiaomi() && !utils.isOppo() && !utils.isVivo()) {
            AGSettingPageUtils.INSTANCE.openOrDownPackageName(activity, "com.norbelia.market",
                    activity.getMAGViewModel());
        } else {
            AGSettingPageUtils.INSTANCE.market(activity);
        }
        return UnitResult.INSTANCE;
    }

    private static UnitResult onCreate$lambda$0$0$0$0$0$0(AGAboutActivity activity, String url) {
        AGWebPageUtils.INSTANCE.openExternalUrl(activity, url);
        return UnitResult.INSTANCE;
    }
}
