/*
 * Renders the address text field of a payment-method form as one lazy-list item body. The field
 * starts from the view model's editableAddress and sends each edit back through
 * onPaymentMethodValueChanged(address = ...). The shared focus requesters set where directional
 * focus goes: Next moves forward via the focus manager, and Done clears focus.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.altazo.app_default_views.R

/**
 * Holds the form's shared focus requesters and focus manager, so each row of the list can point at
 * its neighbours' requesters.
 */
internal class AddressRowContent(
    private val rowModifier: Modifier,
    private val viewModel: BasePaymentMethodManagementViewModel,
    private val addressInput: FocusRequester,
    private val lastNameInput: FocusRequester,
    private val cityInput: FocusRequester,
    private val focusManager: FocusManager,
) : @Composable (LazyItemScope) -> Unit {
    //Address
    @Composable
    override fun invoke(item: LazyItemScope) {
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // isError needs both flags, so an invalid address shows no error styling until
            // showErrors turns true.
            EditableSection(
                modifier = Modifier.fillMaxWidth(),
                initialValue = viewModel.editableAddress,
                editableField = { viewModel.onPaymentMethodValueChanged(address = it) },
                isError = viewModel.showErrors && viewModel.getErrorAddress(),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                labelString = stringResource(id = R.string.credit_card_address_label),
                focusRequester = addressInput,
                focusOrder = remember<FocusProperties.() -> Unit>(lastNameInput, cityInput) {
                    {
                        // Keyed on both requesters, remember keeps one focus lambda across
                        // recompositions and rebuilds it only when a requester changes.
                        previous = lastNameInput
                        next = cityInput
                    }
                },
                onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                onDoneFocus = { focusManager.clearFocus() }
            )
        }
    }
}
