/*
 * Declares top-level drawable resource ids for the bottom navigation icons, one pressed and one
 * unpressed value per tab, plus ids for the create-hub and center buttons.
 */
package com.altazo.common.compose.ui.theme.templates.navbar

import com.altazo.common.compose.R

/**
 * Home uses separate on and off drawables here, whereas generate's home defaults are btn_home for
 * both states.
 */
val homeBottomNavIconPressed = R.drawable.icn_home_on
val homeBottomNavIconUnpressed = R.drawable.icn_home_off

val feedBottomNavIconPressed = R.drawable.btn_activity_feed
val feedBottomNavIconUnpressed = R.drawable.btn_activity_feed

val browseBottomNavIconPressed = R.drawable.btn_home
val browseBottomNavIconUnpressed = R.drawable.btn_home

/**
 * Leaderboard also has distinct on and off ids; feed, browse, more, profile and groups repeat one
 * id for both states.
 */
val leaderboardBottomNavIconPressed = R.drawable.icn_leaderboard_on
val leaderboardBottomNavIconUnpressed = R.drawable.icn_leaderboard_off

val moreBottomNavIconPressed = R.drawable.btn_more_menu
val moreBottomNavIconUnpressed = R.drawable.btn_more_menu

val profileBottomNavIconPressed = R.drawable.icn_profile_tab_bar
val profileBottomNavIconUnpressed = R.drawable.icn_profile_tab_bar

val groupsBottomNavIconPressed = R.drawable.btn_groups
val groupsBottomNavIconUnpressed = R.drawable.btn_groups

/**
 * Both buttons point at the same drawable.
 */
val createHubButtonBottomNavIcon = R.drawable.btn_buy_currency
val centerButtonBottomNavIcon = R.drawable.btn_buy_currency
