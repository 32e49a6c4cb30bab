/*
 * Defines the bottom navigation entries as BaseScreen routes. Each item pairs a route with pressed
 * and unpressed drawables, a title string resource, optional tint colours, an analytics tag, and
 * flags for label display and member access. The stock entries are singleton objects nested in the
 * class, and getForString turns a string key back into one of them. Equality and hashing use the
 * route alone, so separately built items with the same route act as one item in sets and maps.
 */
package com.altazo.common.compose.ui.view.main

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.bottomNavSelectedContentColor
import com.altazo.common.compose.ui.theme.bottomNavUnselectedContentColor
import com.altazo.common.compose.ui.theme.templates.navbar.browseBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.browseBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.feedBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.feedBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.groupsBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.groupsBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.homeBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.homeBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.leaderboardBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.leaderboardBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.moreBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.moreBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.profileBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.profileBottomNavIconUnpressed
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.views.navigation.BaseScreen

/**
 * The nested objects below are the stock items; apps build their own items through the
 * constructor. The default icon draws
 * icon_on when selected and icon_off otherwise; a null colour becomes Color.Unspecified, which
 * leaves the drawable untinted.
 */
open class BottomNavItem(route: String,
                         val icon_on: Int,
                         val icon_off: Int,
                         val title: Int,
                         val selectedContentColor: Color? = null,
                         val unselectedContentColor: Color? = null,
                         val icon: (@Composable (selected: Boolean) -> Unit)? = {
                             Icon(
                                 painter = painterResource(id = if (it) icon_on else icon_off),
                                 contentDescription = stringResource(id = title),
                                 modifier = Modifier.size(LocalThemeTemplate.current.bottomNavTemplate().navbarIconSize),
                                 tint = if (it) selectedContentColor ?: Color.Unspecified else unselectedContentColor
                                     ?: Color.Unspecified
                             )
                         },
                         val displayText: Boolean = true,
                         val viewedAnalyticTag: Analytic,
                         val requiresMemberAccess: Boolean = false) : BaseScreen(route) {

    // Stays -1 until something assigns a position.
    var index: Int = -1

    // The lookup from string keys to stock items lives here so callers need no instance to resolve
    // one.
    companion object {
        /**
         * Resolves a key to a stock item by exact, case-sensitive match. Any other key falls back
         * to Home, so the result is never null; for example "group", "center_button" and "" all
         * return Home. A key need not equal the route of the item it returns: "schedule_home"
         * yields Schedule, whose route is "schedule".
         */
        fun getForString(route: String): BottomNavItem {
            return when (route) {
                "leaderboard" -> Leaderboard
                "home" -> Home
                "profile_home" -> Profile
                "feed" -> Feed
                "browse" -> Browse
                "more" -> More
                "schedule_home" -> Schedule
                "feed_home" -> FeedHome
                "browse_home" -> BrowseHome
                else -> Home
            }
        }
    }

    // Two items are equal when their routes match, whatever their icons, colours or subclass; for
    // example, an app item built with route "home" equals Home.
    override fun equals(other: Any?): Boolean {
        if (other is BottomNavItem) {
            return other.route == route
        }
        // Reached only when other is not a BottomNavItem, null included, so that comparison is
        // left to the superclass.
        return super.equals(other)
    }

    // Hashes the route alone, so items that are equal by route share a hash code.
    override fun hashCode(): Int {
        return route.hashCode()
    }

    // Stock item for the key "more"; it uses the shared theme colours to tint the pressed and
    // unpressed drawables through the default icon.
    object More : BottomNavItem(
        "more",
        moreBottomNavIconPressed,
        moreBottomNavIconUnpressed,
        R.string.more,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_MORE
    )
    // Its route is the empty string, so it equals any other item with an empty route, and no key
    // in getForString returns it. Its icon lambda ignores the selected flag, so icon_on, icon_off
    // and the transparent colours are not drawn by that lambda.
    object CreateHub : BottomNavItem(
        "",
        R.drawable.icn_more_on,
        R.drawable.icn_more_off,
        R.string.more,
        selectedContentColor = Color.Transparent,
        unselectedContentColor = Color.Transparent,
        icon = { ButtonComposables().ButtonIcon(icon = com.altazo.common.compose.R.drawable.ic_sirqulcreateicon_32) },
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_MORE
    )

    // Built like CreateHub but with its own route and title. The displayText false and
    // requiresMemberAccess true values are only carried as flags here, since nothing in this class
    // reads them.
    object CenterIconButton : BottomNavItem(
        "center_button",
        R.drawable.icn_more_on,
        R.drawable.icn_more_off,
        R.string.center_button,
        selectedContentColor = Color.Transparent,
        unselectedContentColor = Color.Transparent,
        icon = { ButtonComposables().ButtonIcon(icon = com.altazo.common.compose.R.drawable.ic_sirqulcreateicon_32) },
        displayText = false,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_MORE,
        requiresMemberAccess = true
    )

    // Home is also the fallback of getForString, so it is the item returned for any unknown key.
    object Home : BottomNavItem(
        "home",
        homeBottomNavIconPressed,
        homeBottomNavIconUnpressed,
        R.string.home,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_HOME
    )

    // Its route "profile_home" is also the key getForString matches to return it.
    object Profile : BottomNavItem(
        "profile_home",
        profileBottomNavIconPressed,
        profileBottomNavIconUnpressed,
        R.string.profile_home,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_PROFILE
    )

    // Follows the same pattern as Home: theme tints, with the default icon choosing between the
    // pressed and unpressed drawables.
    object Leaderboard : BottomNavItem(
        "leaderboard",
        leaderboardBottomNavIconPressed,
        leaderboardBottomNavIconUnpressed,
        R.string.leaderboard,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_LEADERBOARD
    )

    // Browse and BrowseHome share drawables, title and analytics tag but have different routes, so
    // they are not equal and hash apart.
    object Browse : BottomNavItem(
        "browse",
        browseBottomNavIconPressed,
        browseBottomNavIconUnpressed,
        R.string.browse,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_BROWSE
    )

    // Returned for the key "browse_home"; it carries the same analytics tag as Browse, so the tag
    // alone cannot tell the two apart.
    object BrowseHome : BottomNavItem(
        "browse_home",
        browseBottomNavIconPressed,
        browseBottomNavIconUnpressed,
        R.string.browse,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_BROWSE
    )

    // No key in getForString returns Group; its title resource is R.string.group_home while its
    // route is "group".
    object Group : BottomNavItem(
        "group",
        groupsBottomNavIconPressed,
        groupsBottomNavIconUnpressed,
        R.string.group_home,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_GROUPS
    )

    // Both state drawables are the same resource, so with the default icon only the tint, selected
    // versus unselected theme colour, shows the selection. getForString reaches it through the key
    // "schedule_home", not through its route.
    object Schedule : BottomNavItem(
        "schedule",
        R.drawable.icn_schedule_tab_bar,
        R.drawable.icn_schedule_tab_bar,
        R.string.schedule,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_SCHEDULE
    )

    // Feed and FeedHome mirror the Browse pair: same drawables, title and tag, different routes.
    object Feed : BottomNavItem(
        "feed",
        feedBottomNavIconPressed,
        feedBottomNavIconUnpressed,
        R.string.feed,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_FEED
    )

    // Returned for "feed_home"; its separate route makes it an entry distinct from Feed for equals
    // and hashCode.
    object FeedHome : BottomNavItem(
        "feed_home",
        feedBottomNavIconPressed,
        feedBottomNavIconUnpressed,
        R.string.feed,
        selectedContentColor = bottomNavSelectedContentColor,
        unselectedContentColor = bottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_FEED
    )
}
