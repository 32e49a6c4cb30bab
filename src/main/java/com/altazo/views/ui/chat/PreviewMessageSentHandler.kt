package com.altazo.views.ui.chat

/**
 * Discards the sent text so previews can render without a real send target.
 */
private object PreviewMessageSentHandler : (String) -> Unit {
    override fun invoke(message: String) {
        // Empty function for a preview
    }
}
