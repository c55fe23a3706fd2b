/*
 * Builds the main settings screen as Compose UI and connects each control to a screen overlay
 * filter, a brightness setting, a floating ball and several permission requests. MainScreen
 * collects the view model's UI state and remembers local states for overlay colour, base colour,
 * opacity and the floating-ball switch. It hands all of these to a lazy column, whose content
 * builder adds the cards in a fixed order. Each card reads the shared states during composition
 * and builds remembered callbacks, which call small top-level handlers. Those handlers write the
 * local states, push values into OverlayFilter or FloatingBallManager, and report results to the
 * view model. Several actions first pass through AGVipUtils.vipFunction or an XXPermissions
 * request before they take effect.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.ui.AGSizeKt
import com.norbelia.total.ui.compose.AGPreferenceCheckboxKt
import com.norbelia.total.ui.compose.AGSpacerKt
import com.norbelia.total.utils.AGColorUtils
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.xxpermission.XXPermissionDescription
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists

/**
 * Composes the whole screen. It folds change checks for launcher and vModel into dirty, and skips
 * the body when neither changed. Otherwise it remembers the shared states and callbacks and emits
 * one lazy column. The rememberedValue/updateRememberedValue pairs below run in a fixed order on
 * every executed pass, so inserting, removing or reordering one shifts which slot every later read
 * gets. The composition's local context must be a FragmentActivity. loginCallback is only passed
 * on to the restart lambda.
 */
fun MainScreen(
    loginCallback: LoginCallback,
    launcher: ActivityLauncher,
    vModel: MainViewModel,
    composer: ComposerHandle,
    changedFlags: Int
) {
    // dirty starts as the caller's flags and gains one result per parameter below. Example:
    // changedFlags = 0, a new launcher instance and a vModel equal by value give dirty = 32 or 128
    // = 160.
    var dirty = changedFlags
    val screenComposer = composer.beginRestartGroup(-108522374)
    // The launcher is compared here only when the caller left bits 0x30 at zero. A new instance
    // adds 32 and the same instance adds 16.
    if ((changedFlags and 0x30) == 0) {
        dirty = (if (screenComposer.changedInstance(launcher)) 32 else 16) or changedFlags
    }
    if ((changedFlags and 0x180) == 0) {
        // When bits 0x180 are zero, vModel is compared here. Bit 0x200 in the caller's flags
        // selects an identity check through changedInstance; otherwise changedValue compares by
        // value. A change adds 256 and no change adds 128.
        val viewModelChanged = if ((changedFlags and 0x200) == 0) {
            screenComposer.changedValue(vModel)
        } else {
            screenComposer.changedInstance(vModel)
        }
        dirty = dirty or (if (viewModelChanged) 256 else 128)
    }
    // The first argument is false only when the masked bits equal 144: 16 (launcher unchanged) and
    // 128 (vModel unchanged) set, with bit 1 clear. Example: dirty = 144 gives 144 and 0x91 = 144,
    // so the first argument is false; dirty = 160 gives 128, so it is true. If shouldExecute
    // returns false, the else branch skips the whole group.
    if (screenComposer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(-108522374, dirty, -1, "com.norbelia.goggles.ui.screen.MainScreen (MainScreen.kt:66)")
        }
        // The context is cast to FragmentActivity because the VIP gate, the colour picker and some
        // string lookups below take an activity. Hosting this screen in any other Context makes
        // the cast throw ClassCastException.
        val context = screenComposer.consumeLocal(LocalProviders.localContext()) as Context
        val activity = context as FragmentActivity
        // Turns the view model's UI state stream into a state object. Cards and callbacks read it
        // through currentUiState when they run, so a callback sees the value current at tap time,
        // not the value from when it was built.
        val uiState = SnapshotStates.collectAsStateDefault(vModel.getUiState(), null, screenComposer, 0, 1)
        // The overlay colour is seeded from OverlayFilter only while its slot is empty. After the
        // first pass, only the opacity and colour handlers in this file write it, each copying
        // OverlayFilter's overlay colour back after a change.
        var overlayColorValue = screenComposer.rememberedValue()
        if (overlayColorValue === ComposerHandle.Companion.emptyMarker()) {
            overlayColorValue = IntStates.mutableOf(OverlayFilter.Companion.overlayColor())
            screenComposer.updateRememberedValue(overlayColorValue)
        }
        val overlayColorState = overlayColorValue as IntState
        // The base colour backs the swatch and the preset row. It is seeded once from
        // OverlayFilter; afterwards only the colour handlers change it.
        var baseColorValue = screenComposer.rememberedValue()
        if (baseColorValue === ComposerHandle.Companion.emptyMarker()) {
            baseColorValue = IntStates.mutableOf(OverlayFilter.Companion.baseColor())
            screenComposer.updateRememberedValue(baseColorValue)
        }
        val baseColorState = baseColorValue as IntState
        // The opacity state drives both the opacity slider and its percentage label. It is seeded
        // once from OverlayFilter's current opacity.
        var opacityValue = screenComposer.rememberedValue()
        if (opacityValue === ComposerHandle.Companion.emptyMarker()) {
            opacityValue = FloatStates.mutableOf(OverlayFilter.Companion.opacity())
            screenComposer.updateRememberedValue(opacityValue)
        }
        val opacityState = opacityValue as FloatState
        // The floating-ball switch state is seeded once from FloatingBallManager.isEnabled(). The
        // restore effect and the switch item read it, and only the floating toggle handlers write
        // it.
        var floatingValue = screenComposer.rememberedValue()
        if (floatingValue === ComposerHandle.Companion.emptyMarker()) {
            floatingValue = SnapshotStates.mutableStateOfDefault(FloatingBallManager.INSTANCE.isEnabled(), null, 2, null)
            screenComposer.updateRememberedValue(floatingValue)
        }
        val floatingState = floatingValue as MutableValueState
        // The write-settings request captures context and vModel, so a change to either must
        // rebuild it.
        val contextChangedForRequest = screenComposer.changedInstance(context)
        val viewModelBits = dirty and 0x380
        // vModel counts as changed in two cases: dirty already holds 256 for it, or bit 0x200
        // asked for an identity check and the instance differs. Example: with dirty and 0x380 =
        // 128 and bit 0x200 clear, vModel is unchanged, so only a new context rebuilds the
        // callback.
        val requestChanged = (viewModelBits == 256 || (dirty and 0x200) != 0 && screenComposer.changedInstance(vModel)) or contextChangedForRequest
        var requestValue = screenComposer.rememberedValue()
        // A new Action0 is stored whenever a key changed or the slot is still empty. This keeps
        // the callback passed to BrightnessCard bound to the current context and view model.
        if (requestChanged || requestValue === ComposerHandle.Companion.emptyMarker()) {
            requestValue = Action0 { requestWriteSettings(context, vModel) }
            screenComposer.updateRememberedValue(requestValue)
        }
        val onRequestWriteSettings = requestValue as Action0
        val unit = UnitValue.VALUE
        // The restore block captures context and floatingState. It is keyed on the context
        // instance only, because floatingState is the same remembered object on every pass.
        val contextChanged = screenComposer.changedInstance(context)
        var effectValue = screenComposer.rememberedValue()
        if (contextChanged || effectValue === ComposerHandle.Companion.emptyMarker()) {
            // Shows the floating ball again when it was left enabled and the overlay permission is granted.
            class RestoreFloatingBall(completion: ContinuationRef?) : SuspendBlock(2, completion), Action2 {
                /**
                 * Resume position of the block. Only position 0 is handled, where the whole body
                 * runs in one step without suspending.
                 */
                private var label = 0

                /**
                 * Returns a fresh block bound to the given continuation. The value argument is
                 * ignored because the block takes no input.
                 */
                override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
                    return RestoreFloatingBall(completion)
                }

                /**
                 * Typed entry point: makes a fresh block for this completion and runs its body at
                 * once with a unit result.
                 */
                fun invoke(scope: CoroutineScopeRef, completion: ContinuationRef): Any? {
                    return (create(scope, completion) as RestoreFloatingBall).invokeSuspend(UnitValue.VALUE)
                }

                /**
                 * A failed incoming result is rethrown before any work is done. After that, the
                 * ball is shown only if the switch state is on and the overlay permission is
                 * currently granted. If the switch is on but the permission is missing, nothing is
                 * shown and the state is not changed.
                 */
                override fun invokeSuspend(result: Any?): Any? {
                    Coroutines.suspendedMarker()
                    if (label == 0) {
                        Results.throwOnFailure(result)
                        if (isFloatingEnabled(floatingState) && Settings.canDrawOverlays(context)) {
                            FloatingBallManager.INSTANCE.show(context)
                        }
                        return UnitValue.VALUE
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                /**
                 * Untyped Action2 bridge: casts both arguments and delegates to the typed invoke
                 * above.
                 */
                override fun invoke(scope: Any?, completion: Any?): Any? {
                    return invoke(scope as CoroutineScopeRef, completion as ContinuationRef)
                }
            }
            // Stored without a completion. The typed invoke supplies a real completion through
            // create before the body runs.
            effectValue = RestoreFloatingBall(null)
            screenComposer.updateRememberedValue(effectValue)
        }
        // The key is a constant unit value, so it never differs between passes. The block is
        // therefore started when the effect enters the composition, not on every recomposition.
        Effects.launched(unit, effectValue as Action2, screenComposer, 6)
        // The list builder captures every value listed here, so it is rebuilt if any one of them
        // changed. The four remembered states are not keys because they stay the same objects for
        // the life of this composition.
        val contentChanged = (screenComposer.changedValue(uiState) or screenComposer.changedValue(onRequestWriteSettings) or
                (viewModelBits == 256 || (dirty and 0x200) != 0 && screenComposer.changedInstance(vModel)) or
                screenComposer.changedInstance(context) or screenComposer.changedInstance(launcher) or
                screenComposer.changedInstance(activity))
        var contentValue = screenComposer.rememberedValue()
        if (contentChanged || contentValue === ComposerHandle.Companion.emptyMarker()) {
            // The lambda only forwards to buildMainList, which adds the items each time the lazy
            // column runs its content builder.
            val listContent = Action1 { listScope ->
                buildMainList(
                    onRequestWriteSettings, vModel, context, uiState, launcher, activity, opacityState,
                    overlayColorState, baseColorState, floatingState, listScope as ListScope
                )
            }
            screenComposer.updateRememberedValue(listContent)
            contentValue = listContent
        }
        // Apart from the content, every argument is null or false.
        LazyLists.column(null, null, null, false, null, null, null, false, null, contentValue as Action1, screenComposer, 0, 511)
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        // Neither parameter changed, so the content emitted earlier is kept as it is.
        screenComposer.skipToGroupEnd()
    }
    // When a restart scope comes back, its lambda reruns MainScreen with the same arguments. It
    // passes the caller's flags with bit 1 set, which reaches shouldExecute as its second
    // argument.
    val restartScope = screenComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(Action2 { nextComposer, _ ->
            MainScreen(loginCallback, launcher, vModel, nextComposer as ComposerHandle, ChangedFlags.updateChangedFlags(changedFlags or 1))
            UnitValue.VALUE
        })
    }
}

/**
 * Shows one section title: the string resource titleRes as full-width text in the theme's title
 * style and colour, on the card background colour. The text is padded 16 dp horizontally and 12 dp
 * vertically. Its change check mirrors MainScreen's, but for a single Int parameter.
 */
internal fun AGSettingItemTitles(titleRes: Int, composer: ComposerHandle, changed: Int) {
    var dirty = changed
    val itemComposer = composer.beginRestartGroup(770171399)
    // When bits 6 are unset, titleRes is compared as an Int: 4 means changed, 2 means unchanged.
    // Example: changed = 0 with the same titleRes gives dirty = 2, so dirty and 3 = 2 and the body
    // is skipped. A new titleRes gives 4, dirty and 3 = 0, and the title is composed again.
    if ((changed and 6) == 0) {
        dirty = (if (itemComposer.changedInt(titleRes)) 4 else 2) or changed
    }
    if (itemComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(770171399, dirty, -1, "com.norbelia.goggles.ui.screen.AGSettingItemTitles (MainScreen.kt:553)")
        }
        val title = StringResources.load(titleRes, itemComposer, dirty and 0xe)
        val theme = MaterialThemeAccess.INSTANCE
        val titleStyle = theme.typography(itemComposer, 6).titleStyle()
        val titleColor = theme.colorScheme(itemComposer, 6).titleColor()
        // The chain applies fill width, then background, then padding. The background therefore
        // covers the padding area as well as the text.
        PlainText.show(
            title,
            PaddingModifiers.paddingSymmetric(
                BackgroundModifiers.backgroundDefault(
                    SizeModifiers.fillMaxWidthDefault(UiModifier.Companion, 0.0f, 1, null),
                    theme.colorScheme(itemComposer, 6).cardBackground(), null, 2, null
                ),
                Dimens.dp(16.0f), Dimens.dp(12.0f)
            ),
            titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, itemComposer,
            0, 0, 131064
        )
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        itemComposer.skipToGroupEnd()
    }
    val restartScope = itemComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(Action2 { nextComposer, _ ->
            AGSettingItemTitles(titleRes, nextComposer as ComposerHandle, ChangedFlags.updateChangedFlags(changed or 1))
            UnitValue.VALUE
        })
    }
}

/**
 * Reads the collected state's current value. The cast throws if that value is anything other than
 * a MainUiState, so every card depends on the stream holding one.
 */
private fun currentUiState(state: ValueState): MainUiState {
    return state.value as MainUiState
}

/**
 * The switch state must hold a non-null Boolean; anything else makes this cast throw.
 */
private fun isFloatingEnabled(state: MutableValueState): Boolean {
    return state.value as Boolean
}

/**
 * Only the floating toggle handlers call this, and each one then calls
 * FloatingBallManager.setEnabled with the same value, keeping the switch and the manager in step.
 */
private fun setFloatingEnabled(state: MutableValueState, enabled: Boolean) {
    state.value = enabled
}

/**
 * Callers pass the overlay colour read back from OverlayFilter after a change, not the base colour
 * the user chose.
 */
private fun setOverlayColorState(state: IntState, color: Int) {
    state.setIntValue(color)
}

/**
 * The swatch turns this Int into a colour with fromArgb, and the colour pickers receive it as
 * their starting colour.
 */
private fun colorStateValue(state: IntState): Int {
    return state.getIntValue()
}

/**
 * Each colour handler calls this before pushing a colour into OverlayFilter.
 */
private fun setBaseColorState(state: IntState, color: Int) {
    state.setIntValue(color)
}

/**
 * onOpacityChanged writes the slider value through setOpacityValue and reads it back here, so
 * OverlayFilter always receives the stored value.
 */
private fun opacityValue(state: FloatState): Float {
    return state.getFloatValue()
}

private fun setOpacityValue(state: FloatState, opacity: Float) {
    state.setFloatValue(opacity)
}

/**
 * Asks for the write-settings permission through XXPermissions, using the brightness title and
 * description as the explanation shown to the user. The call returns at once; the outcome arrives
 * later in onWriteSettingsResult.
 */
private fun requestWriteSettings(context: Context, viewModel: MainViewModel): UnitValue {
    XXPermissions.with(context).permission(PermissionLists.getWriteSettingsPermission())
        .description(
            XXPermissionDescription(
                context.getString(StringRes.system_brightness_title),
                context.getString(StringRes.system_brightness_desc)
            )
        )
        .request { granted, denied -> onWriteSettingsResult(context, viewModel, granted, denied) }
    return UnitValue.VALUE
}

/**
 * The permission is reported as usable only if the platform says this app can write system
 * settings and nothing was denied; the granted list is not used. Example: an empty denied list
 * with canWrite false still reports false.
 */
private fun onWriteSettingsResult(context: Context, viewModel: MainViewModel, granted: List<*>, denied: List<*>) {
    viewModel.updateWritePermission(context, Settings.System.canWrite(context) && denied.isEmpty())
}

/**
 * Adds the list entries in a fixed order: brightness card, settings header, filter card, floating
 * switch, accessibility header, accessibility card, tutorial header, tutorial row. That is five
 * addItem calls and three addSectionItem calls. Each item's content lambda is wrapped by
 * rememberLambda under its own key, and passes its captured values straight to the item
 * composable.
 */
private fun buildMainList(
    onRequestWriteSettings: Action0,
    viewModel: MainViewModel,
    context: Context,
    uiState: ValueState,
    launcher: ActivityLauncher,
    activity: FragmentActivity,
    opacityState: FloatState,
    overlayColorState: IntState,
    baseColorState: IntState,
    floatingState: MutableValueState,
    listScope: ListScope
): UnitValue {
    // The item lambda receives its scope, composer and changed flags untyped, and casts them
    // before calling BrightnessCard.
    ListScope.addItem(
        listScope, null, null,
        ComposableLambdas.rememberLambda(-1972699899, true, Action3 { itemScope, itemComposer, itemChanged ->
            BrightnessCard(
                onRequestWriteSettings, viewModel, context, uiState, itemScope as ListItemScope,
                itemComposer as ComposerHandle, itemChanged as Int
            )
        }), 3, null
    )
    // Section headers come from shared singleton content, so unlike the items they capture nothing
    // from this call.
    val sections = MainScreenSingletons.INSTANCE
    ListScope.addSectionItem(listScope, null, null, sections.settingsSectionItem(), 3, null)
    ListScope.addItem(
        listScope, null, null,
        ComposableLambdas.rememberLambda(709640174, true, Action3 { itemScope, itemComposer, itemChanged ->
            FilterSettingsCard(
                context, launcher, viewModel, uiState, activity, opacityState, overlayColorState, baseColorState,
                itemScope as ListItemScope, itemComposer as ComposerHandle, itemChanged as Int
            )
        }), 3, null
    )
    ListScope.addItem(
        listScope, null, null,
        ComposableLambdas.rememberLambda(1471521485, true, Action3 { itemScope, itemComposer, itemChanged ->
            FloatingSwitchItem(
                activity, context, floatingState, itemScope as ListItemScope, itemComposer as ComposerHandle,
                itemChanged as Int
            )
        }), 3, null
    )
    ListScope.addSectionItem(listScope, null, null, sections.accessibilitySectionItem(), 3, null)
    ListScope.addItem(
        listScope, null, null,
        ComposableLambdas.rememberLambda(-2061564500, true, Action3 { itemScope, itemComposer, itemChanged ->
            AccessibilityInfoItem(launcher, itemScope as ListItemScope, itemComposer as ComposerHandle, itemChanged as Int)
        }), 3, null
    )
    ListScope.addSectionItem(listScope, null, null, sections.tutorialSectionItem(), 3, null)
    ListScope.addItem(
        listScope, null, null,
        ComposableLambdas.rememberLambda(-1299683189, true, Action3 { itemScope, itemComposer, itemChanged ->
            TutorialVideosItem(context, activity, itemScope as ListItemScope, itemComposer as ComposerHandle, itemChanged as Int)
        }), 3, null
    )
    return UnitValue.VALUE
}

/**
 * Brightness card: a rounded panel with a header row, an optional write-settings hint and a
 * slider. The header has the title and description on the left, and an optional badge plus the
 * percentage on the right. Every layout node follows one pattern: start a reusable node, create or
 * reuse it, set the measure policy, locals, key hash and modifier, emit children, then call
 * endNode. Start and end calls must stay paired in nesting order, or later nodes attach to the
 * wrong parent.
 */
private fun BrightnessCard(
    onRequestWriteSettings: Action0,
    viewModel: MainViewModel,
    context: Context,
    uiState: ValueState,
    scope: ListItemScope,
    composer: ComposerHandle,
    changed: Int
): UnitValue {
    // Item bodies use the flags they receive from the list and run unless changed and 0x11 equals
    // 16. Example: changed = 16 skips the body, while changed = 17 or 0 runs it.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                -1972699899, changed, -1,
                "com.norbelia.goggles.ui.screen.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:105)"
            )
        }
        AGSpacerKt.AGSpacer(Dimens.dp(8.0f), composer, 6, 0)
        val baseModifier = UiModifier.Companion
        val outerModifier = PaddingModifiers.paddingSymmetric(
            SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Dimens.dp(16.0f), Dimens.dp(8.0f)
        )
        val theme = MaterialThemeAccess.INSTANCE
        // The outer modifier pads 16 dp horizontally and 8 dp vertically. It then paints the panel
        // colour with 12 dp rounded corners, clips to the same shape, and pads the content 16 dp
        // on every side.
        val cardModifier = PaddingModifiers.paddingAll(
            ClipModifiers.clip(
                BackgroundModifiers.background(
                    outerModifier, theme.colorScheme(composer, 6).panelBackground(), Shapes.rounded(Dimens.dp(12.0f))
                ),
                Shapes.rounded(Dimens.dp(12.0f))
            ),
            Dimens.dp(16.0f)
        )
        val arrangements = Arrangements.INSTANCE
        val topArrangement = arrangements.top()
        val alignments = Alignments.Companion
        val cardPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, alignments.start(), composer, 0)
        val cardKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val cardLocalMap = composer.currentLocalMap()
        val cardMaterialized = ComposedModifiers.materializeModifier(composer, cardModifier)
        val nodeFactory = ComposeUiNode.Companion
        val cardConstructor = nodeFactory.nodeConstructor()
        // A missing applier is reported through invalidApplier before any node is created.
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        // On the first pass the column node is created. On later passes the existing node is
        // reused, and only the updater calls below can change it.
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(cardConstructor)
        } else {
            composer.useNode()
        }
        // The measure policy, local map and key hash are set before the node initializer, and the
        // modifier is set last. Every node block in this file uses this same order.
        val cardUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(cardUpdater, cardPolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(cardUpdater, cardLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(cardUpdater, cardKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(cardUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(cardUpdater, cardMaterialized, nodeFactory.setModifier())
        val headerModifier = SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null)
        // The header row pushes its two children to opposite ends and centres them vertically.
        val headerPolicy = RowLayout.rowMeasurePolicy(arrangements.spaceBetween(), alignments.centerVertically(), composer, 54)
        val headerKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val headerLocalMap = composer.currentLocalMap()
        val headerMaterialized = ComposedModifiers.materializeModifier(composer, headerModifier)
        val headerConstructor = nodeFactory.nodeConstructor()
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(headerConstructor)
        } else {
            composer.useNode()
        }
        val headerUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(headerUpdater, headerPolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(headerUpdater, headerLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(headerUpdater, headerKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(headerUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(headerUpdater, headerMaterialized, nodeFactory.setModifier())
        // Weight 1 lets the title column take whatever width the value row leaves, so the value
        // row keeps its own width.
        val titleColumnModifier = RowScopeApi.weightDefault(RowScopeImpl.INSTANCE, baseModifier, 1.0f, false, 2, null)
        val titleColumnPolicy = ColumnLayout.columnMeasurePolicy(arrangements.top(), alignments.start(), composer, 0)
        val titleKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val titleLocalMap = composer.currentLocalMap()
        val titleMaterialized = ComposedModifiers.materializeModifier(composer, titleColumnModifier)
        val titleConstructor = nodeFactory.nodeConstructor()
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(titleConstructor)
        } else {
            composer.useNode()
        }
        val titleUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(titleUpdater, titleColumnPolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(titleUpdater, titleLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(titleUpdater, titleKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(titleUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(titleUpdater, titleMaterialized, nodeFactory.setModifier())
        val title = StringResources.load(StringRes.system_brightness_title, composer, 0)
        val typography = ThemeTypography.INSTANCE
        val titleStyle = typography.textStyles(composer, 6).headingStyle()
        StyledText.show(
            title, null, theme.colorScheme(composer, 6).contentColor(), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composer, 0, 0, 65530
        )
        AGSpacerKt.AGSpacer(Dimens.dp(4.0f), composer, 6, 0)
        val summary = StringResources.load(StringRes.system_brightness_desc, composer, 0)
        val summaryStyle = typography.textStyles(composer, 6).bodyStyle()
        // The description uses the content colour at 60% alpha, so it reads as secondary to the
        // title.
        StyledText.show(
            summary, null,
            Colors.copyAlpha(theme.colorScheme(composer, 6).contentColor(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0, 65530
        )
        // Closes the title column. The next node is the value row inside the same header row.
        composer.endNode()
        val valueAlignment = alignments.centerVertically()
        val valuePolicy = RowLayout.rowMeasurePolicy(arrangements.start(), valueAlignment, composer, 48)
        val valueKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val valueLocalMap = composer.currentLocalMap()
        val valueMaterialized = ComposedModifiers.materializeModifier(composer, baseModifier)
        val valueConstructor = nodeFactory.nodeConstructor()
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(valueConstructor)
        } else {
            composer.useNode()
        }
        val valueUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(valueUpdater, valuePolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(valueUpdater, valueLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(valueUpdater, valueKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(valueUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(valueUpdater, valueMaterialized, nodeFactory.setModifier())
        // The badge is emitted only when the UI state asks for it, inside a replace group. The
        // else branch opens an empty group with a different key, so the two cases remain distinct
        // slot groups.
        if (currentUiState(uiState).showBrightnessBadge()) {
            composer.startReplaceGroup(544876006)
            val badge = StringResources.load(StringRes.auto_brightness_badge, composer, 0)
            val badgeStyle = typography.textStyles(composer, 6).labelStyle()
            val badgeColor = theme.colorScheme(composer, 6).accentColor()
            StyledText.show(
                badge,
                PaddingModifiers.paddingSymmetric(
                    BackgroundModifiers.backgroundDefault(
                        ClipModifiers.clip(baseModifier, Shapes.rounded(Dimens.dp(4.0f))),
                        Colors.copyAlpha(theme.colorScheme(composer, 6).accentColor(), 0.12f, 0.0f, 0.0f, 0.0f, 14, null),
                        null, 2, null
                    ),
                    Dimens.dp(6.0f), Dimens.dp(2.0f)
                ),
                badgeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0,
                65528
            )
            Spacers.spacer(SizeModifiers.width(baseModifier, Dimens.dp(6.0f)), composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(545572731)
            composer.endReplaceGroup()
        }
        // Brightness is a fraction, scaled and rounded to a whole percent. Example: 0.456 becomes
        // 45.6, rounds to 46 and shows as 46%.
        val percent = "${MathUtils.roundToInt(currentUiState(uiState).brightness() * 100.0f)}%"
        val percentStyle = typography.textStyles(composer, 6).headingStyle()
        StyledText.show(
            percent, null, theme.colorScheme(composer, 6).accentColor(), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, percentStyle, composer, 0, 0, 65530
        )
        // These two calls close the value row and then the header row.
        composer.endNode()
        composer.endNode()
        // The hint row appears only while the UI state says system settings cannot be written.
        // Tapping it runs the write-settings request passed into this card.
        if (!currentUiState(uiState).canWriteSettings()) {
            composer.startReplaceGroup(1437572342)
            AGSpacerKt.AGSpacer(Dimens.dp(8.0f), composer, 6, 0)
            val hintBackground = BackgroundModifiers.backgroundDefault(
                ClipModifiers.clip(SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Shapes.rounded(Dimens.dp(6.0f))),
                Colors.copyAlpha(theme.colorScheme(composer, 6).accentColor(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null),
                null, 2, null
            )
            // The click lambda is rebuilt only when the request callback changes by value.
            val hintChanged = composer.changedValue(onRequestWriteSettings)
            var hintClick = composer.rememberedValue()
            if (hintChanged || hintClick === ComposerHandle.Companion.emptyMarker()) {
                hintClick = Action0 { onPermissionHintClick(onRequestWriteSettings) }
                composer.updateRememberedValue(hintClick)
            }
            // Clickable is applied before the padding, so the whole tinted area, padding included,
            // responds to taps.
            val hintModifier = PaddingModifiers.paddingSymmetric(
                Clickables.clickableDefault(hintBackground, false, null, null, null, hintClick as Action0, 15, null),
                Dimens.dp(10.0f), Dimens.dp(6.0f)
            )
            val hintAlignment = alignments.centerVertically()
            val hintPolicy = RowLayout.rowMeasurePolicy(arrangements.start(), hintAlignment, composer, 48)
            val hintKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
            val hintLocalMap = composer.currentLocalMap()
            val hintMaterialized = ComposedModifiers.materializeModifier(composer, hintModifier)
            val hintConstructor = nodeFactory.nodeConstructor()
            if (composer.applier() == null) {
                ComposablesHelper.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(hintConstructor)
            } else {
                composer.useNode()
            }
            val hintUpdater = NodeUpdater.of(composer)
            NodeUpdater.set(hintUpdater, hintPolicy, nodeFactory.setMeasurePolicy())
            NodeUpdater.set(hintUpdater, hintLocalMap, nodeFactory.setLocalMap())
            NodeUpdater.set(hintUpdater, hintKeyHash, nodeFactory.setCompositeKeyHash())
            NodeUpdater.init(hintUpdater, nodeFactory.nodeInitializer())
            NodeUpdater.set(hintUpdater, hintMaterialized, nodeFactory.setModifier())
            val hint = StringResources.load(StringRes.grant_write_settings_hint, composer, 0)
            val hintStyle = typography.textStyles(composer, 6).bodyStyle()
            StyledText.show(
                hint, null, theme.colorScheme(composer, 6).accentColor(), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, hintStyle, composer, 0, 0, 65530
            )
            // Closes the hint row before its replace group ends.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1438430515)
            composer.endReplaceGroup()
        }
        AGSpacerKt.AGSpacer(Dimens.dp(12.0f), composer, 6, 0)
        val sliderModifier = SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null)
        // The slider never drops below 0.01, even if the state holds less. Example: brightness 0
        // places the thumb at 0.01, while the percentage text above still reads 0%.
        val sliderValue = Ranges.coerceIn(currentUiState(uiState).brightness(), 0.01f, 1.0f)
        val sliderRange = Ranges.closedRange(0.01f, 1.0f)
        val sliderColors = SliderStyles.Companion.colors(
            theme.colorScheme(composer, 6).accentColor(), theme.colorScheme(composer, 6).accentColor(), 0L,
            Colors.copyAlpha(theme.colorScheme(composer, 6).contentColor(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null),
            0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 6, 1012
        )
        // The change callback forwards every intermediate drag value to the view model. It is
        // keyed on the view model and context it captures.
        val changeKeysChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
        var changeValue = composer.rememberedValue()
        if (changeKeysChanged || changeValue === ComposerHandle.Companion.emptyMarker()) {
            changeValue = Action1 { brightness -> onBrightnessChanged(viewModel, context, brightness as Float) }
            composer.updateRememberedValue(changeValue)
        }
        val onBrightnessChange = changeValue as Action1
        // The finish callback also captures the write-settings request, so that callback is one of
        // its keys too.
        val finishKeysChanged = composer.changedInstance(viewModel) or composer.changedInstance(context) or
                composer.changedValue(onRequestWriteSettings)
        var finishValue = composer.rememberedValue()
        if (finishKeysChanged || finishValue === ComposerHandle.Companion.emptyMarker()) {
            finishValue = Action0 { onBrightnessChangeFinished(viewModel, context, onRequestWriteSettings) }
            composer.updateRememberedValue(finishValue)
        }
        // The value, change callback, range, colours and finish callback all meet here. The finish
        // callback is the only place in this card where applyBrightness is called.
        Sliders.slider(
            sliderValue, onBrightnessChange, sliderModifier, false, sliderRange, 0, finishValue as Action0,
            sliderColors, null, composer, 384, 296
        )
        // Closes the card column opened at the top of this card.
        composer.endNode()
        AGSpacerKt.AGSpacer(Dimens.dp(8.0f), composer, 6, 0)
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    return UnitValue.VALUE
}

/**
 * Tapping the hint runs the same write-settings request that the finish callback can trigger.
 */
private fun onPermissionHintClick(onRequestWriteSettings: Action0): UnitValue {
    onRequestWriteSettings.invoke()
    return UnitValue.VALUE
}

/**
 * Forwards each intermediate slider value. No permission check happens on this path.
 */
private fun onBrightnessChanged(viewModel: MainViewModel, context: Context, brightness: Float): UnitValue {
    viewModel.setBrightness(context, brightness)
    return UnitValue.VALUE
}

/**
 * When a drag ends, asks the view model to apply the brightness and hands it a callback that runs
 * the write-settings request. applyBrightness decides whether and when that callback runs.
 */
private fun onBrightnessChangeFinished(viewModel: MainViewModel, context: Context, onRequestWriteSettings: Action0): UnitValue {
    viewModel.applyBrightness(context, Action0 { onBrightnessPermissionNeeded(onRequestWriteSettings) })
    return UnitValue.VALUE
}

/**
 * Runs the write-settings request on behalf of applyBrightness.
 */
private fun onBrightnessPermissionNeeded(onRequestWriteSettings: Action0): UnitValue {
    onRequestWriteSettings.invoke()
    return UnitValue.VALUE
}

/**
 * Filter card. It contains the filter enable checkbox, an opacity label row, and a row with the
 * opacity slider and a colour swatch. Below that are the preset colours and, while the filter is
 * on, the overlay, VIP and permission options. It reads uiState for checkbox values and the
 * remembered states for opacity and base colour. Every handler it wires writes the states first
 * and then OverlayFilter.
 */
private fun FilterSettingsCard(
    context: Context,
    launcher: ActivityLauncher,
    viewModel: MainViewModel,
    uiState: ValueState,
    activity: FragmentActivity,
    opacityState: FloatState,
    overlayColorState: IntState,
    baseColorState: IntState,
    scope: ListItemScope,
    composer: ComposerHandle,
    changed: Int
): UnitValue {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                709640174, changed, -1,
                "com.norbelia.goggles.ui.screen.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:205)"
            )
        }
        // The enable checkbox reflects the UI state rather than a local copy, so it changes only
        // after the view model updates that state.
        val filterEnabled = currentUiState(uiState).isFilterEnabled()
        // The toggle captures context, launcher and view model, so a change to any of them
        // rebuilds it.
        val toggleChanged = composer.changedInstance(context) or composer.changedInstance(launcher) or
                composer.changedInstance(viewModel)
        var toggleValue = composer.rememberedValue()
        if (toggleChanged || toggleValue === ComposerHandle.Companion.emptyMarker()) {
            toggleValue = Action1 { enabled -> onFilterToggle(context, launcher, viewModel, enabled as Boolean) }
            composer.updateRememberedValue(toggleValue)
        }
        AGPreferenceCheckboxKt.AGPreferenceCheckbox(
            filterEnabled, toggleValue as Action1, StringResources.load(StringRes.filter_enable_title, composer, 0),
            StringResources.load(StringRes.filter_enable_summary, composer, 0), false, null, composer, 0, 48
        )
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        val baseModifier = UiModifier.Companion
        val labelRowModifier = PaddingModifiers.paddingHorizontalDefault(
            SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Dimens.dp(16.0f), 0.0f, 2, null
        )
        val arrangements = Arrangements.INSTANCE
        val spaceBetween = arrangements.spaceBetween()
        val alignments = Alignments.Companion
        // The label row places the opacity label and its value at opposite ends, centred
        // vertically.
        val labelRowPolicy = RowLayout.rowMeasurePolicy(spaceBetween, alignments.centerVertically(), composer, 54)
        val labelKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val labelLocalMap = composer.currentLocalMap()
        val labelMaterialized = ComposedModifiers.materializeModifier(composer, labelRowModifier)
        val nodeFactory = ComposeUiNode.Companion
        val labelConstructor = nodeFactory.nodeConstructor()
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(labelConstructor)
        } else {
            composer.useNode()
        }
        val labelUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(labelUpdater, labelRowPolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(labelUpdater, labelLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(labelUpdater, labelKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(labelUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(labelUpdater, labelMaterialized, nodeFactory.setModifier())
        val rowScope = RowScopeImpl.INSTANCE
        val opacityLabel = StringResources.load(StringRes.opacity_label, composer, 0)
        val typography = ThemeTypography.INSTANCE
        val labelStyle = typography.textStyles(composer, 6).itemStyle()
        val theme = MaterialThemeAccess.INSTANCE
        StyledText.show(
            opacityLabel, null, theme.colorScheme(composer, 6).titleColor(), 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530
        )
        // Shows opacity as a percentage with one decimal place. Example: 0.25 gives 25.0%, and the
        // slider's upper bound 0.9 gives 90.0%.
        val opacityText = String.format("%.1f%%", opacityValue(opacityState) * 100.0f)
        val opacityStyle = typography.textStyles(composer, 6).itemStyle()
        StyledText.show(
            opacityText, null, theme.colorScheme(composer, 6).accentColor(), 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, opacityStyle, composer, 0, 0, 65530
        )
        // Closes the label row. The slider row starts after an 8 dp gap.
        composer.endNode()
        AGSpacerKt.AGSpacer(Dimens.dp(8.0f), composer, 6, 0)
        val sliderRowModifier = PaddingModifiers.paddingHorizontalDefault(
            SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Dimens.dp(16.0f), 0.0f, 2, null
        )
        val sliderRowPolicy = RowLayout.rowMeasurePolicy(arrangements.start(), alignments.top(), composer, 0)
        val sliderRowKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val sliderRowLocalMap = composer.currentLocalMap()
        val sliderRowMaterialized = ComposedModifiers.materializeModifier(composer, sliderRowModifier)
        val sliderRowConstructor = nodeFactory.nodeConstructor()
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(sliderRowConstructor)
        } else {
            composer.useNode()
        }
        val sliderRowUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(sliderRowUpdater, sliderRowPolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(sliderRowUpdater, sliderRowLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(sliderRowUpdater, sliderRowKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(sliderRowUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(sliderRowUpdater, sliderRowMaterialized, nodeFactory.setModifier())
        // The slider takes the width the swatch leaves, with 10 dp of horizontal padding.
        val sliderModifier = RowScopeApi.weightDefault(
            rowScope, PaddingModifiers.paddingHorizontalDefault(baseModifier, Dimens.dp(10.0f), 0.0f, 2, null),
            1.0f, false, 2, null
        )
        val opacity = opacityValue(opacityState)
        // Opacity is limited to the range 0.0 to 0.9.
        val opacityRange = Ranges.closedRange(0.0f, 0.9f)
        val sliderColors = SliderStyles.Companion.colors(
            theme.colorScheme(composer, 6).accentColor(), theme.colorScheme(composer, 6).accentColor(), 0L,
            Colors.copyAlpha(theme.colorScheme(composer, 6).contentColor(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null),
            0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 6, 1012
        )
        // The opacity callback is keyed on uiState, context and view model. It reads uiState's
        // value only when invoked.
        val opacityKeysChanged = composer.changedValue(uiState) or composer.changedInstance(context) or
                composer.changedInstance(viewModel)
        var opacityChangeValue = composer.rememberedValue()
        if (opacityKeysChanged || opacityChangeValue === ComposerHandle.Companion.emptyMarker()) {
            val opacityCallback = Action1 { value ->
                onOpacityChanged(context, viewModel, opacityState, overlayColorState, uiState, value as Float)
            }
            composer.updateRememberedValue(opacityCallback)
            opacityChangeValue = opacityCallback
        }
        // No finish callback is passed, so every drag step goes straight to onOpacityChanged.
        Sliders.slider(
            opacity, opacityChangeValue as Action1, sliderModifier, false, opacityRange, 0, null, sliderColors, null,
            composer, 0, 360
        )
        AGSizeKt.SizeBox(10, composer, 6)
        // The swatch shows the stored base colour, not the overlay colour read back from the
        // filter.
        val swatchColor = ColorConversions.fromArgb(colorStateValue(baseColorState))
        // The swatch click captures activity, uiState, context and view model, so these are its
        // keys.
        val swatchKeysChanged = composer.changedInstance(activity) or composer.changedValue(uiState) or
                composer.changedInstance(context) or composer.changedInstance(viewModel)
        var swatchClickValue = composer.rememberedValue()
        if (swatchKeysChanged || swatchClickValue === ComposerHandle.Companion.emptyMarker()) {
            val swatchClick = Action0 {
                onColorSwatchClick(activity, baseColorState, context, viewModel, overlayColorState, uiState)
            }
            composer.updateRememberedValue(swatchClick)
            swatchClickValue = swatchClick
        }
        ColorPickers.colorSwatch(
            swatchColor,
            Clickables.clickableDefault(baseModifier, false, null, null, null, swatchClickValue as Action0, 15, null),
            composer, 0, 0
        )
        // Closes the slider row. The preset row below spans the card on its own.
        composer.endNode()
        AGSpacerKt.AGSpacer(Dimens.dp(10.0f), composer, 6, 0)
        // The preset row receives the current base colour as its selected value.
        val selectedColor = colorStateValue(baseColorState)
        val presetKeysChanged = composer.changedValue(uiState) or composer.changedInstance(context) or
                composer.changedInstance(viewModel) or composer.changedInstance(activity)
        var presetValue = composer.rememberedValue()
        if (presetKeysChanged || presetValue === ComposerHandle.Companion.emptyMarker()) {
            // Each preset reports its colour and whether it needs VIP. onPresetColorSelected
            // decides from that flag whether vipFunction gates it.
            presetValue = Action2 { color, needsVip ->
                onPresetColorSelected(
                    activity, context, viewModel, baseColorState, overlayColorState, uiState, color as Int,
                    needsVip as Boolean
                )
            }
            composer.updateRememberedValue(presetValue)
        }
        val onPresetSelected = presetValue as Action2
        val customKeysChanged = composer.changedInstance(activity) or composer.changedValue(uiState) or
                composer.changedInstance(context) or composer.changedInstance(viewModel)
        var customClickValue = composer.rememberedValue()
        if (customKeysChanged || customClickValue === ComposerHandle.Companion.emptyMarker()) {
            val customClick = Action0 {
                onCustomColorClick(activity, baseColorState, context, viewModel, overlayColorState, uiState)
            }
            composer.updateRememberedValue(customClick)
            customClickValue = customClick
        }
        // The custom callback reaches the same picker as the swatch, through onCustomColorClick.
        ColorPickers.presetColors(selectedColor, onPresetSelected, customClickValue as Action0, composer, 0)
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        // The extra options appear only while the filter is enabled. The empty else group keeps
        // the two layouts in separate slot groups.
        if (currentUiState(uiState).isFilterEnabled()) {
            composer.startReplaceGroup(1066855358)
            // Checking the overlay option is gated through vipFunction; unchecking it is not.
            val overlayOption = currentUiState(uiState).isOverlayOptionEnabled()
            val overlayKeysChanged = composer.changedInstance(viewModel) or composer.changedInstance(context) or
                    composer.changedInstance(activity)
            var overlayToggleValue = composer.rememberedValue()
            if (overlayKeysChanged || overlayToggleValue === ComposerHandle.Companion.emptyMarker()) {
                overlayToggleValue = Action1 { checked -> onOverlayOptionToggle(viewModel, context, activity, checked as Boolean) }
                composer.updateRememberedValue(overlayToggleValue)
            }
            AGPreferenceCheckboxKt.AGPreferenceCheckbox(
                overlayOption, overlayToggleValue as Action1,
                StringResources.load(StringRes.overlay_option_title, composer, 0),
                StringResources.load(StringRes.overlay_option_summary, composer, 0), false, null, composer, 0, 48
            )
            // The VIP option depends only on the view model and activity, so context is not one of
            // its keys.
            val vipOption = currentUiState(uiState).isVipOptionEnabled()
            val vipKeysChanged = composer.changedInstance(viewModel) or composer.changedInstance(activity)
            var vipToggleValue = composer.rememberedValue()
            if (vipKeysChanged || vipToggleValue === ComposerHandle.Companion.emptyMarker()) {
                vipToggleValue = Action1 { checked -> onVipOptionToggle(viewModel, activity, checked as Boolean) }
                composer.updateRememberedValue(vipToggleValue)
            }
            // This is the only checkbox in this file given the R.mipmap.vip icon argument.
            AGPreferenceCheckboxKt.AGPreferenceCheckbox(
                vipOption, vipToggleValue as Action1, StringResources.load(StringRes.vip_option_title, composer, 0),
                StringResources.load(StringRes.vip_option_summary, composer, 0), false, R.mipmap.vip, composer, 0, 16
            )
            // The permission option is shown only while it is off, so it disappears once enabled.
            // On every pass that shows it, the value passed to the checkbox is false.
            if (!currentUiState(uiState).isPermissionOptionEnabled()) {
                composer.startReplaceGroup(1068263719)
                val permissionOption = currentUiState(uiState).isPermissionOptionEnabled()
                val permissionKeysChanged = composer.changedInstance(activity) or composer.changedInstance(context) or
                        composer.changedInstance(viewModel)
                var permissionToggleValue = composer.rememberedValue()
                if (permissionKeysChanged || permissionToggleValue === ComposerHandle.Companion.emptyMarker()) {
                    permissionToggleValue = Action1 { checked ->
                        onPermissionOptionToggle(activity, context, viewModel, checked as Boolean)
                    }
                    composer.updateRememberedValue(permissionToggleValue)
                }
                AGPreferenceCheckboxKt.AGPreferenceCheckbox(
                    permissionOption, permissionToggleValue as Action1,
                    StringResources.load(StringRes.permission_option_title, composer, 0),
                    StringResources.load(StringRes.permission_option_summary, composer, 0), false, null, composer, 0, 48
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1069383284)
                composer.endReplaceGroup()
            }
            // Closes the outer group opened for the enabled-filter options.
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1069398164)
            composer.endReplaceGroup()
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    return UnitValue.VALUE
}

/**
 * Turning the filter on goes through OverlayPermissions.request, with enableFilter as the action
 * to run. Turning it off needs no permission and happens at once.
 */
private fun onFilterToggle(context: Context, launcher: ActivityLauncher, viewModel: MainViewModel, enabled: Boolean): UnitValue {
    if (enabled) {
        OverlayPermissions.INSTANCE.request(context, launcher, Action0 { enableFilter(context, viewModel) })
    } else {
        // Off path: hide the overlay, mark the filter disabled, then let the view model handle the
        // disable with the context.
        OverlayFilter.Companion.hide()
        viewModel.setFilterEnabled(false)
        viewModel.onFilterDisabled(context)
    }
    return UnitValue.VALUE
}

/**
 * Shows the overlay before marking the filter enabled, so the checkbox turns on only after show
 * was called.
 */
private fun enableFilter(context: Context, viewModel: MainViewModel): UnitValue {
    OverlayFilter.Companion.show(context)
    viewModel.setFilterEnabled(true)
    return UnitValue.VALUE
}

/**
 * Handles each opacity slider step: stores it, applies it to OverlayFilter, refreshes the overlay
 * colour state, and may switch the filter on.
 */
private fun onOpacityChanged(
    context: Context,
    viewModel: MainViewModel,
    opacityState: FloatState,
    overlayColorState: IntState,
    uiState: ValueState,
    opacity: Float
): UnitValue {
    setOpacityValue(opacityState, opacity)
    val filter = OverlayFilter.Companion
    filter.setOpacity(opacityValue(opacityState))
    // The overlay colour is read back from OverlayFilter after setOpacity, not computed here.
    setOverlayColorState(overlayColorState, filter.overlayColor())
    // Moving the slider turns the filter on if it was off and overlay permission is already
    // granted. Without that permission, only the stored values change.
    if (!currentUiState(uiState).isFilterEnabled() && Settings.canDrawOverlays(context)) {
        filter.show(context)
        viewModel.setFilterEnabled(true)
    }
    return UnitValue.VALUE
}

/**
 * A swatch tap reaches the colour picker only through vipFunction.
 */
private fun onColorSwatchClick(
    activity: FragmentActivity,
    baseColorState: IntState,
    context: Context,
    viewModel: MainViewModel,
    overlayColorState: IntState,
    uiState: ValueState
): UnitValue {
    AGVipUtils.vipFunction(activity) {
        chooseCustomColor(activity, baseColorState, context, viewModel, overlayColorState, uiState)
    }
    return UnitValue.VALUE
}

private fun chooseCustomColor(
    activity: FragmentActivity,
    baseColorState: IntState,
    context: Context,
    viewModel: MainViewModel,
    overlayColorState: IntState,
    uiState: ValueState
): UnitValue {
    // The picker starts from the current base colour and reports the chosen colour to
    // onCustomColorChosen.
    AGColorUtils.onChooseLightBase(activity, colorStateValue(baseColorState)) { color: Int ->
        onCustomColorChosen(context, viewModel, baseColorState, overlayColorState, uiState, color)
    }
    return UnitValue.VALUE
}

/**
 * Applies a colour chosen from the swatch picker. It stores the colour, pushes the stored value
 * into OverlayFilter, and refreshes the overlay colour. It switches the filter on only if the
 * filter is off and overlay permission is granted.
 */
private fun onCustomColorChosen(
    context: Context,
    viewModel: MainViewModel,
    baseColorState: IntState,
    overlayColorState: IntState,
    uiState: ValueState,
    color: Int
): UnitValue {
    setBaseColorState(baseColorState, color)
    val filter = OverlayFilter.Companion
    filter.setBaseColor(colorStateValue(baseColorState))
    setOverlayColorState(overlayColorState, filter.overlayColor())
    if (!currentUiState(uiState).isFilterEnabled() && Settings.canDrawOverlays(context)) {
        filter.show(context)
        viewModel.setFilterEnabled(true)
    }
    return UnitValue.VALUE
}

/**
 * Applies a preset colour, going through the VIP gate first when needsVip is true.
 */
private fun onPresetColorSelected(
    activity: FragmentActivity,
    context: Context,
    viewModel: MainViewModel,
    baseColorState: IntState,
    overlayColorState: IntState,
    uiState: ValueState,
    color: Int,
    needsVip: Boolean
): UnitValue {
    val applyColor = Action0 { applyPresetColor(color, context, viewModel, baseColorState, overlayColorState, uiState) }
    // Free presets apply at once. VIP presets run the same action only from vipFunction's
    // callback.
    if (needsVip) {
        AGVipUtils.vipFunction(activity) { runVipAction(applyColor) }
    } else {
        applyColor.invoke()
    }
    return UnitValue.VALUE
}

/**
 * Same steps as the picker handlers, but OverlayFilter receives the colour argument directly
 * rather than reading it back from the state.
 */
private fun applyPresetColor(
    color: Int,
    context: Context,
    viewModel: MainViewModel,
    baseColorState: IntState,
    overlayColorState: IntState,
    uiState: ValueState
): UnitValue {
    setBaseColorState(baseColorState, color)
    val filter = OverlayFilter.Companion
    filter.setBaseColor(color)
    setOverlayColorState(overlayColorState, filter.overlayColor())
    if (!currentUiState(uiState).isFilterEnabled() && Settings.canDrawOverlays(context)) {
        filter.show(context)
        viewModel.setFilterEnabled(true)
    }
    return UnitValue.VALUE
}

/**
 * Runs the preset action when vipFunction lets it through.
 */
private fun runVipAction(action: Action0): UnitValue {
    action.invoke()
    return UnitValue.VALUE
}

/**
 * The custom button takes the same gated picker path as the swatch, through chooseColorFromPicker.
 */
private fun onCustomColorClick(
    activity: FragmentActivity,
    baseColorState: IntState,
    context: Context,
    viewModel: MainViewModel,
    overlayColorState: IntState,
    uiState: ValueState
): UnitValue {
    AGVipUtils.vipFunction(activity) {
        chooseColorFromPicker(activity, baseColorState, context, viewModel, overlayColorState, uiState)
    }
    return UnitValue.VALUE
}

/**
 * The picker starts from the current base colour and reports its choice to onPickerColorChosen.
 */
private fun chooseColorFromPicker(
    activity: FragmentActivity,
    baseColorState: IntState,
    context: Context,
    viewModel: MainViewModel,
    overlayColorState: IntState,
    uiState: ValueState
): UnitValue {
    AGColorUtils.onChooseLightBase(activity, colorStateValue(baseColorState)) { color: Int ->
        onPickerColorChosen(context, viewModel, baseColorState, overlayColorState, uiState, color)
    }
    return UnitValue.VALUE
}

/**
 * Applies a colour chosen through the custom button. It stores the colour, pushes it into
 * OverlayFilter, and refreshes the overlay colour. If the filter is off but overlay permission is
 * granted, it turns the filter on.
 */
private fun onPickerColorChosen(
    context: Context,
    viewModel: MainViewModel,
    baseColorState: IntState,
    overlayColorState: IntState,
    uiState: ValueState,
    color: Int
): UnitValue {
    setBaseColorState(baseColorState, color)
    val filter = OverlayFilter.Companion
    filter.setBaseColor(color)
    setOverlayColorState(overlayColorState, filter.overlayColor())
    if (!currentUiState(uiState).isFilterEnabled() && Settings.canDrawOverlays(context)) {
        filter.show(context)
        viewModel.setFilterEnabled(true)
    }
    return UnitValue.VALUE
}

/**
 * Unchecking the overlay option takes effect at once. Checking it goes through vipFunction, which
 * calls enableOverlayOption.
 */
private fun onOverlayOptionToggle(viewModel: MainViewModel, context: Context, activity: FragmentActivity, checked: Boolean): UnitValue {
    if (!checked) {
        viewModel.setOverlayOption(context, false)
    } else {
        AGVipUtils.vipFunction(activity) { enableOverlayOption(viewModel, context) }
    }
    return UnitValue.VALUE
}

private fun enableOverlayOption(viewModel: MainViewModel, context: Context): UnitValue {
    viewModel.setOverlayOption(context, true)
    return UnitValue.VALUE
}

/**
 * Same pattern as the overlay option: off at once, on only through vipFunction.
 */
private fun onVipOptionToggle(viewModel: MainViewModel, activity: FragmentActivity, checked: Boolean): UnitValue {
    if (!checked) {
        viewModel.setVipOption(false)
    } else {
        AGVipUtils.vipFunction(activity) { enableVipOption(viewModel) }
    }
    return UnitValue.VALUE
}

private fun enableVipOption(viewModel: MainViewModel): UnitValue {
    viewModel.setVipOption(true)
    return UnitValue.VALUE
}

/**
 * checked is not read. Every tap goes through vipFunction to requestOptionPermission.
 */
private fun onPermissionOptionToggle(activity: FragmentActivity, context: Context, viewModel: MainViewModel, checked: Boolean): UnitValue {
    AGVipUtils.vipFunction(activity) { requestOptionPermission(context, activity, viewModel) }
    return UnitValue.VALUE
}

/**
 * Requests PermissionLists.q() with the rationale title and the option summary as its explanation.
 * The outcome goes to onOptionPermissionResult.
 */
private fun requestOptionPermission(context: Context, activity: FragmentActivity, viewModel: MainViewModel): UnitValue {
    XXPermissions.with(context).permission(PermissionLists.q())
        .description(
            XXPermissionDescription(
                activity.getString(StringRes.permission_reason_title),
                activity.getString(StringRes.permission_option_summary)
            )
        )
        .request { granted, denied -> onOptionPermissionResult(viewModel, granted, denied) }
    return UnitValue.VALUE
}

/**
 * The option is set on only when the denied list is empty; the granted list is not consulted.
 */
private fun onOptionPermissionResult(viewModel: MainViewModel, granted: List<*>, denied: List<*>) {
    viewModel.setPermissionOption(denied.isEmpty())
}

/**
 * Floating-ball switch item: one checkbox between two 16 dp spacers, bound to the remembered
 * floating state.
 */
private fun FloatingSwitchItem(
    activity: FragmentActivity,
    context: Context,
    floatingState: MutableValueState,
    scope: ListItemScope,
    composer: ComposerHandle,
    changed: Int
): UnitValue {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                1471521485, changed, -1,
                "com.norbelia.goggles.ui.screen.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:381)"
            )
        }
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        val floatingEnabled = isFloatingEnabled(floatingState)
        // floatingState is not a key because it is the same remembered object on every pass.
        val toggleKeysChanged = composer.changedInstance(activity) or composer.changedInstance(context)
        var toggleValue = composer.rememberedValue()
        if (toggleKeysChanged || toggleValue === ComposerHandle.Companion.emptyMarker()) {
            toggleValue = Action1 { checked -> onFloatingToggle(activity, context, floatingState, checked as Boolean) }
            composer.updateRememberedValue(toggleValue)
        }
        // The checkbox shows the local state, which changes only after a handler below sets it.
        AGPreferenceCheckboxKt.AGPreferenceCheckbox(
            floatingEnabled, toggleValue as Action1, StringResources.load(StringRes.floating_switch_title, composer, 0),
            StringResources.load(StringRes.floating_switch_summary, composer, 0), false, null, composer, 0, 48
        )
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    return UnitValue.VALUE
}

/**
 * Both checking and unchecking go through vipFunction before applyFloatingToggle runs.
 */
private fun onFloatingToggle(activity: FragmentActivity, context: Context, floatingState: MutableValueState, checked: Boolean): UnitValue {
    AGVipUtils.vipFunction(activity) { applyFloatingToggle(checked, context, floatingState) }
    return UnitValue.VALUE
}

/**
 * Turns the floating ball on or off, keeping the switch state and FloatingBallManager in step.
 */
private fun applyFloatingToggle(checked: Boolean, context: Context, floatingState: MutableValueState): UnitValue {
    if (checked) {
        // Without overlay permission the switch is not turned on yet; the permission request's
        // result decides.
        if (!Settings.canDrawOverlays(context)) {
            XXPermissions.with(context).permission(PermissionLists.getSystemAlertWindowPermission())
                .request { granted, denied -> onOverlayPermissionResult(context, floatingState, granted, denied) }
        } else {
            // Order on enable: set the switch state, mark the manager enabled, then show the ball.
            setFloatingEnabled(floatingState, true)
            val floatingBall = FloatingBallManager.INSTANCE
            floatingBall.setEnabled(true)
            floatingBall.show(context)
        }
    } else {
        // Turning the ball off needs no permission: clear the state, mark the manager disabled,
        // then hide the ball.
        setFloatingEnabled(floatingState, false)
        val floatingBall = FloatingBallManager.INSTANCE
        floatingBall.setEnabled(false)
        floatingBall.hide(context)
    }
    return UnitValue.VALUE
}

/**
 * If anything was denied, nothing changes and the switch stays off.
 */
private fun onOverlayPermissionResult(context: Context, floatingState: MutableValueState, granted: List<*>, denied: List<*>) {
    if (denied.isEmpty()) {
        setFloatingEnabled(floatingState, true)
        val floatingBall = FloatingBallManager.INSTANCE
        floatingBall.setEnabled(true)
        floatingBall.show(context)
    }
}

/**
 * Accessibility card: two tip texts on rounded panels, then a panel holding a label and a button
 * that opens the platform accessibility settings.
 */
private fun AccessibilityInfoItem(launcher: ActivityLauncher, scope: ListItemScope, composer: ComposerHandle, changed: Int): UnitValue {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                -2061564500, changed, -1,
                "com.norbelia.goggles.ui.screen.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:430)"
            )
        }
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        val firstTip = StringResources.load(StringRes.accessibility_tip_first, composer, 0)
        val theme = MaterialThemeAccess.INSTANCE
        val firstTipColor = theme.colorScheme(composer, 6).contentColor()
        val baseModifier = UiModifier.Companion
        // The chain pads 16 dp horizontally outside the panel, paints and clips a rounded 8 dp
        // panel, and pads the text 8 dp inside it.
        StyledText.show(
            firstTip,
            PaddingModifiers.paddingAll(
                ClipModifiers.clip(
                    BackgroundModifiers.background(
                        PaddingModifiers.paddingHorizontalDefault(
                            SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Dimens.dp(16.0f), 0.0f, 2, null
                        ),
                        theme.colorScheme(composer, 6).panelBackground(), Shapes.rounded(Dimens.dp(8.0f))
                    ),
                    Shapes.rounded(Dimens.dp(8.0f))
                ),
                Dimens.dp(8.0f)
            ),
            firstTipColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064
        )
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        val secondTip = StringResources.load(StringRes.accessibility_tip_second, composer, 0)
        val secondTipColor = theme.colorScheme(composer, 6).contentColor()
        StyledText.show(
            secondTip,
            PaddingModifiers.paddingAll(
                ClipModifiers.clip(
                    BackgroundModifiers.background(
                        PaddingModifiers.paddingHorizontalDefault(
                            SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Dimens.dp(16.0f), 0.0f, 2, null
                        ),
                        theme.colorScheme(composer, 6).panelBackground(), Shapes.rounded(Dimens.dp(8.0f))
                    ),
                    Shapes.rounded(Dimens.dp(8.0f))
                ),
                Dimens.dp(8.0f)
            ),
            secondTipColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064
        )
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        // The button panel uses the same modifier chain as the tip texts, so all three panels line
        // up.
        val settingsModifier = PaddingModifiers.paddingAll(
            ClipModifiers.clip(
                BackgroundModifiers.background(
                    PaddingModifiers.paddingHorizontalDefault(
                        SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Dimens.dp(16.0f), 0.0f, 2, null
                    ),
                    theme.colorScheme(composer, 6).panelBackground(), Shapes.rounded(Dimens.dp(8.0f))
                ),
                Shapes.rounded(Dimens.dp(8.0f))
            ),
            Dimens.dp(8.0f)
        )
        val settingsPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.INSTANCE.top(), Alignments.Companion.start(), composer, 0)
        val settingsKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val settingsLocalMap = composer.currentLocalMap()
        val settingsMaterialized = ComposedModifiers.materializeModifier(composer, settingsModifier)
        val nodeFactory = ComposeUiNode.Companion
        val settingsConstructor = nodeFactory.nodeConstructor()
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(settingsConstructor)
        } else {
            composer.useNode()
        }
        val settingsUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(settingsUpdater, settingsPolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(settingsUpdater, settingsLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(settingsUpdater, settingsKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(settingsUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(settingsUpdater, settingsMaterialized, nodeFactory.setModifier())
        StyledText.show(
            StringResources.load(StringRes.accessibility_tip_label, composer, 0), null,
            theme.colorScheme(composer, 6).contentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131066
        )
        AGSpacerKt.AGSpacer(Dimens.dp(6.0f), composer, 6, 0)
        // The open action captures only the launcher, so the launcher is its only key.
        val launcherChanged = composer.changedInstance(launcher)
        var openValue = composer.rememberedValue()
        if (launcherChanged || openValue === ComposerHandle.Companion.emptyMarker()) {
            openValue = Action0 { openAccessibilitySettings(launcher) }
            composer.updateRememberedValue(openValue)
        }
        // The full-width button has 16 dp of horizontal padding, and its content comes from the
        // shared singleton.
        Buttons.primaryButton(
            openValue as Action0,
            PaddingModifiers.paddingHorizontalDefault(
                SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null), Dimens.dp(16.0f), 0.0f, 2, null
            ),
            false, null, null, null, null, null, null, MainScreenSingletons.INSTANCE.accessibilityButtonContent(),
            composer, 805306416, 508
        )
        // Closes the button panel's column.
        composer.endNode()
        AGSpacerKt.AGSpacer(Dimens.dp(16.0f), composer, 6, 0)
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    return UnitValue.VALUE
}

/**
 * Launches the platform accessibility settings screen through the launcher. Nothing here waits for
 * or reads a result.
 */
private fun openAccessibilitySettings(launcher: ActivityLauncher): UnitValue {
    launcher.launch(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
    return UnitValue.VALUE
}

/**
 * Tutorial row: two buttons of equal width, each opening one bundled video.
 */
private fun TutorialVideosItem(
    context: Context,
    activity: FragmentActivity,
    scope: ListItemScope,
    composer: ComposerHandle,
    changed: Int
): UnitValue {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(
                -1299683189, changed, -1,
                "com.norbelia.goggles.ui.screen.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:502)"
            )
        }
        val baseModifier = UiModifier.Companion
        val rowModifier = SizeModifiers.fillMaxWidthDefault(baseModifier, 0.0f, 1, null)
        val rowPolicy = RowLayout.rowMeasurePolicy(
            Arrangements.INSTANCE.spaceBetween(), Alignments.Companion.centerVertically(), composer, 54
        )
        val rowKeyHash = ComposablesHelper.currentCompositeKeyHash(composer, 0).hashCode()
        val rowLocalMap = composer.currentLocalMap()
        val rowMaterialized = ComposedModifiers.materializeModifier(composer, rowModifier)
        val nodeFactory = ComposeUiNode.Companion
        val rowConstructor = nodeFactory.nodeConstructor()
        if (composer.applier() == null) {
            ComposablesHelper.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        val rowUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(rowUpdater, rowPolicy, nodeFactory.setMeasurePolicy())
        NodeUpdater.set(rowUpdater, rowLocalMap, nodeFactory.setLocalMap())
        NodeUpdater.set(rowUpdater, rowKeyHash, nodeFactory.setCompositeKeyHash())
        NodeUpdater.init(rowUpdater, nodeFactory.nodeInitializer())
        NodeUpdater.set(rowUpdater, rowMaterialized, nodeFactory.setModifier())
        val rowScope = RowScopeImpl.INSTANCE
        // Each button gets weight 1, so the two split the row evenly. The padding comes before the
        // background, so it acts as outer spacing around the painted area.
        val basicPadded = PaddingModifiers.paddingSymmetric(
            RowScopeApi.weightDefault(rowScope, baseModifier, 1.0f, false, 2, null), Dimens.dp(16.0f), Dimens.dp(8.0f)
        )
        val theme = MaterialThemeAccess.INSTANCE
        val basicButtonModifier = ClipModifiers.clip(
            BackgroundModifiers.background(basicPadded, theme.colorScheme(composer, 6).cardBackground(), Shapes.rounded(Dimens.dp(8.0f))),
            Shapes.rounded(Dimens.dp(8.0f))
        )
        // The click captures context and activity, so a change to either rebuilds it.
        val basicKeysChanged = composer.changedInstance(context) or composer.changedInstance(activity)
        var basicClickValue = composer.rememberedValue()
        if (basicKeysChanged || basicClickValue === ComposerHandle.Companion.emptyMarker()) {
            basicClickValue = Action0 { playBasicVideo(context, activity) }
            composer.updateRememberedValue(basicClickValue)
        }
        val onBasicClick = basicClickValue as Action0
        val sections = MainScreenSingletons.INSTANCE
        Buttons.secondaryButton(
            onBasicClick, basicButtonModifier, false, null, null, null, null, null, null,
            sections.basicVideoButtonContent(), composer, 805306368, 508
        )
        val quickButtonModifier = ClipModifiers.clip(
            BackgroundModifiers.background(
                PaddingModifiers.paddingSymmetric(
                    RowScopeApi.weightDefault(rowScope, baseModifier, 1.0f, false, 2, null), Dimens.dp(16.0f), Dimens.dp(8.0f)
                ),
                theme.colorScheme(composer, 6).cardBackground(), Shapes.rounded(Dimens.dp(8.0f))
            ),
            Shapes.rounded(Dimens.dp(8.0f))
        )
        // The quick-video click is keyed the same way as the basic-video click.
        val quickKeysChanged = composer.changedInstance(context) or composer.changedInstance(activity)
        var quickClickValue = composer.rememberedValue()
        if (quickKeysChanged || quickClickValue === ComposerHandle.Companion.emptyMarker()) {
            quickClickValue = Action0 { playQuickVideo(context, activity) }
            composer.updateRememberedValue(quickClickValue)
        }
        Buttons.secondaryButton(
            quickClickValue as Action0, quickButtonModifier, false, null, null, null, null, null, null,
            sections.quickVideoButtonContent(), composer, 805306368, 508
        )
        // Closes the row holding both buttons.
        composer.endNode()
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    return UnitValue.VALUE
}

private fun playBasicVideo(context: Context, activity: FragmentActivity): UnitValue {
    AGPageUtils.previewVideo(context, "android.resource://" + activity.getPackageName() + "/" + RawResources.basic_video)
    return UnitValue.VALUE
}

/**
 * Same URI form as playBasicVideo, but for the quick video resource.
 */
private fun playQuickVideo(context: Context, activity: FragmentActivity): UnitValue {
    AGPageUtils.previewVideo(context, "android.resource://" + activity.getPackageName() + "/" + RawResources.quick_video)
    return UnitValue.VALUE
}
