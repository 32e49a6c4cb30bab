package com.altazo.views.ui.onboarding

/**
 * Action invoked by the welcome app bar back button.
 *
 * Calls [onBack] with `false`.
 */
class BackWithResult(
    private val onBack: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Always passes false; this back button never reports true.
        onBack(false)
    }

}
