package com.altazo.views.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.edit.EditableProfileData

internal class PhoneNumberFieldItem(
    private val viewModel: AccountSettingsViewModel,
    private val contactPhoneNumberInput: FocusRequester,
    private val focusManager: FocusManager,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * Takes the LazyItemScope, so an instance is the content of a lazy list item.
     */
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Only Done has an action: the focus order and Next do nothing, and Done clears focus from
        // the phone field.
        EditableProfileData(
            labelString = stringResource(R.string.contact_phone_number),
            initialValue = viewModel.phoneNumberTFV,
            editableField = viewModel.onPhoneNumberChanged(),
            isEnabled = true,
            isError = viewModel.phoneInputError,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
            placeHolderString = "+1 (111) 111-1111",
            focusRequester = contactPhoneNumberInput,
            focusOrder = {},
            onNextFocus = {},
            onDoneFocus = { focusManager.clearFocus() }
        )
    }
}
