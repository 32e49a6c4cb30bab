package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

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
            // The when is a statement, so a flow state matched by no branch renders nothing.
            when (it) {
                Idle -> ShowLogIn(viewModel, context, onBack)
                in setOf(OtpSend, OtpResend, OtpResendWithCoolDown, OtpValidate) -> ShowOtpForLogIn(
                    viewModel = viewModel, context = context
                )

                in setOf(
                    SignUpName, SignUpPhone, SignUpEmail, SignUpPassword
                ) -> ShowSignUp(
                    viewModel = viewModel, context = context
                )

                // Finished gets the same onBack callback as the sign-in screen.
                Finished -> SkipIntroductionViewPure(onBack)
            }

        }

    }
}
