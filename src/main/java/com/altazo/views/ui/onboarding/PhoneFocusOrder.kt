/*
 * Sets only the backward focus target for the phone field and leaves next untouched.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class PhoneFocusOrder(private val viewModel: WhoAreYouViewModel, private val emailInput: FocusRequester, private val lastNameInput: FocusRequester) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // Guest accounts step back to email; all other accounts step back to last name.
        focusProperties.previous = if (viewModel.isLoggedInUserAGuestAccount) emailInput else lastNameInput
    }
}
