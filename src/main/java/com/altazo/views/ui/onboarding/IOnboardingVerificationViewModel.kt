package com.altazo.views.ui.onboarding

/**
 * The email verification screen: Continue is active once the user is verified.
 */
interface IOnboardingVerificationViewModel {
    var onClickNext: () -> Unit

    fun isUserVerified(): Boolean
}
