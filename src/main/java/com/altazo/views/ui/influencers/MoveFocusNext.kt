package com.altazo.views.ui.influencers

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Represents the code that executes when the input focus is expected to be moved to the next field.
 */
internal class MoveFocusNext(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // The scope is ignored. Next honours any focusProperties.next set on the current element,
        // such as by FocusNextSetter.
        focusManager.moveFocus(FocusDirection.Next)
    }
}
