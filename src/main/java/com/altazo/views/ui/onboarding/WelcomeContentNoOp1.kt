package com.altazo.views.ui.onboarding

/**
 * No-op default lambda used by WelcomeContent.
 */
object WelcomeContentNoOp1 : () -> Unit {

    /**
     * Does nothing; as a singleton it is the same instance everywhere.
     */
    override fun invoke() = Unit

}
