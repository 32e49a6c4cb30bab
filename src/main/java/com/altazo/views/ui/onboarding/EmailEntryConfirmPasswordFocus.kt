/*
 * Focus-properties block that sends the next focus move to the confirm-password input in sign-up
 * mode only.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class EmailEntryConfirmPasswordFocus(
    private val isLogIn: Boolean,
    private val confirmPasswordInput: FocusRequester,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // When logging in, FocusRequester.Default leaves the next target to Compose's normal
        // order.
        focusProperties.next = if (isLogIn) FocusRequester.Default else confirmPasswordInput
    }
}
