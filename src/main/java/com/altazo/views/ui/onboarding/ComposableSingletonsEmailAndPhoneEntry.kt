package com.altazo.views.ui.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The casts turn the generic lambda from composableLambdaInstance into plain function types, and
 * this suppression covers those unchecked casts.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt` {
  /**
   * Each key here must equal the key its holder object passes to traceEventStart. For example,
   * lambda_1 and its holder both use 230064254. Holder suffixes do not follow field order:
   * lambda_2 uses $6 and lambda_10 uses $2.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(230064254, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$1`) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1897690983, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$6`) as Function2<Composer, Int, Unit>

  /**
   * Function3 fields take a receiver scope, so they fit only where a RowScope, LazyItemScope or
   * AnimatedVisibilityScope content slot is expected.
   */
  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(247312798, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$7`) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-104620346, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$8`) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(-1754998531, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$9`) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-2106931675, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$10`) as Function2<Composer, Int, Unit>

  internal val lambda_7: Function3<LazyItemScope, Composer, Int, Unit> =
    composableLambdaInstance(423069059, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$11`) as Function3<LazyItemScope, Composer, Int, Unit>

  internal val lambda_8: Function3<LazyItemScope, Composer, Int, Unit> =
    composableLambdaInstance(-1189558164, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$12`) as Function3<LazyItemScope, Composer, Int, Unit>

  internal val lambda_9: Function3<LazyItemScope, Composer, Int, Unit> =
    composableLambdaInstance(-427676853, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$13`) as Function3<LazyItemScope, Composer, Int, Unit>

  internal val lambda_10: Function3<LazyItemScope, Composer, Int, Unit> =
    composableLambdaInstance(334204458, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$2`) as Function3<LazyItemScope, Composer, Int, Unit>

  internal val lambda_11: Function3<LazyItemScope, Composer, Int, Unit> =
    composableLambdaInstance(1096085769, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$3`) as Function3<LazyItemScope, Composer, Int, Unit>

  internal val lambda_12: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(-1289875806, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$4`) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_13: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
    composableLambdaInstance(1235433510, false, `ComposableSingletonsDecompiled$EmailAndPhoneEntryKt$5`) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
