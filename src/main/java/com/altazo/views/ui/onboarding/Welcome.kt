/*
 * Builds the onboarding welcome screen in Compose. Welcome gets a Hilt view model and stores the
 * navigation callbacks on it. It then shows an alert for each pending error message on the
 * welcome, email and phone view models, routes system back, and renders WelcomeViewContent.
 * WelcomeViewContentInternal crossfades between an associated-accounts list and a scrolling form
 * of phone card, email card and action buttons, which share remembered focus flags. The onClick
 * helpers send a tap to the phone or email view model's action, and the dispatch depends on state
 * such as codeRequested or byEmail. WelcomeContent and Buttons lay out a header-image-and-buttons
 * screen by orientation, and InputTextField wraps AutoFocusTextField3 with fixed colors and
 * password masking.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.text.isDigitsOnly
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_default_views.R
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.onboardingButtonBlue
import com.altazo.common.compose.ui.theme.userInputBackgroundColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.ContinueAsGuestButton
import com.altazo.common.compose.ui.view.onboarding.Onboarding
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.view.onboarding.button
import com.altazo.common.compose.ui.view.onboarding.headerImage
import com.altazo.common.help.AccountHelp

/**
 * Renders the form outside Hilt with a hand-built view model in sign-up mode and a no-op back
 * callback.
 */
@Composable
private fun DefaultEmailAndPhoneEntry() {
    val ctx = LocalContext.current
    // Points IThemeTemplate.resources at a lambda that reads the current context's resources each
    // time it is invoked.
    IThemeTemplate.resources = { ctx.resources }

    // The constructor is called directly with a fresh SavedStateHandle and null, and nothing
    // remembers the result, so each recomposition of this function builds a new instance.
    val viewModel = WelcomeViewModel(SavedStateHandle(), null)
    viewModel.showLogIn = false

    WelcomeViewContent(viewModel) { }
}

@Composable
fun Welcome(
    onEmail: (Boolean) -> Unit,
    onXiFY: (isSignUp: Boolean) -> Unit,
    onPhone: (Boolean) -> Unit,
    onSignedIn: (Boolean) -> Unit,
    onSignedInEmail: (Boolean) -> Unit,
    onSignedInPhone: (Boolean) -> Unit,
    onGuest: (Boolean) -> Unit,
    onBack: (Boolean) -> Unit
) {
    // hiltViewModel returns the same instance across recompositions, but this apply block runs
    // again every time. InitializeSubViewModels is therefore called repeatedly, and the callbacks
    // are overwritten with the latest lambdas from the caller.
    val viewModel: WelcomeViewModel = hiltViewModel<WelcomeViewModel>().apply {
        InitializeSubViewModels()
        this.onEmail = onEmail
        this.onXiFY = onXiFY
        this.onPhone = onPhone
        this.onSignedIn = onSignedIn
        this.onSignedInEmail = onSignedInEmail
        this.onSignedInPhone = onSignedInPhone
        this.onGuest = onGuest
        this.onBack = onBack
    }

    // Context for the alert dialogs below, which need an Android Context rather than a composable
    // scope.
    val ctx = LocalContext.current
    // The OK and dismiss callbacks clear errorMsg. That is what stops this condition from holding
    // again on later recompositions. The same pattern is repeated for the email and phone view
    // models. Each has its own message, so several alerts can be pending at once.
    if( viewModel.errorMsg != "" ) {
        Utility.showBasicAlertDialog(
            ctx,
            stringResource(R.string.error),
            viewModel.errorMsg,
            null,
            { viewModel.errorMsg = "" }
        ) {
            viewModel.errorMsg = ""
        }
    }

    // The email entry view model keeps its own message, separate from the welcome view model's.
    if( viewModel.emailEntryViewModel.errorMsg != "" ) {
        Utility.showBasicAlertDialog(
            ctx,
            stringResource(R.string.error),
            viewModel.emailEntryViewModel.errorMsg,
            null,
            { viewModel.emailEntryViewModel.errorMsg = "" }
        ) {
            viewModel.emailEntryViewModel.errorMsg = ""
        }
    }

    // The same handling applies to the phone entry view model's message.
    if( viewModel.phoneEntryViewModel.errorMsg != "" ) {
        Utility.showBasicAlertDialog(
            ctx,
            stringResource(R.string.error),
            viewModel.phoneEntryViewModel.errorMsg,
            null,
            { viewModel.phoneEntryViewModel.errorMsg = "" }
        ) {
            viewModel.phoneEntryViewModel.errorMsg = ""
        }
    }

    // Takes over the system back gesture while this screen is composed. The caller receives
    // isAfterTPCLoginOrSignUp, read at the moment back is pressed.
    BackHandler {
        onBack.invoke( viewModel.isAfterTPCLoginOrSignUp )
    }

    WelcomeViewContent(viewModel, onBack)
}

@Composable
fun WelcomeViewContent(
    viewModel: WelcomeViewModel,
    onBack: (Boolean) -> Unit
) {
    val ctx = LocalContext.current
    // AppCommonTheme3 sits outside OnboardingBackground, so the background and all content read
    // the same MaterialTheme values.
    AppCommonTheme3 {
        OnboardingBackground {
            WelcomeViewContentInternal(viewModel)
        }
    }
}

@Composable
internal fun WelcomeViewContentInternal(
    model: WelcomeViewModel
) {
    val ctx = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The template supplies the list texts and the guest-button colors used below, and is also
    // passed to every card and button builder.
    val welcomeTemplate = LocalThemeTemplate.current.welcomeTemplate()

    // Switches the whole screen on phoneEntryViewModel.showAssociatedAccountsList. True shows the
    // associated-accounts list and false shows the entry form. Each branch is a separate Crossfade
    // slot, so state remembered inside one branch is dropped once it has faded out.
    Crossfade(
        targetState = model.phoneEntryViewModel.showAssociatedAccountsList,
    ) { showList ->
        if( showList ) {
            // Unlike the form branch, this column has no verticalScroll, so any scrolling of the
            // list is left to ThirdPage.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    welcomeTemplate.associatedListTitle,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    welcomeTemplate.associatedListDescription,
                    style = MaterialTheme.typography.bodyMedium
                )

                // ThirdPage gets only the phone entry view model, the same object whose flag
                // selected this branch.
                ThirdPage(model.phoneEntryViewModel)
            }
        } else {
            // The rememberScrollState here and the focus flags below live inside this Crossfade
            // branch. After a trip to the list and back, the form returns scrolled to the top with
            // all flags false.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Crossfade(
                        targetState = model.showLogIn
                    ) {
                        // The title shows in landscape, or in log-in mode in any orientation. For
                        // example, portrait with showLogIn false shows nothing, and landscape with
                        // showLogIn false shows sign_up.
                        if (BaseComponentActivity.orientationState == Configuration.ORIENTATION_LANDSCAPE || it) {
                            Text(
                                stringResource(if(it) R.string.log_in else R.string.sign_up),
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                    }

                    // WelcomeOnGuestLambda is called during composition to build the click handler
                    // from the model. It is not called at the time of the click.
                    ContinueAsGuestButton(
                        containerColor = welcomeTemplate.continueAsGuestButtonColor,
                        borderColor = welcomeTemplate.continueAsGuestBorderColor,
                        contentColor = welcomeTemplate.continueAsGuestButtonTextColor,
                        onClick = WelcomeOnGuestLambda(model)
                    )
                }

                // Shared by the phone and email cards: focusing a field marks its group, and the
                // primary button submits the group that holds focus.
                val phoneEntryGroupFocused = remember { mutableStateOf(false) }
                val phoneNumberHasFocusOrValue = remember { mutableStateOf(false) }
                val smsHasFocus = remember { mutableStateOf(false) }
                val emailEntryGroupFocused = remember { mutableStateOf(false) }
                val emailHasFocusOrValue = remember { mutableStateOf(false) }
                val passwordHasFocus = remember { mutableStateOf(false) }
                val passwordConfirmHasFocus = remember { mutableStateOf(false) }

                // WelcomeInputCardContent returns a composable that takes the phone group's focus
                // flag and is invoked at once. Reading .value here makes this scope recompose when
                // the flag changes. The last two arguments come in the order ctx,
                // keyboardController, the reverse of the email card builder below.
                WelcomeInputCardContent(
                    welcomeTemplate, model, phoneEntryGroupFocused, phoneNumberHasFocusOrValue, smsHasFocus,
                    emailEntryGroupFocused, emailHasFocusOrValue, passwordHasFocus, passwordConfirmHasFocus,
                    ctx, keyboardController
                )(phoneEntryGroupFocused.value)

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        stringResource(R.string.or),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // Gets the same seven MutableState objects as the phone card, so both cards read
                // and write one shared set of flags.
                WelcomeEmailCardContent(
                    welcomeTemplate, model, phoneEntryGroupFocused, phoneNumberHasFocusOrValue, smsHasFocus,
                    emailEntryGroupFocused, emailHasFocusOrValue, passwordHasFocus, passwordConfirmHasFocus,
                    keyboardController, ctx
                )(emailEntryGroupFocused.value)

                // The action row appears only when both conditions hold: log-in mode, and the
                // email group marked as focused.
                AnimatedVisibility(
                    visible = model.showLogIn && emailEntryGroupFocused.value,
                    content = welcomeActionRowContent(model, ctx, welcomeTemplate)
                )

                Spacer(modifier = Modifier.height(15.dp))

                // The content lambda is built once per composition and receives both group flags.
                // The crossfade on showLogIn then animates between its log-in and sign-up forms.
                Crossfade(
                    targetState = model.showLogIn,
                    content = welcomePrimaryButtonContent(
                        welcomeTemplate, keyboardController, model, ctx, phoneEntryGroupFocused, emailEntryGroupFocused
                    )
                )

                Spacer(modifier = Modifier.height(15.dp))

                // Carries only the template and the model, so switching mode depends on model
                // state alone and not on the focus flags.
                Crossfade(
                    targetState = model.showLogIn,
                    content = welcomeSwitchModeButtonContent(welcomeTemplate, model)
                )
            }
        }
    }
}

/**
 * Picks the phone code action from codeRequested. False sends the first SMS request. True calls
 * the function returned by onResendCode with ctx.
 */
fun onClickVerify(viewModel: WelcomeViewModel, ctx: Context) {
    if (viewModel.phoneEntryViewModel.codeRequested) {
        viewModel.phoneEntryViewModel.onResendCode().invoke(ctx)
    } else {
        viewModel.phoneEntryViewModel.requestSmsCode(ctx)
    }
}

/**
 * Both branches build an action from the view model and invoke it right away with ctx. Email
 * passes onSignedInEmail, and phone passes onSignedInPhone.
 */
fun onClickSignUp(viewModel: WelcomeViewModel, ctx: Context, byEmail: Boolean) {
    if( byEmail ) {
        viewModel.emailEntryViewModel.onClickNext(
            viewModel.onSignedInEmail
        ).invoke(ctx)
    } else {
        // AccountHelp.accountId() is evaluated at tap time, not when the screen is composed.
        viewModel.phoneEntryViewModel.signInWithCode(
            AccountHelp.accountId(),
            viewModel.onSignedInPhone
        ).invoke(ctx)
    }
}

/**
 * The body matches onClickSignUp call for call, so at present log-in and sign-up run the same
 * email and phone actions.
 */
fun onClickLogin(viewModel: WelcomeViewModel, ctx: Context, byEmail: Boolean) {
    if( byEmail ) {
        viewModel.emailEntryViewModel.onClickNext(
            viewModel.onSignedInEmail
        ).invoke(ctx)
    } else {
        viewModel.phoneEntryViewModel.signInWithCode(
            AccountHelp.accountId(),
            viewModel.onSignedInPhone
        ).invoke(ctx)
    }
}

/**
 * Lays out the header image and sign-in buttons. The split is chosen by
 * BaseComponentActivity.orientationState. Only ORIENTATION_PORTRAIT stacks them, and every other
 * value, landscape or undefined, places them side by side.
 */
@Composable
fun WelcomeContent(
    modifier: Modifier = Modifier,
    isAfterTPLogin: Boolean = false,
    showLogIn: Boolean = true,
    onClickSwitch: () -> Unit = { },
    onClickXiFY: () -> Unit = { },
    onClickFacebook: () -> Unit = { },
    onClickGoogle: () -> Unit = { },
    onClickPhone: () -> Unit = { },
    onClickEmail: () -> Unit = { }
) {
    // media on left side in landscape, media on top in portrait
    if( BaseComponentActivity.orientationState == Configuration.ORIENTATION_PORTRAIT ) {

        // The caller's modifier goes on this outer Column only. The positional padding adds
        // contentHorizontalPadding on the left and right and zero top and bottom.
        Column(
            modifier = modifier.padding(Onboarding.contentHorizontalPadding, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The weights split the column's height 35 to 65 between image and buttons. An 800dp
            // column, for example, gives 280dp and 520dp.
            Row(
                modifier = Modifier.weight(0.35f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                headerImage()
            }

            Row(
                modifier = Modifier.weight(0.65f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Buttons(
                    isAfterTPLogin,
                    showLogIn,
                    onClickSwitch,
                    onClickXiFY,
                    onClickFacebook,
                    onClickGoogle,
                    onClickPhone,
                    onClickEmail
                )
            }
        }

    } else {

        // In the side-by-side layout the caller's modifier gets fillMaxSize, and the two 0.5
        // weights give image and buttons equal widths.
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                headerImage()
            }

            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Buttons(
                    isAfterTPLogin,
                    showLogIn,
                    onClickSwitch,
                    onClickXiFY,
                    onClickFacebook,
                    onClickGoogle,
                    onClickPhone,
                    onClickEmail
                )
            }
        }


    }
}

/**
 * Draws the phone and email buttons and the mode-switch row. Each button gets both its log-in and
 * sign-up labels, and showLogIn selects between them.
 */
@Composable
private fun Buttons(
    isAfterTPLogin: Boolean = false,
    showLogIn: Boolean,
    onClickSwitch: () -> Unit,
    onClickXiFY: () -> Unit,
    onClickFacebook: () -> Unit,
    onClickGoogle: () -> Unit,
    onClickPhone: () -> Unit,
    onClickEmail: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The third-party heading and its spacer appear only when isAfterTPLogin is true.
        // Otherwise the buttons start the column.
        if( isAfterTPLogin ) {
            Crossfade(
                targetState = showLogIn,
            ) {
                Text(
                    if (it) stringResource(R.string.log_in_using_a_third_party) else stringResource(
                        R.string.sign_up_using_a_third_party
                    ),
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // The spacer's padding applies to both top and bottom, so 15.dp yields 30dp of
            // vertical gap.
            Spacer(modifier = Modifier.padding(0.dp, 15.dp))
        }

        button(
            Icons.Outlined.PhoneAndroid,
            applyTint = true,
            text = stringResource(R.string.log_in_with_phone),
            textAlternate = stringResource(R.string.sign_up_with_phone),
            backgroundColor = Color.Transparent,
            iconColor = onboardingButtonBlue,
            textColor = Color.White,
            showMainText = showLogIn,
            onClick = { onClickPhone() }
        )

        button(
            Icons.Outlined.Email,
            applyTint = true,
            text = stringResource(R.string.log_in_with_email),
            textAlternate = stringResource(R.string.sign_up_with_email),
            backgroundColor = Color.Transparent,
            iconColor = onboardingButtonBlue,
            textColor = Color.White,
            showMainText = showLogIn,
            onClick = { onClickEmail() }
        )

        // Likewise, 35.dp of padding on each side leaves a 70dp gap above the switch row.
        Spacer(modifier = Modifier.padding(0.dp, 35.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Crossfade(
                targetState = showLogIn,
            ) {
                // The prompt names the other mode. In log-in mode it reads don't-have-an-account
                // next to a sign-up button, and in sign-up mode already-have-an-account next to a
                // log-in button.
                Text(stringResource(if(it) R.string.don_t_have_an_account else R.string.already_have_an_account))
            }

            // onClickSwitch is passed straight through, and the label comes from showLogIn as
            // given by the caller.
            TextButton(
                onClick = onClickSwitch
            ) {
                Crossfade(
                    targetState = showLogIn,
                ) {
                    Text(stringResource(if (it) R.string.sign_up else R.string.log_in))
                }
            }
        }
    }
}

/**
 * Wraps AutoFocusTextField3 with fixed colors and rounded shape. Focus wiring, keyboard type, IME
 * action and Next/Done handlers all come from the caller. Text and container colors stay the same
 * in every state. The indicator line is hidden except in error, where it turns red along with the
 * label and cursor.
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit),
    onFocusChange: ((FocusState) -> Unit),
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit
) {
    // Modifier order: height is fixed to the intrinsic maximum. The focusRequester lets the caller
    // move focus here, and focusProperties can redirect traversal. onFocusChanged then observes
    // this field's focus.
    AutoFocusTextField3(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .focusRequester(focusRequester)
            .focusProperties(focusProperties)
            .onFocusChanged {
                // Forwards each FocusState unchanged, which leaves the caller to decide what focus
                // means.
                onFocusChange.invoke(it)
            },
        value = currentInput,
        onValueChange = onValueChanged,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onNext = onNextFocus,
            onDone = onDoneFocus
        ),
        label = {
            Text(labelString)
        },
        isError = isError,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedContainerColor = userInputBackgroundColor,
            unfocusedContainerColor = userInputBackgroundColor,
            disabledContainerColor = userInputBackgroundColor,
            errorContainerColor = userInputBackgroundColor,
            unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorLabelColor = Color.Red,
            errorCursorColor = Color.Red,
            errorIndicatorColor = Color.Red
        ),
        shape = MaterialTheme.shapes.medium,
        visualTransformation = if( keyboardType == KeyboardType.Password ) {
            // Only KeyboardType.Password is masked. A field typed as NumberPassword would show its
            // digits.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
    )
}
