package com.altazo.views.ui.onboarding

import android.app.Application
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.AccountHelp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingVerificationViewModel @Inject constructor(
    private val application: Application?
) : ViewModel(), IOnboardingVerificationViewModel {

    override var onClickNext: () -> Unit = {}

    /**
     * Reads the signed-in profile each time, so a profile refreshed after the user clicked the
     * verification link enables Continue.
     */
    override fun isUserVerified(): Boolean = User.from(AccountHelp.profile()).isVerified
}
