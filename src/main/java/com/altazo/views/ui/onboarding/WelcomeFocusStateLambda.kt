/*
 * Focus-change callback for the phone number field that writes seven shared MutableState flags,
 * switching the form into phone entry mode when that field gains focus.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class WelcomeFocusStateLambda(
    private val phoneEntryGroupFocusedState: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValueState: MutableState<Boolean>,
    private val smsHasFocusState: MutableState<Boolean>,
    private val emailEntryGroupFocusedState: MutableState<Boolean>,
    private val emailHasFocusOrValueState: MutableState<Boolean>,
    private val passwordHasFocusState: MutableState<Boolean>,
    private val passwordConfirmHasFocusState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Focusing the phone number field activates the phone group and clears all other field states.
        if (focusState.hasFocus && focusState.isFocused) {
            phoneEntryGroupFocusedState.value = true
            phoneNumberHasFocusOrValueState.value = true
            smsHasFocusState.value = false
            emailEntryGroupFocusedState.value = false
            emailHasFocusOrValueState.value = false
            passwordHasFocusState.value = false
            passwordConfirmHasFocusState.value = false
        }
    }
}
