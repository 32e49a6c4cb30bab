/*
 * Builds the bottom navigation entry for the "more" route by pairing the more title and
 * viewed-more analytic tag with the current theme's more icons.
 */
package com.altazo.neveralone.navigation.bottomnavbar

import androidx.compose.runtime.Composable
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * Composable so that it can read LocalThemeTemplate.current. The pressed icon goes to icon_on and
 * the unpressed one to icon_off. Both content colors are the same template fields used by the home
 * item.
 */
@Composable
fun MoreBottomNavItem(
) = BottomNavItem(
    route = "more",
    icon_on = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconPressed,
    icon_off = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconUnpressed,
    title = R.string.more,
    selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
    unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
    viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_MORE
)
