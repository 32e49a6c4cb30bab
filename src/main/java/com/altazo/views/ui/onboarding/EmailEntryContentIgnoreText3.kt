/*
 * A string callback that discards every value passed to it.
 */
package com.altazo.views.ui.onboarding

private object EmailEntryContentIgnoreText3 : (String) -> Unit {
    override fun invoke(ignored: String) {}
}
