/*
 * Describes a retailer location card's size and the styling of its identification area as
 * read-only properties. The composable generate fills them from its arguments, which default to a
 * 175 by 128 dp size, the shared dark gray background, the current theme template's generic
 * content color, and a bold copy of Material's bodySmall.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.commonDarkGrayBackground
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface RetailerLocationCardTemplate {
    val cardWidth: Dp
    val cardHeight: Dp
    val cardContentIdentificationAreaColor: Color
    val cardContentIdentificationContentColor: Color
    val cardContentIdentificationTextStyle: TextStyle

    companion object {
        /**
         * These defaults are private, so callers change the size only through generate's
         * parameters.
         */
        private val DEFAULT_RETAILER_CARD_WIDTH: Dp = 175.dp
        private val DEFAULT_RETAILER_CARD_HEIGHT: Dp = 128.dp

        /**
         * This is composable because its defaults read LocalThemeTemplateInternal and
         * MaterialTheme.typography, and copy leaves the theme's bodySmall unchanged.
         */
        @Composable
        fun generate(
            cardWidth: Dp = DEFAULT_RETAILER_CARD_WIDTH,
            cardHeight: Dp = DEFAULT_RETAILER_CARD_HEIGHT,
            cardContentIdentificationAreaColor: Color = commonDarkGrayBackground,
            cardContentIdentificationContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            cardContentIdentificationTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        ): RetailerLocationCardTemplate {
            // The getters return the arguments captured at this call.
            return object : RetailerLocationCardTemplate {
                override val cardWidth: Dp
                    get() = cardWidth
                override val cardHeight: Dp
                    get() = cardHeight
                override val cardContentIdentificationAreaColor: Color
                    get() = cardContentIdentificationAreaColor
                override val cardContentIdentificationContentColor: Color
                    get() = cardContentIdentificationContentColor
                override val cardContentIdentificationTextStyle: TextStyle
                    get() = cardContentIdentificationTextStyle
            }
        }
    }

}
