/*
 * Focus-properties block that makes the stored requester the target when focus moves Next from the
 * modified element.
 */
package com.altazo.views.ui.influencers

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class NextFocusToAbout(
    private val groupAbout: FocusRequester
): (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = groupAbout
    }
}
