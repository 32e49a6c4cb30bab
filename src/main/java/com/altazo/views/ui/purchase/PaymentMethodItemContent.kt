/*
 * Renders one list item with two text inputs, whose edits go to the view model through
 * FirstNameChanged and LastNameChanged. Each input starts from the view model's value and shows an
 * error only when showErrors and that field's own error check are both true. Focus is chained by
 * hand as zip code, first name, last name, address. The keyboard's Next action moves forward, and
 * Done clears focus.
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
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import com.altazo.app_default_views.R

class PaymentMethodItemContent(
	private val rowModifier: Modifier,
	private val viewModel: BasePaymentMethodManagementViewModel,
	private val firstNameInput: FocusRequester,
	private val zipCodeInput: FocusRequester,
	private val lastNameInput: FocusRequester,
	private val spacerWidth: Dp,
	private val addressInput: FocusRequester,
	private val focusManager: FocusManager
) {
	// First and last name fields side by side in one list item
	@Composable
	operator fun invoke(itemScope: LazyItemScope) {
		// Both inputs have weight 1f, so they share equally the width left after the spacer. For
		// example, 300dp of content with a 16dp spacer gives each input 142dp.
		Row(rowModifier, verticalAlignment = Alignment.Top, content = {
			EditableSection(
				modifier = Modifier.weight(1f),
				initialValue = viewModel.editableFirstName,
				isError = (viewModel.showErrors && viewModel.getErrorFirstName()),
				editableField = FirstNameChanged(viewModel),
				keyboardType = KeyboardType.Text,
				imeAction = ImeAction.Next,
				labelString = stringResource(R.string.credit_card_first_name_label),
				focusRequester = firstNameInput,
				focusOrder = remember<FocusProperties.() -> Unit>(zipCodeInput, lastNameInput) {
					{
						// The remember keys are the two requesters, so this lambda is rebuilt only
						// when one of those instances changes, not on every recomposition.
						previous = zipCodeInput
						next = lastNameInput
					}
				},
				onNextFocus = MoveFocusNext(focusManager),
				onDoneFocus = ClearFocusOnDone(focusManager)
			)
			Spacer(Modifier.width(spacerWidth))
			EditableSection(
				modifier = Modifier.weight(1f),
				initialValue = viewModel.editableLastName,
				isError = (viewModel.showErrors && viewModel.getErrorLastName()),
				editableField = LastNameChanged(viewModel),
				keyboardType = KeyboardType.Text,
				imeAction = ImeAction.Next,
				labelString = stringResource(R.string.credit_card_last_name_label),
				focusRequester = lastNameInput,
				focusOrder = remember<FocusProperties.() -> Unit>(firstNameInput, addressInput) {
					{
						// Last name sits between first name and address, which carries on the
						// chain that starts at zip code.
						previous = firstNameInput
						next = addressInput
					}
				},
				onNextFocus = MoveFocusNext(focusManager),
				onDoneFocus = ClearFocusOnDone(focusManager)
			)
		})
	}
}
