/*
 * Keeps one shared composable lambda that shows a TextOverTextButton with fixed sample values.
 */
package com.altazo.app_common.ui

import androidx.compose.runtime.Composable

internal val textOverTextButtonLambda1: @Composable () -> Unit = {
    TextOverTextButton(
        textTopValue = "99.99K",
        textBottomValue = "Following",
    )
}
