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
) {

    /**
     * Declared as an extension on LazyItemScope, so this can only be called inside a lazy list
     * item block.
     */
    @Composable
    internal operator fun LazyItemScope.invoke() {
        // Only Done has an action: onNext and onPrevious do nothing, and Done clears focus from
        // the phone field.
        EditableProfileData(
            item = stringResource(R.string.contact_phone_number),
            data = viewModel.phoneNumberTFV,
            onDataChanged = viewModel.onPhoneNumberChanged(),
            readOnly = false,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
            placeholder = "+1 (111) 111-1111",
            focusRequester = contactPhoneNumberInput,
            onNext = {},
            onPrevious = {},
            onDone = { focusManager.clearFocus() }
        )
    }
}
