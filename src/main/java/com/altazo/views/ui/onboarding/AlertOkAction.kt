package com.altazo.views.ui.onboarding

/**
 * No-op confirmation action for the warning dialog shown by [SignInOrShowWarning].
 */
object AlertOkAction : () -> Unit {

    /**
     * OK does nothing more, so the accounts list and selection stay unchanged.
     */
    override fun invoke() = Unit

}
