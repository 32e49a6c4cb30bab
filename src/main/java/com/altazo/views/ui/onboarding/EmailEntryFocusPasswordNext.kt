/*
 * Focus-properties block that always sends the next focus move to the stored password input
 * requester.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class EmailEntryFocusPasswordNext(private val passwordInput: FocusRequester) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = passwordInput
    }
}
