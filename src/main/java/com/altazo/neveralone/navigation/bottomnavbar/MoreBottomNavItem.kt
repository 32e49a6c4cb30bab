package com.altazo.neveralone.navigation.bottomnavbar

import androidx.compose.runtime.Composable
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * Same pattern as the home item, with more icons and ANALYTIC_VIEWED_MORE; it shares the same
 * selected and unselected colours from the current theme template.
 */
@Composable
fun MoreBottomNavItem(
) = BottomNavItem(
    route = "more",
    icon = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconPressed,
    alternateIcon = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconUnpressed,
    name = R.string.more,
    selectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
    unSelectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
    analytic = Analytic.ANALYTIC_VIEWED_MORE
)
