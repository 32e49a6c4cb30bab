/*
 * Sets the focus order for the first-name field, where the next target depends on two view model
 * flags.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FirstNameFocusOrder(private val firstNameInput: FocusRequester, private val viewModel: WhoAreYouViewModel, private val emailInput: FocusRequester, private val phoneInput: FocusRequester) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.previous = firstNameInput
        // Both flags must be true to move forward to email; if either is false, focus goes to
        // phone.
        focusProperties.next = if (viewModel.isLoggedInUserAGuestAccount && viewModel.userEmailIsAltazoGuestFormat) emailInput else phoneInput
    }
}
