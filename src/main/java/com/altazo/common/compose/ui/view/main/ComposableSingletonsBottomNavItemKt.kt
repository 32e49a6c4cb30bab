package com.altazo.common.compose.ui.view.main

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.ui.theme.templates.navbar.centerButtonBottomNavIcon
import com.altazo.common.compose.ui.theme.templates.navbar.createHubButtonBottomNavIcon

/**
 * Centralizes composable singleton instances.
 */
internal object ComposableSingletonsBottomNavItemKt {
    /**
     * Singleton lambda for the "Create Hub" button icon in the bottom navigation bar.
     */
    @JvmField
    val lambda_1: @Composable (Boolean) -> Unit = {
        Icon(
            painter = painterResource(createHubButtonBottomNavIcon),
            contentDescription = "create_hub",
            modifier = Modifier,
            tint = Color.Unspecified
        )
    }

    /**
     * Singleton lambda for the center button icon in the bottom navigation bar.
     */
    @JvmField
    val lambda_2: @Composable (Boolean) -> Unit = {
        Icon(
            painter = painterResource(centerButtonBottomNavIcon),
            contentDescription = "Center button",
            modifier = Modifier,
            tint = Color.Unspecified
        )
    }
}
