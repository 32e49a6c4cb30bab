package com.altazo.common.compose.ui.theme.templates

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * Shared colors, shapes and text style that other templates can fall back on. Build instances
 * through generate so every member gets a value.
 */
interface GenericsTemplate {
    val genericSurfaceColor: Color
    val genericBackgroundColor: Color
    val genericContentColor: Color
    val genericDividerColor: Color
    val genericTabRowBgColor: Color
    val genericTabIndicatorColor: Color
    val genericTabTextColor: Color
    val genericButtonBorderColor: Color
    val genericButtonColor: Color
    val genericButtonContentColor: Color
    val genericOutlineColor: Color
    val genericCircleShape: Shape
    val genericRectangleShape: Shape
    val genericSurfaceShape: Shape
    val genericButtonShape: Shape
    val genericPillButtonShape: Shape
    val genericInputTextFieldShape: Shape
    val genericCardShape: Shape
    val genericProfileImageShape: Shape
    val genericButtonContentTextStyle: TextStyle

    /**
     * Unlike the other members, its default in generate is the theme-level rippleColor value, not
     * a value with the same name.
     */
    val genericRippleColor: Color

    companion object {
        @Composable
        fun generate(
            genericSurfaceColor: Color = com.altazo.common.compose.ui.theme.genericSurfaceColor,
            genericBackgroundColor: Color = com.altazo.common.compose.ui.theme.genericBackgroundColor,
            genericContentColor: Color = com.altazo.common.compose.ui.theme.genericContentColor,
            genericDividerColor: Color = com.altazo.common.compose.ui.theme.genericDividerColor,
            genericTabRowBgColor: Color = com.altazo.common.compose.ui.theme.genericTabRowBgColor,
            genericTabIndicatorColor: Color = com.altazo.common.compose.ui.theme.genericTabIndicatorColor,
            genericTabTextColor: Color = com.altazo.common.compose.ui.theme.genericTabTextColor,
            genericButtonBorderColor: Color = com.altazo.common.compose.ui.theme.genericButtonBorderColor,
            genericButtonColor: Color = com.altazo.common.compose.ui.theme.genericButtonColor,
            genericButtonContentColor: Color = com.altazo.common.compose.ui.theme.genericButtonContentColor,
            genericOutlineColor: Color = com.altazo.common.compose.ui.theme.genericOutlineColor,
            genericCircleShape: Shape = com.altazo.common.compose.ui.theme.genericCircleShape,
            genericRectangleShape: Shape = com.altazo.common.compose.ui.theme.genericRectangleShape,
            genericSurfaceShape: Shape = com.altazo.common.compose.ui.theme.genericSurfaceShape,
            genericButtonShape: Shape = com.altazo.common.compose.ui.theme.genericButtonShape,
            genericPillButtonShape: Shape = com.altazo.common.compose.ui.theme.genericPillButtonShape,
            genericInputTextFieldShape: Shape = com.altazo.common.compose.ui.theme.genericInputTextFieldShape,
            genericCardShape: Shape = com.altazo.common.compose.ui.theme.genericCardShape,
            genericProfileImageShape: Shape = com.altazo.common.compose.ui.theme.genericProfileImageShape,
            genericButtonContentTextStyle: TextStyle = com.altazo.common.compose.ui.theme.genericButtonContentTextStyle,
            genericRippleColor: Color = com.altazo.common.compose.ui.theme.rippleColor,
        ): GenericsTemplate {
            // Arguments are stored once, so the result does not follow later changes to the
            // defaults. Each call returns a new anonymous object without equals. Two results
            // compare equal only by identity, even when built from identical arguments.
            return object : GenericsTemplate {
                override val genericSurfaceColor: Color = genericSurfaceColor
                override val genericBackgroundColor: Color = genericBackgroundColor
                override val genericContentColor: Color = genericContentColor
                override val genericDividerColor: Color = genericDividerColor
                override val genericTabRowBgColor: Color = genericTabRowBgColor
                override val genericTabIndicatorColor: Color = genericTabIndicatorColor
                override val genericTabTextColor: Color = genericTabTextColor
                override val genericButtonBorderColor: Color = genericButtonBorderColor
                override val genericButtonColor: Color = genericButtonColor
                override val genericButtonContentColor: Color = genericButtonContentColor
                override val genericOutlineColor: Color = genericOutlineColor
                override val genericCircleShape: Shape = genericCircleShape
                override val genericRectangleShape: Shape = genericRectangleShape
                override val genericSurfaceShape: Shape = genericSurfaceShape
                override val genericButtonShape: Shape = genericButtonShape
                override val genericPillButtonShape: Shape = genericPillButtonShape
                override val genericInputTextFieldShape: Shape = genericInputTextFieldShape
                override val genericCardShape: Shape = genericCardShape
                override val genericProfileImageShape: Shape = genericProfileImageShape
                override val genericButtonContentTextStyle: TextStyle = genericButtonContentTextStyle
                override val genericRippleColor: Color = genericRippleColor
            }
        }
    }
}
