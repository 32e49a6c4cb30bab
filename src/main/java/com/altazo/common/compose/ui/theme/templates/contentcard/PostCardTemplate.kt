/*
 * Describes how a post card is styled, covering its shape, colors, icons, sizes and text styles,
 * as one interface of read-only properties. The companion's composable generate builds an instance
 * by capturing each argument in an anonymous object whose getters return those values. Callers
 * override only what they need and take the rest from defaults drawn from the current theme
 * template, Material typography and shared theme colors.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonDarkGrayBackground
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.timestampTextColor
import com.altazo.common.compose.ui.theme.userHandleTextColor
import com.altazo.common.compose.ui.theme.userNameTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface PostCardTemplate {
    val postCardShape: Shape
    val postCardBorderColor: Color
    val postCardContainerColor: Color
    val postCardShowHeaderOverflowIcon: Boolean
    val postCardOverflowButtonIcon: Painter
    val postCardOverflowButtonContentColor: Color
    val postCardOverflowButtonIconSize: Dp
    val postCardMessageTextStyle: TextStyle
    val postCardShowHeaderAppIcon: Boolean
    val postCardHeaderAppIcon: Painter
    val postCardHeaderAppIconContentColor: Color
    val postCardImageBackgroundColor: Color
    val postCardImageMaxHeight: Dp
    val postCardSocialButtonsDividerColor: Color
    val postCardShowSocialOverflowIcon: Boolean
    /**
     * The icon size is in Dp and the text size is a TextUnit (18.sp by default), so the text
     * follows the user's font scale and the icon does not.
     */
    val postSocialButtonsIconSize: Dp
    val postSocialButtonsTextSize: TextUnit
    val userRowNameTextColor: Color
    val userRowHandleTextColor: Color
    val timeStampTextColor: Color

    companion object {
        /**
         * This must run inside composition because several defaults read composition state: the
         * shape comes from the generics template in LocalThemeTemplateInternal, the overflow icon
         * is remembered with rememberVectorPainter, the header icon is loaded through
         * painterResource, and the message style reads MaterialTheme.typography.
         */
        @Composable
        fun generate(
            postCardShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            postCardBorderColor: Color = Color.Transparent,
            postCardContainerColor: Color = commonDarkGrayBackground,
            postCardShowHeaderOverflowIcon: Boolean = true,
            postCardOverflowButtonIcon: Painter = rememberVectorPainter(Icons.Filled.MoreVert),
            postCardOverflowButtonContentColor: Color = primaryColorScheme.onPrimary,
            postCardOverflowButtonIconSize: Dp = 40.dp,
            postCardMessageTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            postCardShowHeaderIcon: Boolean = false,
            postCardHeaderIcon: Painter = painterResource(id = R.drawable.icn_app_logo),
            postCardHeaderAppIconContentColor: Color = Color.Unspecified,
            postCardImageBackgroundColor: Color = Color.Black,
            postCardImageMaxHeight: Dp = 300.dp,
            postCardSocialButtonsDividerColor: Color = grayDivider,
            postCardShowSocialOverflowIcon: Boolean = false,
            postSocialButtonsIconSize: Dp = 18.dp,
            postSocialButtonsTextSize: TextUnit = 18.sp,
            userRowNameTextColor: Color = userNameTextColor,
            userRowHandleTextColor: Color = userHandleTextColor,
            timeStampTextColor: Color = timestampTextColor,

            ): PostCardTemplate {
            // Each getter returns the parameter captured at this call, so reading a property never
            // recomputes a default, and a theme change reaches the template only when generate
            // runs again.
            return object :
                PostCardTemplate {
                override val postCardShape: Shape
                    get() = postCardShape
                override val postCardBorderColor: Color
                    get() = postCardBorderColor
                override val postCardContainerColor: Color
                    get() = postCardContainerColor
                override val postCardShowHeaderOverflowIcon: Boolean
                    get() = postCardShowHeaderOverflowIcon
                override val postCardOverflowButtonIcon: Painter
                    get() = postCardOverflowButtonIcon
                override val postCardOverflowButtonContentColor: Color
                    get() = postCardOverflowButtonContentColor
                override val postCardOverflowButtonIconSize: Dp
                    get() = postCardOverflowButtonIconSize
                override val postCardMessageTextStyle: TextStyle
                    get() = postCardMessageTextStyle
                /**
                 * The parameters postCardShowHeaderIcon and postCardHeaderIcon feed the properties
                 * postCardShowHeaderAppIcon and postCardHeaderAppIcon, so callers use the shorter
                 * parameter names when overriding them.
                 */
                override val postCardShowHeaderAppIcon: Boolean
                    get() = postCardShowHeaderIcon
                override val postCardHeaderAppIcon: Painter
                    get() = postCardHeaderIcon
                /**
                 * The default is Color.Unspecified, Compose's marker for no chosen color, while
                 * every other color default is a concrete theme or fixed color.
                 */
                override val postCardHeaderAppIconContentColor: Color
                    get() = postCardHeaderAppIconContentColor
                override val postCardImageBackgroundColor: Color
                    get() = postCardImageBackgroundColor
                override val postCardImageMaxHeight: Dp
                    get() = postCardImageMaxHeight
                override val postCardSocialButtonsDividerColor: Color
                    get() = postCardSocialButtonsDividerColor
                override val postCardShowSocialOverflowIcon: Boolean
                    get() = postCardShowSocialOverflowIcon
                override val postSocialButtonsIconSize: Dp
                    get() = postSocialButtonsIconSize
                override val postSocialButtonsTextSize: TextUnit
                    get() = postSocialButtonsTextSize
                override val userRowNameTextColor: Color
                    get() = userRowNameTextColor
                override val userRowHandleTextColor: Color
                    get() = userRowHandleTextColor
                override val timeStampTextColor: Color
                    get() = timeStampTextColor
            }
        }
    }
}
