/*
 * Keyboard action handler that runs the stored onClickNext callback and ignores the scope it
 * receives.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

private class EmailEntryNextAction(private val onClickNext: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        onClickNext()
    }
}
