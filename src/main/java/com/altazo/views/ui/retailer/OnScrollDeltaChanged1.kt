/*
 * A no-op Float callback that discards any value passed to it.
 */
package com.altazo.views.ui.retailer

internal object OnScrollDeltaChanged1 : (Float) -> Unit {
    override fun invoke(delta: Float) {
    }
}
