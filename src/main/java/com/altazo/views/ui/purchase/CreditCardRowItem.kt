/*
 * Renders the credit card number field as one row of a lazy list, bound to the shared payment
 * method view model. Each invoke reads the current number, error flags and management mode from
 * the view model, and sends every edit back through onPaymentMethodValueChanged. Focus leads from
 * this field to the expiry year requester given by the caller. The keyboard Next action moves
 * focus onward, and Done clears it.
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
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.altazo.app_common.datamodel.purchase.PaymentMethodManagementMode
import com.altazo.app_default_views.R

// Credit card number row. While editing an existing card whose number has not
// been changed, the number is shown as is; otherwise it is masked.
internal class CreditCardRowItem(
    private val rowModifier: Modifier,
    private val viewModel: BasePaymentMethodManagementViewModel,
    private val creditCardNumberInput: FocusRequester,
    private val expYearInput: FocusRequester,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        return Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // An error shows only when showErrors and getErrorCreditCardNumber are both true, so a
            // bad number stays unflagged until the view model sets showErrors. In any mode other
            // than EDIT the number is always masked. The focus lambda is remembered with
            // expYearInput as its key, so it is rebuilt only when a different requester is passed.
            EditableSection(
                modifier = Modifier.fillMaxWidth(),
                initialValue = viewModel.editableCreditCardNumber,
                editableField = { viewModel.onPaymentMethodValueChanged(it) },
                isError = viewModel.showErrors && viewModel.getErrorCreditCardNumber(),
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next,
                visualTransformation = (if (viewModel.managementMode == PaymentMethodManagementMode.EDIT &&
                    !viewModel.getHasChangedCreditCardNumber()) VisualTransformation.None else PasswordVisualTransformation()),
                labelString = stringResource(R.string.credit_card_number_label),
                focusOrder = remember(expYearInput) {
                    { ref: FocusProperties -> ref.next = expYearInput }
                },
                focusRequester = creditCardNumberInput,
                onNextFocus = FocusNextFirst(focusManager),
                onDoneFocus = ClearFocusFirst(focusManager),
            )
        }
    }
}
