/*
 * Recolours the second login field's border on each focus event, switching the shared colour state
 * between the focused and unfocused colours.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class ShowLogInSecondFieldBorderLambda(
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColor: MutableState<Color>
) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        borderColor.value = if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
