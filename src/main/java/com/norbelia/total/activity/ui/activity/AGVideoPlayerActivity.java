/*
 * Plays one video full screen, with a title, a cover image, a share action and a close action,
 * taking all of these from the launching Intent. onCreate resolves the extras into a video Uri, a
 * cover Uri, a title and share sources, then hands them to a Compose tree. That tree is a black
 * full-size box holding VideoPlayerCompose. The share and close lambdas are remembered across
 * recompositions and reach back into the activity to share the file or finish it.
 */
package com.norbelia.total.activity.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.bean.ActionBarAndStatusBar;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.utils.AGShareUtils;
import com.norbelia.total.utils.LL;

import java.io.File;

import unnamed.SizeKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import unnamed.ComposeActivityKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.BackgroundKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.Unit;
import unnamed.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Color;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdaKt;

/**
 * Activity shown without action bar or status bar; all its work happens once in onCreate.
 */
public final class AGVideoPlayerActivity extends AGBaseActivity {
    /**
     * Copies the base class's Compose stability flag unchanged.
     */
    public static final int $stable = AGBaseActivity.$stable;
    /**
     * Log tag for every LL message written here.
     */
    private final String TAG;

    public AGVideoPlayerActivity() { super();
        this.TAG = "AGVideoPlayerActivity";
    }

    @Override
    public ActionBarAndStatusBar actionBarAndStatusBar() {
        // Requests the full-screen mode so the player owns the whole display.
        return ActionBarAndStatusBar.FullScreen.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data is kept separately because, when present, it is the video Uri regardless of
        // the "uri" or "path" extras.
        Uri data = this.getIntent().getData();
        String uriString = this.getIntent().getStringExtra("uri");
        String defaultTitle = "";
        // uriString comes from the "uri" extra, else from the data Uri's string, else "", so it is
        // never null after this block.
        if(uriString == null) {
            if(data != null) {
                uriString = data.toString();
            }
            else {
                uriString = null;
            }

            if(uriString == null) {
                uriString = "";
            }
        }

        String filePath = this.getIntent().getStringExtra("path");
        if(filePath == null) {
            filePath = "";
        }

        String title = this.getIntent().getStringExtra("title");
        if(title == null) {
            // An explicit "title" extra wins; otherwise a path like "/sdcard/Movies/clip.mp4"
            // gives "clip.mp4", and with no path the title is the empty defaultTitle.
            title = TextUtils.isEmpty(filePath) ? defaultTitle : new File(filePath).getName();
        }

        LL.INSTANCE.d(this.TAG, "onCreate - uriString: " + uriString);
        LL.INSTANCE.d(this.TAG, "onCreate - filePath: " + filePath);
        if(data == null) {
            if(TextUtils.isEmpty(filePath)) {
                data = Uri.parse(uriString);
            }
            else {
                data = Uri.fromFile(new File(filePath));
            }
        }

        Uri videoUri = data;
        // The cover can arrive as a string under either "cover" or "cover_uri"; "cover" is checked
        // first.
        String cover = this.getIntent().getStringExtra("cover");
        if(cover == null) {
            cover = this.getIntent().getStringExtra("cover_uri");
        }

        Uri coverUri = null;
        try {
            // API 33 and later use the typed getParcelableExtra overload. Any Throwable from
            // either call is swallowed, leaving coverUri null for the fallbacks below.
            coverUri = Build.VERSION.SDK_INT >= 33 ? this.getIntent().getParcelableExtra("cover_uri", Uri.class) : this.getIntent().getParcelableExtra("cover_uri");
        }
        catch(Throwable ignored) {
        }

        // A Parcelable cover Uri beats the string forms; with no non-empty cover string, the video
        // Uri itself is passed as the cover.
        if(coverUri == null) {
            if(cover == null || cover.length() == 0) {
                coverUri = videoUri;
            }
            else {
                coverUri = Uri.parse(cover);
            }
        }

        LL.INSTANCE.d(this.TAG, "onCreate - mUri: " + videoUri + ", mCoverUri: " + coverUri);
        // These single-assignment copies let the Compose lambdas capture values whose source
        // variables were reassigned above.
        Uri playerCover = coverUri;
        String playerTitle = title;
        String sharePath = filePath;
        String shareUriString = uriString;
        ComposeActivityKt.setContent$default(this, null, ComposableLambdaKt.composableLambda(-1508910251, true, (Function2) (composerArg, changedArg) -> {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // The body runs only when the composer says this group must execute; otherwise the
            // else branch skips to the group end and keeps the previous UI.
            if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                if(ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1508910251, changed, -1, "com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity.onCreate.<anonymous> (AGVideoPlayerActivity.kt:66)");
                }

                AGThemeComponentsKt.AGThemeCompose(null, false, false, ComposableLambdaKt.rememberComposableLambda(-1236050890, true, (Function2) (contentComposerArg, contentChangedArg) -> {
                    Composer content = (Composer) contentComposerArg;
                    int contentChanged = (Integer) contentChangedArg;
                    if(content.shouldExecute((contentChanged & 3) != 2, contentChanged & 1)) {
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1236050890, contentChanged, -1, "com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity.onCreate.<anonymous>.<anonymous> (AGVideoPlayerActivity.kt:68)");
                        }

                        // Full-size container with a background, holding the player
                        Modifier.Companion companion = Modifier.Companion;
                        // Fills the screen with black behind the player.
                        Modifier background = BackgroundKt.background$default(SizeKt.fillMaxSize$default(companion, 0f, 1, null), Color.Companion.getBlack(), null, 2, null);
                        // Box layout policy with top-start alignment and without propagating
                        // minimum constraints to children.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(content, 0));
                        CompositionLocalMap localMap = content.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(content, background);
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0 constructor = nodeFactory.getConstructor();
                        if(content.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }

                        // Opens the Box's layout node: it is created during the first insertion
                        // and reused on later recompositions, and endNode below must close it.
                        content.startReusableNode();
                        if(content.getInserting()) {
                            content.createNode(constructor);
                        }
                        else {
                            content.useNode();
                        }

                        Composer updater = Updater.of(content);
                        // Pushes the measure policy, composition locals, key hash and modifier
                        // into the node; Updater applies each one only when the value differs from
                        // the stored one.
                        Updater.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                        Updater.set(updater, keyHash, nodeFactory.getSetCompositeKeyHash());
                        Updater.update(updater, Updater.nodeStep());
                        Updater.set(updater, materialized, nodeFactory.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        Modifier fillModifier = SizeKt.fillMaxSize$default(companion, 0f, 1, null);
                        // Non-short-circuit | makes all three changed checks run, so each input is
                        // recorded in its slot even when an earlier one already reports a change.
                        boolean shareChanged = content.changed(sharePath) | content.changedInstance(this) | content.changed(shareUriString);
                        Object shareCallback = content.rememberedValue();
                        // The share callback is rebuilt when shareChanged is set or when the
                        // stored value equals the Composer.Companion.getEmpty() marker. Otherwise the value from
                        // content.rememberedValue() is reused.
                        if(shareChanged || shareCallback == Composer.Companion.getEmpty()) {
                            shareCallback = (Function0) () -> {
                                try {
                                    if(!TextUtils.isEmpty(sharePath)) {
                                        File file = new File(sharePath);
                                        if(file.exists() && file.length() > 0L) {
                                            AGShareUtils.INSTANCE.shareVideo(this, sharePath);
                                        }
                                        else {
                                            LL.INSTANCE.e(this.TAG, "onShareClick - 文件不存在或为空");
                                        }
                                    }
                                    else if(!TextUtils.isEmpty(shareUriString)) {
                                        Uri shareUri = Uri.parse(shareUriString);
                                        AGShareUtils.INSTANCE.shareFile(this, shareUri, "video/*");
                                    }
                                    else {
                                        LL.INSTANCE.e(this.TAG, "onShareClick - 没有有效的文件路径或URI");
                                    }
                                }
                                catch(Exception e) {
                                    e.printStackTrace();
                                }

                                return Unit.INSTANCE;
                            };
                            content.updateRememberedValue(shareCallback);
                        }

                        // The close callback depends only on the activity instance, so it is
                        // rebuilt only when that instance changes or nothing is stored yet.
                        boolean closeChanged = content.changedInstance(this);
                        Object closeCallback = content.rememberedValue();
                        if(closeChanged || closeCallback == Composer.Companion.getEmpty()) {
                            closeCallback = (Function0) () -> {
                                // Closing the player finishes the activity.
                                this.finish();
                                return Unit.INSTANCE;
                            };
                            content.updateRememberedValue(closeCallback);
                        }

                        // Hands the resolved Uris, title and both remembered callbacks to the
                        // player, which fills the Box.
                        VideoPlayerComposeKt.VideoPlayerCompose(fillModifier, videoUri, playerCover, playerTitle, (Function0) shareCallback, (Function0) closeCallback, content, 6, 0);
                        content.endNode();
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    else {
                        // Skipped recomposition leaves the Box and player as they were.
                        content.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }, composer, 54), composer, 3072, 7);
                // Closes the trace section opened at the start of this group, only when tracing is
                // active.
                if(ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            else {
                composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
        }), 1, null);
    }
}
