/*
 * A shared action that does nothing when invoked, for callbacks that need no behavior.
 */
package com.altazo.views.ui.chat

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
