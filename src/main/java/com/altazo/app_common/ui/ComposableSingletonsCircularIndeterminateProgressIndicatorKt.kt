/*
 * Holds one stored composable lambda that draws CircularIndeterminateProgressIndicator with true
 * as its first argument and the label "Loading...".
 */
package com.altazo.app_common.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsCircularIndeterminateProgressIndicatorKt {
    internal val lambda_1: @Composable () -> Unit = {
        CircularIndeterminateProgressIndicator(
            true,
            "Loading...",
        )
    }
}
