/*
 * A string callback whose empty body drops any text it receives.
 */
package com.altazo.views.ui.onboarding

private object EmailEntryContentIgnoreText2 : (String) -> Unit {
    override fun invoke(ignored: String) {}
}
