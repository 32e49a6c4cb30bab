/*
 * Focus callback for the confirm-password field. Once the field itself gains focus, it overwrites
 * seven shared Boolean states so that only the email group flag and passwordConfirmHasFocus end up
 * true.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Called when user focuses in confirm password field
 */
internal class ConfirmPasswordFocusListener constructor(
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        // Both checks must pass, so only focus on this node itself triggers the update. Losing
        // focus leaves every flag as it was.
        if (state.hasFocus && state.isFocused) {
            phoneEntryGroupFocused.value = false
            phoneNumberHasFocusOrValue.value = false
            smsHasFocus.value = false
            emailEntryGroupFocused.value = true
            emailHasFocusOrValue.value = false
            passwordHasFocus.value = false
            passwordConfirmHasFocus.value = true
        }
    }
}
