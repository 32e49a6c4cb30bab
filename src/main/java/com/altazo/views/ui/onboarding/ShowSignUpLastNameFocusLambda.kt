/*
 * Sends forward focus from the field it is attached to to the last-name requester, and leaves the
 * backward direction as it was.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class ShowSignUpLastNameFocusLambda(
    private val lastNameInput: FocusRequester
) : (FocusProperties) -> Unit {
    override operator fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = lastNameInput
    }
}
