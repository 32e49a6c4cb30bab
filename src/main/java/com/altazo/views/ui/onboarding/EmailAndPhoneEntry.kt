/*
 * Renders the email-and-phone onboarding screen, switching between sign-up, login, SMS
 * verification, account selection, password update and account-upgrade panels according to the
 * view model's flowState. EmailAndPhoneEntryView is the entry point: it copies the caller's
 * navigation callbacks onto the view model, calls the view model's default alert and loading
 * dialog composables, intercepts system back to step between panels, and requests portrait
 * orientation for some states. Content passes through a transparent Scaffold into
 * EmailAndPhoneViewContentInternal, which crossfades to the panel matching the current state; most
 * panels host a single LazyColumn item built from the view model. Two private InputTextField
 * overloads, one for TextFieldValue and one for String, wrap AutoFocusTextField3 with shared
 * colors, focus wiring and keyboard actions.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.verifyTextInputShape
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.ui.view_model.interfaces.ILogoutable

/**
 * Entry composable for the flow; state is an optional starting panel. On the back paths shown
 * here, the Boolean passed to onBack is viewModel.isAfterTPCLoginOrSignUp.
 */
@Composable
fun EmailAndPhoneEntryView(
    viewModel: IEmailAndPhoneEntryViewModel,
    state: IEmailAndPhoneEntryViewModel.FlowState = IEmailAndPhoneEntryViewModel.FlowState.None,
    onEmail: (Boolean) -> Unit,
    onXiFY: (Boolean) -> Unit,
    onPhone: (Boolean) -> Unit,
    onSignedIn: (Boolean) -> Unit,
    onSignedInEmail: (Boolean) -> Unit,
    onSignedInPhone: (Boolean) -> Unit,
    onGuest: (Boolean) -> Unit,
    onBack: (Boolean) -> Unit,
    onLogout: () -> Unit,
) {
    // Keyed on Unit, so this runs only once while the composable stays in composition. A later
    // change of the state argument does not move the view model, and None leaves the view model's
    // existing flowState untouched.
    LaunchedEffect(Unit) {
        if (state != IEmailAndPhoneEntryViewModel.FlowState.None)
            viewModel.flowState = state
    }
    // Callbacks are reassigned on every recomposition, so the view model always holds the lambdas
    // from the latest composition rather than ones captured earlier.
    viewModel.onEmail = onEmail
    viewModel.onXiFY = onXiFY
    viewModel.onPhone = onPhone
    viewModel.onSignedIn = onSignedIn
    viewModel.onSignedInEmail = onSignedInEmail
    viewModel.onSignedInPhone = onSignedInPhone
    viewModel.onGuest = onGuest
    viewModel.onBack = onBack
    // afterLogOut is wired only when the view model also implements ILogoutable; otherwise
    // onLogout is never handed to it.
    if (viewModel is ILogoutable)
        viewModel.afterLogOut = onLogout
    val localContext = LocalContext.current
    // Both are invoked as composables on every recomposition, with the Context current at that
    // point.
    viewModel.DefaultAlertDialogImpl(localContext)
    viewModel.DefaultLoadingDialogImpl(localContext)
    // System back steps inside the flow before leaving it. From SmsVerification it returns to the
    // panel the code was requested for, and from UpdatePassword it goes to Login. In
    // UpgradeAccountMerged it is consumed with no effect, and any other state leaves the screen
    // through onBack.
    BackHandler {
        if (viewModel.flowState == IEmailAndPhoneEntryViewModel.FlowState.SmsVerification) {
            // Example: with verificationReason ForgotPassword, back from SMS verification lands on
            // Login; with SignUp it lands on SignUp; with UpgradeAccount it lands on
            // UpgradeAccountLogin.
            val newState = when (viewModel.verificationReason) {
                IEmailAndPhoneEntryViewModel.VerificationReason.Login,
                IEmailAndPhoneEntryViewModel.VerificationReason.ForgotPassword -> {
                    IEmailAndPhoneEntryViewModel.FlowState.Login
                }
                IEmailAndPhoneEntryViewModel.VerificationReason.SignUp -> IEmailAndPhoneEntryViewModel.FlowState.SignUp
                IEmailAndPhoneEntryViewModel.VerificationReason.UpgradeAccount -> {
                    // Only the UpgradeAccount path resets codeRequested. Login, ForgotPassword and
                    // SignUp keep its current value when going back.
                    viewModel.codeRequested = false
                    IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin
                }
            }
            viewModel.flowState = newState
        } else if (viewModel.flowState == IEmailAndPhoneEntryViewModel.FlowState.UpdatePassword) {
            viewModel.flowState = IEmailAndPhoneEntryViewModel.FlowState.Login
        } else if (viewModel.flowState == IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged) {
            // do Nothing
        } else {
            // Leaving the screen reports isAfterTPCLoginOrSignUp, the same value the top bar's
            // back icon passes.
            onBack(viewModel.isAfterTPCLoginOrSignUp)
        }
    }
    OnboardingBackground {
        EmailAndPhoneViewContent(viewModel = viewModel, onBack = onBack)
    }
    // Called after the content on every recomposition, so the orientation request follows the view
    // model's current flowState rather than the initial state argument.
    LockOrientationByFlow(viewModel.flowState)
}

/**
 * Calls Utility.LockScreenOrientation with USER_PORTRAIT for Login, SmsVerification,
 * UserSelection, UpdatePassword, UpgradeAccountLogin and UpgradeAccountMerged. None, SignUp and
 * UpgradeAccountSignup make no call, so they add no orientation request of their own.
 */
@Composable
private fun LockOrientationByFlow(state: IEmailAndPhoneEntryViewModel.FlowState) {
    when(state) {
        IEmailAndPhoneEntryViewModel.FlowState.None -> {

        }
        IEmailAndPhoneEntryViewModel.FlowState.SignUp -> {

        }
        IEmailAndPhoneEntryViewModel.FlowState.Login -> {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        }
        IEmailAndPhoneEntryViewModel.FlowState.SmsVerification -> {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        }
        IEmailAndPhoneEntryViewModel.FlowState.UserSelection -> {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        }
        IEmailAndPhoneEntryViewModel.FlowState.UpdatePassword -> {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        }
        IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin -> {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        }
        IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged -> {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        }
        IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup -> {

        }
    }
}

/**
 * Wraps the flow in the shared theme and a transparent Scaffold, so the onboarding background
 * drawn by EmailAndPhoneEntryView stays visible behind the bar and the panels.
 */
@Composable
fun EmailAndPhoneViewContent(viewModel: IEmailAndPhoneEntryViewModel, onBack: (Boolean) -> Unit) {
    val context = LocalContext.current
    AppCommonTheme3 {
        Scaffold(
            modifier = Modifier,
            topBar = { TopBar(viewModel, context, onBack) },
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
            // EmailAndPhoneViewContentPaddingLambda returns a function of the Scaffold's content
            // padding, which is built and applied immediately to that padding.
            EmailAndPhoneViewContentPaddingLambda(viewModel)(it)
        }
    }
}

/**
 * Transparent app bar whose back icon leaves the screen the way the caller's onBack expects.
 */
@Composable
private fun TopBar(viewModel: IEmailAndPhoneEntryViewModel, context: Context, onBack: (Boolean) -> Unit) {
    // Unlike the BackHandler, this icon calls onBack directly whatever the flowState. It therefore
    // leaves the screen even from SmsVerification, UpdatePassword or UpgradeAccountMerged instead
    // of stepping back a panel.
    MainTopAppBar(
        navigationIcon = { backNavigationIcon { onBack(viewModel.isAfterTPCLoginOrSignUp) } },
        backgroundContainerColor = Color.Transparent
    )
}

/**
 * Builds a standalone view model with null dependencies and an empty SavedStateHandle, puts it in
 * SmsVerification with showLogIn set and no code requested yet, and draws only the internal
 * content over the full-screen image background. There is no top bar, back handling or dialog
 * here.
 */
@Composable
private fun DefaultEmailAndPhoneEntry() {
    val viewModel = EmailAndPhoneEntryViewModel(null, null, null, SavedStateHandle())
    viewModel.flowState = IEmailAndPhoneEntryViewModel.FlowState.SmsVerification
    viewModel.showLogIn = true
    viewModel.codeRequested = false
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            EmailAndPhoneViewContentInternal(model = viewModel)
        }
    }
}

@Composable
internal fun EmailAndPhoneViewContentInternal(modifier: Modifier = Modifier, model: IEmailAndPhoneEntryViewModel) {
    // Crossfade animates between panels when flowState changes. The when uses the lambda's
    // flowState rather than model.flowState, so the outgoing panel keeps rendering its own state
    // during the fade; None draws an empty frame.
    Crossfade(model.flowState, modifier = modifier) { flowState ->
        when(flowState) {
            IEmailAndPhoneEntryViewModel.FlowState.None -> {

            }
            IEmailAndPhoneEntryViewModel.FlowState.SignUp -> {
                ShowSignUp(model)
            }
            IEmailAndPhoneEntryViewModel.FlowState.Login -> {
                ShowLogIn(model)
            }
            IEmailAndPhoneEntryViewModel.FlowState.SmsVerification -> {
                ShowSmsVerification(model)
            }
            IEmailAndPhoneEntryViewModel.FlowState.UserSelection -> {
                ShowUserSelection(model)
            }
            IEmailAndPhoneEntryViewModel.FlowState.UpdatePassword -> {
                ShowUpdatePassword(model)
            }
            // The upgrade states reuse the plain login and sign-up panels: UpgradeAccountLogin
            // maps to ShowLogIn and UpgradeAccountSignup to ShowSignUp.
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin -> {
                ShowLogIn(model)
            }
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged -> {
                ShowUpgradeAccountMerged(model)
            }
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup -> {
                ShowSignUp(model)
            }
        }
    }
}

@Composable
fun ShowUpgradeAccountMerged(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    // Unlike the form panels, this list starts at the top and centers its item horizontally.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item { UpgradeAccountMergedItem(viewModel = viewModel, context = context) }
    }
}

@Composable
fun ShowUpdatePassword(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    val inputShape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp), // padding from the edges
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Center,
    ) {
        // ShowUpdatePasswordItem returns a function that is applied to this item scope. ShowLogIn
        // and ShowSignUp use the same pattern, while the SMS panel calls its item composable
        // directly.
        item { ShowUpdatePasswordItem(viewModel = viewModel, inputShape = inputShape, context = context)(this) }
    }
}

@Composable
fun ShowSmsVerification(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    // SMS entry uses verifyTextInputShape instead of the template's generic input shape that the
    // other form panels read from LocalThemeTemplate.
    val verifyShape = verifyTextInputShape
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp), // padding from the edges
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Center,
    ) {
        item { SmsVerificationItemContent(viewModel = viewModel, inputShape = verifyShape, context = context) }
    }
}

@Composable
fun ShowLogIn(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    val inputShape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp), // padding from the edges
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Center,
    ) {
        // The whole login form is one lazy item, so Arrangement.Center centers it vertically until
        // it grows taller than the screen, at which point it scrolls.
        item { ShowLogInItemContent(viewModel = viewModel, inputShape = inputShape, context = context)(this) }
    }
}


@Composable
fun ShowSignUp(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    val inputShape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp), // padding from the edges
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Center,
    ) {
        item { SignUpItemContent(viewModel = viewModel, inputShape = inputShape, context = context)(this) }
    }
}

@Composable
private fun ShowUserSelection(model: IEmailAndPhoneEntryViewModel) {
    // The same value, 20, serves as both the side padding and the top spacer height, so changing
    // it moves both.
    val leftRightPadding = 20
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = leftRightPadding.dp), // padding from the edges
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(leftRightPadding.dp))
        Text(
            text = stringResource(R.string.select_existing_account),
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(5.dp))
        Text(
            text = stringResource(R.string.please_choose_an_account),
            style = MaterialTheme.typography.bodyMedium,
        )
        // Precondition: the model must also implement IAssociatedAccountsViewModel; otherwise the
        // as cast throws ClassCastException during composition.
        ThirdPage(viewModel = model as IAssociatedAccountsViewModel)
    }
}



/**
 * This TextFieldValue overload carries selection along with the text. Password keyboards are
 * always masked here, with no visibility toggle, and the field gets a drawn border.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    placeholderString: String = "",
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit,

    ) {
    // The border uses the same shape that is passed to the text field, so the outline and
    // container corners match.
    val localModifier = modifier
        .focusRequester(focusRequester)
        .focusProperties(focusProperties)
        .onFocusChanged(onFocusChange)
        .border(
            width = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            shape = shape
        )
    // onDone and onNext come from the caller, which decides where focus moves; imeAction picks
    // which of the two the keyboard's action key triggers.
    val localKeyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
    val localKeyboardActions = KeyboardActions(
        onDone = onDoneFocus,
        onNext = onNextFocus
    )
    // The label is always composed, even for an empty string, whereas the placeholder is skipped
    // when empty.
    val labelView: @Composable (() -> Unit) = {
        Text(labelString)
    }
    val placeholderView: @Composable (() -> Unit) = {
        if (placeholderString.isNotEmpty()) {
            Text(placeholderString)
        }
    }

    val focused = MaterialTheme.colorScheme.onSurface
    val unFocused = MaterialTheme.colorScheme.surfaceVariant
    val cursor = MaterialTheme.colorScheme.onSurfaceVariant

    // Text stays onSurface and the container stays surfaceVariant in every state. The bottom
    // indicator is hidden except in error, where the indicator, cursor and label turn red.
    val textfieldColors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = focused,
        unfocusedTextColor = focused,
        disabledTextColor = focused,
        errorTextColor = focused,
        focusedContainerColor = unFocused,
        unfocusedContainerColor = unFocused,
        disabledContainerColor = unFocused,
        errorContainerColor = unFocused,
        cursorColor = cursor,
        errorCursorColor = Color.Red,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Red,
        focusedLabelColor = cursor,
        unfocusedLabelColor = cursor,
        errorLabelColor = Color.Red,
    )

    // Masking is decided by keyboardType alone: KeyboardType.Password always yields
    // PasswordVisualTransformation, and every other type shows plain text.
    val visualTransformationView: VisualTransformation = if (keyboardType == KeyboardType.Password)
        PasswordVisualTransformation()
    else VisualTransformation.None

    AutoFocusTextField3(
        modifier = localModifier,
        value = value,
        onValueChange = onValueChanged,
        label = labelView,
        placeholder = placeholderView,
        isError = isError,
        visualTransformation = visualTransformationView,
        keyboardOptions = localKeyboardOptions,
        keyboardActions = localKeyboardActions,
        shape = shape,
        colors = textfieldColors
    )
}

/**
 * This String overload adds a show/hide toggle for passwords. Unlike the TextFieldValue overload,
 * it draws no border and omits the label when labelString is empty.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    placeholderString: String = "",
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit,

    ) {
    // isHidden starts true only for password fields. remember has no key, so a later change of
    // keyboardType at the same call site keeps the old value.
    val isHidden = remember { mutableStateOf(if (keyboardType == KeyboardType.Password) {true} else {false})}
    // The icon shows Visibility while the text is masked and VisibilityOff while it is plain. Each
    // tap flips isHidden, which recomposes the field with the other visual transformation.
    val passwordTextFieldTrailingView = @Composable {
        val image = if (isHidden.value)
            Icons.Outlined.Visibility
        else Icons.Outlined.VisibilityOff
        val contentDescription = "Password Visibility icon"
        Icon(
            imageVector = image,
            contentDescription = contentDescription,
            modifier = Modifier
                .clickable { isHidden.value = !isHidden.value },
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
    val localModifier = modifier
        .focusRequester(focusRequester)
        .focusProperties(focusProperties)
        .onFocusChanged(onFocusChange)
    val localKeyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
    val localKeyboardActions = KeyboardActions(
        onDone = onDoneFocus,
        onNext = onNextFocus
    )
    val labelView: @Composable (() -> Unit) = {
        if (labelString.isNotEmpty()) {
            Text(labelString)
        }
    }
    val placeholderView: @Composable (() -> Unit) = {
        if (placeholderString.isNotEmpty()) {
            Text(placeholderString)
        }
    }

    val focused = MaterialTheme.colorScheme.onSurface
    val unFocused = MaterialTheme.colorScheme.surfaceVariant
    val cursor = MaterialTheme.colorScheme.onSurfaceVariant
    // This uses the same palette as the TextFieldValue overload: fixed text and container colors,
    // with red only for error states.
    val textfieldColors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = focused,
        unfocusedTextColor = focused,
        disabledTextColor = focused,
        errorTextColor = focused,
        focusedContainerColor = unFocused,
        unfocusedContainerColor = unFocused,
        disabledContainerColor = unFocused,
        errorContainerColor = unFocused,
        cursorColor = cursor,
        errorCursorColor = Color.Red,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Red,
        focusedLabelColor = cursor,
        unfocusedLabelColor = cursor,
        errorLabelColor = Color.Red,
    )

    // The trailing icon appears only for password fields with text. For example, an empty password
    // shows no icon, and typing one character makes the toggle appear. Clearing the text hides the
    // icon but leaves isHidden as it was.
    val trailingIconView: @Composable (() -> Unit)?
    trailingIconView = if (keyboardType == KeyboardType.Password && value.isNotEmpty()) {
            passwordTextFieldTrailingView
        } else {
            null
        }
    // Masking follows isHidden, not keyboardType. Non-password fields start with isHidden false
    // and get no toggle, so they stay unmasked.
    val visualTransformationView: VisualTransformation = if (isHidden.value)
        PasswordVisualTransformation()
    else VisualTransformation.None

    AutoFocusTextField3(
        modifier = localModifier,
        value = value,
        onValueChange = onValueChanged,
        label = labelView,
        placeholder = placeholderView,
        trailingIcon = trailingIconView,
        isError = isError,
        visualTransformation = visualTransformationView,
        keyboardOptions = localKeyboardOptions,
        keyboardActions = localKeyboardActions,
        shape = shape,
        colors = textfieldColors
    )
}
