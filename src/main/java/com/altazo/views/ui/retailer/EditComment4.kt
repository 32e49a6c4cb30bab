/*
 * A no-op Boolean callback that ignores its argument and does nothing.
 */
package com.altazo.views.ui.retailer

internal object EditComment4 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
