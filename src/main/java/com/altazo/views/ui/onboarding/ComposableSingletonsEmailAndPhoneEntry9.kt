/*
 * Supplies row content that draws nothing, built the same way as the $7 holder but traced under
 * key -1754998531.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty row content for MainTopAppBar.
internal object `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$9` : (RowScope, Composer, Int) -> Unit {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Both conditions must hold: matching bits do not skip unless composer.skipping is also true,
    // so a forced recomposition still runs the empty body.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -1754998531, changed, -1,
          "com.altazo.views.ui.onboarding.ComposableSingletons\$EmailAndPhoneEntryKt.lambda-5.<anonymous> (EmailAndPhoneEntry.kt:264)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
