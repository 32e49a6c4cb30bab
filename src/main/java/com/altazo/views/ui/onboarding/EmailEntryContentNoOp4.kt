/*
 * A no-argument callback that does nothing when invoked.
 */
package com.altazo.views.ui.onboarding

private object EmailEntryContentNoOp4 : () -> Unit {
    override fun invoke() {}
}
