/*
 * Composable row renderer built once with its view model, focus requesters and focus manager, then
 * called like a function inside a lazy list item to draw a bold label followed by four input
 * sections. Each section reads its starting text from the view model and writes every edit back
 * through onPaymentMethodValueChanged with one named argument. Errors show only when the shared
 * showErrors flag and that field's own check are both true. Focus links are set per field by
 * naming previous and next requesters, so traversal only connects if the same requester objects
 * are attached to the neighbouring fields.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

// Expiry year, expiry month, CCV and postal code fields in one row,
// chained for keyboard focus traversal from the card number to the first name.
class PaymentMethodRowItem(
    private val rowModifier : Modifier,
    private val spacerWidth : Dp,
    private val viewModel : BasePaymentMethodManagementViewModel,
    private val expYearInput : FocusRequester,
    private val creditCardNumberInput : FocusRequester,
    private val expMonthInput : FocusRequester,
    private val ccvInput : FocusRequester,
    private val zipCodeInput : FocusRequester,
    private val firstNameInput : FocusRequester,
    private val focusManager : FocusManager
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Children are placed from the start edge and aligned to the top, so only the label
        // overrides this with its own vertical centring.
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // align here comes from the Row's scope and centres the label vertically, unlike the
            // top-aligned input sections.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(
                    id = R.string.expires_shorthand
                ),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // Full-width gap after the label; the gap between year and month below is half of
            // this.
            Spacer(modifier = Modifier.width(width = spacerWidth))
            // Year section: weights 4, 3, 4 and 6 split the width left after the label and spacers
            // into 17 shares, so the year gets 4/17, about 23.5%. The && in isError
            // short-circuits, so getErrorCreditCardExpYear runs only once showErrors is true.
            // Focus links back to the card number and forward to the month. onNextFocus and
            // onDoneFocus repeat inline what MoveFocusNextOnAction and ClearFocusOnAction do.
            EditableSection(
                modifier = Modifier
                    .defaultMinSize(minWidth = 50.dp)
                    .weight(weight = 4f),
                initialValue = viewModel.editableCreditCardExpYear,
                editableField = { it: String ->
                    viewModel.onPaymentMethodValueChanged(
                        creditCardExpYear = it
                    )
                },
                isError = viewModel.showErrors && viewModel.getErrorCreditCardExpYear(),
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                labelString = stringResource(
                    id = R.string.credit_card_exp_year_label
                ),
                focusRequester = expYearInput,
                focusOrder = {
                    it.previous = creditCardNumberInput
                    it.next = expMonthInput
                },
                onNextFocus = {
                    focusManager.moveFocus(
                        focusDirection = FocusDirection.Next
                    )
                },
                onDoneFocus = {
                    focusManager.clearFocus(
                        force = false
                    )
                }
            )
            // Half gap groups year and month visually: with spacerWidth of 16dp they sit 8dp apart
            // while every other gap is 16dp.
            Spacer(modifier = Modifier.width(width = spacerWidth / 2))
            // Month section takes 3 of the 17 shares, the narrowest, and links back to the year
            // and forward to the CCV; edits go in under creditCardExpMonth.
            EditableSection(
                modifier = Modifier
                    .defaultMinSize(minWidth = 50.dp)
                    .weight(weight = 3f),
                initialValue = viewModel.editableCreditCardExpMonth,
                editableField = { it: String ->
                    viewModel.onPaymentMethodValueChanged(
                        creditCardExpMonth = it
                    )
                },
                isError = viewModel.showErrors && viewModel.getErrorCreditCardExpMonth(),
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                labelString = stringResource(
                    id = R.string.credit_card_exp_month_label
                ),
                focusRequester = expMonthInput,
                focusOrder = {
                    it.previous = expYearInput
                    it.next = ccvInput
                },
                onNextFocus = {
                    focusManager.moveFocus(
                        focusDirection = FocusDirection.Next
                    )
                },
                onDoneFocus = {
                    focusManager.clearFocus(
                        force = false
                    )
                }
            )
            // Full-width gap separates the expiry pair from the CCV.
            Spacer(modifier = Modifier.width(width = spacerWidth))
            // CCV section: NumberPassword asks for a digit keyboard treated as a password field,
            // and PasswordVisualTransformation draws each character as a mask while the view model
            // still receives the plain digits through creditCardCCV.
            EditableSection(
                modifier = Modifier
                    .defaultMinSize(minWidth = 50.dp)
                    .weight(weight = 4f),
                initialValue = viewModel.editableCreditCardCCV,
                editableField = { it: String ->
                    viewModel.onPaymentMethodValueChanged(
                        creditCardCCV = it
                    )
                },
                isError = viewModel.showErrors && viewModel.getErrorCreditCardCCV(),
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next,
                visualTransformation = PasswordVisualTransformation(),
                labelString = stringResource(
                    id = R.string.credit_card_ccv_label
                ),
                focusRequester = ccvInput,
                focusOrder = {
                    it.previous = expMonthInput
                    it.next = zipCodeInput
                },
                onNextFocus = {
                    focusManager.moveFocus(
                        focusDirection = FocusDirection.Next
                    )
                },
                onDoneFocus = {
                    focusManager.clearFocus(
                        force = false
                    )
                }
            )
            // Full-width gap before the postal code, the last section in the row.
            Spacer(modifier = Modifier.width(width = spacerWidth))
            // Postal code section takes 6 of 17 shares, the widest. Its next target is
            // firstNameInput, a requester from outside this row, so a Next move here leaves the
            // row; FocusLinkZipCodeToLastName sets the matching previous link back to the zip-code
            // requester.
            EditableSection(
                modifier = Modifier
                    .defaultMinSize(minWidth = 50.dp)
                    .weight(weight = 6f),
                initialValue = viewModel.editablePostalCode,
                editableField = { it: String ->
                    viewModel.onPaymentMethodValueChanged(
                        postalCode = it
                    )
                },
                isError = viewModel.showErrors && viewModel.getErrorPostalCode(),
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                labelString = stringResource(
                    id = R.string.credit_card_zip_code_label
                ),
                focusRequester = zipCodeInput,
                focusOrder = {
                    it.previous = ccvInput
                    it.next = firstNameInput
                },
                onNextFocus = {
                    focusManager.moveFocus(
                        focusDirection = FocusDirection.Next
                    )
                },
                onDoneFocus = {
                    focusManager.clearFocus(
                        force = false
                    )
                }
            )
        }
    }
}
