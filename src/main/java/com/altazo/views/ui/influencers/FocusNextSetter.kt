package com.altazo.views.ui.influencers

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Represents the code that sets the focus requester that receives the focus next.
 */
internal class FocusNextSetter(private val handleInput: FocusRequester) : (FocusProperties) -> Unit {

    override fun invoke(focusProperties: FocusProperties) {
        // Overrides the default traversal order, so moving focus to Next from this element lands
        // on handleInput.
        focusProperties.next = handleInput
    }
}
