/*
 * A no-argument callback whose body is empty, so calls have no effect.
 */
package com.altazo.views.ui.onboarding

private object EmailEntryContentNoOp5 : () -> Unit {
    override fun invoke() {}
}
