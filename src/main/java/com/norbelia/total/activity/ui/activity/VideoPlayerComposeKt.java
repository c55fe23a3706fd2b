/*
 * Builds a full-screen black video player screen in Jetpack Compose that hosts an Android
 * VideoView inside an AndroidView. The composable remembers state holders for autoPlay, showVideo,
 * the duration, one MediaController and the current VideoView. The view factory fills videoViewRef
 * and wires the prepared and error listeners, which set showVideo to false so the cover image and
 * spinner drawn over the video go away. A gradient top bar holds a back button, an optional title
 * and, once the view exists, a share button; both buttons pause the view before calling their
 * callbacks. A disposable effect keyed on videoUri stops playback, and recomposeVideoPlayer
 * re-enters the composable from its restart scope.
 */
package com.norbelia.total.activity.ui.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.norbelia.total.R;
import com.norbelia.total.utils.LL;

import androidx.compose.ui.Alignment;
import unnamed.AndroidCompositionLocals;
import unnamed.AndroidViewKt;
import unnamed.ArrowBackKt;
import unnamed.AsyncImageKt;
import unnamed.AutoMirroredFilled;
import unnamed.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import unnamed.Brush;
import unnamed.ClickableKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.collections.CollectionsKt;
import unnamed.Color;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import unnamed.Dp;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import unnamed.PaddingKt;
import unnamed.ProgressIndicatorKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material.icons.filled.ShareKt;
import unnamed.SizeKt;
import unnamed.SnapshotStateKt;
import unnamed.StringResources;
import unnamed.StringsKt;
import unnamed.TextKt;
import unnamed.TextOverflow;
import unnamed.TextUnitKt;
import com.hjq.toast.Toaster;
import kotlin.Unit;
import unnamed.Updater;
import unnamed.WindowInsetsPaddingKt;

/**
 * Holds the composable as a static method, together with the listener, click and state helpers
 * that its lambdas call.
 */
public final class VideoPlayerComposeKt {

    /**
     * In defaults, bit 0 marks modifier as omitted, bit 2 coverUri and bit 3 title; videoUri,
     * onShare and onBack have no default. For example, defaults of 12 means coverUri becomes null
     * and title becomes the empty string.
     */
    public static void VideoPlayerCompose(Modifier modifier, Uri videoUri, Uri coverUri,
                                          String title, Function0 onShare, Function0 onBack, Composer composer, int changed, int defaults) {
        // Starts as the caller's changed flags and gains the fields this method works out itself,
        // so that later masks see one value per parameter.
        int i = changed;
        // Calling getClass throws NullPointerException at once if videoUri, onShare or onBack is
        // null; the three parameters that have defaults get no such check.
        videoUri.getClass();
        onShare.getClass();
        onBack.getClass();
        Composer buildDelayed = composer.startRestartGroup(61914003);
        // Each parameter has a 3-bit field in the changed flags: bits 1-2 for modifier (mask 6),
        // 4-5 for videoUri (48), 7-8 for coverUri (384), and so on. A value of 4 in the
        // field means changed and 2 means the same. A set bit in defaults means the caller left
        // that parameter out, so it is treated as static.
        if ((defaults & 1) != 0) {
            i |= 6;
        } else if ((changed & 6) == 0) {
            i |= buildDelayed.changed(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            i |= buildDelayed.changedInstance(videoUri) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= buildDelayed.changedInstance(coverUri) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= buildDelayed.changed(title) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            i |= buildDelayed.changedInstance(onShare) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= buildDelayed.changedInstance(onBack) ? 131072 : 65536;
        }
        // 74898 sets the "same" bit of all six fields, and 74899 adds bit 0. If every parameter
        // reads "same" and bit 0 is clear, the masked value equals 74898 and the body may be
        // skipped; any changed field clears its "same" bit, and bit 0 is set on a forced
        // recompose, so either case runs the body.
        if (buildDelayed.shouldExecute((74899 & i) != 74898, i & 1)) {
            // Defaults are applied only inside the executing branch, so a skipped pass keeps the
            // values stored from the last run.
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaults & 4) != 0) {
                coverUri = null;
            }
            if ((defaults & 8) != 0) {
                title = "";
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(61914003, i, -1, "com.norbelia.total.activity.ui.activity.VideoPlayerCompose (VideoPlayerCompose.kt:43)");
            }
            // The context from the composition is only used to build the MediaController below;
            // the VideoView gets its context from the AndroidView factory instead.
            Context context = (Context) buildDelayed.consume(AndroidCompositionLocals.getLocalContext());
            Composer.Companion composerCompanion = Composer.Companion;
            // Each rememberedValue call reads the next slot in order, so these remember blocks
            // must stay in the same order and must not become conditional. Otherwise a slot would
            // be read back as the wrong type.
            Object autoPlayValue = buildDelayed.rememberedValue();
            if (autoPlayValue == composerCompanion.getEmpty()) {
                autoPlayValue = SnapshotStateKt.mutableStateOf$default(true, null, 2, null);
                buildDelayed.updateRememberedValue(autoPlayValue);
            }
            MutableState autoPlay = (MutableState) autoPlayValue;
            Object showVideoValue = buildDelayed.rememberedValue();
            if (showVideoValue == composerCompanion.getEmpty()) {
                showVideoValue = SnapshotStateKt.mutableStateOf$default(true, null, 2, null);
                buildDelayed.updateRememberedValue(showVideoValue);
            }
            MutableState showVideo = (MutableState) showVideoValue;
            Object durationValue = buildDelayed.rememberedValue();
            if (durationValue == composerCompanion.getEmpty()) {
                durationValue = SnapshotStateKt.mutableStateOf$default(0L, null, 2, null);
                buildDelayed.updateRememberedValue(durationValue);
            }
            MutableState durationMs = (MutableState) durationValue;
            Object controllerValue = buildDelayed.rememberedValue();
            if (controllerValue == composerCompanion.getEmpty()) {
                // Only one MediaController is created per composition lifetime. Every VideoView
                // the factory builds is anchored to this same controller.
                controllerValue = SnapshotStateKt.mutableStateOf$default(new MediaController(context), null, 2, null);
                buildDelayed.updateRememberedValue(controllerValue);
            }
            MutableState mediaController = (MutableState) controllerValue;
            Object videoViewValue = buildDelayed.rememberedValue();
            if (videoViewValue == composerCompanion.getEmpty()) {
                videoViewValue = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                buildDelayed.updateRememberedValue(videoViewValue);
            }
            MutableState videoViewRef = (MutableState) videoViewValue;
            Object stopOnDispose = buildDelayed.rememberedValue();
            if (stopOnDispose == composerCompanion.getEmpty()) {
                // Remembered with no key, so it is built once. It reads videoViewRef only when
                // dispose runs, so it stops whichever view is current at that moment.
                stopOnDispose = (Function1) disposableScope -> createVideoDisposable(videoViewRef, (DisposableEffectScope) disposableScope);
                buildDelayed.updateRememberedValue(stopOnDispose);
            }
            // Keyed on videoUri, so dispose runs and stops playback when the URI changes and when
            // the player leaves the composition. The flag shift moves videoUri's field into the
            // first parameter slot.
            EffectsKt.DisposableEffect(videoUri, (Function1) stopOnDispose, buildDelayed, i >> 3 & 14 | 48);
            Modifier sizedModifier = SizeKt.fillMaxSize$default(modifier, 0.0f, 1, null);
            Color.Companion colors = Color.Companion;
            Modifier modifierWithBackground = BackgroundKt.background$default(sizedModifier, colors.getBlack(), null, 2, null);
            Alignment.Companion alignments = Alignment.Companion;
            // The outer Box aligns its children to the top start and fills the given modifier's
            // full size on a black background.
            MeasurePolicy mBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(buildDelayed, 0));
            CompositionLocalMap compositionLocalsMap = buildDelayed.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(buildDelayed, modifierWithBackground);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 applySize = uiNode.getConstructor();
            // This is the node emission pattern repeated for each Box below. It checks the
            // applier, creates a fresh layout node on the first insert or reuses the existing one,
            // then pushes the measure policy, locals, key hash and modifier onto it.
            if (buildDelayed.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            buildDelayed.startReusableNode();
            if (buildDelayed.getInserting()) {
                buildDelayed.createNode(applySize);
            } else {
                buildDelayed.useNode();
            }
            Composer composerCall = Updater.wrap(buildDelayed);
            Updater.set(composerCall, mBoxMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.set(composerCall, compositionLocalsMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(composerCall, keyHash, uiNode.getSetCompositeKeyHash());
            Updater.init(composerCall, Updater.nodeStep());
            Updater.set(composerCall, modifier3, uiNode.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion cs = Modifier.Companion;
            Modifier videoModifier = BackgroundKt.background$default(SizeKt.fillMaxSize$default(cs, 0.0f, 1, null), colors.getBlack(), null, 2, null);
            // changedInstance compares by identity, so a new Uri object rebuilds the factory
            // lambda even if it points at the same address. This keeps the captured URI current.
            boolean uriChanged = buildDelayed.changedInstance(videoUri);
            Object viewFactory = buildDelayed.rememberedValue();
            if (uriChanged || viewFactory == composerCompanion.getEmpty()) {
                viewFactory = (Function1) viewContext -> createVideoView(videoUri, mediaController, showVideo, durationMs, autoPlay, videoViewRef, (Context) viewContext);
                buildDelayed.updateRememberedValue(viewFactory);
            }
            Function1 videoFactory = (Function1) viewFactory;
            // The view is keyed on videoUri: a new URI replaces it, so the factory runs again and
            // loads the new video.
            buildDelayed.startMovableGroup(-1109602207, videoUri);
            // The factory runs when the view is created, receiving the view context. Between
            // recompositions the same VideoView is kept.
            AndroidViewKt.AndroidView(videoFactory, videoModifier, null, buildDelayed, 48, 4);
            buildDelayed.endMovableGroup();
            // If no cover URI is given, the video URI itself is handed to AsyncImage as the
            // placeholder image.
            Uri posterModel = coverUri;
            if (posterModel == null) {
                posterModel = videoUri;
            }

            // showVideo starts as true, so the cover image and spinner are drawn over the video.
            // They stay until onVideoPrepared or onVideoError sets showVideo to false.
            if (getShowVideo(showVideo)) {
                buildDelayed.startReplaceGroup(-1109009439);
                // A blank title gives the cover image no content description rather than an empty
                // one.
                String description = StringsKt.isBlank(title) ? null : title;
                ContentScale contentScale = ContentScale.Companion.getCrop();

                // The cover is cropped to fill the whole screen; posterModel is either coverUri
                // or, when that is null, videoUri.
                AsyncImageKt.AsyncImage(posterModel, description, BackgroundKt.background$default(SizeKt.fillMaxSize$default(cs, 0.0f, 1, null), colors.getBlack(), null, 2, null), null, null, null, contentScale, 0.0f, null, 0, false, null, buildDelayed, 1573248, 0, 4024);
                Modifier spinnerBoxModifier = SizeKt.fillMaxSize$default(cs, 0.0f, 1, null);
                MeasurePolicy mBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getCenter(), false);
                int keyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(buildDelayed, 0));
                CompositionLocalMap compositionLocalsMap2 = buildDelayed.getCurrentCompositionLocalMap();
                Modifier modifier4 = ComposedModifierKt.materializeModifier(buildDelayed, spinnerBoxModifier);
                Function0 applySize2 = uiNode.getConstructor();
                if (buildDelayed.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                buildDelayed.startReusableNode();
                if (buildDelayed.getInserting()) {
                    buildDelayed.createNode(applySize2);
                } else {
                    buildDelayed.useNode();
                }
                Composer composerCall2 = Updater.wrap(buildDelayed);
                Updater.set(composerCall2, mBoxMeasurePolicy2, uiNode.getSetMeasurePolicy());
                Updater.set(composerCall2, compositionLocalsMap2, uiNode.getSetResolvedCompositionLocals());
                Updater.set(composerCall2, keyHash2, uiNode.getSetCompositeKeyHash());
                Updater.init(composerCall2, Updater.nodeStep());
                Updater.set(composerCall2, modifier4, uiNode.getSetModifier());
                long indicatorColor = colors.getWhite();
                // A white spinner, 44dp across with a 3dp stroke, is centred over the cover while
                // loading.
                ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(cs, Dp.of(44.0f)), indicatorColor, Dp.of(3.0f), 0L, 0, buildDelayed, 438, 24);
                buildDelayed.endNode();
                buildDelayed.endReplaceGroup();
            } else {
                buildDelayed.startReplaceGroup(-1108344427);
                buildDelayed.endReplaceGroup();
            }
            // The top bar spans the full width and is pinned to the top centre of the outer Box.
            Modifier modifier5 = boxScope.align(SizeKt.fillMaxWidth$default(cs, 0.0f, 1, null), alignments.getTopCenter());
            // The vertical gradient fades from black at 85% alpha through 50% to transparent, so
            // the white icons stay readable over bright video. Status bar padding pushes the
            // content below the system bar.
            Modifier modifier6 = WindowInsetsPaddingKt.statusBarsPadding(BackgroundKt.brushBackground$default(modifier5, Brush.Companion.verticalGradient$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.box(Color.copy$default(colors.getBlack(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null)), Color.box(Color.copy$default(colors.getBlack(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)), Color.box(colors.getTransparent())}), 0.0f, 0.0f, 0, 14, null), null, 0.0f, 6, null));
            Modifier modifier7 = PaddingKt.padding(modifier6, Dp.of(14.0f), Dp.of(10.0f));
            MeasurePolicy mBoxMeasurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int keyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(buildDelayed, 0));
            CompositionLocalMap compositionLocalsMap3 = buildDelayed.getCurrentCompositionLocalMap();
            Modifier modifier8 = ComposedModifierKt.materializeModifier(buildDelayed, modifier7);
            Function0 applySize3 = uiNode.getConstructor();
            if (buildDelayed.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            buildDelayed.startReusableNode();
            if (buildDelayed.getInserting()) {
                buildDelayed.createNode(applySize3);
            } else {
                buildDelayed.useNode();
            }
            Composer composerCall3 = Updater.wrap(buildDelayed);
            Updater.set(composerCall3, mBoxMeasurePolicy3, uiNode.getSetMeasurePolicy());
            Updater.set(composerCall3, compositionLocalsMap3, uiNode.getSetResolvedCompositionLocals());
            Updater.set(composerCall3, keyHash3, uiNode.getSetCompositeKeyHash());
            Updater.init(composerCall3, Updater.nodeStep());
            Updater.set(composerCall3, modifier8, uiNode.getSetModifier());
            // The back button is a 38dp circle filled with white at 18% alpha, placed at the start
            // of the bar.
            Modifier modifier9 = BackgroundKt.background$default(ClipKt.clip(SizeKt.size(boxScope.align(cs, alignments.getCenterStart()), Dp.of(38.0f)), RoundedCornerShapeKt.getCircleShape()), Color.copy$default(colors.getWhite(), 0.18f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
            // Masks out onBack's field; 131072 is its "changed" value, so the click lambda is
            // rebuilt when a different onBack arrives and reused otherwise.
            int backChanged = i & 458752;
            Object backClick = buildDelayed.rememberedValue();
            if (backChanged == 131072 || backClick == composerCompanion.getEmpty()) {
                backClick = (Function0) () -> onBackClick(onBack, videoViewRef);
                buildDelayed.updateRememberedValue(backClick);
            }
            // The clickable modifier wraps the circle, so the whole 38dp area takes taps, not only
            // the 20dp icon.
            Modifier backButtonModifier = ClickableKt.clickable$default(modifier9, false, null, null, null, (Function0) backClick, 15, null);
            MeasurePolicy backButtonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getCenter(), false);
            int keyHash4 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(buildDelayed, 0));
            CompositionLocalMap compositionLocalsMap4 = buildDelayed.getCurrentCompositionLocalMap();
            Modifier modifier10 = ComposedModifierKt.materializeModifier(buildDelayed, backButtonModifier);
            Function0 applySize4 = uiNode.getConstructor();
            if (buildDelayed.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            buildDelayed.startReusableNode();
            if (buildDelayed.getInserting()) {
                buildDelayed.createNode(applySize4);
            } else {
                buildDelayed.useNode();
            }
            Composer composerCall4 = Updater.wrap(buildDelayed);
            Updater.set(composerCall4, backButtonPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(composerCall4, compositionLocalsMap4, uiNode.getSetResolvedCompositionLocals());
            Updater.set(composerCall4, keyHash4, uiNode.getSetCompositeKeyHash());
            Updater.init(composerCall4, Updater.nodeStep());
            Updater.set(composerCall4, modifier10, uiNode.getSetModifier());

            IconKt.Icon(ArrowBackKt.getArrowBack(AutoMirroredFilled.INSTANCE), StringResources.stringResource(R.string.back, buildDelayed, 0), SizeKt.size(cs, Dp.of(20.0f)), colors.getWhite(), buildDelayed, 3456, 0);
            // Closes the back button Box; the title and share button are added as further children
            // of the top bar Box.
            buildDelayed.endNode();
            // With a blank title, no Text node is emitted. An empty replace group takes its place,
            // so the group structure stays stable between the two cases.
            if (!StringsKt.isBlank(title)) {
                buildDelayed.startReplaceGroup(-2106304679);
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                int overflow = TextOverflow.Companion.getEllipsis();
                // The 52dp horizontal padding keeps the centred title clear of the 38dp buttons at
                // each end, and the ellipsis cuts text that still does not fit. Shifting the flags
                // moves the title field into the first slot.
                TextKt.Text(title, PaddingKt.padding$default(boxScope.align(cs, alignments.getCenter()), Dp.of(52.0f), 0.0f, 2, null), colors.getWhite(), TextUnitKt.getSp(15), null, fontWeight, null, 0L, null, null, 0L, overflow, false, 1, 0, null, null, buildDelayed, i >> 9 & 14 | 200064, 3120, 120784);
                buildDelayed.endReplaceGroup();
            } else {
                buildDelayed.startReplaceGroup(-2105889093);
                buildDelayed.endReplaceGroup();
            }
            // videoViewRef is null until the factory has run. Setting it inside createVideoView
            // changes state, so a later recomposition adds the share button.
            if (getVideoView(videoViewRef) != null) {
                buildDelayed.startReplaceGroup(-2105796310);
                Modifier modifier11 = BackgroundKt.background$default(ClipKt.clip(SizeKt.size(boxScope.align(cs, alignments.getCenterEnd()), Dp.of(38.0f)), RoundedCornerShapeKt.getCircleShape()), Color.copy$default(colors.getWhite(), 0.18f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
                // 57344 masks onShare's field, and 16384 is its "changed" value, so the lambda is
                // rebuilt only for a new onShare.
                int shareChanged = i & 57344;
                Object shareClick = buildDelayed.rememberedValue();
                if (shareChanged == 16384 || shareClick == composerCompanion.getEmpty()) {
                    shareClick = (Function0) () -> onShareClick(onShare, videoViewRef);
                    buildDelayed.updateRememberedValue(shareClick);
                }
                Modifier shareButtonModifier = ClickableKt.clickable$default(modifier11, false, null, null, null, (Function0) shareClick, 15, null);
                MeasurePolicy shareButtonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getCenter(), false);
                int keyHash5 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(buildDelayed, 0));
                CompositionLocalMap compositionLocalsMap5 = buildDelayed.getCurrentCompositionLocalMap();
                Modifier modifier12 = ComposedModifierKt.materializeModifier(buildDelayed, shareButtonModifier);
                Function0 applySize5 = uiNode.getConstructor();
                if (buildDelayed.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                buildDelayed.startReusableNode();
                if (buildDelayed.getInserting()) {
                    buildDelayed.createNode(applySize5);
                } else {
                    buildDelayed.useNode();
                }
                Composer composerCall5 = Updater.wrap(buildDelayed);
                Updater.set(composerCall5, shareButtonPolicy, uiNode.getSetMeasurePolicy());
                Updater.set(composerCall5, compositionLocalsMap5, uiNode.getSetResolvedCompositionLocals());
                Updater.set(composerCall5, keyHash5, uiNode.getSetCompositeKeyHash());
                Updater.init(composerCall5, Updater.nodeStep());
                Updater.set(composerCall5, modifier12, uiNode.getSetModifier());

                IconKt.Icon(ShareKt.getShare(Icons.Filled.INSTANCE), StringResources.stringResource(R.string.share, buildDelayed, 0), SizeKt.size(cs, Dp.of(20.0f)), colors.getWhite(), buildDelayed, 3456, 0);
                buildDelayed.endNode();
                buildDelayed.endReplaceGroup();
            } else {
                buildDelayed.startReplaceGroup(-2105011173);
                buildDelayed.endReplaceGroup();
            }
            // These two endNode calls close the top bar Box and then the outer Box, in the reverse
            // order of how they were opened.
            buildDelayed.endNode();
            buildDelayed.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, the previous output of this group is kept as it is.
            buildDelayed.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the body read state. That scope is given a
        // lambda so Compose can rerun this composable alone later.
        ScopeUpdateScope scopeUpdate = buildDelayed.endRestartGroup();
        if (scopeUpdate != null) {
            // The resolved modifier, cover and title are captured. Because defaults is passed
            // along as well, a rerun applies the same defaults again.
            Modifier finalModifier = modifier;
            Uri finalCoverUri = coverUri;
            String finalTitle = title;
            scopeUpdate.updateScope((nextComposer, changedBits) -> recomposeVideoPlayer(finalModifier, videoUri, finalCoverUri, finalTitle, onShare, onBack, changed, defaults, (Composer) nextComposer, (Integer) changedBits));
        }
    }

    private static boolean getAutoPlay(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static MediaController getController(MutableState state) {
        return (MediaController) state.getValue();
    }

    private static void setController(MutableState state, MediaController controller) {
        state.setValue(controller);
    }

    static VideoView getVideoView(MutableState state) {
        return (VideoView) state.getValue();
    }

    private static void setVideoView(MutableState state, VideoView videoView) {
        state.setValue(videoView);
    }

    /**
     * The scope is only null-checked. The returned result holds videoViewRef, not a view, so it
     * can act on a view created after the effect started.
     */
    private static DisposableEffectResult createVideoDisposable(MutableState videoViewRef, DisposableEffectScope scope) {
        scope.getClass();
        // Stops playback when the effect leaves the composition
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                // Any Throwable from stopPlayback is caught here, so a failing stop does not
                // escape the dispose call.
                try {
                    VideoView vv = VideoPlayerComposeKt.getVideoView(videoViewRef);
                    if (vv != null) {
                        vv.stopPlayback();
                    }
                } catch (Throwable th) {
                }
            }
        };
    }

    /**
     * Builds the VideoView, points it at videoUri, attaches the shared controller and the two
     * listeners, then publishes the view through videoViewRef so that the dispose, click and share
     * logic can reach it.
     */
    private static VideoView createVideoView(Uri videoUri, MutableState mediaController, MutableState showVideo,
                                             MutableState durationMs, MutableState autoPlay, MutableState videoViewRef,
                                             Context it) {
        it.getClass();
        VideoView videoView = new VideoView(it);
        // A value of -1 for both dimensions is MATCH_PARENT, so the view fills the AndroidView.
        videoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // This is opaque black in ARGB, matching the Compose background behind the view.
        videoView.setBackgroundColor(-16777216);
        videoView.setVideoURI(videoUri);
        // The anchor must be set before setMediaController, so the controls attach to this new
        // view and not to an earlier one.
        getController(mediaController).setAnchorView(videoView);
        videoView.setMediaController(getController(mediaController));
        videoView.setOnPreparedListener((mediaPlayer) -> {
            onVideoPrepared(videoView, showVideo, durationMs, autoPlay, mediaPlayer);

        });
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            return onVideoError(showVideo, mediaPlayer, what, extra);
        });
        // Writing the view into state here is what later makes the share button appear and gives
        // the back, share and dispose paths a view to act on.
        setVideoView(videoViewRef, videoView);
        // Focus lets the view receive key events for the media controls.
        videoView.requestFocus();
        return videoView;
    }

    /**
     * Hides the cover and spinner, stores the length that MediaPlayer reports, and starts playback
     * while autoPlay holds; autoPlay starts as true.
     */
    private static void onVideoPrepared(VideoView videoView, MutableState showVideo, MutableState durationMs, MutableState autoPlay, MediaPlayer mediaPlayer) {
        setShowVideo(showVideo, false);
        setDuration(durationMs, mediaPlayer.getDuration());
        if (getAutoPlay(autoPlay)) {
            videoView.start();
        }
    }

    /**
     * Logs what and extra, hides the cover and shows a short toast. Returning true tells VideoView
     * the error is handled, so it does not fall back to its own error handling.
     */
    private static boolean onVideoError(MutableState showVideo, MediaPlayer mediaPlayer, int what, int extra) {
        LL.INSTANCE.e("VideoPlayerCompose", "VideoView error: what=" + what + ", extra=" + extra);
        setShowVideo(showVideo, false);
        Toaster.showShort(R.string.video_play_error);
        return true;
    }

    /**
     * Pausing first means playback stops even if the caller's onBack leaves this screen in the
     * composition.
     */
    private static Unit onBackClick(Function0 onBack, MutableState videoViewRef) {
        VideoView vv = getVideoView(videoViewRef);
        if (vv != null) {
            vv.pause();
        }
        onBack.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Pauses before onShare runs, so the video does not keep playing behind whatever the share
     * callback opens.
     */
    private static Unit onShareClick(Function0 onShare, MutableState videoViewRef) {
        VideoView vv = getVideoView(videoViewRef);
        if (vv != null) {
            vv.pause();
        }
        onShare.invoke();
        return Unit.INSTANCE;
    }

    private static void setAutoPlay(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static boolean getShowVideo(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static void setShowVideo(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static long getDuration(MutableState state) {
        return ((Number) state.getValue()).longValue();
    }

    private static void setDuration(MutableState state, long durationMs) {
        state.setValue(durationMs);
    }

    /**
     * OR-ing bit 0 into changed forces the body to run instead of skipping, and updateChangedFlags
     * adjusts the per-parameter fields for the rerun. The changedBits argument is not used.
     */
    public static Unit recomposeVideoPlayer(Modifier modifier, Uri videoUri, Uri coverUri, String title, Function0 onShare, Function0 onBack, int changed, int defaults, Composer composer, int changedBits) {
        VideoPlayerCompose(modifier, videoUri, coverUri, title, onShare, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
