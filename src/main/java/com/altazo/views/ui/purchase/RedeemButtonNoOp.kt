/*
 * Redeem-button handler of type () -> Unit whose invoke does nothing.
 */
package com.altazo.views.ui.purchase

data object RedeemButtonNoOp : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
