/*
 * Supplies row content that draws nothing; when not skipped, its only work is a pair of trace
 * events, sent only while tracing runs.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty row content for MainTopAppBar.
internal object `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$7` : (RowScope, Composer, Int) -> Unit {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Masking with 0x51 keeps bits 0x01, 0x10 and 0x40, so changed = 0x12 gives 0x10 and may skip,
    // while 0x11 gives 0x11 and runs.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          247312798, changed, -1,
          "com.altazo.views.ui.onboarding.ComposableSingletons\$EmailAndPhoneEntryKt.lambda-3.<anonymous> (EmailAndPhoneEntry.kt:248)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
