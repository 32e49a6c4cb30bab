/*
 * Defines the sizes, colors and text style that a text post detail screen reads, along with a
 * composable factory that builds them. generate takes one named argument per property and fills
 * each omitted one from a default. It returns an anonymous object whose properties hold those
 * arguments unchanged. Only the factory is composable; the returned object holds plain values and
 * can be read anywhere.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.rejectRed

/**
 * Sizes, colors and text style of a text post's detail screen: the author and attribution rows of
 * its header, the post text, the divider above the social buttons and the overflow options.
 */
interface TextPostDetailTemplate {
    /**
     * Icon sizes are Dp and text sizes are TextUnit. With the sp defaults, the texts grow with the
     * user's font scale while the icons keep their size: for example, a 40.dp icon beside 14.sp
     * and 12.sp text.
     */
    val contentDetailTextPostUserRowIconSize: Dp
    val contentDetailTextPostUserRowTopTextSize: TextUnit
    val contentDetailTextPostUserRowBottomTextSize: TextUnit
    val contentDetailTextPostAttributionRowIconSize: Dp
    val contentDetailTextPostAttributionRowTopTextSize: TextUnit
    val contentDetailTextPostAttributionRowBottomTextSize: TextUnit
    val contentDetailTextPostTextStyle: TextStyle
    val contentDetailTextPostSocialButtonsDividerColor: Color
    val contentDetailTextPostOverflowFlagTextColor: Color
    val contentDetailTextPostOverflowDeleteTextColor: Color

    /**
     * Because it sits on the companion, the factory is called as
     * TextPostDetailTemplate.generate(...), and naming only a few arguments keeps the others at
     * their defaults.
     */
    companion object {
        /**
         * primaryColor is the accent of the screen: the flag option takes it unless its own color
         * is passed. Defaults read the theme during composition; the values are fixed when this is
         * called.
         */
        @Composable
        fun generate(
            primaryColor: Color = primaryColorScheme.primary,
            contentDetailTextPostUserRowIconSize: Dp = 40.dp,
            contentDetailTextPostUserRowTopTextSize: TextUnit = 14.sp,
            contentDetailTextPostUserRowBottomTextSize: TextUnit = 12.sp,
            contentDetailTextPostAttributionRowIconSize: Dp = 40.dp,
            contentDetailTextPostAttributionRowTopTextSize: TextUnit = 14.sp,
            contentDetailTextPostAttributionRowBottomTextSize: TextUnit = 12.sp,
            contentDetailTextPostTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
            contentDetailTextPostSocialButtonsDividerColor: Color = grayDivider,
            contentDetailTextPostOverflowFlagTextColor: Color = primaryColor,
            contentDetailTextPostOverflowDeleteTextColor: Color = rejectRed,
        ): TextPostDetailTemplate = object : TextPostDetailTemplate {
            // Each right-hand name resolves to the generate parameter, because a local wins over
            // the property of the same name, so the two names must stay in step.
            override val contentDetailTextPostUserRowIconSize: Dp = contentDetailTextPostUserRowIconSize
            override val contentDetailTextPostUserRowTopTextSize: TextUnit = contentDetailTextPostUserRowTopTextSize
            override val contentDetailTextPostUserRowBottomTextSize: TextUnit = contentDetailTextPostUserRowBottomTextSize
            override val contentDetailTextPostAttributionRowIconSize: Dp = contentDetailTextPostAttributionRowIconSize
            override val contentDetailTextPostAttributionRowTopTextSize: TextUnit = contentDetailTextPostAttributionRowTopTextSize
            override val contentDetailTextPostAttributionRowBottomTextSize: TextUnit = contentDetailTextPostAttributionRowBottomTextSize
            override val contentDetailTextPostTextStyle: TextStyle = contentDetailTextPostTextStyle
            override val contentDetailTextPostSocialButtonsDividerColor: Color = contentDetailTextPostSocialButtonsDividerColor
            // For example, generate(primaryColor = Color.Green) gives green flag text while the
            // delete text stays rejectRed, since only the flag default reads primaryColor.
            override val contentDetailTextPostOverflowFlagTextColor: Color = contentDetailTextPostOverflowFlagTextColor
            override val contentDetailTextPostOverflowDeleteTextColor: Color = contentDetailTextPostOverflowDeleteTextColor
        }
    }
}
