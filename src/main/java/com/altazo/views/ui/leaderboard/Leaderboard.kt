/*
 * Shows a paged leaderboard screen in Compose. Leaderboard hands off to LeaderboardListContent,
 * which places LeaderboardListInternal inside the view model's pull-to-refresh box. The internal
 * composable runs auto-refresh while it is in composition and stores its scroll state and paging
 * items on the view model. It then lays out an optional ad, the signed-in user's ranking row, a
 * header, and one row per paged ranking. After the list, the view model's load-state listener
 * runs, but only once paging items have been assigned.
 */
package com.altazo.views.ui.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.main.MainAppBarComposer

/**
 * Public entry point. It forwards all of its arguments unchanged to LeaderboardListContent.
 */
@Composable
fun Leaderboard(
    modifier: Modifier = Modifier,
    viewModel: BaseLeaderboardViewModel,
    appBarComposer: AppBarComposer?
) {
    LeaderboardListContent(modifier, viewModel, appBarComposer)
}

private fun AssignAppComposer(
    viewModel: BaseLeaderboardViewModel,
    appBarComposer: AppBarComposer? = null
) {
    appBarComposer?.let { composer ->
        if (composer is MainAppBarComposer) {
        }
    }
}

@Composable
fun LeaderboardListContent(
    modifier: Modifier = Modifier,
    viewModel: BaseLeaderboardViewModel,
    appBarComposer: AppBarComposer? = null
) {

    AssignAppComposer(viewModel, appBarComposer)

    // The caller's modifier goes to the refresh box. The list inside gets only the default
    // Modifier, so the modifier is not applied twice.
    viewModel.DefaultPullRefreshBox(
        modifier,
        viewModel
    ){
        LeaderboardListInternal(
            viewModel = viewModel
        )
    }

}

@Composable
fun LeaderboardListInternal(
    modifier: Modifier = Modifier,
    viewModel: BaseLeaderboardViewModel
) {

    // Every color, text style, label and icon setting below comes from this template, which is
    // read from the current theme's composition local.
    val template = localThemeTemplate.current.leaderboardTemplate()

    // The effect is keyed on the interval. If refreshIntervalMillis changes, the old effect's
    // onDispose stops auto-refresh before the new effect restarts it with the new value. Leaving
    // composition also stops it.
    DisposableEffect(viewModel.refreshIntervalMillis) {
        // Start auto-refresh
        viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, true, true)

        // Cleanup: Stop auto-refresh when the component is disposed
        onDispose {
            viewModel.stopAutoRefresh()
        }
    }

    // The list state is created only on the first composition that finds it missing. Later
    // compositions reuse the one stored on the view model, so the scroll position stays with the
    // view model.
    if(!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    if(viewModel.isItemPagerInitialized) {
        // Paging items are collected only after the pager exists. The result is written back to
        // the view model, so the rows below and the load-state listener work from the same items.
        viewModel.lazyPagingItems = viewModel.getRankings().collectAsLazyPagingItems()
    }

    Surface(
        color = template.surfaceColor,
        contentColor = template.contentColor
    ) {
        LazyColumn(
            modifier = modifier.fillMaxSize().background(template.scrollViewBgColor),
            state = viewModel.lazyListState,
            contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp)
        ) {
           // The !! reads below assume ad and adRepository are non-null whenever isAdValid is
           // true. If either is null, they throw during composition.
           if(viewModel.isAdValid()) {
               item {
                   AdCell(
                       Modifier,
                       "headerAd",
                       viewModel.navigationSettings,
                       viewModel.ad!!.ads_mission_id,
                       viewModel.ad!!.ad_type,
                       viewModel.ad!!.ad_size,
                       viewModel.adRepository!!
                   )
               }
           }

            // This pinned row depends on userRanking being non-null whenever isUserRankingValid is
            // true. Tapping it opens the owner's profile through navigationSettings.
            if (viewModel.isUserRankingValid()) {
                item {
                    LeaderboardUserRow(
                        modifier = Modifier.clickable {
                            viewModel.navigationSettings.toProfile(viewModel.userRanking!!.owner.id)
                        },
                        backgroundColor = template.userRowBgColor,
                        rankValue = viewModel.userRanking!!.rank,
                        scoreValue = viewModel.userRanking!!.scoreValue,
                        photoUrl = viewModel.userRanking!!.owner.photoUrl,
                        userName = viewModel.userRanking!!.owner.fullname(),
                        userHandle = viewModel.userRanking!!.owner.handle,
                        iconHeight = template.itemIconHeight,
                        iconShape = template.itemIconShape,
                        rankTextColor = template.itemRankTextColor,
                        rankTextStyle = template.itemRankTextStyle,
                        valueTextColor = template.itemValueTextColor,
                        valueTextStyle = template.itemValueTextStyle,
                        nameTextColor = template.itemNameTextColor,
                        nameTextStyle = template.itemNameTextStyle,
                        handleTextColor = template.itemHandleTextColor,
                        handleTextStyle = template.itemHandleTextStyle
                    )
                }
            }

            // The column header is shown only when there are paged rankings to label, which is the
            // same condition as the rows below.
            if(viewModel.isItemPagerInitialized){
                item {
                    Row(
                        modifier = Modifier.padding(
                            start = 5.dp,
                            top = 15.dp,
                            end = 5.dp,
                            bottom = 15.dp
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = template.rankText,
                            color = template.rankTextColor,
                            textAlign = TextAlign.Start,
                            style = template.rankTextStyle
                        )

                        // The weighted spacer takes all leftover width in the row, which pushes
                        // the points label to the right edge and leaves the rank label on the
                        // left.
                        Spacer(Modifier.weight(1f))

                        Text(
                            text = template.pointsText,
                            color = template.pointsTextColor,
                            textAlign = TextAlign.End,
                            style = template.pointsTextStyle
                        )
                    }
                }
            }

            if(viewModel.isItemPagerInitialized) {
               // There is one list slot per paged item. Reading lazyPagingItems[index] returns
               // null for an item not yet loaded, and that slot renders nothing. A loaded item
               // whose ranking fails isValid also renders nothing but still takes a slot, so
               // indexes stay aligned with the pager.
               items(viewModel.lazyPagingItemCount) { index ->
                    viewModel.lazyPagingItems[index]?.let { item ->
                        // Skip rankings that are not valid
                        if (item.ranking.isValid()) {
                            LeaderboardUserRow(
                                modifier = Modifier.clickable {
                                    viewModel.navigationSettings.toProfile(item.ranking.owner.id)
                                },
                                backgroundColor =
                                    if (viewModel.loggedInUserProvider?.loggedInUser?.id == item.ranking.owner.id)
                                        template.userRowBgColor else template.nonUserRowBgColor,
                                rankValue = item.ranking.rank,
                                scoreValue = item.ranking.scoreValue,
                                photoUrl = item.ranking.owner.photoUrl,
                                userName = item.ranking.owner.fullname(),
                                userHandle = item.ranking.owner.handle,
                                iconHeight = template.itemIconHeight,
                                iconShape = template.itemIconShape,
                                rankTextColor = template.itemRankTextColor,
                                rankTextStyle = template.itemRankTextStyle,
                                valueTextColor = template.itemValueTextColor,
                                valueTextStyle = template.itemValueTextStyle,
                                nameTextColor = template.itemNameTextColor,
                                nameTextStyle = template.itemNameTextStyle,
                                handleTextColor = template.itemHandleTextColor,
                                handleTextStyle = template.itemHandleTextStyle
                            )
                        }
                    }
                }
            }
        }
    }

    // This runs after the list on every composition. The guard keeps the listener from being
    // called before lazyPagingItems has been assigned above.
    if(viewModel.isLazyPagingItemsInitialized()) {
        viewModel.defaultLoadStateListener()
    }
}
