/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.altazo.views.ui.onboarding

private object AssociatedAccountNoOp : () -> Unit {
    override fun invoke() {
    }
}
