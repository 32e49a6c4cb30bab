/*
 * Focus callback that writes the focused border color into shared state on gaining focus and the
 * unfocused one on losing it.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class Section6BorderFocusListener(
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColor: MutableState<Color>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // hasFocus includes focused children, so nested focus keeps the focused border.
        borderColor.value = if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
