package com.altazo.views.ui.onboarding

/**
 * No-op default callback used by DefaultEmailAndPhoneEntry.
 */
object DefaultEmailAndPhoneEntryNoOp : (Boolean) -> Unit {
    /**
     * Ignores whether the email text changed; one shared instance serves every caller.
     */
    override fun invoke(emailTextChanged: Boolean) = Unit
}
