package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The casts turn the generic lambda from composableLambdaInstance into plain function types, and
 * this suppression covers those unchecked casts.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsEmailAndPhoneEntryKt {
  /**
   * Each key here must equal the key its holder object passes to traceEventStart. For example,
   * lambda_3 and its holder $7 both use 247312798. Holder suffixes do not follow field order.
   * Function3 fields take a receiver scope, so they fit only where a RowScope content slot is
   * expected.
   */
  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(247312798, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$7`) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-104620346, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$8`) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(-1754998531, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$9`) as Function3<RowScope, Composer, Int, Unit>
}
