/*
 * Holds the colors, text styles, sizes, image and icon height that a badge card draws with, as one
 * theme value. The composable generate fills each value from a caller argument or a default. It
 * returns an anonymous object whose getters return those captured arguments. The defaults chain
 * together: the three text colors fall back to the content color, and each text style is a
 * typography copy tinted with its own text color. Passing only a color therefore recolors the
 * matching default style.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

interface BadgeCardTemplate {

    val badgeCardSurfaceColor: Color

    val badgeCardContentColor: Color

    /**
     * Defaults to the img_badge_generic drawable, loaded through painterResource.
     */
    val badgeCardGenericImage: Painter

    val badgeCardProgressTextColor: Color

    /**
     * Defaults to TextUnit.Unspecified, and unlike the color, generate does not merge it into the
     * progress style.
     */
    val badgeCardProgressTextSize: TextUnit

    val badgeCardProgressTextStyle: TextStyle

    val badgeCardTitleTextColor: Color

    val badgeCardTitleTextSize: TextUnit

    val badgeCardTitleTextStyle: TextStyle

    val badgeCardDescriptionTextColor: Color

    val badgeDescriptionTextSize: TextUnit

    val badgeCardDescriptionTextStyle: TextStyle

    val badgeCardBadgeIconHeight: Dp

    companion object {

        /**
         * Defaults are evaluated left to right, so later defaults can read earlier arguments. For
         * example, generate(badgeCardContentColor = Color.Red) yields a title style of bodySmall
         * with color Red. A style passed in explicitly ignores the matching color argument.
         * painterResource and MaterialTheme need a composition, so generate must be called from
         * one.
         */
        @Composable
        fun generate(
            badgeCardSurfaceColor: Color = Color.Transparent,
            badgeCardContentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            badgeCardGenericImage: Painter = painterResource(R.drawable.img_badge_generic),
            badgeCardProgressTextColor: Color = badgeCardContentColor,
            badgeCardProgressTextSize: TextUnit = TextUnit.Unspecified,
            badgeCardProgressTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(color = badgeCardProgressTextColor),
            badgeCardTitleTextColor: Color = badgeCardContentColor,
            badgeCardTitleTextSize: TextUnit = TextUnit.Unspecified,
            badgeCardTitleTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(color = badgeCardTitleTextColor),
            badgeCardDescriptionTextColor: Color = badgeCardContentColor,
            badgeDescriptionTextSize: TextUnit = TextUnit.Unspecified,
            badgeCardDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = badgeCardDescriptionTextColor),
            badgeCardBadgeIconHeight: Dp = 100.dp
        ) : BadgeCardTemplate = object : BadgeCardTemplate {
            // Each getter returns the generate argument of the same name. Inside the object the
            // parameter outranks the member, so the getter does not call itself.
            override val badgeCardSurfaceColor: Color
                get() = badgeCardSurfaceColor
            override val badgeCardContentColor: Color
                get() = badgeCardContentColor
            override val badgeCardGenericImage: Painter
                get() = badgeCardGenericImage
            override val badgeCardProgressTextColor: Color
                get() = badgeCardProgressTextColor
            override val badgeCardProgressTextSize: TextUnit
                get() = badgeCardProgressTextSize
            override val badgeCardProgressTextStyle: TextStyle
                get() = badgeCardProgressTextStyle
            override val badgeCardTitleTextColor: Color
                get() = badgeCardTitleTextColor
            override val badgeCardTitleTextSize: TextUnit
                get() = badgeCardTitleTextSize
            override val badgeCardTitleTextStyle: TextStyle
                get() = badgeCardTitleTextStyle
            override val badgeCardDescriptionTextColor: Color
                get() = badgeCardDescriptionTextColor
            override val badgeDescriptionTextSize: TextUnit
                get() = badgeDescriptionTextSize
            override val badgeCardDescriptionTextStyle: TextStyle
                get() = badgeCardDescriptionTextStyle
            override val badgeCardBadgeIconHeight: Dp
                get() = badgeCardBadgeIconHeight
        }
    }
}
