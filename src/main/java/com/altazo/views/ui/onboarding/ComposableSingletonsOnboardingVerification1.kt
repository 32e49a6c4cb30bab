/*
 * Supplies composable content that emits nothing; a call either skips or, when tracing is on,
 * opens and closes one trace event.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content.
internal object `ComposableSingletonsDecompiled$OnboardingVerificationKt$1` : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Same 0xb mask as the $8 holder: skipping needs bit 0x2 set, bits 0x1 and 0x8 clear, and
    // composer.skipping true.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -830876540, changed, -1,
          "com.altazo.views.ui.onboarding.ComposableSingletons\$OnboardingVerificationKt.lambda-1.<anonymous> (OnboardingVerification.kt:43)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
