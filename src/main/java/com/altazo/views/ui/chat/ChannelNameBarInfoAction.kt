/*
 * Function object forwarding each invocation to the held onInfoButtonClicked callback.
 */
package com.altazo.views.ui.chat

private class ChannelNameBarInfoAction(
    private val onInfoButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onInfoButtonClicked()
    }
}
