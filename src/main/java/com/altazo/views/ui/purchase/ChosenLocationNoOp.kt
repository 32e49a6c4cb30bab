package com.altazo.views.ui.purchase

/**
 * Data object, so every use of this default callback compares equal.
 */
data object ChosenLocationNoOp: () -> Unit {
    override fun invoke() {
        // This is a no-op
    }
}
