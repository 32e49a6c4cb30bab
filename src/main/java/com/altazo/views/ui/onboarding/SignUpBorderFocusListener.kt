/*
 * Focus listener that writes the focused or unfocused colour into the shared border state, so
 * composables reading that state recompose with the new colour.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class SignUpBorderFocusListener(
    private val borderColorFocused: Long,
    private val borderColorUnfocused: Long,
    private val borderColor: MutableState<Color>
) : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState) {
        borderColor.value = Color((if (p1.hasFocus) borderColorFocused else borderColorUnfocused).toULong())
    }
}
