/*
 * Builds a focus-properties block that sets the given requester as the next focus target.
 */
package com.altazo.views.ui.groups

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

fun focusNextSetter(handleInputFocusRequester: FocusRequester): (FocusProperties) -> Unit = {
    it.next = handleInputFocusRequester
}
