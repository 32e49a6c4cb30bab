/*
 * Purchase button callback that does nothing when invoked, filling a required action slot.
 */
package com.altazo.views.ui.purchase

object PurchaseButtonNoOp : () -> Unit {

    override fun invoke() {

    }

}
