/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.altazo.views.ui.custom_list

internal object CustomListManagementNoOp : () -> Unit {
    override fun invoke() {

    }
}
