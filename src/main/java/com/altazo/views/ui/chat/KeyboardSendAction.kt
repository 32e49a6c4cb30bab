/*
 * A keyboard action that sends the message and ignores the action scope it receives.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardSendAction(private val onMessageSent: () -> Unit) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onMessageSent()
    }
}
