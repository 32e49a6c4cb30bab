/*
 * Draws the email sign-in card: an email field and, while the caller reports email focus, an
 * animated section of password fields. The caller's MutableState focus flags for the phone and
 * email groups go to both the email focus listener and PasswordFieldsContent, so both write into
 * one focus model the caller owns. Focus moves through explicit FocusRequesters: the email field's
 * next target is the password requester, and the confirm requester is handed on to the password
 * section. The card background switches on the emailHasFocus argument supplied with each call.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

/**
 * The seven MutableState flags are only forwarded here, never read or written directly by this
 * class.
 */
internal class WelcomeEmailCardContent(
    private val viewTheme: WelcomeTemplate,
    private val viewModel: WelcomeViewModel,
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>,
    private val keyboard: SoftwareKeyboardController?,
    private val context: Context
) {
    @Composable
    operator fun invoke(emailHasFocus: Boolean) {
        val focusManager = LocalFocusManager.current
        // createRefs destructures into three requesters, and remember keeps the same instances
        // across recompositions, so the email field and the password section keep referring to the
        // same focus targets.
        val (emailFocusRequester, passwordFocusRequester, passwordConfirmFocusRequester) = remember { FocusRequester.createRefs() }

        Card(
            modifier = Modifier.padding(10.dp),
            colors = CardDefaults.cardColors(containerColor = when(emailHasFocus) {
                true -> viewTheme.inputSectionFocusedBackgroundColor
                false -> viewTheme.inputSectionUnfocusedBackgroundColor
            })
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                    .padding(10.dp)) {
                // The Box height uses IntrinsicSize.Min, so it takes the smallest height its
                // content reports.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                ) {
                // The address and error flag are read from the email entry view model on each
                // composition, and emailChanged() supplies the change handler.
                OnboardingInputTextField(
                    currentInput = viewModel.emailEntryViewModel.emailAddress,
                    onValueChanged = viewModel.emailEntryViewModel.emailChanged(),
                    isError = viewModel.emailEntryViewModel.emailError,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                    labelString = stringResource(R.string.email),
                    focusRequester = emailFocusRequester,
                    focusProperties = remember (passwordFocusRequester) {
                        FocusNextRequester(
                            passwordInput = passwordFocusRequester
                        )
                    },
                    onFocusChange = remember (phoneEntryGroupFocused, phoneNumberHasFocusOrValue, smsHasFocus, emailEntryGroupFocused, emailHasFocusOrValue, passwordHasFocus, passwordConfirmHasFocus ) {
                        EmailFocusListener(
                            phoneEntryGroupFocused = phoneEntryGroupFocused,
                            phoneNumberHasFocusOrValue = phoneNumberHasFocusOrValue,
                            smsHasFocus = smsHasFocus,
                            emailEntryGroupFocused = emailEntryGroupFocused,
                            emailHasFocusOrValue = emailHasFocusOrValue,
                            passwordHasFocus = passwordHasFocus,
                            passwordConfirmHasFocus = passwordConfirmHasFocus
                        )
                    },
                    onNextFocus = MoveFocusNextAction(
                        focusManager = focusManager
                    ),
                    onDoneFocus = EmailInputNoOpAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                )
                }

                // The password fields are composed only while emailHasFocus is true, and
                // AnimatedVisibility animates their entry and exit.
                AnimatedVisibility(visible = emailHasFocus) {
                    // PasswordFieldsContent returns a function that is called right away with
                    // this, the AnimatedVisibilityScope; it gets the same passwordFocusRequester
                    // used by FocusNextRequester, so both refer to one field.
                    PasswordFieldsContent(
                        viewModel = viewModel,
                        passwordInput = passwordFocusRequester,
                        confirmPasswordInput = passwordConfirmFocusRequester,
                        phoneEntryGroupFocusedState = phoneEntryGroupFocused,
                        phoneNumberHasFocusOrValueState = phoneNumberHasFocusOrValue,
                        smsHasFocusState = smsHasFocus,
                        emailEntryGroupFocusedState = emailEntryGroupFocused,
                        emailHasFocusOrValueState = emailHasFocusOrValue,
                        passwordHasFocusState = passwordHasFocus,
                        passwordConfirmHasFocusState = passwordConfirmHasFocus,
                        focusManager = focusManager,
                        keyboard = keyboard,
                        context = context
                    )(this)
                }
            }
        }
    }
}
