package com.altazo.views.ui.more

/**
 * Handler with no effect; invoking it never navigates or changes state.
 */
object DisplayItemsNoOp3 : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
