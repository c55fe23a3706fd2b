package com.norbelia.total.bottomsheet

import android.content.Context
import android.graphics.Bitmap
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGV2UserUtils
import unnamed.Action0
import unnamed.Action1
import unnamed.Action2
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BoxLayouts
import unnamed.ColorValues
import unnamed.ColumnContent
import unnamed.ColumnLayouts
import unnamed.ComposableLambdas
import unnamed.ComposeNodes
import unnamed.ComposeTracing
import unnamed.ComposerHandle
import unnamed.ContextLocals
import unnamed.Dimens
import unnamed.EffectScope
import unnamed.Effects
import unnamed.EmptyScopeContext
import unnamed.FocusHandle
import unnamed.FontWeights
import unnamed.KeyboardHandle
import unnamed.LazyLists
import unnamed.LifecycleHandle
import unnamed.ListScope
import unnamed.ModifierMaterializer
import unnamed.NodeFactory
import unnamed.NodeUpdater
import unnamed.PaddingModifiers
import unnamed.RowContent
import unnamed.ScopeHandle
import unnamed.SizeModifiers
import unnamed.StateBox
import unnamed.StateFactory
import unnamed.StringResources
import unnamed.TextSearch
import unnamed.TextUnits
import unnamed.TextViews
import unnamed.UiLocals
import unnamed.UiModifier
import unnamed.UnitValue

/**
 * 快捷登录 BottomSheet
 */
class AGLoginBottomSheetDialog(
    private val initialLoginMode: LoginMode,
    private val initialAgree: Boolean
) : AGComposeBottomRightCloseSheetDialog() {

    companion object {

        /** Decoration of the verification code field: shows a hint while the code is empty. */
        @JvmStatic
        private fun `_get_bottomContent_$lambda$0$3$33$0$0$8$1`(
            code: String,
            innerField: Action2,
            composer: ComposerHandle,
            changed: Int
        ): UnitValue {
            var dirty = changed
            // When bits 1–2 are clear, the caller did not say whether innerField changed, so it is
            // compared here. The result records 4 for changed and 2 for unchanged.
            if ((dirty and 6) == 0) {
                dirty = dirty or (if (composer.changedInstance(innerField)) 4 else 2)
            }
            // The body runs unless innerField is known to be unchanged and the flags allow
            // skipping. A skip keeps the output of the previous pass through skipToGroupEnd.
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart(
                        1100113744, dirty, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGLoginBottomSheetDialog.kt:1154)"
                    )
                }
                val alignment = Alignments.Companion.topStart()
                val baseModifier = UiModifier.Companion
                val measureRule = BoxLayouts.measureRule(alignment, false)
                val keyHash = ComposeNodes.keyHash(composer, 0).hashCode()
                val locals = composer.currentLocals()
                val modifier = ModifierMaterializer.materialize(composer, baseModifier)
                val nodes = NodeFactory.Companion
                val factory = nodes.factory()
                // Nodes can only be emitted through a composer that has an applier. Without one,
                // invalidApplier is reached before any node is created.
                if (composer.applier() == null) {
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                // On first insertion a new node is created, and on later passes the existing node
                // is reused. In both cases the updater then sets its properties.
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = NodeUpdater.of(composer)
                NodeUpdater.set(updater, measureRule, nodes.measureRuleSetter())
                NodeUpdater.set(updater, locals, nodes.localsSetter())
                NodeUpdater.set(updater, keyHash, nodes.keyHashSetter())
                NodeUpdater.initialize(updater, nodes.deactivationCheck())
                NodeUpdater.set(updater, modifier, nodes.modifierSetter())
                if (code.isEmpty()) {
                    // Both branches open a group with its own key, the empty one included.
                    // Switching between an empty and a non-empty code therefore replaces the hint
                    // group instead of misaligning later slots.
                    composer.startReplaceGroup(109014773)
                    val hint = StringResources.string(R.string.please_input_verity_code, composer, 0)
                    val fontSize = TextUnits.sp(14)
                    TextViews.text(
                        hint, null, ColorValues.Companion.gray(), fontSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(109397964)
                    composer.endReplaceGroup()
                }
                // The field is emitted after the hint, so inside this top-start box it is drawn
                // over the hint. Passing dirty and 0xe forwards innerField's change bits.
                innerField.invoke(composer, dirty and 0xe)
                composer.endNode()
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return UnitValue.instance
        }

        /** Label of the send button: remaining seconds while counting down, otherwise "send". */
        @JvmStatic
        private fun `_get_bottomContent_$lambda$0$3$33$0$0$8$2`(
            countdown: Int,
            row: RowContent,
            composer: ComposerHandle,
            changed: Int
        ): UnitValue {
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart(
                        2138394179, changed, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGLoginBottomSheetDialog.kt:1180)"
                    )
                }
                val label: String
                // A positive countdown shows the remaining seconds, for example 59 gives "59s".
                // Zero or a negative value shows the send text.
                if (countdown > 0) {
                    composer.startReplaceGroup(2002442578)
                    composer.endReplaceGroup()
                    label = countdown.toString() + "s"
                } else {
                    composer.startReplaceGroup(2002443264)
                    label = StringResources.string(R.string.send, composer, 0)
                    composer.endReplaceGroup()
                }
                TextViews.text(
                    label, null, COLOR_WHITE, TextUnits.sp(13), null, FontWeights.Companion.bold(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                )
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return UnitValue.instance
        }

        @JvmStatic
        private fun `_get_bottomContent_$lambda$0$3$33$0$0$9$0$0`(setLoginMode: Action1): UnitValue {
            // Switching to password mode changes loginMode, which also restarts the captcha load
            // keyed on it.
            setLoginMode.invoke(LoginMode.PASSWORD)
            return UnitValue.instance
        }

        @JvmStatic
        private fun `_get_bottomContent_$lambda$0$3$7`(state: StateBox): Bitmap? {
            return state.getValue() as Bitmap?
        }

        @JvmStatic
        internal fun `_get_bottomContent_$lambda$0$3$8`(state: StateBox, bitmap: Bitmap?) {
            state.setValue(bitmap)
        }

        @JvmStatic
        fun noOp(): UnitValue = UnitValue.instance

        @JvmStatic
        fun `lambda$made$31`(
            callback: Action1,
            focus: FocusHandle,
            keyboard: KeyboardHandle?,
            dialog: AGLoginBottomSheetDialog,
            setter: Action1,
            account: String,
            value: String
        ): UnitValue {
            return `_get_bottomContent_$lambda$0$3$25$0$2`(callback, focus, keyboard, dialog, setter, account, value)
        }

        @JvmStatic
        fun `lambda$made$32`(
            dialog: AGLoginBottomSheetDialog,
            callback: Action1,
            flag: Boolean,
            setter: Action1,
            code: Int,
            message: String
        ): UnitValue {
            return `_get_bottomContent_$lambda$0$3$33$0$0$14$0$1`(dialog, callback, flag, setter, code, message)
        }

        @JvmStatic
        fun `lambda$made$33`(dialog: AGLoginBottomSheetDialog, callback: Action1, code: Int, message: String): UnitValue {
            return `_get_bottomContent_$lambda$0$3$29$0$1`(dialog, callback, code, message)
        }

        @JvmStatic
        fun `lambda$made$35`(text: String, innerField: Action2, composer: ComposerHandle, changed: Int): UnitValue {
            return `_get_bottomContent_$lambda$0$3$33$0$0$6$0`(text, innerField, composer, changed)
        }

        /** Body of the bottom sheet: remembers the login form state and lays out the form list. */
        @JvmStatic
        fun BottomContent(
            dialog: AGLoginBottomSheetDialog,
            column: ColumnContent,
            composer: ComposerHandle,
            changed: Int
        ): UnitValue {
            // The column is skipped only when the change flags say nothing relevant changed.
            // Otherwise the whole form, with all its remembered slots, is emitted again.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart(
                        833465093, changed, -1,
                        "com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog.<get-bottomContent>.<anonymous> (AGLoginBottomSheetDialog.kt:158)"
                    )
                }
                val slots = ComposerHandle.Companion
                var toggleValue = composer.rememberedValue()
                // Each rememberedValue call reads the next remembered slot in order, so the
                // sequence of remember blocks below must stay the same on every pass. Inserting,
                // removing or reordering one, or putting one in a branch, shifts every later slot
                // onto the wrong value and breaks the casts that follow.
                if (toggleValue === slots.empty()) {
                    toggleValue = StateFactory.stateOf(false)
                    composer.updateRememberedValue(toggleValue)
                }
                val toggleState = toggleValue as StateBox
                val baseModifier = UiModifier.Companion
                val measureRule = ColumnLayouts.measureRule(
                    Arrangements.instance.top(), Alignments.Companion.start(), composer, 0
                )
                val keyHash = ComposeNodes.keyHash(composer, 0).hashCode()
                val locals = composer.currentLocals()
                val modifier = ModifierMaterializer.materialize(composer, baseModifier)
                val nodes = NodeFactory.Companion
                val factory = nodes.factory()
                if (composer.applier() == null) {
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = NodeUpdater.of(composer)
                NodeUpdater.set(updater, measureRule, nodes.measureRuleSetter())
                NodeUpdater.set(updater, locals, nodes.localsSetter())
                NodeUpdater.set(updater, keyHash, nodes.keyHashSetter())
                NodeUpdater.initialize(updater, nodes.deactivationCheck())
                NodeUpdater.set(updater, modifier, nodes.modifierSetter())

                // Account: last login phone, else last login email
                var accountValue = composer.rememberedValue()
                if (accountValue === slots.empty()) {
                    accountValue = StateFactory.stateOf(
                        AGV2UserUtils.getLoginPhone().ifEmpty { AGV2UserUtils.getLoginEmail() }
                    )
                    composer.updateRememberedValue(accountValue)
                }
                val accountState = accountValue as StateBox
                val account = accountState.current() as String
                val setAccount = accountState.setter()
                // Any "@" marks the account as an email. An empty account contains none, so it is
                // treated as a phone number.
                val isEmail = TextSearch.contains(account, "@")

                var countdownValue = composer.rememberedValue()
                if (countdownValue === slots.empty()) {
                    countdownValue = StateFactory.stateOf(0)
                    composer.updateRememberedValue(countdownValue)
                }
                val countdownState = countdownValue as StateBox
                // The state holds a Number, so it is converted to Int here. It starts at 0, which
                // shows the send label.
                val countdown = (countdownState.current() as Number).toInt()
                val setCountdown = countdownState.setter()

                var codeValue = composer.rememberedValue()
                if (codeValue === slots.empty()) {
                    codeValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(codeValue)
                }
                val codeState = codeValue as StateBox
                val code = codeState.current() as String
                val setCode = codeState.setter()

                var passwordValue = composer.rememberedValue()
                if (passwordValue === slots.empty()) {
                    passwordValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(passwordValue)
                }
                val passwordState = passwordValue as StateBox
                val password = passwordState.current() as String
                val setPassword = passwordState.setter()

                var extraInputValue = composer.rememberedValue()
                if (extraInputValue === slots.empty()) {
                    extraInputValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(extraInputValue)
                }
                val extraInputState = extraInputValue as StateBox
                val extraInput = extraInputState.current() as String
                val setExtraInput = extraInputState.setter()

                var loginModeValue = composer.rememberedValue()
                if (loginModeValue === slots.empty()) {
                    // The initial mode is read only on the first composition. After that the
                    // user's choice is kept in this state across recompositions.
                    loginModeValue = StateFactory.stateOf(dialog.initialLoginMode)
                    composer.updateRememberedValue(loginModeValue)
                }
                val loginModeState = loginModeValue as StateBox
                val loginMode = loginModeState.current() as LoginMode
                val setLoginMode = loginModeState.setter()

                var captchaBitmapValue = composer.rememberedValue()
                if (captchaBitmapValue === slots.empty()) {
                    // A null bitmap means no captcha image has been loaded yet.
                    captchaBitmapValue = StateFactory.stateOf(null)
                    composer.updateRememberedValue(captchaBitmapValue)
                }
                val captchaBitmapState = captchaBitmapValue as StateBox

                var loadStateValue = composer.rememberedValue()
                if (loadStateValue === slots.empty()) {
                    // Starts as "loading" before the first captcha load reports a result.
                    loadStateValue = StateFactory.stateOf("loading")
                    composer.updateRememberedValue(loadStateValue)
                }
                val loadState = loadStateValue as StateBox

                var captchaKeyValue = composer.rememberedValue()
                if (captchaKeyValue === slots.empty()) {
                    captchaKeyValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(captchaKeyValue)
                }
                val captchaKeyState = captchaKeyValue as StateBox

                var reloadCountValue = composer.rememberedValue()
                if (reloadCountValue === slots.empty()) {
                    reloadCountValue = StateFactory.stateOf(0)
                    composer.updateRememberedValue(reloadCountValue)
                }
                val reloadCountState = reloadCountValue as StateBox

                var scopeValue = composer.rememberedValue()
                if (scopeValue === slots.empty()) {
                    // The scope is remembered once so that coroutines it launches outlive single
                    // recompositions.
                    scopeValue = Effects.scopeOf(EmptyScopeContext.instance, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as ScopeHandle

                var busyValue = composer.rememberedValue()
                if (busyValue === slots.empty()) {
                    busyValue = StateFactory.stateOf(false)
                    composer.updateRememberedValue(busyValue)
                }
                val busyState = busyValue as StateBox
                val busy = busyState.current() as Boolean
                val setBusy = busyState.setter()

                var tokenValue = composer.rememberedValue()
                if (tokenValue === slots.empty()) {
                    tokenValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(tokenValue)
                }
                val tokenState = tokenValue as StateBox
                val token = tokenState.current() as String
                val setToken = tokenState.setter()

                val context = composer.consume(ContextLocals.localContext()) as Context
                val unit = UnitValue.instance
                val tokenLoaderChanged = composer.changedInstance(context) or composer.changed(setToken)
                var tokenLoader = composer.rememberedValue()
                if (tokenLoaderChanged || tokenLoader === slots.empty()) {
                    tokenLoader = `AGLoginBottomSheetDialog$bottomContent$1$1$9$1`(context, setToken, null)
                    composer.updateRememberedValue(tokenLoader)
                }
                // Keyed on Unit, the token load runs once when this content enters composition. A
                // rebuilt tokenLoader after a context change does not start it again.
                Effects.launchedEffect(unit, tokenLoader as Action2, composer, 6)

                var accountFocusValue = composer.rememberedValue()
                if (accountFocusValue === slots.empty()) {
                    accountFocusValue = FocusHandle()
                    composer.updateRememberedValue(accountFocusValue)
                }
                val accountFocus = accountFocusValue as FocusHandle
                // The keyboard may be null, and sendCode captures it as is.
                val keyboard = composer.consume(UiLocals.localKeyboard()) as KeyboardHandle?
                var codeFocusValue = composer.rememberedValue()
                if (codeFocusValue === slots.empty()) {
                    codeFocusValue = FocusHandle()
                    composer.updateRememberedValue(codeFocusValue)
                }
                val codeFocus = codeFocusValue as FocusHandle

                var agreeValue = composer.rememberedValue()
                if (agreeValue === slots.empty()) {
                    // As with the login mode, initialAgree only seeds the first composition.
                    agreeValue = StateFactory.stateOf(dialog.initialAgree)
                    composer.updateRememberedValue(agreeValue)
                }
                val agreeState = agreeValue as StateBox

                // Reload the captcha whenever the login mode or the reload counter changes
                val reloadCount: Int = `_get_bottomContent_$lambda$0$3$16`(reloadCountState)
                // The loader is rebuilt only for loginMode, dialog and scope. reloadCount is not a
                // key here because it only needs to restart the effect, not change what the loader
                // captures.
                val captchaLoaderChanged = composer.changedInt(loginMode.ordinal) or
                        composer.changedInstance(dialog) or composer.changedInstance(scope)
                var captchaLoader = composer.rememberedValue()
                if (captchaLoaderChanged || captchaLoader === slots.empty()) {
                    captchaLoader = `AGLoginBottomSheetDialog$bottomContent$1$1$10$1`(
                        loginMode, dialog, loadState, captchaBitmapState, scope, captchaKeyState, null
                    )
                    composer.updateRememberedValue(captchaLoader)
                }
                // The captcha load restarts whenever loginMode or reloadCount changes. Bumping
                // reloadCountState reloads the captcha in the same mode, and switching mode
                // reloads it as well.
                Effects.launchedEffectPair(loginMode, reloadCount, captchaLoader as Action2, composer, 0)

                // sendCode captures account, mode, keyboard and setters by value, so it is rebuilt
                // whenever one changes. Otherwise a tap would send to the account that was current
                // when it was built.
                val sendCodeChanged = composer.changed(account) or composer.changedBoolean(isEmail) or
                        composer.changedInt(loginMode.ordinal) or composer.changedInstance(dialog) or
                        composer.changed(keyboard) or composer.changed(setCountdown) or composer.changed(setCode)
                var sendCodeValue = composer.rememberedValue()
                if (sendCodeChanged || sendCodeValue === slots.empty()) {
                    sendCodeValue = Action1 { agreed ->
                        `lambda$made$47`(
                            account, isEmail, loginMode, dialog, codeFocus, keyboard, setCountdown, setCode,
                            agreed as Boolean
                        )
                    }
                    composer.updateRememberedValue(sendCodeValue)
                }
                val sendCode = sendCodeValue as Action1

                // onSend is rebuilt whenever sendCode is a new instance, so it never forwards to
                // an outdated sendCode.
                val onSendChanged = composer.changed(sendCode)
                var onSendValue = composer.rememberedValue()
                if (onSendChanged || onSendValue === slots.empty()) {
                    onSendValue = Action0 { `_get_bottomContent_$lambda$0$3$26$0`(sendCode) }
                    composer.updateRememberedValue(onSendValue)
                }
                val onSend = onSendValue as Action0

                // Only the context is captured, so the context is the only key.
                val openAgreementChanged = composer.changedInstance(context)
                var openAgreementValue = composer.rememberedValue()
                if (openAgreementChanged || openAgreementValue === slots.empty()) {
                    openAgreementValue = Action0 { `_get_bottomContent_$lambda$0$3$27$0`(context) }
                    composer.updateRememberedValue(openAgreementValue)
                }
                val openAgreement = openAgreementValue as Action0

                val onAgreementClickChanged = composer.changedInstance(context) or composer.changed(openAgreement)
                var onAgreementClickValue = composer.rememberedValue()
                if (onAgreementClickChanged || onAgreementClickValue === slots.empty()) {
                    onAgreementClickValue = Action0 { `_get_bottomContent_$lambda$0$3$28$0`(context, openAgreement) }
                    composer.updateRememberedValue(onAgreementClickValue)
                }
                val onAgreementClick = onAgreementClickValue as Action0

                // agreeState is passed as a box and read at call time, so a change to the
                // agreement box alone does not rebuild onLogin.
                val onLoginChanged = composer.changedBoolean(busy) or composer.changed(account) or
                        composer.changedBoolean(isEmail) or composer.changed(token) or composer.changed(setBusy) or
                        composer.changedInstance(dialog)
                var onLoginValue = composer.rememberedValue()
                if (onLoginChanged || onLoginValue === slots.empty()) {
                    onLoginValue = Action1 { value ->
                        `lambda$made$0`(busy, agreeState, account, isEmail, token, setBusy, dialog, value as String)
                    }
                    composer.updateRememberedValue(onLoginValue)
                }
                val onLogin = onLoginValue as Action1

                // pendingState is created once and only handed to the lifecycle observer, so it is
                // not a key of anything.
                var pendingValue = composer.rememberedValue()
                if (pendingValue === slots.empty()) {
                    pendingValue = StateFactory.stateOf("")
                    composer.updateRememberedValue(pendingValue)
                }
                val pendingState = pendingValue as StateBox

                val lifecycle = composer.consume(ContextLocals.localLifecycle()) as LifecycleHandle
                val isEmailChanged = composer.changedBoolean(isEmail)
                val lifecycleEffectChanged = composer.changedInt(loginMode.ordinal) or isEmailChanged or
                        composer.changedInstance(context) or composer.changed(setPassword) or
                        composer.changedInstance(dialog) or composer.changed(onLogin) or
                        composer.changedInstance(lifecycle)
                var lifecycleEffectValue = composer.rememberedValue()
                if (lifecycleEffectChanged || lifecycleEffectValue === slots.empty()) {
                    lifecycleEffectValue = Action1 { effectScope ->
                        `lambda$made$63`(
                            lifecycle, isEmail, loginMode, context, pendingState, setPassword, dialog, onLogin,
                            effectScope as EffectScope
                        )
                    }
                    composer.updateRememberedValue(lifecycleEffectValue)
                }
                val lifecycleEffect = lifecycleEffectValue as Action1
                // The observer is disposed and registered again only when lifecycle, loginMode or
                // isEmail changes. If only the other captured values change, the lambda is rebuilt
                // but the running registration keeps the one it started with.
                Effects.disposableEffect(lifecycle, loginMode, isEmail, lifecycleEffect, composer, 0)

                val formLambda = Action2 { innerComposer, innerChanged ->
                    `lambda$made$8`(
                        isEmail, code, countdown, loginMode, openAgreement, sendCode, onAgreementClick,
                        innerComposer as ComposerHandle, innerChanged as Int
                    )
                }
                // The form lambda is remembered under a fixed key, so its identity stays stable
                // across recompositions while the values it captures are updated.
                val formContent = ComposableLambdas.remembered(-599557851, true, formLambda, composer, 54)
                val fullWidth = SizeModifiers.fillWidth(baseModifier)
                // The list takes the full width, grows to at most 400 dp tall, and is padded by 24
                // and 8 dp.
                val listModifier = PaddingModifiers.padding(
                    SizeModifiers.heightLimit(fullWidth, max = Dimens.of(400.0f)),
                    Dimens.of(24.0f),
                    Dimens.of(8.0f)
                )
                // The keys cover every plain value and setter the list lambda captures. State
                // boxes and focus handles are remembered once and read when used, so they need no
                // key. Capturing a new plain value without adding it here leaves the list showing
                // stale data.
                val listContentChanged = composer.changedInt(loginMode.ordinal) or composer.changedInstance(dialog) or
                        composer.changed(setLoginMode) or composer.changedBoolean(isEmail) or
                        composer.changed(account) or composer.changed(setCode) or composer.changed(setAccount) or
                        composer.changed(extraInput) or composer.changed(setExtraInput) or
                        composer.changed(password) or composer.changed(setPassword) or composer.changed(code) or
                        composer.changed(onLogin) or composer.changedInt(countdown) or composer.changed(onSend) or
                        composer.changedBoolean(busy) or composer.changed(setBusy) or composer.changed(token) or
                        composer.changedInstance(context)
                var listContent = composer.rememberedValue()
                if (listContentChanged || listContent === slots.empty()) {
                    listContent = Action1 { item ->
                        `lambda$made$60`(
                            loginMode, dialog, setLoginMode, isEmail, formContent, agreeState, account, busy,
                            extraInput, password, setBusy, onLogin, token, captchaBitmapState, loadState,
                            reloadCountState, setCode, setAccount, accountFocus, codeFocus, setExtraInput,
                            toggleState, setPassword, code, countdown, onSend, context, item as ListScope
                        )
                    }
                    composer.updateRememberedValue(listContent)
                }
                LazyLists.column(
                    listModifier, null, null, false, null, null, null, false, null, listContent as Action1,
                    composer, 6, 510
                )

                val dialogEffectChanged = composer.changedInstance(dialog)
                var dialogEffect = composer.rememberedValue()
                if (dialogEffectChanged || dialogEffect === slots.empty()) {
                    dialogEffect = `AGLoginBottomSheetDialog$bottomContent$1$1$13$1`(dialog, null)
                    composer.updateRememberedValue(dialogEffect)
                }
                // Keyed on Unit, so it runs once per entry into composition. A new dialogEffect
                // instance for another dialog does not restart it.
                Effects.launchedEffect(unit, dialogEffect as Action2, composer, 6)
                composer.endNode()
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return UnitValue.instance
        }
    }
}
