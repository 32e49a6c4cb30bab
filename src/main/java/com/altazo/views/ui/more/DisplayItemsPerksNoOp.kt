package com.altazo.views.ui.more

/**
 * Stateless singleton click handler that does nothing when invoked.
 */
object DisplayItemsPerksNoOp : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
