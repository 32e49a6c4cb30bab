/*
 * Holds the size, spacing, shape and two colors of a row of page indicator marks, with generate
 * building an instance whose values are fixed at creation. The default colors come from
 * primaryColorScheme's primary for the selected mark and primaryContainer for the rest.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.primaryColorScheme

interface PageIndicatorTemplate {
    val viewHeight: Dp
    val unselectedColor: Color
    val selectedColor: Color
    val indicatorShape: Shape
    val indicatorSpacing: Dp
    val indicatorHeight: Dp
    val indicatorWidth: Dp


    companion object {
        /**
         * Default marks are 10 by 10 dp circles set 8 dp apart in a 45 dp tall view; because
         * CircleShape rounds by half the shorter side, unequal width and height give a pill.
         */
        @Composable
        fun generate(
            viewHeight: Dp = 45.dp,
            unselectedColor: Color = primaryColorScheme.primaryContainer,
            selectedColor: Color = primaryColorScheme.primary,
            indicatorShape: Shape = CircleShape,
            indicatorSpacing: Dp = 8.dp,
            indicatorHeight: Dp = 10.dp,
            indicatorWidth: Dp = 10.dp
        ) = object : PageIndicatorTemplate {

            // Each initializer names the generate parameter, since parameters take precedence over
            // the object's own members.
            override val viewHeight: Dp = viewHeight
            override val unselectedColor: Color = unselectedColor
            override val selectedColor: Color = selectedColor
            override val indicatorShape: Shape = indicatorShape
            override val indicatorSpacing: Dp = indicatorSpacing
            override val indicatorHeight: Dp = indicatorHeight
            override val indicatorWidth: Dp = indicatorWidth

        }
    }
}
