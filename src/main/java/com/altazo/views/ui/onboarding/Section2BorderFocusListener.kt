/*
 * Focus callback that writes one of two border colors into shared Compose state, so any composable
 * reading that state redraws.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class Section2BorderFocusListener(
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val borderColor: MutableState<Color>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // hasFocus is also true when a child holds focus, so the border stays focused while focus
        // sits inside this node.
        borderColor.value = if (focusState.hasFocus) borderColorFocused else borderColorUnfocused
    }
}
