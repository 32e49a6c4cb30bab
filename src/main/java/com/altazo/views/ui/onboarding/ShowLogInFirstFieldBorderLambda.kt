/*
 * Recolours a field's border on each focus change: the shared colour state gets the focused colour
 * while the field or a child holds focus, otherwise the unfocused one.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class ShowLogInFirstFieldBorderLambda(
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColor: MutableState<Color>
) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        borderColor.value = if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
