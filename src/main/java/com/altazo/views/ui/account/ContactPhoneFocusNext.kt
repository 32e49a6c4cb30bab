package com.altazo.views.ui.account

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Wires focus from contact email to contact phone number fields.
 */
internal fun FocusProperties.setNextToFocusItem(contactPhoneNumberInput: FocusRequester) {
    // Sets only the Next target; other directions keep their defaults.
    next = contactPhoneNumberInput
}
