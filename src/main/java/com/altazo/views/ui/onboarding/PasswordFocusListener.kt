/*
 * Focus callback for the password field. Once the field itself gains focus, it overwrites seven
 * shared Boolean states so that only the email group flag and passwordHasFocus are true.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Called when user focuses in password field
 */
internal class PasswordFocusListener constructor(
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        // Only focus on this node itself triggers the update. The email, password and
        // confirm-password listeners set the same values except for which one of three flags is
        // true.
        if (state.hasFocus && state.isFocused) {
            phoneEntryGroupFocused.value = false
            phoneNumberHasFocusOrValue.value = false
            smsHasFocus.value = false
            emailEntryGroupFocused.value = true
            emailHasFocusOrValue.value = false
            passwordHasFocus.value = true
            passwordConfirmHasFocus.value = false
        }
    }
}
