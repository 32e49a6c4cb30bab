/*
 * Stateless click handler singleton that performs no action when invoked.
 */
package com.altazo.views.ui.more

object DisplayItemsTransactionsNoOp : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
