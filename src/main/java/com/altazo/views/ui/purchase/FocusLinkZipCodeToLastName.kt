/*
 * Focus-properties block for one field that sends Previous moves to the zip-code requester and
 * Next moves to the last-name requester, replacing default traversal.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusLinkZipCodeToLastName(
    private val zipCodeInput : FocusRequester,
    private val lastNameInput : FocusRequester
) : Function1<FocusProperties, Unit> {
    public override operator fun invoke(
        it: FocusProperties
    ) {
        it.previous = zipCodeInput
        it.next = lastNameInput
    }
}
