/*
 * Focus-properties block for one field that sends Previous moves to the first-name requester and
 * Next moves to the address requester, replacing default traversal.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusLinkFirstNameToAddress(
    private val firstNameInput : FocusRequester,
    private val addressInput : FocusRequester
) : Function1<FocusProperties, Unit> {
    public override operator fun invoke(
        it: FocusProperties
    ) {
        it.previous = firstNameInput
        it.next = addressInput
    }
}
