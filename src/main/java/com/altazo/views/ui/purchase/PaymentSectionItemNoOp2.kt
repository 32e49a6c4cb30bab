/*
 * Callback that does nothing when invoked, for slots needing an action.
 */
package com.altazo.views.ui.purchase

object PaymentSectionItemNoOp2 : () -> Unit {
    override fun invoke() {

    }
}
