/*
 * Focus listener that writes the focused or unfocused color into shared border state for a text
 * field.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

class FirstNameBorderListener(private val borderColorFocused: Color, private val borderColorUnfocused: Color, private val borderColor: MutableState<Color>) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // hasFocus is also true when a child of this node is focused.
        borderColor.value = if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
