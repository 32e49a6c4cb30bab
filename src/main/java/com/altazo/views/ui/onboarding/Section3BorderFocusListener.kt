/*
 * Focus callback that swaps the border color held in shared state between its focused and
 * unfocused values.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class Section3BorderFocusListener(
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColor: MutableState<Color>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Because hasFocus also counts focused children, focus inside this node keeps the focused
        // color.
        borderColor.value = if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
