/*
 * Provides parameterless composable content that emits nothing, apart from a start and end trace
 * event when tracing is active.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content.
internal object `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$8` : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Masking with 0xb keeps bits 0x1, 0x2 and 0x8, so changed = 6 gives 2 and may skip, while
    // changed = 3 gives 3 and runs.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -104620346, changed, -1,
          "com.altazo.views.ui.onboarding.ComposableSingletons\$EmailAndPhoneEntryKt.lambda-4.<anonymous> (EmailAndPhoneEntry.kt:263)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
