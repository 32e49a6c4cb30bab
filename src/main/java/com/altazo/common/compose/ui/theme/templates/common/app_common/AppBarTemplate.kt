/*
 * Supplies the app bar's container color as a theme value. The composable generate takes that
 * color, defaulting to the primary color of the primary color scheme, and returns an object whose
 * getter keeps returning the captured argument.
 */
package com.altazo.common.compose.ui.theme.templates.common.app_common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme

interface AppBarTemplate {

    val appBarBackgroundContainerColor: Color


    companion object {
        @Composable
        fun generate(
            appBarBackgroundContainerColor: Color = getPrimaryColorScheme().primary
        ) : AppBarTemplate = object : AppBarTemplate {
            override val appBarBackgroundContainerColor: Color
                get() = appBarBackgroundContainerColor
        }
    }
}
