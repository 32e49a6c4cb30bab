/*
 * Reusable zero-argument function object whose invocation does nothing at all.
 */
package com.altazo.views.ui.chat

private object ChannelNameBarNoOp1 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
