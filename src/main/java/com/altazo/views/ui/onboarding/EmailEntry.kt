/*
 * Renders the email log-in and sign-up screen of onboarding. EmailEntry reads state and callback
 * factories from a Hilt view model and passes them down through EmailEntryContent, which picks a
 * portrait or landscape layout, to Input, which builds the fields, the submit button and the
 * mode-switch row. Edits in the fields go back to the view model through its change lambdas, and
 * submitting clears focus before running the view model's next action with the context and
 * onSignedIn. While the view model holds an error message, an alert dialog shows it. The
 * file-level suppression lets the file use APIs deprecated at error level, such as the ripple
 * theme local that NextButton provides.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.altazo.views.ui.onboarding

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.common.compose.ui.view.onboarding.Onboarding
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_common.ui.ripple.DefaultRipple
import com.altazo.app_default_views.R
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.view.onboarding.headerImage

/**
 * Stateful entry point: it connects the view model and the system back button to the stateless
 * EmailEntryContent, so the layout code never touches the view model directly.
 */
@Composable
fun EmailEntry(onBack: () -> Unit, onSignedIn: (Boolean) -> Unit) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // hiltViewModel scopes the view model to the current navigation entry or activity, so its
    // fields survive recomposition and a switch between log-in and sign-up.
    val viewModel = hiltViewModel<EmailEntryViewModel>()

    // Always enabled, so the system back gesture never falls through to default handling here and
    // the caller decides where back leads.
    BackHandler(enabled = true) {
        onBack()
    }

    // errorMsg is checked on each recomposition, and the dismiss callback resets it, so the dialog
    // condition stays false until the view model sets a new message.
    if (viewModel.errorMsg != "") {
        Utility.showBasicAlertDialog(
            context, stringResource(R.string.error),
            viewModel.errorMsg, null, { viewModel.errorMsg = "" }
        )
    }

    AppCommonTheme3 {
        // emailChanged(), passwordChanged(), confirmPasswordChanged() and onClickSwitch() are
        // called here and return the lambdas that are passed on. The next action clears focus
        // first so the keyboard closes, then builds a context-taking function from
        // onClickNext(onSignedIn) and invokes it at once.
        EmailEntryContent(
            viewModel.showLogIn,
            viewModel.emailAddress,
            viewModel.emailError,
            viewModel.emailChanged(),
            viewModel.password,
            viewModel.confirmPassword,
            viewModel.passwordError,
            viewModel.passwordChanged(),
            viewModel.confirmPasswordChanged(),
            { focusManager.clearFocus(); viewModel.onClickNext(onSignedIn).invoke(context) },
            viewModel.onClickSwitch()
        )
    }
}

/**
 * Every parameter has a default, so the preview can render the screen in log-in mode with empty
 * fields and no-op callbacks, without a view model.
 */
@Composable
fun EmailEntryContent(
    isLogIn: Boolean = true,
    emailAddress: String = "",
    emailError: Boolean = false,
    emailChanged: (String) -> Unit = {},
    password: String = "",
    confirmPassword: String = "",
    passwordError: Boolean = false,
    passwordChanged: (String) -> Unit = {},
    confirmPasswordChanged: (String) -> Unit = {},
    onClickNext: () -> Unit = {},
    onClickSwitch: () -> Unit = {},
) {
    OnboardingBackground {
        // Orientation comes from a value held on BaseComponentActivity rather than from the local
        // configuration. Portrait stacks the header image over the input by height weights of 0.35
        // and 0.65. Any other value falls to the side-by-side layout.
        if (BaseComponentActivity.orientationState == Configuration.ORIENTATION_PORTRAIT) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Image for this section
                Row(
                    modifier = Modifier.weight(0.35f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    headerImage()
                }

                // Input
                Row(
                    modifier = Modifier.weight(0.65f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Input(
                        isLogIn, emailAddress, emailError, emailChanged, password, confirmPassword,
                        passwordError, passwordChanged, confirmPasswordChanged, onClickNext,
                        onClickSwitch
                    )
                }
            }
        } else {
            // Landscape splits the width evenly. The left half gives 80% of its height to the
            // header image and keeps 20% as an empty spacer row.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Image for this section
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.weight(0.8f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        headerImage()
                    }

                    // Intentionally empty to keep content from being squashed or purposeless
                    Row(
                        modifier = Modifier.weight(0.2f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Intentionally left blank
                    }
                }

                // Input
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Weight 1f hands the whole height of the right column to the input, so
                    // Input's fillMaxSize fills that half.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Input(
                            isLogIn,
                            emailAddress,
                            emailError, emailChanged,
                            password,
                            confirmPassword,
                            passwordError,
                            passwordChanged,
                            confirmPasswordChanged,
                            onClickNext,
                            onClickSwitch
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the form for the current mode: email and password in both modes, a confirm-password field
 * only when signing up, then the submit button and a prompt row that switches modes. Keyboard
 * actions and focus links are wired so that Next walks through the fields in order and Done on the
 * last field submits.
 */
@Composable
private fun Input(
    isLogIn: Boolean,
    emailAddress: String,
    emailError: Boolean,
    emailChanged: (String) -> Unit,
    password: String,
    confirmPassword: String,
    passwordError: Boolean,
    passwordChanged: (String) -> Unit,
    confirmPasswordChanged: (String) -> Unit,
    onClickNext: () -> Unit,
    onClickSwitch: () -> Unit
) {
    val context = LocalContext.current

    // Crossfade passes each frame its own mode value, and the lambda parameter shadows the outer
    // isLogIn, so during the fade the old and new layouts each render with their own mode.
    Crossfade(isLogIn) { isLogIn ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Onboarding.contentHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val focusManager = LocalFocusManager.current
            // createRefs returns three FocusRequesters through destructuring. They are remembered
            // within this Crossfade content, so the focus links below keep pointing at the same
            // fields across recompositions. The email field always sends Next focus to the
            // password field.
            val (emailFocusRequest, passwordFocusRequest, confirmPasswordFocusRequest) = remember { FocusRequester.createRefs() }
            // Email
            inputTextField(
                emailAddress, emailChanged, emailError, KeyboardType.Email,
                ImeAction.Next, stringResource(R.string.email).uppercase(),
                focusRequester = emailFocusRequest,
                focusProperties = remember<FocusProperties.() -> Unit>(key1 = passwordFocusRequest) {
                    { next = passwordFocusRequest }
                },
                onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                onDoneFocus = {}
            )

            // In log-in mode the password field is the last field, so its key is Done and it
            // submits. In sign-up mode it shows Next, and both its focus link and its onNext move
            // focus to the confirm field. Those lambdas are remembered with isLogIn as a key so
            // they are rebuilt when the mode changes.
            val currentImeAction = if (isLogIn) { ImeAction.Done } else { ImeAction.Next }

            // Choose ImeAction based on which action we are asking for
            inputTextField(
                password, passwordChanged, passwordError, KeyboardType.Password,
                currentImeAction, stringResource(R.string.password).uppercase(),
                focusRequester = passwordFocusRequest,
                focusProperties = remember<FocusProperties.() -> Unit>(isLogIn, confirmPasswordFocusRequest) {
                    { if (!isLogIn) next = confirmPasswordFocusRequest }
                },
                onNextFocus = { if (!isLogIn) focusManager.moveFocus(FocusDirection.Next) },
                onDoneFocus = remember<KeyboardActionScope.() -> Unit>(isLogIn, onClickNext) {
                    { if (isLogIn) onClickNext() }
                }
            )

            // Confirm Password (only when signing up. Hide when logging in.)
            if (!isLogIn) {
                // The confirm field reuses passwordError, so both password fields turn red
                // together. Its Done key submits the form, and it has no focus link because it is
                // the last field.
                inputTextField(
                    confirmPassword, confirmPasswordChanged, passwordError, KeyboardType.Password,
                    ImeAction.Done, stringResource(R.string.re_enter_password).uppercase(),
                    focusRequester = confirmPasswordFocusRequest,
                    focusProperties = {},
                    onNextFocus = {},
                    onDoneFocus = remember<KeyboardActionScope.() -> Unit>(onClickNext) {
                        { onClickNext() }
                    }
                )
            }

            // The button shows the log-in label in log-in mode and the next label when signing up,
            // and in both modes it runs the same onClickNext.
            NextButton(isLogIn, onClickNext)

            // Prompt user to log in or sign up
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A nested Crossfade fades the prompt text on its own. In log-in mode it asks
                // whether the user has no account, at 15 sp; when signing up it shows the
                // already-have-an-account text at 17 sp.
                Crossfade(targetState = isLogIn) { isLogIn ->
                    Text(
                        text = stringResource(if (isLogIn) { R.string.no_account } else { R.string.already_account }),
                        modifier = Modifier
                            .padding(10.dp),
                        color = Color.White,
                        fontSize = (if (isLogIn) { 15 } else { 17 }).sp,
                        textAlign = TextAlign.Center
                    )
                }

                // Toggles the mode through onClickSwitch. The label offers the opposite mode (sign
                // up while logging in, log in while signing up) and uses the same 15 or 17 sp size
                // as the prompt beside it.
                TextButton(onClick = onClickSwitch) {
                    Text(
                        text = stringResource(if (isLogIn) { R.string.sign_up } else { R.string.log_in }),
                        modifier = Modifier
                            .padding(10.dp),
                        color = Color.Blue,
                        fontSize = (if (isLogIn) { 15 } else { 17 }).sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Picks the log-in or sign-up blurb by mode and renders it centered at 20 sp in the theme's
 * onPrimary color.
 */
@Composable
private fun headerText(isLogIn: Boolean) {
    Text(
        text = stringResource((if (isLogIn) { R.string.log_in_to_enjoy_content_blurb } else { R.string.sign_up_to_enjoy_content_blurb })),
        modifier = Modifier
            .padding(10.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 20.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Wraps one AutoFocusTextField3 in a bordered Card, 15 dp rounded by default. The field's
 * container color matches the card and its indicator stays transparent unless there is an error,
 * so the card's gray border takes the place of the usual underline.
 */
@Composable
private fun inputTextField(
    currentInput: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    shape: Shape = RoundedCornerShape(15.dp),
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit
) {

    // Full width with 10 dp of vertical padding, which spaces the stacked fields apart.
    val currentModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 10.dp)

    Card(
        modifier = currentModifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        ),
        border = BorderStroke(1.dp, grayBorder)
    ) {
        // focusRequester lets Input target this field, and focusProperties sets where Next focus
        // goes. Masking follows keyboardType: only Password fields get
        // PasswordVisualTransformation. On error, the label, cursor and indicator turn red.
        AutoFocusTextField3(
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusProperties(focusProperties),
            value = currentInput,
            onValueChange = onValueChanged,
            label = {
                Text(text = labelString, color = if (isError) Color.Red else Color.Unspecified)
            },
            isError = isError,
            visualTransformation = if (keyboardType == KeyboardType.Password) { PasswordVisualTransformation() } else { VisualTransformation.None },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(onNext = onNextFocus, onDone = onDoneFocus),
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                errorTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
                errorCursorColor = Color.Red,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Red,
                errorLabelColor = Color.Red
            )
        )
    }
}

/**
 * Full-width outlined button with a white border and white text on commonBlue, spaced by the
 * shared onboarding padding. Its label comes from the mode.
 */
@Composable
fun NextButton(isLogIn: Boolean, onNext: () -> Unit) {
    val context = LocalContext.current
    val buttonText = stringResource(if (isLogIn) R.string.log_in else R.string.next)
    // Provides DefaultRipple as the ripple theme only for this button, so the press feedback here
    // differs from the theme's default ripple.
    CompositionLocalProvider(LocalRippleTheme provides DefaultRipple) {
        OutlinedButton(onClick = { onNext() },
            modifier = Modifier
                .padding(vertical = Onboarding.buttonVerticalPadding)
                .fillMaxWidth(),
            border = BorderStroke(1.dp, Color.White),
            shape = Onboarding.buttonShape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = commonBlue,
                contentColor = appWhite
            )) {
            Text(text = buttonText, color = Color.White)
        }
    }
}

/**
 * Preview of EmailEntryContent with its defaults, which means log-in mode and empty, error-free
 * fields inside the shared app theme.
 */
@Preview
@Composable
fun DefaultEmailEntry() {
    AppCommonTheme3 {
        EmailEntryContent()
    }
}
