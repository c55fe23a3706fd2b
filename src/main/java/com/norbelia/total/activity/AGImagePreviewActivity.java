/*
 * Full-screen image viewer: onCreate picks the image location from the "image_uri" string extra
 * or, failing that, from the intent's data Uri, then sets Compose content that wraps
 * ImagePreviewScreen in the app theme with a back action that finishes the activity.
 * ImagePreviewScreen builds a Coil request for the image, using the app icon as both placeholder
 * and error drawable. It lays out a black full-size box holding a centered image that can be
 * pinch-zoomed and panned, plus a round back button under the status bar. Zoom and pan live in
 * remembered snapshot state; the transform callback writes that state and the graphics-layer block
 * reads it.
 */
package com.norbelia.total.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.norbelia.total.R;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.bean.ActionBarAndStatusBar;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.utils.AppIconUtils;

import androidx.compose.ui.Alignment;
import unnamed.AndroidCompositionLocals;
import unnamed.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import unnamed.Color;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import unnamed.ComposeActivityKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.ContentScale;
import unnamed.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.material3.IconButtonKt;
import coil.request.ImageRequest;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import unnamed.Offset;
import unnamed.PaddingKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import unnamed.SizeKt;
import unnamed.SnapshotStateKt;
import unnamed.StringResourcesKt;
import unnamed.StringsKt;
import unnamed.SubcomposeAsyncImageKt;
import unnamed.SurfaceKt;
import unnamed.TransformableKt;
import androidx.compose.foundation.gestures.TransformableState;
import unnamed.TransformableStateKt;
import kotlin.Unit;
import unnamed.Updater;
import unnamed.WindowInsetsPaddingKt;

/**
 * Overrides the base activity's bar mode with a mutable field that starts as FullScreen.
 */
public final class AGImagePreviewActivity extends AGBaseActivity {

    public static final int $stable = 8;
    /**
     * Whatever value was set last is what actionBarAndStatusBar() returns.
     */
    private ActionBarAndStatusBar actionBarAndStatusBar;

    public AGImagePreviewActivity() {
        super();
        this.actionBarAndStatusBar = ActionBarAndStatusBar.FullScreen.INSTANCE;
    }

    @Override
    public ActionBarAndStatusBar actionBarAndStatusBar() {
        return actionBarAndStatusBar;
    }

    /**
     * Can replace the FullScreen value set in the constructor; the override reads this field on
     * every call.
     */
    public void setActionBarAndStatusBar(ActionBarAndStatusBar actionBarAndStatusBar) {
        this.actionBarAndStatusBar = actionBarAndStatusBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Holds the data Uri's string form, and is only filled when the extra is absent and a data
        // Uri exists.
        String provided = null;
        super.onCreate(savedInstanceState);
        Uri data = this.getIntent().getData();
        // A non-null extra takes priority over the data Uri, even if the extra is an empty string.
        String extraImageUri = this.getIntent().getStringExtra("image_uri");
        // The raw data Uri is passed alongside imageUri, when imageUri comes from it, so a Uri can
        // be used as the model without reparsing.
        final Uri imageData = extraImageUri == null ? data : null;
        if (extraImageUri == null) {
            if (data != null) {
                provided = data.toString();
            }
            // With neither an extra nor a data Uri, imageUri becomes "" and imageData stays null,
            // so the screen still composes and the request falls back to the error drawable.
            extraImageUri = provided != null ? provided : "";
        }
        final String imageUri = extraImageUri;
        // The mask 1 leaves the first argument, the parent composition, at its default; the lambda
        // captures the final imageUri and imageData so each recomposition sees the same values.
        ComposeActivityKt.setContent$default(this, null,
                ComposableLambdaKt.composableLambda(1119672630, true,
                        (Function2) (composer, changed) -> onCreate$lambda$0(this, imageUri, imageData,
                                (Composer) composer, (Integer) changed)),
                1, null);
    }

    /**
     * Renders the viewer. $changed carries per-argument change flags from the caller (bits 0x6 for
     * imageUri, 0x30 for imageUrl, 0x180 for onBack) and $default bit 2 marks imageUrl as omitted,
     * in which case it is treated as null.
     */
    private final void ImagePreviewScreen(final String imageUri, Uri imageUrl, final Function0 onBack, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer composer = $composer.startRestartGroup(-1248542978);
        // When the caller did not state whether imageUri changed, it is compared with the value
        // stored at this position: 4 means changed, 2 means same.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(imageUri) ? 4 : 2) | $changed;
        }
        int urlDefaulted = $default & 2;
        Uri url;
        if (urlDefaulted != 0) {
            // An omitted imageUrl counts as unchanged (0x30), since it always resolves to null.
            $dirty |= 0x30;
            url = imageUrl;
        } else if (($changed & 0x30) == 0) {
            url = imageUrl;
            $dirty |= composer.changedInstance(imageUrl) ? 32 : 16;
        } else {
            url = imageUrl;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        // Body runs unless every argument is marked same and the force bit is clear: imageUri same
        // (2) plus imageUrl same (16) plus onBack same (128) gives 146 under the mask 0x93, which
        // allows skipping.
        if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            if (urlDefaulted != 0) {
                // The default for an omitted imageUrl is applied only here, inside the executed
                // branch.
                url = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1248542978, $dirty, -1,
                        "com.norbelia.total.activity.AGImagePreviewActivity.ImagePreviewScreen (AGImagePreviewActivity.kt:66)");
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals.getLocalContext());
            // The app icon is loaded from the context only on the first composition at this
            // position and reused afterwards.
            Object appIcon = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (appIcon == composerCompanion.getEmpty()) {
                appIcon = AppIconUtils.INSTANCE.getAppIcon(context);
                composer.updateRememberedValue(appIcon);
            }
            Drawable drawable = (Drawable) appIcon;
            // The image model is recomputed when imageUri is flagged as changed (4 in bits 0xe) or
            // the Uri differs from the one stored last time.
            boolean invalid = ($dirty & 0xe) == 4 | composer.changed(url);
            Object model = composer.rememberedValue();
            if (invalid || model == composerCompanion.getEmpty()) {
                // An explicit Uri wins; content:// and file:// strings are parsed, anything else is passed as is
                if (url != null) {
                    model = url;
                } else if (!StringsKt.startsWith$default(imageUri, "content://", false, 2, null)
                        && !StringsKt.startsWith$default(imageUri, "file://", false, 2, null)) {
                    model = imageUri;
                } else {
                    model = Uri.parse(imageUri);
                }
                composer.updateRememberedValue(model);
            }
            // Both String and android.net.Uri implement Comparable, so this cast holds for every
            // branch above.
            Comparable imageModel = (Comparable) model;
            // Zoom starts at 1.0 and survives recompositions because the state object is
            // remembered once.
            Object zoom = composer.rememberedValue();
            if (zoom == composerCompanion.getEmpty()) {
                zoom = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                composer.updateRememberedValue(zoom);
            }
            final MutableFloatState zoomState = (MutableFloatState) zoom;
            // Pan offset starts at zero and is stored as a boxed Offset inside a MutableState.
            Object offset = composer.rememberedValue();
            if (offset == composerCompanion.getEmpty()) {
                offset = SnapshotStateKt.mutableStateOf$default(Offset.box(Offset.Companion.getZero()), null, 2, null);
                composer.updateRememberedValue(offset);
            }
            final MutableState offsetState = (MutableState) offset;
            // Created once; it captures the two remembered state objects, so the same callback
            // stays valid for the whole life of this composition.
            Object onTransform = composer.rememberedValue();
            if (onTransform == composerCompanion.getEmpty()) {
                onTransform = (Function3) (zoomChange, panChange, rotationChange) -> ImagePreviewScreen$lambda$8$0(
                        zoomState, offsetState, (Float) zoomChange, (Offset) panChange, (Float) rotationChange);
                composer.updateRememberedValue(onTransform);
            }
            // The static flag 6 tells the call that the callback argument never changes.
            TransformableState transformableState = TransformableStateKt.rememberTransformableState((Function3) onTransform, composer, 6);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
            Color.Companion colorCompanion = Color.Companion;
            // Outer box fills the screen with a black background and aligns its two children, the
            // image box and the back button, to the top start.
            Modifier outerModifier = BackgroundKt.background$default(fillModifier, colorCompanion.getBlack(), null, 2, null);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy outerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int outerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap outerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 outerConstructor = nodeCompanion.getConstructor();
            // Aborts composition when no node applier is present, since a layout node cannot be
            // emitted without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a new layout node is created; on later ones the existing
            // node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(outerConstructor);
            } else {
                composer.useNode();
            }
            // Pushes measure policy, composition locals, key hash and modifier onto the node; the
            // order matches the inner box below.
            Composer outerUpdater = Updater.of(composer);
            Updater.set(outerUpdater, outerMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(outerUpdater, outerLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set(outerUpdater, outerKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.update(outerUpdater, Updater.nodeStep());
            Updater.set(outerUpdater, outerMaterialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The inner box fills the screen and receives the pinch and drag gestures, so they
            // register anywhere, not only on the image.
            Modifier innerModifier = TransformableKt.transformable$default(
                    SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null), transformableState, false, false, 6, null);
            // Centers the image within the inner box.
            MeasurePolicy innerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getCenter(), false);
            int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, innerModifier);
            Function0 innerConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(innerConstructor);
            } else {
                composer.useNode();
            }
            Composer innerUpdater = Updater.of(composer);
            Updater.set(innerUpdater, innerMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(innerUpdater, innerLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set(innerUpdater, innerKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.update(innerUpdater, Updater.nodeStep());
            Updater.set(innerUpdater, innerMaterialized, nodeCompanion.getSetModifier());
            // Crossfade smooths the swap from placeholder to loaded image; the same app icon
            // drawable is shown while loading and on failure.
            ImageRequest request = new ImageRequest.Builder(context).data(imageModel).crossfade(true)
                    .placeholder(drawable).error(drawable).build();
            // The content description comes from a string resource.
            String contentDescription = StringResourcesKt.stringResource(R.string.ai_image_preview, composer, 0);
            // Fit scales the whole image into the box while keeping its aspect ratio.
            ContentScale contentScale = ContentScale.Companion.getFit();
            Modifier imageModifier = SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
            // Remembered once; the block reads zoom and offset state each time the layer is
            // updated, so gestures change the drawn transform.
            Object layerBlock = composer.rememberedValue();
            if (layerBlock == composerCompanion.getEmpty()) {
                layerBlock = (Function1) layerScope -> ImagePreviewScreen$lambda$9$0$0$0(zoomState, offsetState,
                        (GraphicsLayerScope) layerScope);
                composer.updateRememberedValue(layerBlock);
            }
            SubcomposeAsyncImageKt.SubcomposeAsyncImage(request, contentDescription,
                    GraphicsLayerModifierKt.graphicsLayer(imageModifier, (Function1) layerBlock), null, null, null,
                    contentScale, 0.0F, null, 0, false, null, composer, 1573248, 0, 4024);
            // Closes the inner box node, so the Surface below becomes its sibling inside the outer
            // box.
            composer.endNode();
            // Back button surface: status-bar padding plus 16 dp on the start and top edges (mask
            // 12 leaves end and bottom at defaults), a circle shape and black at 50 percent alpha.
            SurfaceKt.Surface(
                    PaddingKt.padding$default(WindowInsetsPaddingKt.statusBarsPadding(modifierCompanion), Dp.of(16.0F),
                            Dp.of(16.0F), 0.0F, 0.0F, 12, null),
                    RoundedCornerShapeKt.getCircleShape(),
                    Color.copy$default(colorCompanion.getBlack(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-915071363, true,
                            (Function2) (buttonComposer, changed) -> ImagePreviewScreen$lambda$9$1(onBack,
                                    (Composer) buttonComposer, (Integer) changed),
                            composer, 54),
                    composer, 12583296, 120);
            // Closes the outer box node opened earlier.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the output from the last composition is kept as it is.
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it is given a lambda that reruns this function with the
        // same arguments and default mask.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Copies url into a final local so the restart lambda can capture it; the default mask
            // is passed along too, so an omitted Uri still resolves to null on restart.
            final Uri finalUrl = url;
            scope.updateScope((nextComposer, force) -> ImagePreviewScreen$lambda$15(this, imageUri,
                    finalUrl, onBack, $changed, $default, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final float ImagePreviewScreen$lambda$3(MutableFloatState $zoom$delegate) {
        return $zoom$delegate.getFloatValue();
    }

    private static final void ImagePreviewScreen$lambda$4(MutableFloatState $zoom$delegate, float value) {
        $zoom$delegate.setFloatValue(value);
    }

    /**
     * Unboxes the stored Offset into its packed long form, with x in the high 32 bits and y in the
     * low 32 bits.
     */
    private static final long ImagePreviewScreen$lambda$6(MutableState $offset$delegate) {
        return ((Offset) $offset$delegate.getValue()).unbox();
    }

    private static final void ImagePreviewScreen$lambda$7(MutableState $offset$delegate, long value) {
        $offset$delegate.setValue(Offset.box(value));
    }

    /**
     * Gesture callback: zoom is multiplied by the pinch scale and clamped, and rotation is
     * ignored. For example, zoom 4.0 with scale 2 gives 8, clamped to 5; zoom 1.2 with scale 0.5
     * gives 0.6, clamped to 0.8, and the offset then resets to zero.
     */
    private static final Unit ImagePreviewScreen$lambda$8$0(MutableFloatState $zoom$delegate, MutableState $offset$delegate, float scale, Offset offset, float rotation) {
        long newOffset;
        // Zoom is held in the range 0.8 to 5.0, so the image can shrink slightly but never
        // collapse or grow without limit.
        ImagePreviewScreen$lambda$4($zoom$delegate,
                RangesKt.coerceIn(ImagePreviewScreen$lambda$3($zoom$delegate) * scale, 0.8F, 5.0F));
        // Panning only applies while zoomed in; otherwise the offset snaps back to zero
        if (ImagePreviewScreen$lambda$3($zoom$delegate) > 1.0F) {
            // The stored offset and the pan delta are each unpacked into float components and
            // added: an offset of (10, 0) plus a pan of (5, -3) gives (15, -3).
            float x = Float.intBitsToFloat((int) (ImagePreviewScreen$lambda$6($offset$delegate) >> 32))
                    + Float.intBitsToFloat((int) (offset.unbox() >> 32));
            float y = Float.intBitsToFloat((int) (ImagePreviewScreen$lambda$6($offset$delegate) & 0xffffffffL))
                    + Float.intBitsToFloat((int) (offset.unbox() & 0xffffffffL));
            // Repacks x into the high 32 bits and y into the low 32 bits, masking y so its sign
            // bits do not spread into x.
            newOffset = Offset.of((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
        } else {
            newOffset = Offset.Companion.getZero();
        }
        ImagePreviewScreen$lambda$7($offset$delegate, newOffset);
        return Unit.INSTANCE;
    }

    /**
     * Applies the same zoom to both axes, so the aspect ratio is kept, and translates the layer by
     * the unpacked offset.
     */
    private static final Unit ImagePreviewScreen$lambda$9$0$0$0(MutableFloatState $zoom$delegate, MutableState $offset$delegate, GraphicsLayerScope $this$graphicsLayer) {
        $this$graphicsLayer.setScaleX(ImagePreviewScreen$lambda$3($zoom$delegate));
        $this$graphicsLayer.setScaleY(ImagePreviewScreen$lambda$3($zoom$delegate));
        $this$graphicsLayer.setTranslationX(Float.intBitsToFloat((int) (ImagePreviewScreen$lambda$6($offset$delegate) >> 32)));
        $this$graphicsLayer.setTranslationY(Float.intBitsToFloat((int) (ImagePreviewScreen$lambda$6($offset$delegate) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * Back button content: a 40 dp IconButton that calls onBack, with an icon lambda taken from a
     * shared singleton holder.
     */
    private static final Unit ImagePreviewScreen$lambda$9$1(Function0 $onBack, Composer $composer, int it) {
        // Skips when the change flags say nothing changed and recomposition is not forced.
        if ($composer.shouldExecute((it & 3) != 2, it & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-915071363, it, -1,
                        "com.norbelia.total.activity.AGImagePreviewActivity.ImagePreviewScreen.<anonymous>.<anonymous> (AGImagePreviewActivity.kt:133)");
            }
            IconButtonKt.IconButton($onBack, SizeKt.size(Modifier.Companion, Dp.of(40.0F)), false, null, null, null,
                    ComposableSingletons$AGImagePreviewActivityKt.INSTANCE.getLambda$_14753509$anguo(), $composer, 1572912, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Root content: wraps the screen in the app theme, with the mask 7 leaving the theme's first
     * three arguments at their defaults.
     */
    private static final Unit onCreate$lambda$0(AGImagePreviewActivity this$0, String $imageUri, Uri $imageUrl, Composer $composer, int it) {
        if ($composer.shouldExecute((it & 3) != 2, it & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1119672630, it, -1,
                        "com.norbelia.total.activity.AGImagePreviewActivity.onCreate.<anonymous> (AGImagePreviewActivity.kt:51)");
            }
            AGThemeComponentsKt.AGThemeCompose(null, false, false,
                    ComposableLambdaKt.rememberComposableLambda(-1249849513, true,
                            (Function2) (themeComposer, changed) -> onCreate$lambda$0$0(this$0, $imageUri,
                                    $imageUrl, (Composer) themeComposer, ((Integer) changed).intValue()),
                            $composer, 54),
                    $composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The back action simply closes the activity.
     */
    private static final Unit onCreate$lambda$0$0$0$0(AGImagePreviewActivity this$0) {
        this$0.finish();
        return Unit.INSTANCE;
    }

    /**
     * Theme content: builds the back action and composes ImagePreviewScreen with the activity's
     * image values.
     */
    private static final Unit onCreate$lambda$0$0(AGImagePreviewActivity this$0, String $imageUri, Uri $imageUrl, Composer $composer, int it) {
        if ($composer.shouldExecute((it & 3) != 2, it & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1249849513, it, -1,
                        "com.norbelia.total.activity.AGImagePreviewActivity.onCreate.<anonymous>.<anonymous> (AGImagePreviewActivity.kt:52)");
            }
            // The back lambda is rebuilt only when the activity instance differs from the one
            // remembered at this position.
            boolean changed = $composer.changedInstance(this$0);
            Object onBack = $composer.rememberedValue();
            if (changed || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0) () -> onCreate$lambda$0$0$0$0(this$0);
                $composer.updateRememberedValue(onBack);
            }
            // Passing 0 for both flags makes ImagePreviewScreen compare every argument itself and
            // treat imageUrl as supplied.
            this$0.ImagePreviewScreen($imageUri, $imageUrl, (Function0) onBack, $composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: setting bit 1 in the change flags forces the body to run instead of
     * skipping.
     */
    private static final Unit ImagePreviewScreen$lambda$15(AGImagePreviewActivity this$0, String $imageUri, Uri $imageUrl, Function0 $onBack, int $$changed, int $$default, Composer $composer, int it) {
        this$0.ImagePreviewScreen($imageUri, $imageUrl, $onBack, $composer,
                RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
