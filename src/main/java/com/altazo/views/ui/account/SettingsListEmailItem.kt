package com.altazo.views.ui.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * Contact email row in the settings list.
 */
internal fun LazyListScope.setupSettingsListEmailItemView(
    viewModel: AccountSettingsViewModel,
    contactEmailInput: FocusRequester,
    contactPhoneNumberInput: FocusRequester,
    focusManager: FocusManager,
) {
    // This item has no key, so the list tracks it by position.
    item {
        // Editing is enabled only while userEmailIsAltazoGuestFormat is true. The onNext lambda is
        // remembered per phone requester, so it stays the same object across recompositions.
        // Next moves focus forward, while Done clears focus.
        EditableProfileData(
            initialValue = viewModel.editableContactEmail,
            editableField = { viewModel.editableContactEmail = it },
            isEnabled = viewModel.userEmailIsAltazoGuestFormat,
            isError = false,
            maxLines = Int.MAX_VALUE,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
            labelString = stringResource(R.string.contact_email),
            placeHolderString = stringResource(R.string.contact_email),
            focusRequester = contactEmailInput,
            focusOrder = remember<FocusProperties.() -> Unit>(contactPhoneNumberInput) {
                { setNextToFocusItem(contactPhoneNumberInput) }
            },
            onNextFocus = { focusManager.moveToNextFocusItem() },
            onDoneFocus = { focusManager.clearAnyFocusedItem() }
        )
    }
}
