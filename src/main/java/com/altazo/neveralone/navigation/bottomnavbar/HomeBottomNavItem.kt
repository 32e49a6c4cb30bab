/*
 * Builds the bottom navigation entry for the "home" route by pairing the home title and
 * viewed-home analytic tag with icons and colors from the current theme template.
 */
package com.altazo.neveralone.navigation.bottomnavbar

import androidx.compose.runtime.Composable
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * Must be composable because LocalThemeTemplate.current is read during composition. Each call
 * reads the theme that is provided at that point, and the pressed icon becomes icon_on.
 */
@Composable
fun HomeBottomNavItem() = BottomNavItem(
    route = "home",
    icon_on = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconPressed,
    icon_off = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconUnpressed,
    title = R.string.home,
    selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
    unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
    viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_HOME
)
