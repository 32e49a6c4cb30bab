package com.altazo.views.ui.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

/**
 * Animated content holding the one-time code field and a spacer below it. The field border follows
 * focus.
 */
internal class SmsCodeInputSection(
    private val inputTextFieldPadding: PaddingValues,
    private val inputShape: Shape,
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val smsCodeInput: FocusRequester,
    private val borderColorFocused: Long,
    private val borderColorUnfocused: Long,
    private val focusManager: FocusManager
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    companion object {
        /**
         * The state is read during composition, so a focus-driven colour change recomposes the
         * border.
         */
        private fun currentBorderColor(state: MutableState<Color>): Color {
            return state.value
        }

        /**
         * Long bits are reinterpreted as the packed colour with no range check.
         */
        internal fun updateBorderColor(state: MutableState<Color>, color: Long) {
            state.value = Color(color.toULong())
        }
    }

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        if (isTraceInProgress()) traceEventStart(
            -469381392,
            p3,
            -1,
            "com.altazo.views.ui.onboarding.ShowSignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmailAndPhoneEntry.kt:1091)"
        )
        // Remembered border colour, starting unfocused
        p2.startReplaceableGroup(-492369756)
        // The colour state survives recomposition and is created only the first time this group is
        // composed.
        var rememberedColor = p2.rememberedValue()
        if (rememberedColor == Composer.Empty) {
            rememberedColor = mutableStateOf(Color(borderColorUnfocused.toULong()))
            p2.updateRememberedValue(rememberedColor)
        }
        p2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val mutableColor = rememberedColor as MutableState<Color>

        val focusedColor = Color(borderColorFocused.toULong())
        val unfocusedColor = Color(borderColorUnfocused.toULong())
        // Focus listener is recreated only when the state or either colour changes
        p2.startReplaceableGroup(1618982084)
        // Uses a non-short-circuit or so every changed() call runs. Each call consumes its own
        // slot, and skipping one would misalign later reads.
        val invalid = p2.changed(mutableColor) or p2.changed(focusedColor) or p2.changed(unfocusedColor)
        var rememberedListener = p2.rememberedValue()
        if (invalid || rememberedListener == Composer.Empty) {
            rememberedListener = SmsCodeBorderFocusListener(
                borderColorFocused,
                borderColorUnfocused,
                mutableColor
            )
            p2.updateRememberedValue(rememberedListener)
        }
        p2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val onFocusChange = rememberedListener as Function1<FocusState, Unit>

        // Number keyboard with Done. The error text comes from codeInputError, and the border
        // reads the remembered colour on each pass.
        InputTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(inputTextFieldPadding)
                .border(1.dp, currentBorderColor(mutableColor), inputShape),
            type = viewModel.codeInput,
            onTypeChange = viewModel.onCodeInputChanged(),
            typeError = viewModel.codeInputError,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            placeholder = stringResource(R.string.one_time_code),
            shape = inputShape,
            focusRequester = smsCodeInput,
            focusProperties = SmsCodeFocusPropertiesNoOp,
            onFocusChange = onFocusChange,
            onNext = SmsCodeMoveFocusNextAction(focusManager),
            onDone = SmsCodeInputNoOpAction,
            composer = p2,
            changed = 221184,
            mask0 = 3078,
            mask1 = 128
        )
        // Fixed 10dp gap below the code field.
        Spacer(
            modifier = Modifier.height(10.dp),
            composer = p2,
            changed = 6
        )
        // Closes the trace section opened at the top; both calls must stay paired.
        if (isTraceInProgress()) traceEventEnd()
    }
}
