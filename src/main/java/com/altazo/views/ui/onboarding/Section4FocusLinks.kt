/*
 * Sets focus neighbours from view-model state, read on each invoke: backward goes to
 * lastNameInput, or to FocusRequester.Default for the normal order while showLogIn is true;
 * forward always goes to passwordInput.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class Section4FocusLinks(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val lastNameInput: FocusRequester,
    private val passwordInput: FocusRequester
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.previous = if (viewModel.showLogIn) FocusRequester.Default else lastNameInput
        properties.next = passwordInput
    }
}
