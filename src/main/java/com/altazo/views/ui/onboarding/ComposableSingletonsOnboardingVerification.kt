package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$OnboardingVerificationKt` {
  /**
   * Key -830876540 must match the traceEventStart key in the holder object.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-830876540, false, `ComposableSingletons$OnboardingVerificationKt$1`) as Function2<Composer, Int, Unit>
}
