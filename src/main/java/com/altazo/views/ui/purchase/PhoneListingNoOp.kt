/*
 * Phone-click handler of type (String) -> Unit that ignores the number it receives.
 */
package com.altazo.views.ui.purchase

data object PhoneListingNoOp : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        // No-Op
    }
}
