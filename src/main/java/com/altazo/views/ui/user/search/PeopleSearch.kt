/*
 * Renders a people search screen that refreshes its model once on entry and swaps between search
 * content and a filter view according to the model's showFilter flag. The search side sets the
 * shared app bar composer's title and right actions, wraps its content in swipe-to-refresh, shows
 * or hides a global progress indicator from isRefreshing, and crossfades between list and map
 * modes. Pressing the filter button first hands the model to each filterable and then sets
 * showFilter, which replaces the search content with FilterView built on the same model and
 * composer.
 */
package com.altazo.views.ui.user.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView.PeopleSearchModeView

@Composable
fun PeopleSearch(
    viewModel: PeopleSearchViewModel,
    composer: AppBarComposer? = null
) {
    PeopleSearchView(viewModel, composer)
}

@Composable
private fun PeopleSearchView(
    model: PeopleSearchViewModel,
    composer: AppBarComposer? = null
) {
    // Keyed on Unit, so refresh runs once when this view enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        model.refresh()
    }
    AnimatedVisibility(visible = !model.showFilter) {
        // This repeats the visibility flag, so the content is dropped as soon as showFilter flips
        // rather than staying composed through the exit animation, and the composer is not
        // reassigned while the view is leaving.
        if (!model.showFilter) {
            AssignAppBarComposer(model, composer)
            PeopleSearchViewContent(model)
        }
    }
    AnimatedVisibility(
        visible = model.showFilter,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()
    ) {
        if (model.showFilter)
            FilterView(model, composer)
    }
}

@Composable
private fun AssignAppBarComposer(model: PeopleSearchViewModel, composer: AppBarComposer?) {
    when(composer) {
        is MainAppBarComposer -> {}
        else -> {}
    }
    // Assigning an empty slot replaces any title a previous screen left on the shared composer.
    composer?.title = {
    }

    composer?.rightActions = {
        Crossfade(targetState = model.currentSearchModeView) {
            TopAppBarIconButton3(
                painter = when(it) {
                    PeopleSearchModeView.List -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMapIcon
                    PeopleSearchModeView.Map -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchListIcon
                },
                colorFilter = ColorFilter.tint(LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchModeIconColor),
                buttonSize = 60.dp,
                iconSize = 40.dp,
                onClick = {
                    model.toggleModeView()
                }
            )
        }
    }
}

@Composable
private fun PeopleSearchViewContent(model: PeopleSearchViewModel) {
    val context = LocalContext.current
    // This runs as a side effect of composition, so the indicator is shown or hidden again on
    // every recomposition to match isRefreshing.
    if (model.isRefreshing) Utility.showIndeterminateProgress(context, stringResource(id = R.string.loading)) else Utility.hideIndeterminateProgress(context)
    // Feeding isRefreshing in keeps the pull indicator in step with the model, whether the refresh
    // came from the pull gesture or from the initial effect.
    val state = rememberSwipeRefreshState(model.isRefreshing)
    SwipeRefresh(
        state = state,
        onRefresh = {
            model.refresh()
        }
    ) {
        Surface(
            color = LocalThemeTemplate.current.searchBarTemplate().searchBarSurroundingColor
        ) {
            Column(
                Modifier.fillMaxWidth(),
                Arrangement.Top,
                Alignment.Start
            ) {
                SearchBarAndFilter (
                    viewModel = model,
                    onFilterClick = {
                        model.filterables.forEach {
                            it.updateFilter(model)
                        }
                        model.showFilter = true
                    }
                )
                Surface(
                    color = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchSurfaceColor,
                    contentColor = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchContentColor,
                    tonalElevation = 0.dp
                ) {
                    Crossfade(targetState = model.currentSearchModeView) {
                        when(it) {
                            PeopleSearchModeView.List -> PeopleSearchListView(model)
                            PeopleSearchModeView.Map -> {
                                // This call sits in the composition body, so it runs again
                                // whenever this branch recomposes, clearing the users before the
                                // map view draws, not just once on the switch to map.
                                model.wipeUsers()
                                PeopleSearchMapView(model)
                            }
                        }
                    }
                }
            }
        }
    }
}
