package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.FlowState.Login
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.FlowState.SignUp
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.FlowState.SmsVerification
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup

// Cross-fades between the sign-in, one-time-password and sign-up screens as the flow state changes.
internal class EmailAndPhoneViewContentCrossfadeLambda(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context,
    private val onBack: (Boolean) -> Unit
) {
    @Composable
    internal operator fun invoke() {
        // Every change of flowState starts a fade, including moves between states that show the
        // same screen.
        Crossfade(viewModel.flowState) {
            // A flow state matched by no branch renders nothing.
            when (it) {
                Login, UpgradeAccountLogin -> ShowLogIn(viewModel)
                SmsVerification -> ShowSmsVerification(
                    viewModel = viewModel
                )

                in setOf(
                    SignUp, UpgradeAccountSignup
                ) -> ShowSignUp(
                    viewModel = viewModel
                )

                // The merged page ends the flow; leaving it goes through its own button.
                UpgradeAccountMerged -> ShowUpgradeAccountMerged(viewModel)
                else -> {}
            }

        }

    }
}
