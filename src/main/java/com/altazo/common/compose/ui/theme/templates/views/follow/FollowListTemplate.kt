/*
 * Holds the colors, shape and text style for the follow lists, along with a composable factory
 * that fills any omitted value from a default. Six defaults come from the generic template under
 * LocalThemeTemplateInternal: the surface, the tab row, the button shape and the button content.
 * The button border, fills and type come from the color scheme, Color.Transparent and the
 * typography. generate returns an anonymous object that copies each argument into its property and
 * reads nothing afterwards.
 */
package com.altazo.common.compose.ui.theme.templates.views.follow

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Colors, shape and text style of the followers / following list: its tab row and the follow
 * status button of each row.
 */
interface FollowListTemplate {
    // List View Base
    val followerListSurfaceColor: Color
    /**
     * The tab row background, indicator and tab text default to the generic tab colors, so a
     * change there reaches this list unless one of them is passed.
     */
    val followerListTabRowBGColor: Color
    val followerListTabIndicatorColor: Color
    val followerListTabTextColor: Color

    // List Item
    val followerListStatusButtonShape: Shape
    /**
     * The border and the following fill both default to primaryColorScheme.primary, but they are
     * separate arguments, so overriding one leaves the other as it was.
     */
    val followerListStatusButtonBorderColor: Color
    val followerListStatusButtonContentColor: Color
    /**
     * The button fill when the user already follows the row's account, and when not.
     */
    val followerListStatusButtonFollowingColor: Color
    /**
     * Defaults to Color.Transparent, unlike the following fill.
     */
    val followerListStatusButtonNotFollowingColor: Color
    val followerListStatusButtonTextStyle: TextStyle
    val followerListDividerColor: Color

    /**
     * Each default expression reads LocalThemeTemplateInternal.current again. A passed argument
     * skips its expression, since Kotlin evaluates a default only when the argument is omitted.
     */
    companion object {
        /**
         * Defaults read LocalThemeTemplateInternal and MaterialTheme, so this runs in composition;
         * the values are fixed when it is called.
         */
        @Composable
        fun generate(
            followerListSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            followerListTabRowBGColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            followerListTabIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabIndicatorColor,
            followerListTabTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabTextColor,
            followerListStatusButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            followerListStatusButtonBorderColor: Color = primaryColorScheme.primary,
            followerListStatusButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            followerListStatusButtonFollowingColor: Color = primaryColorScheme.primary,
            followerListStatusButtonNotFollowingColor: Color = Color.Transparent,
            followerListStatusButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            followerListDividerColor: Color = grayDivider,
        ): FollowListTemplate = object : FollowListTemplate {
            // A new object is made on every call, with identity equality, so two calls with the
            // same arguments do not compare equal.
            override val followerListSurfaceColor: Color = followerListSurfaceColor
            override val followerListTabRowBGColor: Color = followerListTabRowBGColor
            override val followerListTabIndicatorColor: Color = followerListTabIndicatorColor
            override val followerListTabTextColor: Color = followerListTabTextColor
            override val followerListStatusButtonShape: Shape = followerListStatusButtonShape
            override val followerListStatusButtonBorderColor: Color = followerListStatusButtonBorderColor
            override val followerListStatusButtonContentColor: Color = followerListStatusButtonContentColor
            override val followerListStatusButtonFollowingColor: Color = followerListStatusButtonFollowingColor
            override val followerListStatusButtonNotFollowingColor: Color = followerListStatusButtonNotFollowingColor
            override val followerListStatusButtonTextStyle: TextStyle = followerListStatusButtonTextStyle
            override val followerListDividerColor: Color = followerListDividerColor
        }
    }
}
