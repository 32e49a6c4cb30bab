/*
 * Lays out the phone section of the welcome card: a row with the phone-number field and a
 * crossfading verify control, then an SMS-code field that animates in below. The constructor
 * captures the view model, two focus requesters and the shared MutableState focus flags, and
 * invoke() must run inside composition to emit the UI. Input flows from
 * viewModel.phoneEntryViewModel into the field and back through its change handler. Focus changes
 * on the phone field are written to the shared flags by WelcomeFocusStateLambda. The same flags go
 * on to SmsCodeFieldContent.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.common.compose.ui.theme.verifyTextInputShape

/**
 * The focus flags belong to the caller and are only passed along here, so writes from the phone
 * field and the SMS field land in the same state objects.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class PhoneEntryCardColumnContent(
    private val phoneHasFocus: Boolean,
    private val viewModel: WelcomeViewModel,
    private val phoneNumberInput: FocusRequester,
    private val smsCodeInput: FocusRequester,
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val context: Context,
    private val viewTheme: WelcomeTemplate,
    private val keyboard: SoftwareKeyboardController?,
) {

    /**
     * phoneHasFocus is fixed at construction, so its value only changes when a new instance is
     * built, as WelcomeInputCardContent does on each recomposition.
     */
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {

            // Height IntrinsicSize.Min gives the row the larger of its children's minimum
            // intrinsic heights, so the text field and the verify control share one row height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {

                // Phone number input field
                OnboardingInputTextField(
                    modifier = Modifier.weight(1f),
                    currentInput = viewModel.phoneEntryViewModel.phoneNumberTFV,
                    onValueChanged = viewModel.phoneEntryViewModel.onPhoneNumberChanged(),
                    isError = viewModel.phoneEntryViewModel.phoneInputError,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next,
                    labelString = stringResource(R.string.enter_phone_number),
                    placeholderString = stringResource(R.string.phone_number_placeholder),
                    shape = verifyTextInputShape,
                    focusRequester = phoneNumberInput,
                    focusProperties = remember(smsCodeInput) {
                        // Keyed on smsCodeInput, so the callback is rebuilt only when a different
                        // requester is passed in. A Next focus move from the phone field then goes
                        // to the SMS code field.
                        FocusNextRequester(smsCodeInput)
                    },
                    onFocusChange = remember(
                        phoneEntryGroupFocused, phoneNumberHasFocusOrValue,
                        smsHasFocus, emailEntryGroupFocused, emailHasFocusOrValue,
                        passwordHasFocus, passwordConfirmHasFocus
                    ) {
                        // Keyed on all seven state holders; the same instances compare equal, so
                        // the lambda is kept across recompositions and rebuilt only when the
                        // caller supplies new holders.
                        WelcomeFocusStateLambda(
                            phoneEntryGroupFocused, phoneNumberHasFocusOrValue,
                            smsHasFocus, emailEntryGroupFocused, emailHasFocusOrValue,
                            passwordHasFocus, passwordConfirmHasFocus
                        )
                    },
                    onNextFocus = WelcomeImeActionLambda(focusManager, viewModel, context),
                    onDoneFocus = WelcomeNoOpImeLambda
                )


                // Switches content once a code has been requested
                Crossfade(
                    targetState = viewModel.phoneEntryViewModel.codeRequested,
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .offset(
                            x = 0.dp,
                            y = 8.dp
                        ),
                ) {
                    // Crossfade passes the current codeRequested value as it, and the verify
                    // lambda builds the content for that value, so a change in codeRequested fades
                    // from the old content to the new.
                    WelcomeVerifyButtonLambda(viewTheme, viewModel, context)(it)
                }
            }

            Spacer(modifier = Modifier.height(10.dp))

            // The SMS code field is shown only while phoneHasFocus is true, and it animates in and
            // out as that value changes.
            AnimatedVisibility(
                visible = phoneHasFocus
            ) {
                // Built with the same smsCodeInput requester and focus flags as the phone field,
                // then invoked with this, the AnimatedVisibilityScope receiver.
                SmsCodeFieldContent(
                    viewModel, smsCodeInput, phoneEntryGroupFocused,
                    phoneNumberHasFocusOrValue, smsHasFocus, emailEntryGroupFocused,
                    emailHasFocusOrValue, passwordHasFocus, passwordConfirmHasFocus,
                    keyboard, context
                )(this)
            }
        }
    }
}
