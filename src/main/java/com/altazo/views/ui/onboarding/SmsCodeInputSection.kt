/*
 * Composable section that draws the one-time-code text field followed by a 10 dp gap. The field's
 * text, change handler and error flag come from the view model. Its border colour lives in a
 * remembered state that starts with the unfocused colour. The focus listener writes that state on
 * each focus change, and because the field reads the state during composition, the section then
 * recomposes with the new colour. Colours arrive as Long values and become Color by reinterpreting
 * their bits as the packed ULong.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.views.ui.utility.InputTextField

internal class SmsCodeInputSection(
    private val inputTextFieldPadding: PaddingValues,
    private val inputShape: Shape,
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val smsCodeInput: FocusRequester,
    private val borderColorFocused: Long,
    private val borderColorUnfocused: Long,
    private val focusManager: FocusManager
) : @Composable (AnimatedVisibilityScope) -> Unit {
    companion object {
        /**
         * Reading the value here during composition subscribes this composable to later writes
         * from the focus listener.
         */
        private fun currentBorderColor(state: MutableState<Color>): Color {
            return state.value
        }

        /**
         * Shared with the focus listener so that both build Color the same way, from the Long's
         * bits.
         */
        internal fun updateBorderColor(state: MutableState<Color>, color: Long) {
            state.value = Color(color.toULong())
        }
    }

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Remembered border colour, starting unfocused
        // The colour state survives recomposition and is created only the first time this group is
        // composed.
        val mutableColor = remember { mutableStateOf(Color(borderColorUnfocused.toULong())) }

        // These are rebuilt from the constructor values on each composition, so as remember keys
        // they stay equal and the listener is kept across recompositions.
        val focusedColor = Color(borderColorFocused.toULong())
        val unfocusedColor = Color(borderColorUnfocused.toULong())
        // Focus listener is recreated only when the state or either colour changes
        val onFocusChange = remember(mutableColor, focusedColor, unfocusedColor) {
            SmsCodeBorderFocusListener(
                borderColorFocused,
                borderColorUnfocused,
                mutableColor
            )
        }

        // The requester passed here is the handle other code uses to focus this field; the Next
        // callback moves focus onward, while the Done callback is a no-op.
        InputTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(inputTextFieldPadding),
            currentInput = viewModel.codeInput,
            onValueChanged = viewModel.onCodeInputChanged(),
            isError = viewModel.codeInputError,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            labelString = "",
            placeholderString = stringResource(R.string.one_time_code),
            borderColor = currentBorderColor(mutableColor),
            shape = inputShape,
            focusRequester = smsCodeInput,
            focusProperties = SmsCodeFocusPropertiesNoOp,
            onFocusChange = onFocusChange,
            onNextFocus = SmsCodeMoveFocusNextAction(focusManager),
            onDoneFocus = SmsCodeInputNoOpAction
        )
        Spacer(
            modifier = Modifier.height(10.dp)
        )
    }
}
