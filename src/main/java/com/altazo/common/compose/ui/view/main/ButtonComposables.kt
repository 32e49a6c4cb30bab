package com.altazo.common.compose.ui.view.main

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Composables for bottom navigation buttons that draw their own artwork.
 */
class ButtonComposables {
    /**
     * Draws [icon] in its own colours (no tint), like the create and center button icons.
     */
    @Composable
    fun ButtonIcon(@DrawableRes icon: Int) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier,
            tint = Color.Unspecified
        )
    }
}
