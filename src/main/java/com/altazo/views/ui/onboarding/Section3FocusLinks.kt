/*
 * Sets fixed focus neighbours: moving backward from this field goes to firstNameInput, and moving
 * forward goes to emailInput.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class Section3FocusLinks(
    private val firstNameInput: FocusRequester,
    private val emailInput: FocusRequester
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.previous = firstNameInput
        properties.next = emailInput
    }
}
