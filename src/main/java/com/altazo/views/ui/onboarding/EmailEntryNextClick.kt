/*
 * A no-argument callback that passes each call on to onNext.
 */
package com.altazo.views.ui.onboarding

private class EmailEntryNextClick(private val onNext: () -> Unit) : () -> Unit {
    override fun invoke() {
        onNext()
    }
}
