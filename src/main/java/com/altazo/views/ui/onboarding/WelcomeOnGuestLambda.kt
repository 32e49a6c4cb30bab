/*
 * Click callback that calls the view model's onGuest with false.
 */
package com.altazo.views.ui.onboarding

internal class WelcomeOnGuestLambda(
    private val viewModel: WelcomeViewModel
) : () -> Unit {
    override fun invoke() { viewModel.onGuest(false) }
}
