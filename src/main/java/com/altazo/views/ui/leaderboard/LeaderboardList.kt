/*
 * Builds the scrollable leaderboard screen in Compose. LeaderboardList sends system back presses
 * to the view model and hands off to LeaderboardListContent, which wraps the list in the view
 * model's pull-to-refresh box. Inside it, LeaderboardListInternal runs auto refresh only while it
 * is in composition. It then lays out an optional header ad, an optional title and one clickable
 * row per leaderboard, all styled from the current theme template. The view model supplies the
 * data as well as the back and click handlers.
 */
package com.altazo.views.ui.leaderboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.ad.AdCell

@Composable
fun LeaderboardList(viewModel: LeaderboardListViewModel, appBarComposer: AppBarComposer) {
    // Registering this handler means the view model's onBack runs instead of the default back
    // behaviour while this screen is composed.
    BackHandler {
        viewModel.onBack()
    }
    LeaderboardListContent(modifier = Modifier.fillMaxSize(), viewModel = viewModel, appBarComposer = appBarComposer, showTitle = true)
}

@Composable
internal fun AssignAppBarComposer(viewModel: BaseLeaderboardListViewModel, appBarComposer: AppBarComposer?) {
}

@Composable
internal fun LeaderboardListContent(
    modifier: Modifier = Modifier,
    viewModel: BaseLeaderboardListViewModel,
    appBarComposer: AppBarComposer?,
    showTitle: Boolean = true
) {
    AssignAppBarComposer(viewModel, appBarComposer)

    // The view model is cast to IViewModelRefreshable here, so a view model that does not
    // implement it throws ClassCastException on first composition.
    viewModel.DefaultPullRefreshBox(
        modifier,
        viewModel as IViewModelRefreshable
    ) {
        LeaderboardListInternal(viewModel, showTitle)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LeaderboardListInternal(viewModel: BaseLeaderboardListViewModel, showTitle: Boolean = true) {
    // The effect is keyed on the interval. When refreshIntervalMillis changes, onDispose stops
    // auto refresh and the effect restarts it with the new value. Leaving composition also stops
    // it.
    DisposableEffect(viewModel.refreshIntervalMillis) {
        viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, true, true)
        onDispose { viewModel.stopAutoRefresh() }
    }

    val template = localThemeTemplate.current.leaderboardListTemplate()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(template.scrollViewBgColor),
        contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp)
    ) {
        // Inside this branch, ad and adRepository are asserted non-null. If either is null when
        // isAdValid returns true, composition throws NullPointerException.
        if(viewModel.isAdValid()) {
            // The fixed key keeps the ad item's identity stable across recompositions, so
            // animateItemPlacement can animate its moves.
            item(key = "-3") {
                AdCell(
                    modifier = Modifier.animateItemPlacement(),
                    key = "headerAd",
                    adNavigationSettings = viewModel.navigationSettings,
                    missionId = viewModel.ad!!.ads_mission_id,
                    adType = viewModel.ad!!.ad_type,
                    adSize = viewModel.ad!!.ad_size,
                    adRepository = viewModel.adRepository!!
                )
            }
        }

        // LeaderboardList always passes true, so only other callers of LeaderboardListContent can
        // hide the title.
        if (showTitle) {
            item {
                // list title
                Row(
                    modifier = Modifier.padding(start = 13.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = template.listTitle,
                        modifier = Modifier
                            .sizeIn(minWidth = 57.dp)
                            .padding(horizontal = 5.dp)
                            .align(Alignment.CenterVertically),
                        color = template.listTitleTextColor,
                        textAlign = TextAlign.Center,
                        style = template.listTitleTextStyle,
                    )
                }
            }
        }

        // Rows are keyed by position only. With an ad, a title and 3 leaderboards, the column
        // holds 5 items, and rows 0 to 2 follow the ad and title.
        items(viewModel.leaderboardList.size) { i ->
            val leaderboard = viewModel.leaderboardList[i]
            LeaderboardRow(
                modifier = Modifier.clickable(onClick = { viewModel.onClickLeaderboard(leaderboard)}),
                title = leaderboard.title,
                backgroundColor = template.itemBackgroundColor,
                gradientColors = leaderboard.gradientColors(
                    fallbackTopColor = template.itemGradientTopColorFallback,
                    fallbackBottomColor = template.itemGradientBottomColorFallback
                ),
                iconWidth = template.itemIconWidth,
                textStyle = template.itemTextStyle,
                textColor = template.itemTextColor
            )
        }
    }
}
