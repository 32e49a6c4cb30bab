/*
 * Describes the colors, icons, title text and numeric limits that a marketplace search screen
 * reads from the theme, and builds one through the composable generate factory. Each default
 * argument of generate is evaluated only when the caller omits it, reading string and painter
 * resources or the current composition locals, which is why generate is marked composable. The
 * returned object holds the resolved values fixed, so later changes to those locals reach it only
 * when generate is called again.
 */
package com.altazo.common.compose.ui.theme.templates.views.search

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.defaultSearchListIcon
import com.altazo.common.compose.ui.theme.defaultSearchMapIcon
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface MarketplaceSearchTemplate {

    val peopleSearchTitle: String

    val marketplaceSearchContentColor: Color

    val marketplaceSearchSurfaceColor: Color

    val marketplaceSearchModeIconColor: Color

    val marketplaceSearchListIcon: Painter

    val marketplaceSearchMapIcon: Painter

    /**
     * Maximum amount of items to display in the map within a single call (or radius)
     */
    val marketplaceSearchMaxItemsPerSearchOnMap: Int

    /**
     * Upper bound for the search range; its unit is not fixed here, and the generate default is
     * DEFAULT_MAX_SEARCH_RANGE (1000.0).
     */
    val marketplaceSearchMaxSearchRange: Double

    /**
     * Starting range; the default of 500.0 is half the default maximum, but generate passes caller
     * values through without comparing the two, so keeping the initial value within the maximum is
     * up to the caller.
     */
    val marketplaceSearchInitialSearchRange: Double

    /**
     * Filter ids to apply; generate defaults this to an empty list when the caller passes none.
     */
    val marketplaceFilterIds: List<Long>

    companion object {

        const val DEFAULT_INITIAL_SEARCH_RANGE: Double = 500.0
        const val DEFAULT_MAX_ITEMS_PER_SEARCH = 100
        const val DEFAULT_MAX_SEARCH_RANGE: Double = 1000.0

        @Composable
        fun generate(
            peopleSearchTitle: String = stringResource(R.string.people).uppercase(),
            marketplaceSearchListIcon: Painter = painterResource(defaultSearchListIcon),
            marketplaceSearchMapIcon: Painter = painterResource(defaultSearchMapIcon),
            marketplaceSearchModeIconColor: Color = LocalContentColor.current,
            marketplaceSearchSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            marketplaceSearchContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            marketplaceSearchMaxItemsPerSearchOnMap: Int = DEFAULT_MAX_ITEMS_PER_SEARCH,
            marketplaceSearchMaxSearchRange: Double = DEFAULT_MAX_SEARCH_RANGE,
            marketplaceSearchInitialSearchRange: Double = DEFAULT_INITIAL_SEARCH_RANGE,
            marketplaceFilterIds: List<Long> = emptyList(),
        ): MarketplaceSearchTemplate {
            // Each override's initializer resolves to the generate parameter of the same name,
            // because Kotlin prefers local names over members, so the object simply captures the
            // arguments as they were at the call.
            return object: MarketplaceSearchTemplate {
                override val peopleSearchTitle: String = peopleSearchTitle
                override val marketplaceSearchListIcon: Painter = marketplaceSearchListIcon
                override val marketplaceSearchMapIcon: Painter = marketplaceSearchMapIcon
                override val marketplaceSearchModeIconColor: Color = marketplaceSearchModeIconColor
                override val marketplaceSearchSurfaceColor: Color = marketplaceSearchSurfaceColor
                override val marketplaceSearchContentColor: Color = marketplaceSearchContentColor
                override val marketplaceSearchMaxItemsPerSearchOnMap: Int = marketplaceSearchMaxItemsPerSearchOnMap
                override val marketplaceSearchMaxSearchRange: Double = marketplaceSearchMaxSearchRange
                override val marketplaceSearchInitialSearchRange: Double = marketplaceSearchInitialSearchRange
                override val marketplaceFilterIds: List<Long> = marketplaceFilterIds
            }
        }
    }

}
