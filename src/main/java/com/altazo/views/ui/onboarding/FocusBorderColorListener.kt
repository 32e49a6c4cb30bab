/*
 * Writes the focused or unfocused border color into shared Compose state on every reported focus
 * change, so anything reading that state redraws.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

/**
 * Switches the border color depending on whether the field has focus.
 */
private class FocusBorderColorListener(
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColor: MutableState<Color>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // hasFocus is also true when a child holds focus, not only the field itself.
        borderColor.value =
            if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
