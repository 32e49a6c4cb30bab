package com.altazo.common.compose.ui.theme.templates.shared.contentrow

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * ContentRowTemplate defines customizable attributes for content rows,
 * including image shapes, text colors, and text styling for content names and types.
 */
interface ContentRowTemplate {
    // Defines the shape of content images within rows.
    val contentRowImageShape: Shape?

    // Default text colors used in content rows.
    val contentRowDefaultTextColor: Color
    /**
     * In generate, the name and type colours copy contentRowDefaultTextColor unless passed, so
     * setting only that one recolours both.
     */
    val contentRowDefaultContentNameTextColor: Color
    val contentRowDefaultContentTypeTextColor: Color

    // Default text sizes used in content rows.
    val contentRowDefaultContentNameTextSize: TextUnit
    /**
     * In generate, the type size defaults to the name size, so both stay at 15.sp unless the type
     * size is passed on its own.
     */
    val contentRowDefaultContentTypeTextSize: TextUnit

    // Default text styles for content names and types.
    val contentRowDefaultContentNameTextStyle: TextStyle?
    val contentRowDefaultContentTypeTextStyle: TextStyle?

    companion object {
        /**
         * Generates a default implementation of the ContentRowTemplate, allowing for
         * custom or default values to be used based on provided parameters.
         */
        @Composable
        fun generate(
            contentRowImageShape: Shape = MaterialTheme.shapes.small,
            contentRowDefaultTextColor: Color = Color.Unspecified,
            contentRowDefaultContentNameTextColor: Color = contentRowDefaultTextColor,
            contentRowDefaultContentNameTextSize: TextUnit = 15.sp,
            contentRowDefaultContentNameTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            contentRowDefaultContentTypeTextColor: Color = contentRowDefaultTextColor,
            contentRowDefaultContentTypeTextSize: TextUnit = contentRowDefaultContentNameTextSize,
            contentRowDefaultContentTypeTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal)
        ) = object : ContentRowTemplate {
            // generate never yields null here, although the interface allows it; the default shape
            // is read from MaterialTheme when generate runs and is kept until generate is called
            // again.
            override val contentRowImageShape: Shape =
                contentRowImageShape

            override val contentRowDefaultTextColor: Color =
                contentRowDefaultTextColor
            override val contentRowDefaultContentNameTextColor: Color =
                contentRowDefaultContentNameTextColor
            override val contentRowDefaultContentTypeTextColor: Color =
                contentRowDefaultContentTypeTextColor
            override val contentRowDefaultContentNameTextSize: TextUnit =
                contentRowDefaultContentNameTextSize
            override val contentRowDefaultContentTypeTextSize: TextUnit =
                contentRowDefaultContentTypeTextSize
            // Both default styles come from bodyLarge and differ only in weight: bold for names,
            // normal for types.
            override val contentRowDefaultContentNameTextStyle: TextStyle =
                contentRowDefaultContentNameTextStyle
            override val contentRowDefaultContentTypeTextStyle: TextStyle =
                contentRowDefaultContentTypeTextStyle
        }
    }
}
