/*
 * Builds the personal-information screen by driving the Compose Composer directly. The entry
 * function observes the user LiveData, decides whether a logged-in profile is available, and hands
 * a top-bar action lambda and a content lambda to AGBack. The content shows either a login prompt
 * card or a lazy list holding an avatar card and an info card, whose seven rows open dialogs,
 * bottom sheets or other activities. Each composable checks its changed bitmask to run or skip,
 * caches click lambdas in the composer's remembered slots keyed on what they capture, and opens
 * and closes nodes and replace groups in matched pairs. Bind and unbind success callbacks call
 * model.getUserInfo with an empty callback.
 */
@file:OptIn(InternalComposeApi::class)

package com.norbelia.total.activity.ui.screen

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.InternalComposeApi
import com.norbelia.total.R
import com.norbelia.total.activity.AGModifyPhoneActivity
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.activity.ChangePasswordActivity
import com.norbelia.total.activity.SetPasswordActivity
import com.norbelia.total.activity.ui.item.PersonalInformationItem
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.compose.weight.NetworkImage
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import unnamed.AccountIcon
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import unnamed.ArrowIcon
import unnamed.Backgrounds
import unnamed.BorderStrokes
import unnamed.BoxLayout
import unnamed.Buttons
import unnamed.CardDefaults
import unnamed.Cards
import unnamed.ChangedFlags
import unnamed.Clickables
import unnamed.Clipping
import unnamed.ColorUtils
import unnamed.Colors
import unnamed.ColumnLayout
import unnamed.ColumnScope
import unnamed.ComposableLambdas
import unnamed.ComposablesRuntime
import unnamed.ComposeUiNode
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerTracing
import unnamed.Dividers
import unnamed.Dp
import androidx.compose.ui.text.font.FontWeight
import unnamed.IconButtons
import unnamed.IconSet
import unnamed.IconViews
import unnamed.LazyItemScope
import unnamed.LazyListScope
import unnamed.LazyLists
import unnamed.LiveDataAdapter
import unnamed.MaterialTheme
import androidx.compose.ui.Modifier
import unnamed.Paddings
import unnamed.RowLayout
import unnamed.RowScope
import unnamed.ScreenOptions
import unnamed.Shapes
import unnamed.Sizing
import unnamed.Spacers
import unnamed.StringResources
import unnamed.Surfaces
import unnamed.TextViews
import unnamed.Toasts
import unnamed.showMessage
import unnamed.showResource
import unnamed.Updater
import unnamed.applier
import unnamed.bold
import unnamed.center
import unnamed.centerHorizontally
import unnamed.centerVertically
import unnamed.changedFlag
import unnamed.currentCompositionLocalMap
import unnamed.empty
import unnamed.inserting
import unnamed.medium
import unnamed.spaceBetween
import unnamed.start
import unnamed.top

/**
 * Composable entry point. Its bit arguments are read as follows: changed carries the caller's
 * per-parameter change state, and defaults marks parameters the caller left out. A defaults value
 * of 2 nulls options, and 4 nulls onAvatarClick, as traced in the body.
 */
fun PersonalInformationScreen(
    model: AGUserViewModel,
    options: ScreenOptions?,
    onAvatarClick: (() -> Unit)?,
    activity: AGPersonalInformationActivity,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // dirty starts from the caller's changed bits and gains two bits per parameter: model uses 4
    // or 2, onAvatarClick uses 256 or 128, and activity uses 2048 or 1024. The higher value of
    // each pair means changed and the lower means unchanged.
    var dirty = changed
    // Opens the group the runtime can later re-run on its own. It must be closed by
    // endRestartGroup near the end of the function on both the run and skip paths.
    val restartComposer = composer.startRestartGroup(1101487660)
    // The model bits are computed only when the caller left the 6 mask blank. Bit 8 selects an
    // instance comparison instead of an equality comparison against the stored slot value.
    if ((changed and 6) == 0) {
        val modelChanged = if ((changed and 8) == 0) restartComposer.changed(model) else restartComposer.changedInstance(model)
        // Example: a model that compares equal to the stored one yields 2 or changed. That marks
        // model as unchanged for the skip test below.
        dirty = (if (modelChanged) 4 else 2) or changed
    }
    // This value is non-zero when the caller omitted onAvatarClick (defaults bit 4). It decides
    // both the dirty bits and whether avatarClick is forced to null.
    val avatarClickDefault = defaults and 4
    var avatarClick = onAvatarClick
    if (avatarClickDefault != 0) {
        // A defaulted handler is marked 0x180. Masked with 0x483 this leaves 0x80 = 128, so an
        // omitted handler counts as unchanged when deciding whether to skip.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // A supplied handler is compared by instance: 256 means it changed and 128 means it is the
        // same.
        dirty = dirty or if (restartComposer.changedInstance(onAvatarClick)) 256 else 128
    }
    // Activity follows the same pattern as model, with bit 0x1000 choosing instance comparison.
    // The result adds 2048 when the activity changed and 1024 when it did not.
    if ((changed and 0xc00) == 0) {
        val activityChanged = if ((changed and 0x1000) == 0) restartComposer.changed(activity) else restartComposer.changedInstance(activity)
        dirty = dirty or if (activityChanged) 2048 else 1024
    }
    // This holds the options value passed on when the scope restarts. It is assigned on both the
    // run branch and the skip branch so the restart lambda can capture it.
    val currentOptions: ScreenOptions?
    if (restartComposer.shouldExecute((dirty and 0x483) != 1154, dirty and 1)) {
        // Applies the options default: defaults bit 2 turns it into null. Otherwise the caller's
        // value is kept.
        currentOptions = if ((defaults and 2) != 0) null else options
        // The handler default is applied only on the run path. On the skip path avatarClick keeps
        // the argument as given.
        if (avatarClickDefault != 0) {
            avatarClick = null
        }
        // Trace events are emitted only while a trace is in progress. Each traceEventStart has a
        // matching traceEventEnd at the end of this branch.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                1101487660,
                dirty,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen (PersonalInformationScreen.kt:66)"
            )
        }
        // getLoginParams() is passed as the initial state value. The screen can therefore render
        // from stored login data before userLiveData delivers anything.
        val userLiveData = model.userLiveData
        val utils = AGV2UserUtils
        var value = LiveDataAdapter.observeAsState(
            userLiveData,
            utils.getLoginParams(),
            restartComposer,
            0
        ).value as AGV2UserInfo?
        if (value == null) {
            // If the observed value is null, the code falls back to getLoginParams() again. That
            // call can itself return null, so value stays nullable.
            value = utils.getLoginParams()
        }
        // Both isLogin() and a non-null user object are required. screenContent repeats the null
        // check before building the profile list.
        val loggedIn = utils.isLogin() && value != null
        val title = R.string.persion_infomation
        // Remembers one composable lambda under the given key so AGBack receives a stable instance
        // across recompositions. The block captures loggedIn and activity for topBarActions.
        val actions = ComposableLambdas.rememberComposableLambda(
            1446348274,
            true,
            { scope: RowScope, c: Composer, ch: Int -> topBarActions(loggedIn, activity, scope, c, ch) },
            restartComposer,
            54
        )
        // value and avatarClick are vars, which Kotlin lambdas capture by reference. Copying them
        // into vals fixes the values the content lambda sees at this composition.
        val info = value
        val contentAvatarClick = avatarClick
        // AGBack receives the title resource, the actions lambda and the content lambda. The final
        // two integers are change and default masks for AGBack's own parameters.
        AGBack(
            title, null, null, false, actions,
            ComposableLambdas.rememberComposableLambda(
                295912091,
                true,
                { scope: ColumnScope, c: Composer, ch: Int ->
                    screenContent(loggedIn, info, contentAvatarClick, activity, model, scope, c, ch)
                },
                restartComposer,
                54
            ),
            null, null, null, false, restartComposer, 221184, 974
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        // Nothing relevant changed, so the composer keeps the previous output of this group
        // without re-executing the body.
        restartComposer.skipToGroupEnd()
        // On the skip path options are forwarded untouched, because the defaults were not
        // re-applied here.
        currentOptions = options
    }
    // endRestartGroup returns a scope only when the runtime may need to re-run this function. A
    // null result means no restart lambda is registered.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartAvatarClick = avatarClick
        // The restart lambda calls this function with the same arguments. It sets bit 0 in changed
        // before ChangedFlags.update so the re-run does not take the skip path.
        scope.updateScope { c: Composer, ch: Int ->
            PersonalInformationScreen(model, currentOptions, restartAvatarClick, activity, c, ChangedFlags.update(changed or 1), defaults)
        }
    }
}

/**
 * Handler for the top-bar scan icon. It performs the same action as the scan row in the info card.
 */
private fun onScanClick(activity: AGPersonalInformationActivity) {
    AGScanUtils.startScan(activity)
}

/**
 * Content of the card shown when no user is logged in. The card holds a circular placeholder icon,
 * a bold title, a hint line and a full-width login button, stacked in a centred column.
 */
private fun loginCardContent(
    activity: AGPersonalInformationActivity,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
) {
    // Runs unless changed masked with 0x11 equals 16, that is, bit 4 set and bit 0 clear. The same
    // test appears in every scoped lambda body in this file.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                -898731154,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:102)"
            )
        }
        val modifier = Modifier.Companion
        // The column fills the card's width with 24 dp of padding on every side, and its children
        // are centred horizontally.
        val columnModifier = Paddings.padding(Sizing.fillMaxWidth(modifier, 0.0f, 1, null), Dp.dp(24.0f))
        val alignment = Alignment.Companion
        val horizontal = alignment.centerHorizontally()
        val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top(), horizontal, composer, 48)
        // The composite key hash, composition locals and materialized modifier are gathered before
        // the node is opened. The Updater then writes them onto the node.
        val hash = ComposablesRuntime.currentCompositeKeyHash(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materializeModifier(composer, columnModifier)
        val node = ComposeUiNode.Companion
        val factory = node.nodeFactory()
        // A layout node cannot be emitted without an applier, so invalidApplier is called when
        // none is present.
        if (composer.applier() == null) {
            ComposablesRuntime.invalidApplier()
        }
        // startReusableNode begins the column node, and endNode must close it. Everything emitted
        // before that closing call becomes a child of the column.
        composer.startReusableNode()
        // On first composition a new node is created from the factory. On later compositions the
        // existing node is reused and only its properties are updated.
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Properties are written in a fixed order: measure policy, composition locals, key hash,
        // initializer, then modifier. The same sequence repeats for every node opened in this
        // file.
        val updater = Updater.of(composer)
        Updater.set(updater, measurePolicy, node.setMeasurePolicy())
        Updater.set(updater, localMap, node.setResolvedCompositionLocals())
        Updater.set(updater, hash, node.setCompositeKeyHash())
        Updater.initialize(updater, node.nodeInitializer())
        Updater.set(updater, materialized, node.setModifier())
        // This is a 64 dp circle whose background is the theme's primary color copied with 0.1
        // alpha. The mask 14 leaves the other copy arguments at their defaults.
        val avatarModifier = Clipping.clip(Sizing.size(modifier, Dp.dp(64.0f)), Shapes.circle())
        val theme = MaterialTheme
        val boxModifier = Backgrounds.background(
            avatarModifier,
            ColorUtils.copy(theme.colorScheme(composer, 6).primary(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null),
            null,
            2,
            null
        )
        // The box centres its single child, the 36 dp account icon, inside the 64 dp circle.
        val boxPolicy = BoxLayout.boxMeasurePolicy(alignment.center(), false)
        val boxHash = ComposablesRuntime.currentCompositeKeyHash(composer, 0).hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap()
        val boxMaterialized = ComposedModifiers.materializeModifier(composer, boxModifier)
        val boxFactory = node.nodeFactory()
        if (composer.applier() == null) {
            ComposablesRuntime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(boxFactory)
        } else {
            composer.useNode()
        }
        val boxUpdater = Updater.of(composer)
        Updater.set(boxUpdater, boxPolicy, node.setMeasurePolicy())
        Updater.set(boxUpdater, boxLocalMap, node.setResolvedCompositionLocals())
        Updater.set(boxUpdater, boxHash, node.setCompositeKeyHash())
        Updater.initialize(boxUpdater, node.nodeInitializer())
        Updater.set(boxUpdater, boxMaterialized, node.setModifier())
        val icon = AccountIcon.get(IconSet.Companion.defaultIcons())
        val tint = theme.colorScheme(composer, 6).primary()
        IconViews.icon(icon, null, Sizing.size(modifier, Dp.dp(36.0f)), tint, composer, 432, 0)
        // Closes the box node, so the spacer, texts and button that follow are children of the
        // column, not of the circle.
        composer.endNode()
        Spacers.spacer(Sizing.height(modifier, Dp.dp(16.0f)), composer, 6)
        // The title uses the titleLarge style with a bold weight and the onSurface color. The hint
        // below uses bodySmall and onSurfaceVariant.
        val loginText = StringResources.stringResource(R.string.please_login, composer, 0)
        val titleStyle = theme.typography(composer, 6).titleLarge()
        val bold = FontWeight.Companion.bold()
        TextViews.text(
            loginText, null, theme.colorScheme(composer, 6).onSurface(), null, 0L, null, bold, null, 0L, null, null,
            0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131002
        )
        Spacers.spacer(Sizing.height(modifier, Dp.dp(6.0f)), composer, 6)
        val hintText = StringResources.stringResource(R.string.login_to_view_profile, composer, 0)
        val hintStyle = theme.typography(composer, 6).bodySmall()
        TextViews.text(
            hintText, null, theme.colorScheme(composer, 6).onSurfaceVariant(), null, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 131066
        )
        Spacers.spacer(Sizing.height(modifier, Dp.dp(20.0f)), composer, 6)
        // The button fills the width, is 46 dp tall and has 24 dp rounded corners. Its label comes
        // from a shared lambda held by the singleton object.
        val buttonShape = Shapes.rounded(Dp.dp(24.0f))
        val buttonModifier = Sizing.height(Sizing.fillMaxWidth(modifier, 0.0f, 1, null), Dp.dp(46.0f))
        // The click lambda is rebuilt only when the activity instance changes or the slot is still
        // empty. Otherwise the remembered instance is reused, so the button sees a stable handler.
        val invalid = composer.changedInstance(activity)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Companion.empty()) {
            onClick = { onLoginClick(activity) }
            composer.updateRememberedValue(onClick)
        }
        Buttons.button(
            onClick as () -> Unit, buttonModifier, false, buttonShape, null, null, null, null, null,
            `ComposableSingletons$PersonalInformationScreenKt`.INSTANCE.`getLambda$_1868043436$anguo`(),
            composer, 805306416, 500
        )
        // Closes the column node opened at the start of this function.
        composer.endNode()
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Starts the login flow through AGLoginManager, using the activity as its context.
 */
private fun onLoginClick(activity: AGPersonalInformationActivity) {
    AGLoginManager.login(activity)
}

/**
 * Fills the LazyColumn in four fixed positions: avatar card, a shared singleton item, the info
 * card, and a second shared singleton item. No keys or content types are given (mask 3), so items
 * are identified by position.
 */
private fun profileListContent(
    onAvatarClick: (() -> Unit)?,
    activity: AGPersonalInformationActivity,
    info: AGV2UserInfo,
    model: AGUserViewModel,
    hasPassword: Boolean,
    scope: LazyListScope
) {
    // The avatar item captures onAvatarClick, activity and info. The lambda instance is created
    // again on each call of profileListContent.
    LazyListScope.item(
        scope, null, null,
        ComposableLambdas.composableLambdaInstance(
            2100589716,
            true,
            { itemScope: LazyItemScope, c: Composer, ch: Int -> avatarItem(onAvatarClick, activity, info, itemScope, c, ch) }
        ),
        3, null
    )
    val singletons = `ComposableSingletons$PersonalInformationScreenKt`.INSTANCE
    LazyListScope.item(scope, null, null, singletons.`getLambda$457495115$anguo`(), 3, null)
    // The info item also captures model and hasPassword, which its rows need for their click
    // handlers and labels.
    LazyListScope.item(
        scope, null, null,
        ComposableLambdas.composableLambdaInstance(
            -1748147252,
            true,
            { itemScope: LazyItemScope, c: Composer, ch: Int ->
                infoItem(info, activity, model, hasPassword, itemScope, c, ch)
            }
        ),
        3, null
    )
    LazyListScope.item(scope, null, null, singletons.`getLambda$341177677$anguo`(), 3, null)
}

/**
 * Draws a 12 dp spacer and then a full-width clickable card with 18 dp corners and 1 dp elevation.
 * Tapping anywhere on the card runs handleAvatarClick.
 */
private fun avatarItem(
    onAvatarClick: (() -> Unit)?,
    activity: AGPersonalInformationActivity,
    info: AGV2UserInfo,
    scope: LazyItemScope,
    composer: Composer,
    changed: Int
) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                2100589716,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:160)"
            )
        }
        val modifier = Modifier.Companion
        Spacers.spacer(Sizing.height(modifier, Dp.dp(12.0f)), composer, 6)
        val shape = Shapes.rounded(Dp.dp(18.0f))
        val cardDefaults = CardDefaults
        val colors = cardDefaults.cardColors(MaterialTheme.colorScheme(composer, 6).surface(), 0L, 0L, 0L, composer, 24576, 14)
        val elevation = cardDefaults.cardElevation(Dp.dp(1.0f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 1572870, 62)
        // The clip is applied before clickable, so the click indication is confined to the same 18
        // dp rounded shape as the card.
        val cardModifier = Clipping.clip(Sizing.fillMaxWidth(modifier, 0.0f, 1, null), Shapes.rounded(Dp.dp(18.0f)))
        // onAvatarClick is compared by equality and activity by instance. A change in either one
        // rebuilds the remembered click lambda.
        val invalid = composer.changed(onAvatarClick) or composer.changedInstance(activity)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Companion.empty()) {
            onClick = { handleAvatarClick(onAvatarClick, activity) }
            composer.updateRememberedValue(onClick)
        }
        Cards.card(
            Clickables.clickable(cardModifier, false, null, null, null, onClick as () -> Unit, 15, null),
            shape,
            colors,
            elevation,
            null,
            ComposableLambdas.rememberComposableLambda(
                1257150598,
                true,
                { cardScope: ColumnScope, c: Composer, ch: Int -> avatarCardContent(info, cardScope, c, ch) },
                composer,
                54
            ),
            composer,
            196608,
            16
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

// A custom avatar handler takes precedence over the activity's own picker
private fun handleAvatarClick(onAvatarClick: (() -> Unit)?, activity: AGPersonalInformationActivity) {
    // onAvatarClick is null when the caller passed null or left it defaulted, because
    // PersonalInformationScreen turns a defaulted handler into null.
    if (onAvatarClick != null) {
        onAvatarClick()
    } else {
        activity.pickAvatar()
    }
}

/**
 * Lays out one row with spaceBetween. On the left is a column with the avatar label and a hint. On
 * the right is a nested row with the circular avatar and an arrow icon.
 */
private fun avatarCardContent(info: AGV2UserInfo, scope: ColumnScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                1257150598,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:176)"
            )
        }
        val modifier = Modifier.Companion
        // The outer row fills the card width with symmetric padding of 16 dp and 14 dp, and its
        // children are centred vertically.
        val rowModifier = Paddings.paddingSymmetric(Sizing.fillMaxWidth(modifier, 0.0f, 1, null), Dp.dp(16.0f), Dp.dp(14.0f))
        val arrangement = Arrangement
        val spaceBetween = arrangement.spaceBetween()
        val alignment = Alignment.Companion
        val rowPolicy = RowLayout.rowMeasurePolicy(spaceBetween, alignment.centerVertically(), composer, 54)
        val rowHash = ComposablesRuntime.currentCompositeKeyHash(composer, 0).hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materializeModifier(composer, rowModifier)
        val node = ComposeUiNode.Companion
        val rowFactory = node.nodeFactory()
        if (composer.applier() == null) {
            ComposablesRuntime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(rowFactory)
        } else {
            composer.useNode()
        }
        val rowUpdater = Updater.of(composer)
        Updater.set(rowUpdater, rowPolicy, node.setMeasurePolicy())
        Updater.set(rowUpdater, rowLocalMap, node.setResolvedCompositionLocals())
        Updater.set(rowUpdater, rowHash, node.setCompositeKeyHash())
        Updater.initialize(rowUpdater, node.nodeInitializer())
        Updater.set(rowUpdater, rowMaterialized, node.setModifier())
        // The left column uses top arrangement and start alignment with no modifier of its own, so
        // it takes only the width of its two texts.
        val columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement.top(), alignment.start(), composer, 0)
        val columnHash = ComposablesRuntime.currentCompositeKeyHash(composer, 0).hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifiers.materializeModifier(composer, modifier)
        val columnFactory = node.nodeFactory()
        if (composer.applier() == null) {
            ComposablesRuntime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        val columnUpdater = Updater.of(composer)
        Updater.set(columnUpdater, columnPolicy, node.setMeasurePolicy())
        Updater.set(columnUpdater, columnLocalMap, node.setResolvedCompositionLocals())
        Updater.set(columnUpdater, columnHash, node.setCompositeKeyHash())
        Updater.initialize(columnUpdater, node.nodeInitializer())
        Updater.set(columnUpdater, columnMaterialized, node.setModifier())
        val avatarLabel = StringResources.stringResource(R.string.person_avatar, composer, 0)
        val theme = MaterialTheme
        val labelStyle = theme.typography(composer, 6).bodyLarge()
        val medium = FontWeight.Companion.medium()
        TextViews.text(
            avatarLabel, null, theme.colorScheme(composer, 6).onSurface(), null, 0L, null, medium, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 131002
        )
        Spacers.spacer(Sizing.height(modifier, Dp.dp(3.0f)), composer, 6)
        val hint = StringResources.stringResource(R.string.click_to_change_avatar, composer, 0)
        val hintStyle = theme.typography(composer, 6).bodySmall()
        // The hint is drawn with the onSurfaceVariant color copied at 0.7 alpha, so it appears
        // lighter than the label above it.
        TextViews.text(
            hint, null,
            ColorUtils.copy(theme.colorScheme(composer, 6).onSurfaceVariant(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null),
            null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 131066
        )
        // Closes the left column. The trailing row opened next is its sibling inside the outer
        // row, not its child.
        composer.endNode()
        val centerVertically = alignment.centerVertically()
        val trailingPolicy = RowLayout.rowMeasurePolicy(arrangement.start(), centerVertically, composer, 48)
        val trailingHash = ComposablesRuntime.currentCompositeKeyHash(composer, 0).hashCode()
        val trailingLocalMap = composer.currentCompositionLocalMap()
        val trailingMaterialized = ComposedModifiers.materializeModifier(composer, modifier)
        val trailingFactory = node.nodeFactory()
        if (composer.applier() == null) {
            ComposablesRuntime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(trailingFactory)
        } else {
            composer.useNode()
        }
        val trailingUpdater = Updater.of(composer)
        Updater.set(trailingUpdater, trailingPolicy, node.setMeasurePolicy())
        Updater.set(trailingUpdater, trailingLocalMap, node.setResolvedCompositionLocals())
        Updater.set(trailingUpdater, trailingHash, node.setCompositeKeyHash())
        Updater.initialize(trailingUpdater, node.nodeInitializer())
        Updater.set(trailingUpdater, trailingMaterialized, node.setModifier())
        val circle = Shapes.circle()
        // The avatar border is 1.5 dp wide, using the primary color at 0.25 alpha.
        val border = BorderStrokes.borderStroke(
            Dp.dp(1.5f),
            ColorUtils.copy(theme.colorScheme(composer, 6).primary(), 0.25f, 0.0f, 0.0f, 0.0f, 14, null)
        )
        val shadowElevation = Dp.dp(2.0f)
        // The avatar sits in a 54 dp circular surface with a 2 dp shadow. The image itself is
        // drawn by the avatarImage lambda.
        Surfaces.surface(
            Sizing.size(modifier, Dp.dp(54.0f)), circle, 0L, 0L, 0.0f, shadowElevation, border,
            ComposableLambdas.rememberComposableLambda(
                -584078103,
                true,
                { c: Composer, ch: Int -> avatarImage(info, c, ch) },
                composer,
                54
            ),
            composer, 12779526, 28
        )
        Spacers.spacer(Sizing.width(modifier, Dp.dp(6.0f)), composer, 6)
        // The trailing arrow is 20 dp, drawn in onSurfaceVariant at half alpha.
        IconViews.icon(
            ArrowIcon.get(IconSet.Companion.defaultIcons()), null, Sizing.size(modifier, Dp.dp(20.0f)),
            ColorUtils.copy(theme.colorScheme(composer, 6).onSurfaceVariant(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null),
            composer, 432, 0
        )
        // Two endNode calls are needed: the first closes the trailing row and the second closes
        // the outer row. The left column was already closed earlier.
        composer.endNode()
        composer.endNode()
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * This lambda has no receiver scope, so its skip test uses mask 3. It runs unless changed masked
 * with 3 equals 2.
 */
private fun avatarImage(info: AGV2UserInfo, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                -584078103,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:204)"
            )
        }
        // Loads info.avatar into a node that fills the 54 dp surface and is clipped to a circle.
        // The content description reuses the person_avatar string.
        NetworkImage(
            info.avatar,
            StringResources.stringResource(R.string.person_avatar, composer, 0),
            Clipping.clip(Sizing.fillMaxSize(Modifier.Companion, 0.0f, 1, null), Shapes.circle()),
            0,
            composer,
            0,
            8
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Wraps the info rows in a full-width card with 18 dp corners and 1 dp elevation. Unlike the
 * avatar card, this card itself is not clickable.
 */
private fun infoItem(
    info: AGV2UserInfo,
    activity: AGPersonalInformationActivity,
    model: AGUserViewModel,
    hasPassword: Boolean,
    scope: LazyItemScope,
    composer: Composer,
    changed: Int
) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                -1748147252,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:237)"
            )
        }
        val shape = Shapes.rounded(Dp.dp(18.0f))
        val cardDefaults = CardDefaults
        val colors = cardDefaults.cardColors(MaterialTheme.colorScheme(composer, 6).surface(), 0L, 0L, 0L, composer, 24576, 14)
        val elevation = cardDefaults.cardElevation(Dp.dp(1.0f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 1572870, 62)
        Cards.card(
            Sizing.fillMaxWidth(Modifier.Companion, 0.0f, 1, null),
            shape,
            colors,
            elevation,
            null,
            ComposableLambdas.rememberComposableLambda(
                -544320706,
                true,
                { cardScope: ColumnScope, c: Composer, ch: Int ->
                    infoCardContent(info, activity, model, hasPassword, cardScope, c, ch)
                },
                composer,
                54
            ),
            composer,
            196614,
            16
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Emits one column holding seven PersonalInformationItem rows: nickname, phone, email, WeChat,
 * password, QR code and scan. Six 0.5 dp dividers separate them, each inset 16 dp.
 */
private fun infoCardContent(
    info: AGV2UserInfo,
    activity: AGPersonalInformationActivity,
    model: AGUserViewModel,
    hasPassword: Boolean,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                -544320706,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:243)"
            )
        }
        val modifier = Modifier.Companion
        val columnModifier = Sizing.fillMaxWidth(modifier, 0.0f, 1, null)
        val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top(), Alignment.Companion.start(), composer, 0)
        val hash = ComposablesRuntime.currentCompositeKeyHash(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materializeModifier(composer, columnModifier)
        val node = ComposeUiNode.Companion
        val factory = node.nodeFactory()
        if (composer.applier() == null) {
            ComposablesRuntime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater.of(composer)
        Updater.set(updater, measurePolicy, node.setMeasurePolicy())
        Updater.set(updater, localMap, node.setResolvedCompositionLocals())
        Updater.set(updater, hash, node.setCompositeKeyHash())
        Updater.initialize(updater, node.nodeInitializer())
        Updater.set(updater, materialized, node.setModifier())
        // An empty nickname falls back to the nick_name_default string. The else branch opens an
        // empty group with a different key so that each branch has its own group around whatever
        // it reads from the composer.
        var nickname = info.nickname
        if (TextUtils.isEmpty(nickname)) {
            composer.startReplaceGroup(205708857)
            nickname = StringResources.stringResource(R.string.nick_name_default, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(205821294)
            composer.endReplaceGroup()
        }
        val nicknameLabel = StringResources.stringResource(R.string.nick_name, composer, 0)
        // The value slot captures the resolved nickname for display and info for the VIP color
        // check.
        val nicknameContent = ComposableLambdas.rememberComposableLambda(
            -1864087809,
            true,
            { rowScope: RowScope, c: Composer, ch: Int -> nicknameValue(nickname, info, rowScope, c, ch) },
            composer,
            54
        )
        // The nickname click is rebuilt when the activity, info or model instance changes, because
        // the dialog prefills info.nickname and writes through the model.
        val nicknameInvalid = composer.changedInstance(activity) or composer.changedInstance(info) or composer.changedInstance(model)
        var onNickname = composer.rememberedValue()
        if (nicknameInvalid || onNickname === Composer.Companion.empty()) {
            onNickname = { onNicknameClick(activity, info, model) }
            composer.updateRememberedValue(onNickname)
        }
        PersonalInformationItem(nicknameLabel, nicknameContent, null, onNickname as () -> Unit, false, composer, 24624, 4)
        val nicknameDividerThickness = Dp.dp(0.5f)
        val theme = MaterialTheme
        // Each divider uses outlineVariant at 0.35 alpha, inset 16 dp on both sides.
        val nicknameDividerColor = ColorUtils.copy(theme.colorScheme(composer, 6).outlineVariant(), 0.35f, 0.0f, 0.0f, 0.0f, 14, null)
        Dividers.horizontalDivider(
            Paddings.paddingHorizontal(modifier, Dp.dp(16.0f), 0.0f, 2, null),
            nicknameDividerThickness,
            nicknameDividerColor,
            composer,
            54,
            0
        )
        // hasPhone is false for a null or empty number. It selects the value text, its color and
        // the click branch.
        val hasPhone = !info.phone_number.isNullOrEmpty()
        val phoneLabel = StringResources.stringResource(R.string.phone, composer, 0)
        val phoneContent = ComposableLambdas.rememberComposableLambda(
            1491659190,
            true,
            { rowScope: RowScope, c: Composer, ch: Int -> phoneValue(hasPhone, info, rowScope, c, ch) },
            composer,
            54
        )
        // changedFlag(hasPhone) forces a new click lambda when the binding state flips. Without
        // it, a stale lambda would keep opening the bind sheet after a phone was bound.
        val phoneInvalid = composer.changedFlag(hasPhone) or composer.changedInstance(activity) or composer.changedInstance(model)
        var onPhone = composer.rememberedValue()
        if (phoneInvalid || onPhone === Composer.Companion.empty()) {
            onPhone = { onPhoneClick(hasPhone, activity, model) }
            composer.updateRememberedValue(onPhone)
        }
        PersonalInformationItem(phoneLabel, phoneContent, null, onPhone as () -> Unit, false, composer, 24624, 4)
        val phoneDividerThickness = Dp.dp(0.5f)
        val phoneDividerColor = ColorUtils.copy(theme.colorScheme(composer, 6).outlineVariant(), 0.35f, 0.0f, 0.0f, 0.0f, 14, null)
        Dividers.horizontalDivider(
            Paddings.paddingHorizontal(modifier, Dp.dp(16.0f), 0.0f, 2, null),
            phoneDividerThickness,
            phoneDividerColor,
            composer,
            54,
            0
        )
        // hasEmail follows the same rule as hasPhone: it is false for a null or empty address.
        val hasEmail = !info.email.isNullOrEmpty()
        val emailLabel = StringResources.stringResource(R.string.email, composer, 0)
        val emailContent = ComposableLambdas.rememberComposableLambda(
            92213175,
            true,
            { rowScope: RowScope, c: Composer, ch: Int -> emailValue(hasEmail, info, rowScope, c, ch) },
            composer,
            54
        )
        val emailInvalid = composer.changedFlag(hasEmail) or composer.changedInstance(activity) or composer.changedInstance(model)
        var onEmail = composer.rememberedValue()
        if (emailInvalid || onEmail === Composer.Companion.empty()) {
            onEmail = { onEmailClick(hasEmail, activity, model) }
            composer.updateRememberedValue(onEmail)
        }
        // This is the one row that passes a non-constant fifth argument, hasEmail, and it
        // therefore uses mask 48 rather than 24624.
        PersonalInformationItem(emailLabel, emailContent, null, onEmail as () -> Unit, hasEmail, composer, 48, 4)
        val emailDividerThickness = Dp.dp(0.5f)
        val emailDividerColor = ColorUtils.copy(theme.colorScheme(composer, 6).outlineVariant(), 0.35f, 0.0f, 0.0f, 0.0f, 14, null)
        Dividers.horizontalDivider(
            Paddings.paddingHorizontal(modifier, Dp.dp(16.0f), 0.0f, 2, null),
            emailDividerThickness,
            emailDividerColor,
            composer,
            54,
            0
        )
        // The WeChat binding flag is read once per composition and shared by the value text and
        // the click lambda.
        val wechatBound = info.isWechatBound
        val wechatLabel = StringResources.stringResource(R.string.wechat_account, composer, 0)
        val wechatContent = ComposableLambdas.rememberComposableLambda(
            -1307232840,
            true,
            { rowScope: RowScope, c: Composer, ch: Int -> wechatValue(wechatBound, rowScope, c, ch) },
            composer,
            54
        )
        // info is part of this key because onWechatClick reads info.hasOtherLoginMethod() when the
        // account is bound.
        val wechatInvalid = composer.changedFlag(wechatBound) or composer.changedInstance(info) or
            composer.changedInstance(activity) or composer.changedInstance(model)
        var onWechat = composer.rememberedValue()
        if (wechatInvalid || onWechat === Composer.Companion.empty()) {
            onWechat = { onWechatClick(wechatBound, info, activity, model) }
            composer.updateRememberedValue(onWechat)
        }
        PersonalInformationItem(wechatLabel, wechatContent, null, onWechat as () -> Unit, false, composer, 24624, 4)
        val wechatDividerThickness = Dp.dp(0.5f)
        val wechatDividerColor = ColorUtils.copy(theme.colorScheme(composer, 6).outlineVariant(), 0.35f, 0.0f, 0.0f, 0.0f, 14, null)
        Dividers.horizontalDivider(
            Paddings.paddingHorizontal(modifier, Dp.dp(16.0f), 0.0f, 2, null),
            wechatDividerThickness,
            wechatDividerColor,
            composer,
            54,
            0
        )
        // hasPassword arrives from screenContent, where it is derived from info.password. It
        // chooses between the change and set labels and their targets.
        val passwordLabel = StringResources.stringResource(R.string.password, composer, 0)
        val passwordContent = ComposableLambdas.rememberComposableLambda(
            1588288441,
            true,
            { rowScope: RowScope, c: Composer, ch: Int -> passwordValue(hasPassword, rowScope, c, ch) },
            composer,
            54
        )
        // The click lambda is rebuilt when hasPassword flips, so a tap after setting a password
        // opens ChangePasswordActivity rather than SetPasswordActivity.
        val passwordInvalid = composer.changedFlag(hasPassword) or composer.changedInstance(activity)
        var onPassword = composer.rememberedValue()
        if (passwordInvalid || onPassword === Composer.Companion.empty()) {
            onPassword = { onPasswordClick(hasPassword, activity) }
            composer.updateRememberedValue(onPassword)
        }
        PersonalInformationItem(passwordLabel, passwordContent, null, onPassword as () -> Unit, false, composer, 24624, 4)
        val passwordDividerThickness = Dp.dp(0.5f)
        val passwordDividerColor = ColorUtils.copy(theme.colorScheme(composer, 6).outlineVariant(), 0.35f, 0.0f, 0.0f, 0.0f, 14, null)
        Dividers.horizontalDivider(
            Paddings.paddingHorizontal(modifier, Dp.dp(16.0f), 0.0f, 2, null),
            passwordDividerThickness,
            passwordDividerColor,
            composer,
            54,
            0
        )
        val qrCodeLabel = StringResources.stringResource(R.string.ag_scan_my_qrcode_card, composer, 0)
        val singletons = `ComposableSingletons$PersonalInformationScreenKt`.INSTANCE
        // The QR code row's value slot is a shared singleton lambda, so it is not remembered per
        // composition.
        val qrCodeContent = singletons.`getLambda$188842426$anguo`()
        val qrCodeInvalid = composer.changedInstance(activity)
        var onQrCode = composer.rememberedValue()
        if (qrCodeInvalid || onQrCode === Composer.Companion.empty()) {
            onQrCode = { onQrCodeClick(activity) }
            composer.updateRememberedValue(onQrCode)
        }
        PersonalInformationItem(qrCodeLabel, qrCodeContent, null, onQrCode as () -> Unit, false, composer, 24624, 4)
        val qrCodeDividerThickness = Dp.dp(0.5f)
        val qrCodeDividerColor = ColorUtils.copy(theme.colorScheme(composer, 6).outlineVariant(), 0.35f, 0.0f, 0.0f, 0.0f, 14, null)
        Dividers.horizontalDivider(
            Paddings.paddingHorizontal(modifier, Dp.dp(16.0f), 0.0f, 2, null),
            qrCodeDividerThickness,
            qrCodeDividerColor,
            composer,
            54,
            0
        )
        // The scan row triggers the same scanner as the top-bar icon. That icon is shown only
        // while logged in.
        val scanLabel = StringResources.stringResource(R.string.ag_scan_title, composer, 0)
        val scanContent = singletons.`getLambda$_1210603589$anguo`()
        val scanInvalid = composer.changedInstance(activity)
        var onScan = composer.rememberedValue()
        if (scanInvalid || onScan === Composer.Companion.empty()) {
            onScan = { onScanItemClick(activity) }
            composer.updateRememberedValue(onScan)
        }
        PersonalInformationItem(scanLabel, scanContent, null, onScan as () -> Unit, false, composer, 24624, 4)
        // Closes the column node that holds all seven rows.
        composer.endNode()
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

private fun nicknameValue(nickname: String?, info: AGV2UserInfo, scope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                -1864087809,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:252)"
            )
        }
        val theme = MaterialTheme
        val style = theme.typography(composer, 6).bodyLarge()
        val medium = FontWeight.Companion.medium()
        val color: Long
        // For VIP users the color comes from info.getNickNameColor() through Colors.fromArgb. That
        // branch reads nothing from the composer, so its group is empty. Other users get
        // onSurface, which is read inside the group.
        if (info.isVip) {
            composer.startReplaceGroup(-387011387)
            composer.endReplaceGroup()
            color = Colors.fromArgb(info.getNickNameColor())
        } else {
            composer.startReplaceGroup(-387009176)
            color = theme.colorScheme(composer, 6).onSurface()
            composer.endReplaceGroup()
        }
        // The nickname uses the bodyLarge style with medium weight, in the color chosen above.
        TextViews.text(
            nickname, null, color, null, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 1572864, 0, 131002
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Opens an input dialog prefilled with the current nickname, or an empty string when it is null.
 * OK goes to onNicknameConfirm, and cancel closes the dialog without changes.
 */
private fun onNicknameClick(activity: AGPersonalInformationActivity, info: AGV2UserInfo, model: AGUserViewModel) {
    val dialog = InputDialog.build().setTitle(activity.getString(R.string.change_nickname))
        .setMessage(activity.getString(R.string.please_input_nickname))
    val nickname = info.nickname
    dialog.setInputText(nickname ?: "")
        .setOkButton(activity.getString(R.string.ok)) { baseDialog: MessageDialog, view: View ->
            onNicknameConfirm(info, model, baseDialog, view)
        }
        .setCancelButton(activity.getString(R.string.cancel)).show()
}

private fun onNicknameConfirm(info: AGV2UserInfo, model: AGUserViewModel, dialog: MessageDialog, view: View): Boolean {
    // The input is trimmed, and a null input becomes an empty string.
    val newNickname = dialog.inputText?.trim()?.toString() ?: ""
    // changeNickname is sent only for a non-empty value that differs from the current nickname,
    // with a null nickname treated as an empty string. Example: current "Ann" with input " Ann "
    // trims to "Ann", so no call is made. Input "  " becomes empty and is also skipped.
    if (newNickname.length > 0 && newNickname != (info.nickname ?: "")) {
        model.changeNickname(newNickname)
    }
    // The dialog is dismissed explicitly whether or not a change was sent, and the handler then
    // returns true.
    dialog.dismiss()
    return true
}

/**
 * Shows the account's own QR code card through AGScanUtils, using the activity.
 */
private fun onQrCodeClick(activity: AGPersonalInformationActivity) {
    AGScanUtils.showAccountQRCode(activity)
}

private fun onScanItemClick(activity: AGPersonalInformationActivity) {
    AGScanUtils.startScan(activity)
}

/**
 * When a phone is bound, this shows the number in onSurfaceVariant. Otherwise it shows the
 * bind_phone prompt in the primary color.
 */
private fun phoneValue(hasPhone: Boolean, info: AGV2UserInfo, scope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                1491659190,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:289)"
            )
        }
        val phone: String
        if (hasPhone) {
            composer.startReplaceGroup(-1034591073)
            composer.endReplaceGroup()
            // The empty-string fallback only satisfies the nullable type. hasPhone was computed
            // from a non-empty phone_number.
            phone = info.phone_number ?: ""
        } else {
            composer.startReplaceGroup(-1034590562)
            phone = StringResources.stringResource(R.string.bind_phone, composer, 0)
            composer.endReplaceGroup()
        }
        val theme = MaterialTheme
        val style = theme.typography(composer, 6).bodyLarge()
        val color: Long
        // Each branch opens its own group, and the single endReplaceGroup after the if closes
        // whichever one was opened. A return placed inside a branch would leave a group open.
        if (hasPhone) {
            composer.startReplaceGroup(-1034583738)
            color = theme.colorScheme(composer, 6).onSurfaceVariant()
        } else {
            composer.startReplaceGroup(-1034582211)
            color = theme.colorScheme(composer, 6).primary()
        }
        composer.endReplaceGroup()
        TextViews.text(
            phone, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
            0, 0, 131066
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * hasPhone is the value captured when the lambda was built. Without a phone, a bind bottom sheet
 * opens and refreshes the user on completion. With a phone, AGModifyPhoneActivity starts.
 */
private fun onPhoneClick(hasPhone: Boolean, activity: AGPersonalInformationActivity, model: AGUserViewModel) {
    if (!hasPhone) {
        AGBottomDialogUtils.showBindPhone(activity) { onPhoneBound(model) }
    } else {
        activity.startActivity(Intent(activity, AGModifyPhoneActivity::class.java))
    }
}

private fun onPhoneBound(model: AGUserViewModel) {
    // Requests the user info again after binding, passing an empty callback.
    model.getUserInfo { }
}

/**
 * Same pattern as phoneValue: the stored address in onSurfaceVariant, or the bind_email prompt in
 * primary when no email is bound.
 */
private fun emailValue(hasEmail: Boolean, info: AGV2UserInfo, scope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                92213175,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:318)"
            )
        }
        val email: String
        if (hasEmail) {
            composer.startReplaceGroup(-1577448064)
            composer.endReplaceGroup()
            email = info.email ?: ""
        } else {
            composer.startReplaceGroup(-1577447553)
            email = StringResources.stringResource(R.string.bind_email, composer, 0)
            composer.endReplaceGroup()
        }
        val theme = MaterialTheme
        val style = theme.typography(composer, 6).bodyLarge()
        val color: Long
        if (hasEmail) {
            composer.startReplaceGroup(-1577440729)
            color = theme.colorScheme(composer, 6).onSurfaceVariant()
        } else {
            composer.startReplaceGroup(-1577439202)
            color = theme.colorScheme(composer, 6).primary()
        }
        // Closes whichever color group was opened in the if above. The two branches use different
        // keys.
        composer.endReplaceGroup()
        TextViews.text(
            email, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
            0, 0, 131066
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Only the unbound case acts, opening the bind-email sheet. Tapping a row with a bound email does
 * nothing here.
 */
private fun onEmailClick(hasEmail: Boolean, activity: AGPersonalInformationActivity, model: AGUserViewModel) {
    if (!hasEmail) {
        AGBottomDialogUtils.showBindEmail(activity) { onEmailBound(model) }
    }
}

private fun onEmailBound(model: AGUserViewModel) {
    model.getUserInfo { }
}

/**
 * The label is R.string.bound or bind_wechat. stringResource is called inside the open group,
 * which is closed after the label is resolved.
 */
private fun wechatValue(wechatBound: Boolean, scope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                -1307232840,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:345)"
            )
        }
        val textRes: Int
        if (wechatBound) {
            composer.startReplaceGroup(-2120305253)
            textRes = R.string.bound
        } else {
            composer.startReplaceGroup(-2120303935)
            textRes = R.string.bind_wechat
        }
        val label = StringResources.stringResource(textRes, composer, 0)
        composer.endReplaceGroup()
        val theme = MaterialTheme
        val style = theme.typography(composer, 6).bodyLarge()
        val color: Long
        if (wechatBound) {
            composer.startReplaceGroup(-2120296920)
            color = theme.colorScheme(composer, 6).onSurfaceVariant()
        } else {
            composer.startReplaceGroup(-2120295393)
            color = theme.colorScheme(composer, 6).primary()
        }
        composer.endReplaceGroup()
        TextViews.text(
            label, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
            0, 0, 131066
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

private fun onWechatClick(
    wechatBound: Boolean,
    info: AGV2UserInfo,
    activity: AGPersonalInformationActivity,
    model: AGUserViewModel
) {
    // A bound account goes to the unbind flow. An unbound account starts binding through
    // AGLoginUtils and refreshes the user afterwards.
    if (wechatBound) {
        // Unbinding is refused when WeChat is the only way to sign in
        if (!info.hasOtherLoginMethod()) {
            // This dialog is informational only: its OK button has no handler, so no request is
            // made.
            MessageDialog.build().setTitle(activity.getString(R.string.unbind_wechat_title))
                .setMessage(activity.getString(R.string.unbind_sole_credential_warning))
                .setOkButton(activity.getString(R.string.ok)).show()
        } else {
            // Confirming goes to onUnbindWechatConfirm. Cancel closes the dialog without sending
            // anything.
            MessageDialog.build().setTitle(activity.getString(R.string.unbind_wechat_title))
                .setMessage(activity.getString(R.string.unbind_wechat_confirm_msg))
                .setOkButton(activity.getString(R.string.confirm_unbind)) { dialog: MessageDialog, view: View ->
                    onUnbindWechatConfirm(activity, model, dialog, view)
                }
                .setCancelButton(activity.getString(R.string.cancel)).show()
        }
    } else {
        AGLoginUtils.bindWechat(activity) { onWechatBound(model) }
    }
}

private fun onUnbindWechatConfirm(
    activity: AGPersonalInformationActivity,
    model: AGUserViewModel,
    dialog: MessageDialog,
    view: View
): Boolean {
    // Loading is shown before the request starts. Both the success and failure callbacks dismiss
    // it, while the dialog closes right away without waiting for the result.
    activity.showLoading()
    model.unbindWechat({ onWechatUnbound(activity, model) }, { message: String -> onUnbindWechatFailed(activity, message) })
    dialog.dismiss()
    return true
}

private fun onWechatUnbound(activity: AGPersonalInformationActivity, model: AGUserViewModel) {
    activity.dismissLoading()
    // On success, loading is dismissed, a success toast is shown, and the user info is requested
    // again.
    Toasts.showResource(R.string.unbind_wechat_success)
    model.getUserInfo { }
}

private fun onUnbindWechatFailed(activity: AGPersonalInformationActivity, message: String) {
    activity.dismissLoading()
    // An empty failure message only dismisses loading, with no toast shown.
    if (message.length > 0) {
        Toasts.showMessage(message)
    }
}

private fun onWechatBound(model: AGUserViewModel) {
    // Requests the user info again after WeChat binding completes, with an empty callback.
    model.getUserInfo { }
}

private fun passwordValue(hasPassword: Boolean, scope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                1588288441,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInformationScreen.kt:403)"
            )
        }
        // The label is change_password or set_password. The color is onSurfaceVariant in both
        // cases.
        val textRes: Int
        if (hasPassword) {
            composer.startReplaceGroup(1631805057)
            textRes = R.string.change_password
        } else {
            composer.startReplaceGroup(1631806526)
            textRes = R.string.set_password
        }
        val label = StringResources.stringResource(textRes, composer, 0)
        composer.endReplaceGroup()
        val theme = MaterialTheme
        val style = theme.typography(composer, 6).bodyLarge()
        TextViews.text(
            label, null, theme.colorScheme(composer, 6).onSurfaceVariant(), null, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

private fun onPasswordClick(hasPassword: Boolean, activity: AGPersonalInformationActivity) {
    // The target activity is chosen from hasPassword: ChangePasswordActivity when a password
    // exists, otherwise SetPasswordActivity.
    val target = if (hasPassword) ChangePasswordActivity::class.java else SetPasswordActivity::class.java
    activity.startActivity(Intent(activity, target))
}

private fun topBarActions(
    loggedIn: Boolean,
    activity: AGPersonalInformationActivity,
    scope: RowScope,
    composer: Composer,
    changed: Int
) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                1446348274,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous> (PersonalInformationScreen.kt:74)"
            )
        }
        // The scan icon button is shown only when loggedIn is true. Its click lambda is remembered
        // against the activity instance.
        if (loggedIn) {
            composer.startReplaceGroup(1049559703)
            val invalid = composer.changedInstance(activity)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Companion.empty()) {
                onClick = { onScanClick(activity) }
                composer.updateRememberedValue(onClick)
            }
            IconButtons.iconButton(
                onClick as () -> Unit, null, false, null, null, null,
                `ComposableSingletons$PersonalInformationScreenKt`.INSTANCE.`getLambda$_983686631$anguo`(),
                composer, 1572864, 62
            )
            composer.endReplaceGroup()
        } else {
            // The logged-out branch emits nothing but still opens and closes a group with its own
            // key, so the two branches keep separate group structures.
            composer.startReplaceGroup(1050045008)
            composer.endReplaceGroup()
        }
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Chooses the body: a LazyColumn profile when logged in with a non-null user, otherwise a centred
 * login card. Each branch is wrapped in its own replace group.
 */
private fun screenContent(
    loggedIn: Boolean,
    info: AGV2UserInfo?,
    onAvatarClick: (() -> Unit)?,
    activity: AGPersonalInformationActivity,
    model: AGUserViewModel,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                295912091,
                changed,
                -1,
                "com.norbelia.total.activity.ui.screen.PersonalInformationScreen.<anonymous> (PersonalInformationScreen.kt:88)"
            )
        }
        if (loggedIn && info != null) {
            composer.startReplaceGroup(-2047203663)
            // A null or empty password on the user object counts as no password set.
            val hasPassword = !info.password.isNullOrEmpty()
            // The list fills the available space with 16 dp of horizontal padding.
            val listModifier = Paddings.paddingHorizontal(
                Sizing.fillMaxSize(Modifier.Companion, 0.0f, 1, null),
                Dp.dp(16.0f),
                0.0f,
                2,
                null
            )
            // The list content lambda is rebuilt when any captured input changes, including the
            // hasPassword flag, so the LazyColumn receives content built from current values.
            val invalid = composer.changed(onAvatarClick) or composer.changedInstance(activity) or
                composer.changedInstance(info) or composer.changedInstance(model) or composer.changedFlag(hasPassword)
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Companion.empty()) {
                content = { listScope: LazyListScope ->
                    profileListContent(onAvatarClick, activity, info, model, hasPassword, listScope)
                }
                composer.updateRememberedValue(content)
            }
            // The LazyColumn uses the modifier and content lambda, with mask 510 leaving its other
            // parameters at their defaults.
            LazyLists.lazyColumn(
                listModifier, null, null, false, null, null, null, false, null,
                content as (LazyListScope) -> Unit, composer, 6, 510
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2050616856)
            val modifier = Modifier.Companion
            // The logged-out body is a box that fills the screen with 24 dp padding and centres
            // the login card.
            val boxModifier = Paddings.padding(Sizing.fillMaxSize(modifier, 0.0f, 1, null), Dp.dp(24.0f))
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.Companion.center(), false)
            val hash = ComposablesRuntime.currentCompositeKeyHash(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materializeModifier(composer, boxModifier)
            val node = ComposeUiNode.Companion
            val factory = node.nodeFactory()
            if (composer.applier() == null) {
                ComposablesRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater.of(composer)
            Updater.set(updater, boxPolicy, node.setMeasurePolicy())
            Updater.set(updater, localMap, node.setResolvedCompositionLocals())
            Updater.set(updater, hash, node.setCompositeKeyHash())
            Updater.initialize(updater, node.nodeInitializer())
            Updater.set(updater, materialized, node.setModifier())
            val shape = Shapes.rounded(Dp.dp(20.0f))
            val cardDefaults = CardDefaults
            val colors = cardDefaults.cardColors(MaterialTheme.colorScheme(composer, 6).surface(), 0L, 0L, 0L, composer, 24576, 14)
            // This login card uses 20 dp corners and 2 dp elevation, while the profile cards use
            // 18 dp and 1 dp.
            val elevation = cardDefaults.cardElevation(Dp.dp(2.0f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 1572870, 62)
            Cards.card(
                Sizing.fillMaxWidth(modifier, 0.0f, 1, null),
                shape,
                colors,
                elevation,
                null,
                ComposableLambdas.rememberComposableLambda(
                    -898731154,
                    true,
                    { cardScope: ColumnScope, c: Composer, ch: Int -> loginCardContent(activity, cardScope, c, ch) },
                    composer,
                    54
                ),
                composer,
                196614,
                16
            )
            // The box node is closed before the replace group, because the node was opened inside
            // that group.
            composer.endNode()
            composer.endReplaceGroup()
        }
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}
