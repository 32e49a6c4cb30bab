/*
 * A handler for scroll deltas that ignores the delta and does nothing.
 */
package com.altazo.views.ui.profile

internal object OnScrollDeltaChangedAction : (Float) -> Unit {
    override fun invoke(delta: Float) { }
}
