/*
 * Focus-change callback that writes the focused or unfocused border colour into a shared
 * MutableState. Any composable that reads that state then redraws its border when focus changes.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

class ShowSmsVerificationFocusBorder(
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColorState: MutableState<Color>
) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        // hasFocus is also true while a child holds focus.
        borderColorState.value =
            if (p1.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
