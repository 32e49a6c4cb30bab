/*
 * Runs phone sign-up or log-in over three pages driven by PhoneEntryViewModel. PhoneEntry reads
 * the view model's pageNumber to choose which page to show. Every page moves on through one shared
 * onNext callback, which clears focus and asks the view model to go to a given page, passing
 * onSuccess along. Back handling and the error alert sit in PhoneEntry. ThirdPage needs only the
 * associated accounts interface, and PhoneEntryNextButton draws the Next pill on each page.
 */
package com.altazo.views.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.view.onboarding.Onboarding
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground

/**
 * Phone sign-up or log-in: page 0 takes the number, page 1 the SMS code, and page 2 lets the user
 * pick one of several accounts tied to that number. [onSuccess] gets true for a log-in and false
 * for a new account.
 */
@Composable
fun PhoneEntry(
    isLogin: Boolean,
    onBackPressed: () -> Unit,
    onSuccess: (Boolean) -> Unit
) {
    // hiltViewModel returns the same instance for the current ViewModelStoreOwner, so pageNumber
    // and the typed input survive recomposition.
    val viewModel = hiltViewModel<PhoneEntryViewModel>()
    // This is assigned on every recomposition, so the view model sees the current isLogin before
    // any onNext call below uses it.
    viewModel.isLogIn = isLogin
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // The OK and dismiss callbacks clear errorMsg, so the alert is shown once per message.
    if (viewModel.errorMsg != "") {
        Utility.showBasicAlertDialog(
            context,
            stringResource(R.string.error),
            viewModel.errorMsg,
            null,
            { viewModel.errorMsg = "" }
        ) {
            viewModel.errorMsg = ""
        }
    }

    // The view model moves to the requested page only when that step succeeds.
    val onNext: (Int) -> Unit = { page ->
        focusManager.clearFocus(true)
        viewModel.onNext(onSuccess).invoke(context, page)
    }
    // Back from a later page returns to the number entry; back from the number entry leaves.
    val onBack: () -> Unit = {
        if (viewModel.pageNumber > 0) onNext(0) else onBackPressed()
    }
    // System back follows the same rule as the arrow at the top. On page 1, for example, back
    // calls onNext(0) and asks to return to the number entry instead of leaving.
    BackHandler { onBack() }

    AppCommonTheme3 {
        OnboardingBackground {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Onboarding.contentHorizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                backNavigationIcon(onBack)
                Spacer(modifier = Modifier.height(20.dp))
                // The title depends only on isLogin; it does not change between pages.
                Text(
                    text = stringResource(if (isLogin) R.string.log_in_with_phone else R.string.sign_up_with_phone),
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Only pages 0 and 1 have their own composables. 2 and any higher value show the
                // account list, whose Next asks for pageNumber + 1, for example onNext(3) from
                // page 2.
                when (viewModel.pageNumber) {
                    0 -> FirstPage(viewModel, onNext)
                    1 -> SecondPage(viewModel, onNext)
                    else -> {
                        ThirdPage(viewModel)
                        // This Next is enabled by viewModel.accountSelected rather than by an
                        // input check, unlike the buttons on the first two pages.
                        PhoneEntryNextButton(enabled = viewModel.accountSelected) { onNext(viewModel.pageNumber + 1) }
                    }
                }
            }
        }
    }
}

/**
 * Phone number entry with the country code in front; Next asks for an SMS code.
 */
@Composable
fun ColumnScope.FirstPage(viewModel: PhoneEntryViewModel, onNext: (Int) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The country code is shown as fixed gray text in front of the number; this page gives no
        // way to edit it.
        Text(
            text = viewModel.countryCode,
            modifier = Modifier.padding(end = 10.dp),
            color = Color.Gray
        )
        // The keyboard's Next and Done both call onNext(1) from page 0 whatever the button's
        // state, so the view model's own step check has to reject an invalid number.
        OnboardingInputTextField(
            modifier = Modifier.weight(1f),
            currentInput = viewModel.phoneNumberTFV,
            onValueChanged = viewModel.onPhoneNumberChanged(),
            isError = viewModel.phoneInputError,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
            labelString = stringResource(R.string.enter_phone_number),
            placeholderString = stringResource(R.string.phone_number_placeholder),
            focusRequester = focusRequester,
            focusProperties = {},
            onFocusChange = {},
            onNextFocus = { onNext(viewModel.pageNumber + 1) },
            onDoneFocus = { onNext(viewModel.pageNumber + 1) }
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
    // The field edits phoneNumberTFV while this check reads phoneNumber, so onPhoneNumberChanged
    // has to keep the two in step for the button to follow the typing.
    PhoneEntryNextButton(enabled = !viewModel.isInvalidPhoneNumber(viewModel.phoneNumber)) {
        onNext(viewModel.pageNumber + 1)
    }
}

/**
 * SMS code entry with a resend link; Next signs in with the code.
 */
@Composable
fun ColumnScope.SecondPage(viewModel: PhoneEntryViewModel, onNext: (Int) -> Unit) {
    // Captured for the resend link's click handler.
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    Text(
        text = stringResource(R.string.enter_your_verification_code),
        style = MaterialTheme.typography.bodyMedium
    )
    Spacer(modifier = Modifier.height(10.dp))
    // As on the first page, the keyboard actions call onNext even while the button is disabled.
    OnboardingInputTextField(
        modifier = Modifier.fillMaxWidth(),
        currentInput = viewModel.codeInput,
        onValueChanged = viewModel.onCodeInputChanged(),
        isError = viewModel.codeInputError,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
        labelString = stringResource(R.string.one_time_code),
        focusRequester = focusRequester,
        focusProperties = {},
        onFocusChange = {},
        onNextFocus = { onNext(viewModel.pageNumber + 1) },
        onDoneFocus = { onNext(viewModel.pageNumber + 1) }
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // Resending keeps the user on this page; the click just invokes the view model's resend
        // action with the context.
        TextButton(onClick = { viewModel.onResendCode().invoke(context) }) {
            Text(
                text = stringResource(id = R.string.resend_code),
                color = Color.White,
                textDecoration = TextDecoration.Underline
            )
        }
    }
    Spacer(modifier = Modifier.height(10.dp))
    // This is recomputed on each recomposition from codeInput, so the button switches on as soon
    // as isCodeInvalid returns false.
    PhoneEntryNextButton(enabled = !viewModel.isCodeInvalid(viewModel.codeInput)) {
        onNext(viewModel.pageNumber + 1)
    }
}

/**
 * The accounts tied to the phone number; tapping one selects it, tapping it again clears the
 * selection.
 */
@Composable
fun ColumnScope.ThirdPage(viewModel: IAssociatedAccountsViewModel) {
    // weight with fill = false lets the list take at most the height left in the column but shrink
    // to its content. This keeps the Next button below it in view when there are many accounts.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false)
    ) {
        // Selection is found with == against selectedAssociatedAccount, so it depends on the
        // account type's equals. The row and the checkbox share one onClick, and a tap on the
        // selected row passes false.
        items(viewModel.associatedAccounts) { account ->
            val isSelected = viewModel.selectedAssociatedAccount == account
            val onClick = { viewModel.onAssociatedAccountSelected(account).invoke(!isSelected) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = isSelected, onCheckedChange = { onClick() })
                Column(modifier = Modifier.weight(1f)) {
                    // The heading falls back from display to username to an empty string. When
                    // display is null, the username shows both as the heading and as the second
                    // line.
                    Text(
                        text = account.display ?: account.username ?: "",
                        style = MaterialTheme.typography.bodyLarge
                    )
                    account.username?.let {
                        Text(text = it, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

@Composable
private fun PhoneEntryNextButton(enabled: Boolean, onClick: () -> Unit) {
    // enabled drives both clicks and the fill: a disabled button keeps its outline border but is
    // drawn transparent inside.
    GenericPillButtonWithText(
        modifier = Modifier.padding(vertical = 10.dp),
        text = stringResource(R.string.next),
        borderColor = MaterialTheme.colorScheme.outline,
        insideColor = if (enabled) MaterialTheme.colorScheme.primary else Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        textStyle = MaterialTheme.typography.labelLarge,
        enabled = enabled,
        onClick = onClick
    )
}
