/*
 * A handler for taps on the groups count that does nothing when invoked.
 */
package com.altazo.views.ui.profile

internal object OnClickGroupsCountAction : () -> Unit {
    override fun invoke() { }
}
