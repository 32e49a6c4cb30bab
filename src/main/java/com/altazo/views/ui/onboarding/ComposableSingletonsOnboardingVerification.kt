/*
 * Registers one composable lambda under key -830876540, backed by the OnboardingVerificationKt$1
 * holder and cast to a Function2 taking a Composer and changed flags.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsOnboardingVerificationKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-830876540, false, `ComposableSingletonsDecompiled$OnboardingVerificationKt$1`) as Function2<Composer, Int, Unit>
}
