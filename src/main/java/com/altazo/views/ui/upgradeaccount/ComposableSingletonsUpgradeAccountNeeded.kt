package com.altazo.views.ui.upgradeaccount

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * Each lambda is built once here and reused. lambda1 renders with PlaceholderUpgradeNeeded, so the
 * upgrade button does nothing.
 */
internal object ComposableSingletonsUpgradeAccountNeeded {
    // The lambda expression for lambda1 in UpgradeAccountNeeded
    val lambda1: @Composable () -> Unit = { UpgradeAccountNeededContent(PlaceholderUpgradeNeeded) }

    // The lambda expression for lambda2 in UpgradeAccountNeeded
    val lambda2: @Composable BoxScope.() -> Unit = {
        // Content of the full screen image background, themed
        AppCommonTheme3(content = lambda1)
    }
}
