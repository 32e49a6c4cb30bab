/*
 * Focus properties callback that sets the next focus target to the given SMS code input's
 * requester.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class WelcomeFocusNextLambda(
    private val smsCodeInput: FocusRequester
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) { focusProperties.next = smsCodeInput }
}
