/*
 * Defines the styling values a leaderboard list reads, such as colours, text styles, an icon width
 * and a title, and provides a composable factory that fills them in. Defaults for the factory come
 * from composition locals, the Material theme, the primary colour scheme and a string resource, so
 * it can only run inside a composition. The factory captures its arguments into an anonymous
 * implementation.
 */
package com.altazo.common.compose.ui.theme.templates.views.leaderboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

interface LeaderboardListTemplate {

    val surfaceColor: Color

    val contentColor: Color

    val scrollViewBgColor: Color

    val itemBackgroundColor: Color

    /**
     * Both gradient fallback colours default to Color.Transparent in generate.
     */
    val itemGradientTopColorFallback: Color

    val itemGradientBottomColorFallback: Color

    val itemTextStyle: TextStyle

    val itemTextColor: Color

    val itemIconWidth: Dp

    val listTitle: String

    val listTitleTextStyle: TextStyle

    val listTitleTextColor: Color

    companion object {
        @Composable
        fun generate(
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            scrollViewBgColor: Color = Color.Transparent,
            listTitle: String = stringResource(R.string.leaderboards),
            listTitleTextStyle: TextStyle = MaterialTheme.typography.headlineSmall,
            listTitleTextColor: Color = getPrimaryColorScheme().onBackground,
            itemBackgroundColor: Color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            itemGradientTopColorFallback: Color = Color.Transparent,
            itemGradientBottomColorFallback: Color = Color.Transparent,
            itemTextColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            itemTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            itemIconWidth: Dp = 57.dp,
        ): LeaderboardListTemplate {
            // Each property is set once from the parameter of the same name, so the returned
            // object does not follow later theme changes. Calling generate again during
            // recomposition yields a new object with the current values.
            return object : LeaderboardListTemplate {
                override val surfaceColor: Color = surfaceColor
                override val contentColor: Color = contentColor
                override val scrollViewBgColor: Color = scrollViewBgColor
                override val itemBackgroundColor = itemBackgroundColor
                override val itemGradientTopColorFallback: Color = itemGradientTopColorFallback
                override val itemGradientBottomColorFallback: Color = itemGradientBottomColorFallback
                override val itemTextStyle: TextStyle = itemTextStyle
                override val itemTextColor: Color = itemTextColor
                override val itemIconWidth: Dp = itemIconWidth
                override val listTitle: String = listTitle
                override val listTitleTextStyle: TextStyle = listTitleTextStyle
                override val listTitleTextColor: Color = listTitleTextColor
            }
        }
    }
}
