/*
 * Focus listener for the code field. It picks the focused or unfocused colour value and passes it
 * to the section's shared updater, which stores it in the border state.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class SmsCodeBorderFocusListener(
    private val borderColorFocused: Long,
    private val borderColorUnfocused: Long,
    private val borderColor: MutableState<Color>
) : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState) {
        SmsCodeInputSection.updateBorderColor(borderColor, if (p1.hasFocus) borderColorFocused else borderColorUnfocused)
    }
}
