package com.altazo.neveralone.navigation.bottomnavbar

import androidx.compose.runtime.Composable
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * Reading LocalThemeTemplate.current only works during composition, so this must be called from a
 * composable, and the icons and colours follow the theme in effect at the call site.
 */
@Composable
fun HomeBottomNavItem() = BottomNavItem(
    route = "home",
    icon = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconPressed,
    alternateIcon = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconUnpressed,
    name = R.string.home,
    selectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
    unSelectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
    analytic = Analytic.ANALYTIC_VIEWED_HOME
)
