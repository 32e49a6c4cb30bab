/*
 * Wraps a location-choosing callback as a reusable no-argument function object.
 */
package com.altazo.views.ui.purchase

class ChooseLocationClick(private val onChooseLocation: () -> Unit) : () -> Unit {
    override fun invoke() = onChooseLocation()
}
