/*
 * Builds the default text settings for timestamps as a TimestampTemplate value. The composable
 * generate factory fills any omitted argument from the theme's timestampTextColor, an 8.sp size
 * and MaterialTheme's bodySmall style, then wraps the results in an anonymous object.
 */
package com.altazo.common.compose.ui.theme.templates.shared.timestamp

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.timestampTextColor

interface TimestampTemplate{

    val timestampDefaultTextColor: Color
    val timestampDefaultTextSize: TextUnit
    val timestampDefaultTextStyle: TextStyle

    companion object{

        /**
         * Composable because the style default reads MaterialTheme.typography, which can only be
         * read inside composition.
         */
        @Composable
        fun generate(
            color: Color = timestampTextColor,
            textSize: TextUnit = 8.sp,
            style: TextStyle = MaterialTheme.typography.bodySmall,
        ): TimestampTemplate {
            return object : TimestampTemplate{
                override val timestampDefaultTextColor: Color = color
                override val timestampDefaultTextSize: TextUnit = textSize
                override val timestampDefaultTextStyle = style
            }
        }

    }
}
