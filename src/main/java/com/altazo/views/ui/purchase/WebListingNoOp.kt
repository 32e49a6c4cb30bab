/*
 * Website-click handler of type (String) -> Unit that ignores its argument.
 */
package com.altazo.views.ui.purchase

data object WebListingNoOp : (String) -> Unit {
    override fun invoke(website: String) {
        // No-Op
    }
}
