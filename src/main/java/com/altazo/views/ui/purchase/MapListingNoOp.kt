/*
 * Map-click handler of type (String) -> Unit that ignores the address it receives.
 */
package com.altazo.views.ui.purchase

data object MapListingNoOp : (String) -> Unit {
    override fun invoke(address: String) {
        // No-Op
    }
}
