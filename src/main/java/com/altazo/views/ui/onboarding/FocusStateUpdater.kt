/*
 * Turns a focus event on the SMS code field into a fixed set of onboarding focus flags shared with
 * other fields through MutableState, so composables that read those flags recompose when they
 * change.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateUpdater(
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Goes on only when the field itself holds focus; focus loss and focus held only by a
        // child return early and leave every flag as it was.
        if (!focusState.hasFocus || !focusState.isFocused) return
        // The SMS field and its phone group are marked focused; every other flag, including
        // phoneNumberHasFocusOrValue, is cleared.
        phoneEntryGroupFocused.value = true
        phoneNumberHasFocusOrValue.value = false
        smsHasFocus.value = true
        emailEntryGroupFocused.value = false
        emailHasFocusOrValue.value = false
        passwordHasFocus.value = false
        passwordConfirmHasFocus.value = false
    }
}
