/*
 * Describes the look of a rating row and its done button as read-only values, and builds one
 * instance from theme lookups made during composition. generate() evaluates each default once when
 * it is called: the primary scheme picked by isDarkTheme(), typography from MaterialTheme, and the
 * generic content color from LocalThemeTemplateInternal. It copies them into an anonymous object,
 * so a later theme change shows only after generate() runs again.
 */
package com.altazo.common.compose.ui.theme.templates.shared.rating

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.StarHalf
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.getRatingIconColor
import com.altazo.common.compose.ui.theme.getRatingIncomplete
import com.altazo.common.compose.ui.theme.getRatingIncompleteBorder
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Star icons, sizes and colors of a rating row, and the done button of the rating screen in its
 * "rated" and "not yet rated" states.
 */
interface RatingTemplate {
    /**
     * Full, half and empty stars. The half star default is auto-mirrored, so it flips in
     * right-to-left layouts.
     */
    val ratingFilledIcon: ImageVector
    val ratingPartialFilledIcon: ImageVector
    val ratingEmptyIcon: ImageVector
    /**
     * Default 16.dp.
     */
    val ratingIconSize: Dp
    val ratingIconColor: Color
    /**
     * Defaults to the internal template's generic content color, not to a MaterialTheme role.
     */
    val ratingTextColor: Color
    val ratingTextStyle: TextStyle

    /**
     * "Rated" state. By default the border equals the container color (both primary), so no
     * separate outline shows, and the content uses onPrimary.
     */
    val ratingDoneButtonContainerColor: Color
    val ratingDoneButtonContentColor: Color
    val ratingDoneButtonBorderColor: Color
    /**
     * "Not yet rated" state. By default the content and the border share
     * getRatingIncompleteBorder(), and the container uses getRatingIncomplete().
     */
    val ratingIncompleteDoneButtonContainerColor: Color
    val ratingIncompleteDoneButtonContentColor: Color
    val ratingIncompleteDoneButtonBorderColor: Color

    /**
     * Holds the factory, so callers write RatingTemplate.generate().
     */
    companion object {
        /**
         * Defaults read the theme during composition; the values are fixed when this is called.
         */
        @Composable
        fun generate(
            ratingFilledIcon: ImageVector = Icons.Filled.Star,
            ratingPartialFilledIcon: ImageVector = Icons.AutoMirrored.Filled.StarHalf,
            ratingEmptyIcon: ImageVector = Icons.Filled.StarBorder,
            ratingIconSize: Dp = 16.dp,
            ratingIconColor: Color = getRatingIconColor(),
            ratingTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            ratingTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            ratingDoneButtonContainerColor: Color = primaryColorScheme.primary,
            ratingDoneButtonContentColor: Color = primaryColorScheme.onPrimary,
            ratingDoneButtonBorderColor: Color = primaryColorScheme.primary,
            ratingIncompleteDoneButtonContainerColor: Color = getRatingIncomplete(),
            ratingIncompleteDoneButtonContentColor: Color = getRatingIncompleteBorder(),
            ratingIncompleteDoneButtonBorderColor: Color = getRatingIncompleteBorder(),
        ): RatingTemplate = object : RatingTemplate {
            // Each override is a stored property holding the argument as it was at call time, not
            // a getter that reads the theme again.
            override val ratingFilledIcon: ImageVector = ratingFilledIcon
            override val ratingPartialFilledIcon: ImageVector = ratingPartialFilledIcon
            override val ratingEmptyIcon: ImageVector = ratingEmptyIcon
            override val ratingIconSize: Dp = ratingIconSize
            override val ratingIconColor: Color = ratingIconColor
            override val ratingTextColor: Color = ratingTextColor
            override val ratingTextStyle: TextStyle = ratingTextStyle
            override val ratingDoneButtonContainerColor: Color = ratingDoneButtonContainerColor
            override val ratingDoneButtonContentColor: Color = ratingDoneButtonContentColor
            override val ratingDoneButtonBorderColor: Color = ratingDoneButtonBorderColor
            override val ratingIncompleteDoneButtonContainerColor: Color = ratingIncompleteDoneButtonContainerColor
            override val ratingIncompleteDoneButtonContentColor: Color = ratingIncompleteDoneButtonContentColor
            override val ratingIncompleteDoneButtonBorderColor: Color = ratingIncompleteDoneButtonBorderColor
        }
    }
}
