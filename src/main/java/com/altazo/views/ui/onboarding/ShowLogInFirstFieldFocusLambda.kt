/*
 * Sets the focus order for the first login field, so moving forward lands on the password field.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class ShowLogInFirstFieldFocusLambda(
    private val passwordInput: FocusRequester
) : (FocusProperties) -> Unit {
    override operator fun invoke(focusProperties: FocusProperties) {
        focusProperties.apply {
            // Default leaves the backward step to the normal focus search.
            previous = FocusRequester.Default
            next = passwordInput
        }
    }
}
