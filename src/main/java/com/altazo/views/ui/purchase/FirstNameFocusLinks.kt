/*
 * Sets a field's focus links so that Previous goes to ccvInput and Next goes to firstNameInput.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// `invoke` returns Unit — interface requires (FocusProperties) -> Unit
private class FirstNameFocusLinks(
    private val ccvInput: FocusRequester,
    private val firstNameInput: FocusRequester,
) : (FocusProperties) -> Unit {
    /**
     * Both links are overwritten on each call.
     */
    override fun invoke(ref: FocusProperties) {
        ref.previous = ccvInput
        ref.next = firstNameInput
    }
}
