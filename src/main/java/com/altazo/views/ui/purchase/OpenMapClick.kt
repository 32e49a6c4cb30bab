/*
 * Binds a full address to a map callback as a no-argument handler.
 */
package com.altazo.views.ui.purchase

class OpenMapClick(private val onClickMap: (String) -> Unit, private val fullAddress: String) : () -> Unit {
    override fun invoke() = onClickMap(fullAddress)
}
