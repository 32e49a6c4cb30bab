/*
 * Binds one website string to a callback, yielding a no-argument click handler.
 */
package com.altazo.views.ui.purchase

class OpenWebsiteClick(private val onClickWebsite: (String) -> Unit, private val website: String) : () -> Unit {
    override fun invoke() = onClickWebsite(website)
}
