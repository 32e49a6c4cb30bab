/*
 * Draws the onboarding password entry as a composable column: one password field, plus a
 * confirmation field in sign-up mode. Both fields read and write the nested emailEntryViewModel.
 * The class keeps no state of its own. The focus flags it receives are shared MutableState objects
 * that it passes on to the focus listeners. Which keyboard action Done triggers depends on
 * viewModel.showLogIn. In log-in mode Done on the password field goes to LogInKeyboardAction. In
 * sign-up mode the password field shows Next, and Done on the confirmation field goes to
 * SignUpKeyboardAction.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

// Password entry; while not logging in, a confirmation field follows and the password field shows Next instead of Done.
internal class PasswordFieldsContent(
    private val viewModel: WelcomeViewModel,
    private val passwordInput: FocusRequester,
    private val confirmPasswordInput: FocusRequester,
    private val phoneEntryGroupFocusedState: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValueState: MutableState<Boolean>,
    private val smsHasFocusState: MutableState<Boolean>,
    private val emailEntryGroupFocusedState: MutableState<Boolean>,
    private val emailHasFocusOrValueState: MutableState<Boolean>,
    private val passwordHasFocusState: MutableState<Boolean>,
    private val passwordConfirmHasFocusState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val context: Context
) {
    /**
     * Declared as an operator so a caller can use an instance like a composable function. The body
     * reads viewModel.showLogIn during composition, so a change to that flag that triggers
     * recomposition both swaps the password field's IME action and adds or removes the
     * confirmation field.
     */
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
                Spacer(modifier = Modifier.height(10.dp))
                // Both fields take isError from the same passwordError value, so they always show
                // the error state together. The Next and Done handler objects are not wrapped in
                // remember, so each recomposition builds new ones.
                OnboardingInputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    currentInput = viewModel.emailEntryViewModel.password,
                    onValueChanged = viewModel.emailEntryViewModel.passwordChanged(),
                    isError = viewModel.emailEntryViewModel.passwordError,
                    keyboardType = KeyboardType.Password,
                    imeAction = if (viewModel.showLogIn) ImeAction.Done else ImeAction.Next,
                    labelString = stringResource(R.string.password),
                    focusRequester = passwordInput,
                    focusProperties = remember(confirmPasswordInput) {
                        // Keyed on the requester, so the same focus-properties object survives
                        // recomposition and is rebuilt only when a different FocusRequester
                        // instance is passed in. It routes the next focus move to the confirmation
                        // field's requester.
                        SetNextFocusAction(confirmPasswordInput)
                    },
                    onFocusChange = remember(
                        phoneEntryGroupFocusedState,
                        phoneNumberHasFocusOrValueState,
                        smsHasFocusState,
                        emailEntryGroupFocusedState,
                        emailHasFocusOrValueState,
                        passwordHasFocusState,
                        passwordConfirmHasFocusState
                    ) {
                        // The remember keys are the MutableState objects themselves, not their
                        // values. So the listener is reused while flags such as
                        // passwordHasFocusState change value, and is rebuilt only if a caller
                        // passes different state instances.
                        PasswordFocusListener(
                            phoneEntryGroupFocusedState,
                            phoneNumberHasFocusOrValueState,
                            smsHasFocusState,
                            emailEntryGroupFocusedState,
                            emailHasFocusOrValueState,
                            passwordHasFocusState,
                            passwordConfirmHasFocusState
                        )
                    },
                    onNextFocus = MoveFocusNextUnlessLogIn(viewModel, focusManager),
                    onDoneFocus = LogInKeyboardAction(keyboard, viewModel, context)
                )
                // In log-in mode the whole confirmation block, including its spacer, is left out
                // of composition.
                if (!viewModel.showLogIn) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // This field always uses Done. Its next-focus behaviour comes from
                    // SetNextToDefaultFocus, and its Next handler is
                    // ConfirmPasswordNoOpKeyboardAction. So the only action wired to finish entry
                    // here is SignUpKeyboardAction, which gets the same keyboard, viewModel and
                    // context as the log-in action.
                    OnboardingInputTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                        currentInput = viewModel.emailEntryViewModel.confirmPassword,
                        onValueChanged = viewModel.emailEntryViewModel.confirmPasswordChanged(),
                        isError = viewModel.emailEntryViewModel.passwordError,
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                        labelString = stringResource(R.string.password_confirm),
                        focusRequester = confirmPasswordInput,
                        focusProperties = SetNextToDefaultFocus,
                        onFocusChange = remember(
                            phoneEntryGroupFocusedState,
                            phoneNumberHasFocusOrValueState,
                            smsHasFocusState,
                            emailEntryGroupFocusedState,
                            emailHasFocusOrValueState,
                            passwordHasFocusState,
                            passwordConfirmHasFocusState
                        ) {
                            // This listener is built from the same seven shared states, with the
                            // same keys, as the password field's listener. Both listeners
                            // therefore act on one set of focus flags.
                            ConfirmPasswordFocusListener(
                                phoneEntryGroupFocusedState,
                                phoneNumberHasFocusOrValueState,
                                smsHasFocusState,
                                emailEntryGroupFocusedState,
                                emailHasFocusOrValueState,
                                passwordHasFocusState,
                                passwordConfirmHasFocusState
                            )
                        },
                        onNextFocus = ConfirmPasswordNoOpKeyboardAction,
                        onDoneFocus = SignUpKeyboardAction(keyboard, viewModel, context)
                    )
                }
        }
    }
}
