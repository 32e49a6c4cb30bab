/*
 * Focus callback for the email field. When the field itself gains focus, it overwrites seven
 * shared Boolean states, leaving only the email group flag and emailHasFocusOrValue true.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Called when user focuses in email field
 */
internal class EmailFocusListener constructor(
    private val phoneEntryGroupFocused: MutableState<Boolean>,
    private val phoneNumberHasFocusOrValue: MutableState<Boolean>,
    private val smsHasFocus: MutableState<Boolean>,
    private val emailEntryGroupFocused: MutableState<Boolean>,
    private val emailHasFocusOrValue: MutableState<Boolean>,
    private val passwordHasFocus: MutableState<Boolean>,
    private val passwordConfirmHasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Only focus on this exact node counts. Nothing is reset on blur, so the flags keep their
        // last values until another listener fires.
        if (state.hasFocus && state.isFocused) {
            phoneEntryGroupFocused.value = false
            phoneNumberHasFocusOrValue.value = false
            smsHasFocus.value = false
            emailEntryGroupFocused.value = true
            emailHasFocusOrValue.value = true
            passwordHasFocus.value = false
            passwordConfirmHasFocus.value = false
        }
    }
}
