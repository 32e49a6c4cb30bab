package com.altazo.views.ui.topic

/**
 * Receives scroll-offset deltas.  Currently a no-op.
 */
internal object OnScrollDeltaChanged : (Float) -> Unit {
    /**
     * Deltas are dropped; nothing reads or stores them.
     */
    override fun invoke(delta: Float) {
        // Intentional no-op
    }
}
