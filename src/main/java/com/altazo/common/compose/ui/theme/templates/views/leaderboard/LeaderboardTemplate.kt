/*
 * Holds the look of a leaderboard screen: surface and row colors, header labels, text colors and
 * styles, and the size and shape of item icons. The composable generate builds one by filling any
 * value the caller leaves out from the theme template in LocalThemeTemplateInternal, from
 * MaterialTheme typography and shapes, from string resources and from the theme color constants.
 * Because those defaults read composition locals and resources, generate can only be called from
 * composable code. The object it returns keeps the values it was given, so a different look needs
 * another call to generate.
 */
package com.altazo.common.compose.ui.theme.templates.views.leaderboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.grayContentText
import com.altazo.common.compose.ui.theme.userHandleTextColor
import com.altazo.common.compose.ui.theme.userNameTextColor
import com.altazo.common.compose.ui.theme.userRankHighlightBackground
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import java.util.Locale

/**
 * A template for defining appearance of leaderboard screen.
 */
interface LeaderboardTemplate {
    val surfaceColor: Color

    val contentColor: Color

    /**
     * The user's own row and every other row get separate backgrounds: by default the user's row
     * takes the highlight color and the others stay transparent, so the list background shows
     * through them.
     */
    val userRowBgColor: Color

    val nonUserRowBgColor: Color

    val userRowContentColor: Color

    val scrollViewBgColor: Color

    val headerTextColor: Color

    val headerTextStyle: TextStyle

    /**
     * Header label for the rank column; the default is the localized rank string, upper-cased
     * under the device's default locale.
     */
    val rankText: String

    val rankTextColor: Color

    val rankTextStyle: TextStyle

    val pointsText: String

    val pointsTextColor: Color

    val pointsTextStyle: TextStyle

    /**
     * The default of Color.Unspecified sets no color, so whatever draws the rank falls back to its
     * own color source.
     */
    val itemRankTextColor: Color

    val itemRankTextStyle: TextStyle

    val itemNameTextColor: Color

    val itemNameTextStyle: TextStyle

    val itemHandleTextColor: Color

    val itemHandleTextStyle: TextStyle

    val itemValueTextColor: Color

    val itemValueTextStyle: TextStyle

    /**
     * Both the icon height and the icon shape are meant for the image shown in each leaderboard
     * row; the default height is 46.dp.
     */
    val itemIconHeight: Dp

    val itemIconShape: Shape

    companion object {
        /**
         * Kotlin evaluates default arguments left to right, so a later default can use an earlier
         * argument; for example, passing only headerTextColor = Color.Red makes both the rank and
         * points headers red, since rankTextColor and pointsTextColor default to it. The header
         * styles chain the same way from headerTextStyle.
         */
        @Composable
        fun generate(
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            userRowBgColor: Color = userRankHighlightBackground,
            nonUserRowBgColor: Color = Color.Transparent,
            userRowContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            scrollViewBgColor: Color = Color.Transparent,
            headerTextColor: Color = grayContentText,
            headerTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            rankText: String = stringResource(id = R.string.rank)
                .uppercase(Locale.getDefault()),
            rankTextColor: Color = headerTextColor,
            rankTextStyle: TextStyle = headerTextStyle,
            pointsText: String = stringResource(id = R.string.points)
                .uppercase(Locale.getDefault()),
            pointsTextColor: Color = headerTextColor,
            pointsTextStyle: TextStyle = headerTextStyle,
            itemRankTextColor: Color = Color.Unspecified,
            itemRankTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Bold
            ),
            itemNameTextColor: Color = userNameTextColor,
            itemNameTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal
            ),
            itemHandleTextColor: Color = userHandleTextColor,
            itemHandleTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal
            ),
            itemValueTextColor: Color = Color.Unspecified,
            itemValueTextStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Normal
            ),
            itemIconHeight: Dp = 46.dp,
            itemIconShape: Shape = MaterialTheme.shapes.small,
        ): LeaderboardTemplate = object : LeaderboardTemplate {
            // On the right-hand side each name refers to the generate parameter rather than the
            // property being declared, because a local name takes precedence over a member of the
            // object. Each property is therefore set once from its argument.
            override val surfaceColor: Color = surfaceColor
            override val contentColor: Color = contentColor
            override val userRowBgColor: Color = userRowBgColor
            override val nonUserRowBgColor: Color = nonUserRowBgColor
            override val userRowContentColor: Color = userRowContentColor
            override val scrollViewBgColor: Color = scrollViewBgColor
            override val headerTextColor: Color = headerTextColor
            override val headerTextStyle: TextStyle = headerTextStyle
            override val rankText: String = rankText
            override val rankTextColor: Color = rankTextColor
            override val rankTextStyle: TextStyle = rankTextStyle
            override val pointsText: String = pointsText
            override val pointsTextColor: Color = pointsTextColor
            override val pointsTextStyle: TextStyle = pointsTextStyle
            override val itemRankTextColor: Color = itemRankTextColor
            override val itemRankTextStyle: TextStyle = itemRankTextStyle
            override val itemNameTextColor: Color = itemNameTextColor
            override val itemNameTextStyle: TextStyle = itemNameTextStyle
            override val itemHandleTextColor: Color = itemHandleTextColor
            override val itemHandleTextStyle: TextStyle = itemHandleTextStyle
            override val itemValueTextColor: Color = itemValueTextColor
            override val itemValueTextStyle: TextStyle = itemValueTextStyle
            override val itemIconHeight: Dp = itemIconHeight
            override val itemIconShape: Shape = itemIconShape
        }
    }
}
