/*
 * Describes how a button that pairs an icon with a text label is styled: the clickable area's
 * background, shape and padding, the text block's own background, shape and padding, and default
 * colors and sizes. Callers get an instance from the companion's generate, which is composable
 * because several of its defaults read MaterialTheme typography and the template supplied through
 * LocalThemeTemplateInternal. Each override in the returned object takes its argument once at
 * creation, so a changed theme needs a new call.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface IconTextButtonTemplate {

    /**
     * Applies to the whole clickable area, separate from the text-only background and shape
     * further down.
     */
    val iconTextButtonClickBackgroundColor: Color

    val iconTextButtonClickShape: Shape

    val iconTextButtonPadding: PaddingValues

    val iconTextButtonTextStyle: TextStyle

    val iconTextButtonDefaultTintColor: Color

    val iconTextButtonDefaultTextColor: Color

    val iconTextButtonDefaultIconSize: Dp

    val iconTextButtonDefaultTextSize: TextUnit

    /**
     * Applies to the label's own block, so it can differ from the click background that surrounds
     * icon and text.
     */
    val iconTextButtonTextBackgroundColor: Color

    val iconTextButtonTextBackgroundShape: Shape

    val iconTextButtonTextPadding: PaddingValues

    val iconTextButtonDefaultIconTextSpacing: Dp


    companion object {
        /**
         * Defaults are evaluated at call time in the caller's composition, so clickShape, both
         * default colors and textBackgroundShape follow whatever genericsTemplate() the nearest
         * LocalThemeTemplateInternal provider returns; tint and text color share
         * genericContentColor unless set apart. Padding defaults to Material's text-button content
         * padding, and both backgrounds are transparent, with no text padding and no icon-text
         * spacing.
         */
        @Composable
        fun generate(
            padding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
            textStyle: TextStyle = MaterialTheme.typography.labelMedium,
            clickBackgroundColor: Color = Color.Transparent,
            clickShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            defaultTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            defaultTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            defaultIconSize: Dp = 18.dp,
            defaultTextSize: TextUnit = 11.sp,
            textBackgroundColor: Color = Color.Transparent,
            textBackgroundShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericRectangleShape,
            textPadding: PaddingValues = PaddingValues(0.dp),
            iconTextSpacing: Dp = 0.dp
        ): IconTextButtonTemplate = object : IconTextButtonTemplate {

            // The result is an anonymous object, so two calls with equal arguments still give
            // instances that compare equal only by identity.
            override val iconTextButtonClickBackgroundColor: Color = clickBackgroundColor
            override val iconTextButtonPadding: PaddingValues = padding
            override val iconTextButtonTextStyle: TextStyle = textStyle
            override val iconTextButtonClickShape: Shape = clickShape
            override val iconTextButtonDefaultTintColor: Color = defaultTintColor
            override val iconTextButtonDefaultTextColor: Color = defaultTextColor
            override val iconTextButtonDefaultIconSize: Dp = defaultIconSize
            override val iconTextButtonDefaultTextSize: TextUnit = defaultTextSize
            override val iconTextButtonTextBackgroundColor: Color = textBackgroundColor
            override val iconTextButtonTextBackgroundShape: Shape = textBackgroundShape
            override val iconTextButtonTextPadding: PaddingValues = textPadding
            override val iconTextButtonDefaultIconTextSpacing: Dp = iconTextSpacing
        }
    }
}
