/*
 * Focus-properties block that sends forward focus moves from the modified element to the given
 * last-name requester instead of the default traversal order.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusNextAction(
    private val lastNameInput: FocusRequester
) : (FocusProperties) -> Unit {

    override fun invoke(focusProperties: FocusProperties) {
        with(focusProperties) {
            next = lastNameInput;
        }
    }
}
