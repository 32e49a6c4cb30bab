/*
 * Keyboard action that runs onClickNext only in log-in mode; in sign-up mode it does nothing.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

private class EmailEntryClickNextIfLogIn(
    private val isLogIn: Boolean,
    private val onClickNext: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        if (isLogIn) onClickNext()
    }
}
