/*
 * Builds one lazy-list row with a wide city field and a narrow state field, both bound to the
 * payment-method view model. Each field reads its starting value and error flag from the view
 * model. Edits, focus links and keyboard actions go to callback objects built from the view model,
 * the focus requesters and the focus manager. The result is a composable lambda with a
 * LazyItemScope receiver, for use as list item content.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import com.altazo.app_default_views.R

/**
 * Row content composable for city/state input.
 */
internal fun CityStateRowContent(
    rowModifier: Modifier,
    viewModel: BasePaymentMethodManagementViewModel,
    cityInput: FocusRequester,
    addressInput: FocusRequester,
    stateInput: FocusRequester,
    spacerWidth: Dp,
    focusManager: FocusManager
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f against the state field's 0.25f gives the city 80% of the width left after the
        // fixed spacer, for example 240dp of 300dp. Its error state shows only when showErrors is
        // set and getErrorCity() is also true. The focus links are remembered on both requesters,
        // so they are rebuilt only when either one changes.
        EditableSection(
            modifier = Modifier.weight(1f),
            initialValue = viewModel.editableCity,
            editableField = AddressValueChanged(viewModel),
            isError = viewModel.showErrors && viewModel.getErrorCity(),
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            labelString = stringResource(R.string.credit_card_city_label),
            focusRequester = cityInput,
            focusOrder = remember(addressInput, stateInput) { AddressFocusLinks(addressInput, stateInput) },
            onNextFocus = MoveFocusNext(focusManager),
            onDoneFocus = ClearFocusOnDone(focusManager)
        )
        Spacer(modifier = Modifier.width(spacerWidth)) // Space between City and State
        // The state field's focus link is remembered on cityInput alone, so it is rebuilt only
        // when that requester changes.
        EditableSection(
            modifier = Modifier.weight(0.25f),
            initialValue = viewModel.editableState,
            editableField = FieldValueChanged(viewModel),
            isError = viewModel.showErrors && viewModel.getErrorState(),
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            labelString = stringResource(R.string.credit_card_state_label),
            focusRequester = stateInput,
            focusOrder = remember(cityInput) { CityFocusLink(cityInput) },
            onNextFocus = MoveFocusNextOnAction(focusManager),
            onDoneFocus = ClearFocusOnAction(focusManager)
        )
    }
}
