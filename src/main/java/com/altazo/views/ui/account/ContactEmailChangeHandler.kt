package com.altazo.views.ui.account

/**
 * Updates the edited contact email in the view model when the user types.
 */
internal fun AccountSettingsViewModel.setEditableContactEmail(it: String) {
    // Stores the field's whole current text on each change, without validation.
    editableContactEmail = it
}
