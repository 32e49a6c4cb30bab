package com.altazo.views.ui.profile.edit

import androidx.compose.ui.text.input.TextFieldValue

/**
 * One shared instance that discards every TextFieldValue it receives.
 */
private object EditableProfileDataTextFieldCallback : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        // Default no-op callback for EditableProfileData text field changes
    }
}
