/*
 * Describes a bottom navigation bar's look as one set of values: the bar color, the icon size, the
 * default colors for selected and unselected items, optional content colors, and a pressed and an
 * unpressed drawable resource id for each tab, plus ids for a create-hub button and a center
 * button. Callers get an instance from the composable generate in the companion object, overriding
 * only the values they need. Each property of the returned object is set once from the matching
 * argument, so the template is read-only after creation.
 */
package com.altazo.common.compose.ui.theme.templates.navbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.applicationBottomNavBarContainerColor
import com.altazo.common.compose.ui.theme.homeSelectedColor
import com.altazo.common.compose.ui.theme.homeUnselectedColor

/**
 * <b>Description: </b> Template used for generating ui components of a bottom navigation bar
 */
interface BottomNavTemplate {
    /**
     * Defaults to the theme's applicationBottomNavBarContainerColor when generate is called
     * without it.
     */
    val bottomNavBarContainerColor: Color
    /**
     * A single size shared by every tab icon; generate uses 22.dp unless told otherwise.
     */
    val navbarIconSize: Dp
    /**
     * The default selected and unselected colors come from the theme's homeSelectedColor and
     * homeUnselectedColor.
     */
    val defaultSelectedItemColor: Color
    val defaultUnselectedItemColor: Color

    /**
     * Nullable, unlike the other colors. In generate the defaults name the theme values by full
     * package path, because a bare name in a default would refer to the parameter itself.
     */
    val bottomNavSelectedContentColor: Color?
    val bottomNavUnselectedContentColor: Color?

    val homeBottomNavIconPressed: Int
    /**
     * Each Int in this interface holds a drawable resource id from R.drawable.
     */
    val homeBottomNavIconUnpressed: Int

    /**
     * For feed, home, browse, more, profile and groups, generate passes the same drawable as both
     * the pressed and the unpressed default, so the icon does not change with state unless a
     * caller supplies two ids.
     */
    val feedBottomNavIconPressed: Int
    val feedBottomNavIconUnpressed: Int

    /**
     * The default browse icons are btn_home, the same drawable as the default home icons.
     */
    val browseBottomNavIconPressed: Int
    val browseBottomNavIconUnpressed: Int

    /**
     * The only pair whose generate defaults differ by state: icn_leaderboard_on when pressed,
     * icn_leaderboard_off when not.
     */
    val leaderboardBottomNavIconPressed: Int
    val leaderboardBottomNavIconUnpressed: Int

    val moreBottomNavIconPressed: Int
    val moreBottomNavIconUnpressed: Int

    val profileBottomNavIconPressed: Int
    val profileBottomNavIconUnpressed: Int

    val groupsBottomNavIconPressed: Int
    val groupsBottomNavIconUnpressed: Int

    /**
     * Both default to btn_buy_currency, so the create-hub and center buttons look alike unless one
     * is overridden.
     */
    val createHubButtonBottomNavIcon: Int
    val centerButtonBottomNavIcon: Int

    companion object {
        /**
         * Builds a new anonymous BottomNavTemplate on every call; nothing is remembered across
         * recompositions. Its defaults are drawable ids written inline and do not read the
         * package-level values declared alongside it.
         */
        @Composable
        fun generate(
            bottomNavBarContainerColor: Color = applicationBottomNavBarContainerColor,
            navbarIconSize: Dp = 22.dp,
            defaultSelectedItemColor: Color = homeSelectedColor,
            defaultUnselectedItemColor: Color = homeUnselectedColor,

            bottomNavSelectedContentColor: Color? = com.altazo.common.compose.ui.theme.bottomNavSelectedContentColor,
            bottomNavUnselectedContentColor: Color? = com.altazo.common.compose.ui.theme.bottomNavUnselectedContentColor,

            homeBottomNavIconPressed: Int = R.drawable.btn_home,
            homeBottomNavIconUnpressed: Int = R.drawable.btn_home,

            feedBottomNavIconPressed: Int = R.drawable.btn_activity_feed,
            feedBottomNavIconUnpressed: Int = R.drawable.btn_activity_feed,

            browseBottomNavIconPressed: Int = R.drawable.btn_home,
            browseBottomNavIconUnpressed: Int = R.drawable.btn_home,

            leaderboardBottomNavIconPressed: Int = R.drawable.icn_leaderboard_on,
            leaderboardBottomNavIconUnpressed: Int = R.drawable.icn_leaderboard_off,

            moreBottomNavIconPressed: Int = R.drawable.btn_more_menu,
            moreBottomNavIconUnpressed: Int = R.drawable.btn_more_menu,

            profileBottomNavIconPressed: Int = R.drawable.icn_profile_tab_bar,
            profileBottomNavIconUnpressed: Int = R.drawable.icn_profile_tab_bar,

            groupsBottomNavIconPressed: Int = R.drawable.btn_groups,
            groupsBottomNavIconUnpressed: Int = R.drawable.btn_groups,

            createHubButtonBottomNavIcon: Int = R.drawable.btn_buy_currency,

            centerButtonBottomNavIcon: Int = R.drawable.btn_buy_currency
        ): BottomNavTemplate = object : BottomNavTemplate {
            // Function parameters resolve before the object's own members, so each override stores
            // the argument given to generate.
            override val navbarIconSize: Dp = navbarIconSize
            override val bottomNavBarContainerColor: Color = bottomNavBarContainerColor
            override val defaultSelectedItemColor: Color = defaultSelectedItemColor
            override val defaultUnselectedItemColor: Color = defaultUnselectedItemColor

            override val bottomNavSelectedContentColor: Color? = bottomNavSelectedContentColor
            override val bottomNavUnselectedContentColor: Color? = bottomNavUnselectedContentColor

            override val homeBottomNavIconPressed: Int = homeBottomNavIconPressed
            override val homeBottomNavIconUnpressed: Int = homeBottomNavIconUnpressed

            override val feedBottomNavIconPressed: Int = feedBottomNavIconPressed
            override val feedBottomNavIconUnpressed: Int = feedBottomNavIconUnpressed

            override val browseBottomNavIconPressed: Int = browseBottomNavIconPressed
            override val browseBottomNavIconUnpressed: Int = browseBottomNavIconUnpressed

            override val leaderboardBottomNavIconPressed: Int = leaderboardBottomNavIconPressed
            override val leaderboardBottomNavIconUnpressed: Int = leaderboardBottomNavIconUnpressed

            override val moreBottomNavIconPressed: Int = moreBottomNavIconPressed
            override val moreBottomNavIconUnpressed: Int = moreBottomNavIconUnpressed

            override val profileBottomNavIconPressed: Int = profileBottomNavIconPressed
            override val profileBottomNavIconUnpressed: Int = profileBottomNavIconUnpressed

            override val groupsBottomNavIconPressed: Int = groupsBottomNavIconPressed
            override val groupsBottomNavIconUnpressed: Int = groupsBottomNavIconUnpressed

            override val createHubButtonBottomNavIcon: Int = createHubButtonBottomNavIcon
            override val centerButtonBottomNavIcon: Int = centerButtonBottomNavIcon
        }
    }
}
