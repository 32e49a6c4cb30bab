package com.altazo.views.ui.onboarding

/**
 * No-op default lambda used by WelcomeContent.
 */
object WelcomeContentNoOp5 : () -> Unit {

    /**
     * Does nothing; a separate object with the same empty behaviour.
     */
    override fun invoke() = Unit

}
