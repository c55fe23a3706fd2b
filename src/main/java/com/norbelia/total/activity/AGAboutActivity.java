/*
 * Shows the about page as Compose content and opens an app market when its action is used.
 * onCreate asks AGViewModel to load data and then sets content that nests three composable
 * lambdas. The first applies the app theme, the second is a back-button frame titled by the
 * about_us string, and the third draws AGAboutScreen once the view model's app data is non-null.
 * The static invoke methods forward to the private lambda bodies. The market action branches on
 * the device maker reported by UmUtils.
 */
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

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.ActivityContent;
import unnamed.ClassRefs;
import androidx.compose.foundation.layout.ColumnScope;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.ComposerKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

@AndroidEntryPoint(AGBaseActivity.class)
public final class AGAboutActivity extends Hilt_AGAboutActivity {
    public static final int $stable = AGBaseActivity.$stable;
    /**
     * Resolved on the first getMAGViewModel call; after that, the same view-model instance is
     * returned.
     */
    private final Lazy mAGViewModelDelegate;
    public final AGViewModel getMAGViewModel() { return (AGViewModel) mAGViewModelDelegate.getValue(); }
    /**
     * The view model is first created here, after super.onCreate, and loadData runs before the
     * content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); getMAGViewModel().loadData(); ActivityContent.setContentDefault(this, null, ComposableLambdas.lambdaInstance(-133037830, /* composable = */ true, (Function2) (composer, changed) -> onCreate$lambda$0(this, (Composer) composer, (Integer) changed)), 1, null); }
    /**
     * ViewModelLazy only stores the class and the three providers bound to this activity; no view
     * model is built until first access.
     */
    public AGAboutActivity() { mAGViewModelDelegate = new ViewModelLazy(ClassRefs.kotlinClass(AGViewModel.class), new AboutViewModelStoreProvider(this), new AboutViewModelFactoryProvider(this), new AboutCreationExtrasProvider((Function0) null, this)); }

    /**
     * The three invoke methods are static forwarders to the private lambda bodies. Each passes the
     * activity explicitly along with the composer and the changed bits.
     */
    public static Unit invokeBackContent(AGAboutActivity activity, ColumnScope scope, Composer composer, int changed) { return onCreate$lambda$0$0$0(activity, scope, composer, changed); }

    public static Unit invokeOpenMarketUrl(AGAboutActivity activity, String url) { return onCreate$lambda$0$0$0$0$0$0(activity, url); }

    public static Unit invokeThemeContent(AGAboutActivity activity, Composer composer, int changed) { return onCreate$lambda$0$0(activity, composer, changed); }

    // 主题包裹层
    public static Unit onCreate$lambda$0(AGAboutActivity activity, Composer composer, int changed) {
        // shouldExecute reads the changed bits to decide whether this body runs or the composer
        // skips to the group end and keeps what it composed before.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace events are emitted only while a composition trace is running, and each start
            // must be paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-133037830, changed, -1,
                        "com.norbelia.total.activity.AGAboutActivity.onCreate.<anonymous> (AGAboutActivity.kt:25)");
            }
            // The theme's content is the remembered second-level lambda, so the back frame is
            // drawn inside the theme.
            AGThemeComponentsKt.AGThemeCompose(null, false, false,
                    ComposableLambdas.rememberLambda(-1838492453, /* composable = */ true,
                            (Function2) (nestedComposer, nestedChanged) -> invokeThemeContent(activity, (Composer) nestedComposer, ((Integer) nestedChanged).intValue()),
                            composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // 带返回按钮的页面框架
    private static Unit onCreate$lambda$0$0(AGAboutActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1838492453, changed, -1,
                        "com.norbelia.total.activity.AGAboutActivity.onCreate.<anonymous>.<anonymous> (AGAboutActivity.kt:26)");
            }
            // The back frame titled by about_us gets the third-level lambda, which receives a
            // ColumnScope, as its content.
            AGBackKt.AGBack(R.string.about_us, null, null, false, null,
                    ComposableLambdas.rememberLambda(1437031884, /* composable = */ true,
                            (Function3) (scope, nestedComposer, nestedChanged) -> invokeBackContent(activity, (ColumnScope) scope, (Composer) nestedComposer, ((Integer) nestedChanged).intValue()),
                            composer, 54), null, null, null, false, composer, 196608, 990);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // 应用数据加载完成后显示关于页面
    private static Unit onCreate$lambda$0$0$0(AGAboutActivity activity, ColumnScope scope, Composer composer, int changed) {
        // This level receives a ColumnScope, so it tests a different mask of the changed bits than
        // the outer levels before running.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1437031884, changed, -1,
                        "com.norbelia.total.activity.AGAboutActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AGAboutActivity.kt:27)");
            }
            // The app data is read on each run of this body; while the value is null, nothing is
            // drawn inside the frame.
            AdminParams value = (AdminParams) activity.getMAGViewModel().getAppData().getValue();
            if (value != null) {
                // Each branch opens its own replace group with a distinct key, so the composer
                // keeps the screen's state apart from the empty branch.
                composer.startReplaceGroup(-1617019462);
                // The click lambda is rebuilt only when the activity instance has changed or
                // nothing has been remembered yet; otherwise recompositions reuse the same
                // Function0.
                boolean activityChanged = composer.changedInstance(activity);
                Object remembered = composer.rememberedValue();
                if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> onCreate$lambda$0$0$0$0$0(activity);
                    composer.updateRememberedValue(remembered);
                }
                // AGAboutScreen receives the loaded data and the remembered market action.
                AGAboutScreenKt.AGAboutScreen(value, (Function0) remembered, composer, AdminParams.$stable, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group stands in for the null case, so both branches have the same group
                // structure.
                composer.startReplaceGroup(-1615977738);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // 根据设备厂商打开对应的应用市场
    private static Unit onCreate$lambda$0$0$0$0$0(AGAboutActivity activity) {
        UmUtils utils = UmUtils.INSTANCE;
        // Huawei fetches a market URL asynchronously and opens it externally; Honor, Xiaomi, Oppo
        // and Vivo use the system market; every other device opens or downloads the
        // com.norbelia.market package.
        if (utils.isHuaWei()) {
            // isHuaWei is tested first, so a device that also matches another maker still takes
            // this path. Here the URL comes back through a callback and is then opened as an
            // external link by invokeOpenMarketUrl.
            activity.getMAGViewModel().getMarketUrl(url -> invokeOpenMarketUrl(activity, (String) url));
        } else if (!utils.isHonor() && !utils.isXiaomi() && !utils.isOppo() && !utils.isVivo()) {
            // Only devices that match none of the five maker checks reach this call. It receives
            // the fixed package name and the view model.
            AGSettingPageUtils.INSTANCE.openOrDownPackageName(activity, "com.norbelia.market",
                    activity.getMAGViewModel());
        } else {
            // For example, a Xiaomi device fails isHuaWei, then isXiaomi makes the negated test
            // false, so it ends up here.
            AGSettingPageUtils.INSTANCE.market(activity);
        }
        return Unit.INSTANCE;
    }

    private static Unit onCreate$lambda$0$0$0$0$0$0(AGAboutActivity activity, String url) {
        // Opens the URL that getMarketUrl handed back.
        AGWebPageUtils.INSTANCE.openExternalUrl(activity, url);
        return Unit.INSTANCE;
    }
}
