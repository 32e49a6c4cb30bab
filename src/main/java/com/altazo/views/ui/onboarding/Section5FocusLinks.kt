/*
 * Sets only the forward neighbour: confirmPasswordInput, or FocusRequester.Default for the normal
 * order while showLogIn is true; the backward neighbour is left unset.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class Section5FocusLinks(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val confirmPasswordInput: FocusRequester
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.next = if (viewModel.showLogIn) FocusRequester.Default else confirmPasswordInput
    }
}
