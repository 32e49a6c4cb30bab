/*
 * Builds the screen for adding or managing a payment card. It gets its view model from Hilt,
 * stores the navigation settings on it and routes both the system back gesture and the app bar
 * back icon to the same onBack. It then shows or hides the progress and alert dialogs from the
 * model's flags and lays out the input rows in a lazy column. Focus requesters are created once
 * and handed to the row builders so each field can move focus to the fields next to it.
 * EditableSection is the shared themed text field that those rows can build on.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.text.KeyboardActionScope

import com.altazo.app_common.datamodel.purchase.PaymentMethodManagementMode
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun PaymentMethodManagement(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
) {
    // hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so the same model
    // survives recomposition instead of being recreated.
    val model = hiltViewModel<PaymentMethodManagementViewModel>()
    // This runs on every recomposition, so the model always holds the settings from the latest
    // call; the back handler and app bar read them through the model.
    model.navigationSettings = navigationSettings

    // handle back navigation through the navigation settings
    BackHandler {
       // The settings are read when back is pressed, not when the handler is created, so a later
       // reassignment is still honoured.
       model.navigationSettings.onBack()
    }

    // The composer is shared with the host, so its slots are overwritten on each recomposition of
    // this screen.
    AssignAppBar(model, appBarComposer)

    // show a dialog if necessary
    val currentActivity = LocalContext.current
    with(Utility) {
        // Progress visibility follows the flag exactly: each composition calls either show or
        // hide, never neither.
        if(model.showLoadingDialog) { currentActivity.showIndeterminateProgress() }
        else { currentActivity.hideIndeterminateProgress() }
        // The title and message are read from the model at the moment the flag is seen as true.
        if(model.showAlertDialog) { currentActivity.showBasicAlertDialog(model.alertDialogTitleText, model.alertDialogMsgText) }
    }

    // compose the main UI
    Surface(color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        PaymentMethodManagementUI(model)
    }
}

@Composable
private fun AssignAppBar(
    model : BasePaymentMethodManagementViewModel,
    appBarComposer: AppBarComposer
) {
    // Uses the same onBack as the BackHandler, so the icon and the system gesture behave the same.
    appBarComposer.leftActions = { backNavigationIcon(model.navigationSettings.onBack) }
    appBarComposer.title = {
        TopAppBarTitleText3(
            text = when(model.managementMode) {
                // Only CREATE gets the add title; every other mode falls through to the manage
                // title.
                PaymentMethodManagementMode.CREATE -> stringResource(id = R.string.add_card)
                else -> stringResource(id = R.string.manage_card)
            })
    }
    // Assigning the empty action clears any right-side actions a previous screen left in the
    // shared composer.
    appBarComposer.rightActions = AppBarComposer.emptyAction
}


@Composable
private fun PaymentMethodManagementUI(
    model : BasePaymentMethodManagementViewModel
) {
    // Nothing is composed until the first load completes, so the fields never show values from
    // before the data arrived.
    if (!model.hasBeenLoadedOnce) return
    val currentActivity = LocalContext.current
    val spaceBetweenRowItem = 10.dp
    // One modifier instance is shared by every row so all rows get the same width and padding.
    val modifierForRowItem = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp, vertical = 10.dp)
    val focusManager = LocalFocusManager.current

    // one focus requester per input field, used to chain focus between them
    val (
        creditCardNumberFieldRequester,
        expirationYearFieldRequester,
        expirationMonthFieldRequester,
        cvvFieldRequester,
        zipCodeFieldRequester,
        firstNameFieldRequester,
        lastNameFieldRequester,
        addressFieldRequester,
        cityFieldRequester,
        stateFieldRequester
    ) = remember {
        // createRefs returns a factory that supports destructuring into up to sixteen requesters;
        // remember keeps these ten stable across recompositions so the focus links between rows
        // stay valid.
        FocusRequester.createRefs()
    }

    LazyColumn(Modifier.fillMaxSize()) {
        // start of the items
        item() {
            // Each row builder returns a function that is invoked right away with the item scope;
            // here it gets the card number requester and the expiration year requester that
            // follows it.
            CreditCardRowItem(modifierForRowItem,model,creditCardNumberFieldRequester,expirationYearFieldRequester,focusManager)(this)
        }
        item() {
            // Besides its own fields' requesters, this row receives the card number requester
            // before it and the first name requester after it, so focus can cross row boundaries.
            PaymentMethodRowItem(
                modifierForRowItem,
                spaceBetweenRowItem,
                model,
                expirationYearFieldRequester,
                creditCardNumberFieldRequester,
                expirationMonthFieldRequester,
                cvvFieldRequester,
                zipCodeFieldRequester,
                firstNameFieldRequester,
                focusManager
            )(this)
        }
        item() {
            // Same chaining pattern: its own requesters plus zip code before and address after.
            PaymentMethodItemContent(
                modifierForRowItem,
                model,
                firstNameFieldRequester,
                zipCodeFieldRequester,
                lastNameFieldRequester,
                spaceBetweenRowItem,
                addressFieldRequester,
                focusManager
            )(this)
        }
        item() {
            // Receives last name before and city after its own address requester.
            AddressRowContent(
                modifierForRowItem,
                model,
                addressFieldRequester,
                lastNameFieldRequester,
                cityFieldRequester,
                focusManager
            )(this)
        }
        item() {
            // Receives address before its own city and state requesters; state is the last field
            // in the chain.
            CityStateRowContent(
                modifierForRowItem,
                model,
                cityFieldRequester,
                addressFieldRequester,
                stateFieldRequester,
                spaceBetweenRowItem,
                focusManager
            )(this)
        }
        item() {
            // No requesters are passed, so this row sits outside the keyboard focus chain.
            MakeDefaultRowContent(modifierForRowItem,model)(this)
        }
        item() {
            // Unlike the other rows, this is a direct composable call rather than a returned
            // function, and it receives the activity context.
            PaymentMethodManagementSaveButton(model,currentActivity)
        }
    }

}



/**
 * Controlled text field: it only displays initialValue and reports edits through editableField, so
 * the text changes only after the caller updates its own state. The focus requester and
 * focusProperties let the caller place the field in a focus chain, and onNextFocus and onDoneFocus
 * run on the matching keyboard action.
 */
@Composable
internal fun EditableSection(
    modifier : Modifier = Modifier,
    initialValue : String,
    editableField : (String) -> Unit = {},
    isError : Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    labelString : String = "",
    labelTextColor : Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    placeHolderString : String = "",
    placeHolderTextColor : Color = MaterialTheme.colorScheme.onBackground,
    focusRequester : FocusRequester,
    focusOrder: (FocusProperties) -> Unit,
    onNextFocus : KeyboardActionScope.() -> Unit,
    onDoneFocus : KeyboardActionScope.() -> Unit,
    maxLines: Int = 1
) {
    // The focus modifiers are added after the caller's modifier, so the requester always attaches
    // even if the caller passes a plain Modifier.
    AutoFocusTextField3(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusProperties(focusOrder)
            .padding(0.dp),
        value = initialValue,
        onValueChange = {
            editableField(it)
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = onDoneFocus,
            onNext = onNextFocus
        ),
        maxLines = maxLines,
        shape = MaterialTheme.shapes.medium,
        colors =
        TextFieldDefaults.colors(
            focusedTextColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            unfocusedTextColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            disabledTextColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            errorTextColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            focusedContainerColor = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            unfocusedContainerColor = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            disabledContainerColor = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            errorContainerColor = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorIndicatorColor = Color.Red,
            errorLabelColor = Color.Red
        ),
        label = { Text(text = labelString, color = labelTextColor) },
        placeholder = { Text(
            text = placeHolderString,
            modifier = Modifier.padding(0.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        ) },
    )
}
