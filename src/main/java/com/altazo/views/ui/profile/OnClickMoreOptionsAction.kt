/*
 * A handler for the more-options control that does nothing when invoked.
 */
package com.altazo.views.ui.profile

internal object OnClickMoreOptionsAction : () -> Unit {
    override fun invoke() { }
}
