package com.altazo.views.ui.upgradeaccount

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * Each lambda is built once here and reused. lambda1 renders with Placeholder, so its buttons do
 * nothing.
 */
internal object ComposableSingletonsUpgradeAccount {
    // The lambda expression for lambda1 in UpgradeAccount
    val lambda1: @Composable () -> Unit = { UpgradeYourAccountContent(Placeholder) }

    // The lambda expression for lambda2 in UpgradeAccount
    val lambda2: @Composable BoxScope.() -> Unit = {
        // Content of the full screen image background, themed
        AppCommonTheme3(content = lambda1)
    }
}
