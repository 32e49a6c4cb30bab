/*
 * Describes the main view's look: background and content colors, two full-screen background
 * drawables for dark and light modes, the navigation bar color over that image, whether system bar
 * icons are dark, and the bottom navigation entries. The companion's generate is a composable
 * factory that returns an anonymous object holding each argument as a read-only property.
 */
package com.altazo.common.compose.ui.theme.templates.views.main

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getApplicationGenericContentColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal
import com.altazo.common.compose.ui.view.main.BottomNavItem

interface MainTemplate {
    val mainBackgroundColor: Color
    val mainGenericContentColor: Color
    /**
     * These are drawable resource ids. The interface holds both and does not choose between them.
     */
    val mainFullScreenImageBackgroundDark: Int
    val mainFullScreenImageBackgroundLight: Int
    val mainFullScreenImageBackgroundNavigationBarColor: Color
    /**
     * The default is the inverse of isSystemInDarkTheme at generation time. For example, it is
     * true in light theme and false in dark theme.
     */
    val useDarkIcons: Boolean
    /**
     * The default order is BrowseHome, Group, Profile, More. A list passed as navigationItems ends
     * up here unless bottomNavItems is also passed, in which case bottomNavItems wins.
     */
    val bottomNavItems: List<BottomNavItem>

    companion object {
        // Several defaults read localThemeTemplateInternal.current, so the result depends on the
        // template provided where this is called. navigationItems is another name for
        // bottomNavItems.
        @Composable
        fun generate(
            mainBackgroundColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericBackgroundColor,
            mainGenericContentColor: Color = getApplicationGenericContentColor(),
            mainFullScreenImageBackgroundDark: Int = R.drawable.background,
            mainFullScreenImageBackgroundLight: Int = R.drawable.background_light,
            mainFullScreenImageBackgroundNavigationBarColor: Color = Color.Black,
            useDarkIcons: Boolean = !isSystemInDarkTheme(),
            navigationItems: List<BottomNavItem> = listOf(BottomNavItem.BrowseHome, BottomNavItem.Group, BottomNavItem.Profile, BottomNavItem.More),
            bottomNavItems: List<BottomNavItem> = navigationItems
        ) = object : MainTemplate {
            override val mainBackgroundColor = mainBackgroundColor
            override val mainGenericContentColor = mainGenericContentColor
            override val mainFullScreenImageBackgroundDark = mainFullScreenImageBackgroundDark
            override val mainFullScreenImageBackgroundLight = mainFullScreenImageBackgroundLight
            override val mainFullScreenImageBackgroundNavigationBarColor = mainFullScreenImageBackgroundNavigationBarColor
            override val useDarkIcons = useDarkIcons
            override val bottomNavItems = bottomNavItems
        }
    }
}
