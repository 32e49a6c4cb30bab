/*
 * Draws the one-time SMS code entry under the phone input: a 10 dp spacer, then a full-width
 * numeric text field. The field's text, change handler and error flag come from
 * viewModel.phoneEntryViewModel. The focus flags are shared MutableState holders passed in from
 * outside, and the field writes to them through a FocusStateUpdater when it gains focus. Pressing
 * Done runs SmsCodeSubmitAction, which hides the keyboard and then logs in or signs up.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

/**
 * Holds the view model, the focus requester and the shared focus flags only as references, so
 * writes made through them are seen by every other composable that reads the same holders.
 */
internal class SmsCodeFieldContent(
    private val viewModel: WelcomeViewModel,
    private val smsCodeInput: FocusRequester,
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>,
    private val keyboard: SoftwareKeyboardController?,
    private val context: Context,
) {
    /**
     * The Spacer and the field are emitted straight into the caller's layout, so their vertical
     * order depends on the surrounding container.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Add gap between phone input and code input
        Spacer(Modifier.height(10.dp))

        // SMS code input, full width
        OnboardingInputTextField(
            modifier = Modifier.fillMaxWidth(),
            currentInput = viewModel.phoneEntryViewModel.codeInput,
            onValueChanged = viewModel.phoneEntryViewModel.onCodeInputChanged(),
            enabled = true,
            isError = viewModel.phoneEntryViewModel.codeInputError,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            labelString = stringResource(R.string.one_time_code),
            placeholderString = "",
            focusRequester = smsCodeInput,
            focusProperties = FocusPropertiesNoOp,
            onFocusChange = remember(
                phoneEntryGroupFocused,
                phoneNumberHasFocusOrValue,
                smsHasFocus,
                emailEntryGroupFocused,
                emailHasFocusOrValue,
                passwordHasFocus,
                passwordConfirmHasFocus,
            ) {
                // remember is keyed on the seven holder objects rather than on their values, so
                // one updater is reused across recompositions and is rebuilt only when a different
                // holder is passed in; flipping a flag's value does not rebuild it.
                FocusStateUpdater(
                    phoneEntryGroupFocused = phoneEntryGroupFocused,
                    phoneNumberHasFocusOrValue = phoneNumberHasFocusOrValue,
                    smsHasFocus = smsHasFocus,
                    emailEntryGroupFocused = emailEntryGroupFocused,
                    emailHasFocusOrValue = emailHasFocusOrValue,
                    passwordHasFocus = passwordHasFocus,
                    passwordConfirmHasFocus = passwordConfirmHasFocus,
                )
            },
            onNextFocus = KeyboardActionNoOp,
            onDoneFocus = SmsCodeSubmitAction(keyboard, viewModel, context),
        )
    }
}
