package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState

// Toggles whether the field's text is hidden.
internal class InputTextFieldTrailingIconClickLambda(
    private val textHidden: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call flips the flag, so two clicks restore the original state.
     */
    override operator fun invoke() {
        textHidden.value = !textHidden.value
    }
}
