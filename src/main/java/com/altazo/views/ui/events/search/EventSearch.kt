/*
 * Builds the event search screen: it fetches the view model through Hilt, hands it the navigation
 * settings and enabled filter tabs, then shows either the search content or the filter view
 * depending on model.showFilter. When an AppBarComposer is given, the screen sets its title and a
 * right-side button that switches the result mode view. The content part drives a progress
 * indicator and a swipe-to-refresh wrapper from the model's isRefreshing flag, and both the
 * initial load and a swipe call model.refresh().
 */
package com.altazo.views.ui.events.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Composable for event-specific search view.
 * If you wish this view to be a screen from App Bar Composer, pass an instance in [appBarComposer]; otherwise, do not provide an
 * [AppBarComposer] and the nested view will assume that you are rendering this view from within your own bar.
 */
@Composable
fun EventSearch(navigationSettings: MasterNavigationSettings,
                appBarComposer: AppBarComposer? = null) {
    val model = hiltViewModel<EventSearchViewModel>()
    // Reassigned on every recomposition of EventSearch, so the model always holds the settings
    // from the latest call; BuildFilterables likewise runs on each recomposition.
    model.navigationSettings = navigationSettings
    model.BuildFilterables(model.enabledFilterTabs)
    EventSearchView(model, appBarComposer)
}

@Composable
private fun EventSearchView(model: EventSearchViewModel,
                            composer: AppBarComposer?) {
    //  run once at beginning of screen life cycle
    LaunchedEffect(Unit) {
        // The Unit key never changes, so refresh runs once per entry into composition, not on
        // recompositions.
        model.refresh()
    }
    AnimatedVisibility(visible = !model.showFilter) {
        // The inner check drops the content as soon as showFilter flips, so this block and the
        // filter block below never render at the same time, even while the exit animation runs.
        if (!model.showFilter) {
            AssignAppBarComposer(model, composer)
            EventSearchViewContent(model)
        }
    }
    AnimatedVisibility(
        visible = model.showFilter,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()
    ) {
        if (model.showFilter) {
            // The same composer is handed on, so the filter view can work with the bar this screen
            // was given.
            FilterView(model as IFilterViewModel, composer)
        }
    }
}

@Composable
private fun AssignAppBarComposer(model: EventSearchViewModel,
                                 composer: AppBarComposer?) {
    // With a null composer nothing is set, leaving the bar to whoever hosts this view.
    composer?.let {
        it.title = { Text(text = stringResource(id = R.string.search)) }
        // Crossfade animates the icon swap whenever currentSearchModeView changes; the icon shown
        // is for the other mode, Map showing the grid icon and List the list icon.
        it.rightActions = {
            Crossfade(
                targetState = model.currentSearchModeView
            ) { currentModeView ->
                when (currentModeView) {
                    EventSearchModeView.Map -> {
                        //  show modeview option to grid
                        IconButton(
                            onClick = {
                                model.toggleModeView()
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.GridView,
                                contentDescription = "Toggle mode view of selection"
                            )
                        }
                    }
                    EventSearchModeView.List -> {
                        //  show modeview option to list
                        IconButton(
                            onClick = {
                                model.toggleModeView()
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.ViewList,
                                contentDescription = "Toggle mode view of selection"
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun EventSearchViewContent(viewModel: EventSearchViewModel) {
    val ctx = LocalContext.current
    // Runs on every recomposition, so the progress indicator is shown or hidden to match
    // isRefreshing each time.
    if (viewModel.isRefreshing) {
        Utility.showIndeterminateProgress(ctx, stringResource(id = R.string.loading))
    }
    else {
        Utility.hideIndeterminateProgress(ctx)
    }
    // The remembered state picks up the current isRefreshing value on each recomposition, keeping
    // the swipe spinner in step with the model.
    val refreshState = rememberSwipeRefreshState(viewModel.isRefreshing)
    // Keyed on viewModel so the same callback instance is reused across recompositions and only
    // replaced when a different model is passed.
    val onSwipeTrigger = remember(viewModel) {
        { viewModel.refresh() }
    }
    SwipeRefresh(
        state = refreshState,
        onRefresh = onSwipeTrigger
    ) {
        // Fills the swipe area and takes its background from the theme's search bar template.
        Surface(
            Modifier.fillMaxSize(),
            color = LocalThemeTemplate.current.searchBarTemplate().searchBarSurroundingColor
        ) {
            EventSearchViewContentBody(viewModel)
        }
    }
}
