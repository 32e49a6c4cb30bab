/*
 * Function object whose invocation simply calls the held onHeyyepIconPressed callback.
 */
package com.altazo.views.ui.chat

private class ChannelNameBarHeyyepAction(
    private val onHeyyepIconPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onHeyyepIconPressed()
    }
}
