/*
 * Focus listener that writes the focused or unfocused color into a shared border-color state.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class PasswordFieldFocusChanged (
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColor: MutableState<Color>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // hasFocus is also true when a child of the field holds focus, so the border stays in its
        // focused color.
        borderColor.value = if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
