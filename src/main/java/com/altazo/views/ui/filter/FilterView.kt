/*
 * Shows a filter screen with a tab row over a horizontal pager, where each page draws the location
 * or interests filter whose view model it finds by type in the view model's filterables.
 * FilterView fills the app bar slots only while showFilter is true, then always draws the content.
 * For refreshable view models it calls refresh when the view leaves composition. The back icon and
 * the done button both set showFilter to false. Only the done button first calls applyFilter on
 * every filterable, in list order, passing the shared view model.
 */
package com.altazo.views.ui.filter

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterView
import com.altazo.views.ui.filter.location.LocationFilterView
import com.altazo.views.ui.main.MainAppBarComposer

/**
 * Compose view responsible for displaying location search and interests filters
 */
@Composable
fun FilterView(
    viewModel: IFilterViewModel,
    appBarComposer: AppBarComposer? = null
) {
    // The app bar slots are written only while showFilter is true; this function never resets them
    // when it turns false.
    if (viewModel.showFilter) {
        AssignAppBar(
            model = viewModel,
            appBarComposer = appBarComposer,
            list = viewModel.filterables
        )
    }
    FilterViewContent(
        model = viewModel,
        list = viewModel.filterables
    )

    // The is check smart-casts viewModel so refresh can be called; DisposableEffect keyed on Unit
    // sets up once per entry into composition.
    if (viewModel is IViewModelRefreshable){
        DisposableEffect(Unit) {
            // refresh runs when FilterView leaves composition, not when it appears.
            onDispose {
                viewModel.refresh()
            }
        }
    }
}

@Composable
private fun FilterViewContent(
    model: IFilterViewModel,
    list: List<IFilterable>
) {
    // One theme template supplies every colour used on the surface, tab row and indicator below.
    val themeTemplate = LocalThemeTemplate.current.filterTemplate()

    Utility.LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
    Surface(
        color = themeTemplate.filterViewSurfaceColor,
        contentColor = themeTemplate.filterViewSurfaceContentColor,
        tonalElevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val currentTabs = model.enabledFilterTabs
            // With no enabled tabs, neither the tab row nor the pager is built, leaving an empty
            // surface.
            if (currentTabs.isNotEmpty()){
                // The page count lambda reads currentTabs.size, while the starting page is the
                // first tab's tabIndex rather than its position in currentTabs.
                val pagerState = rememberPagerState(
                    initialPage = currentTabs[0].tabIndex,
                    initialPageOffsetFraction = 0f
                ) { currentTabs.size }

                AppTabRow(
                    pagerState = pagerState,
                    containerColor = themeTemplate.filterViewTabRowBGColor,
                    contentColor = themeTemplate.filterViewTabTextColor,
                    indicatorColor = themeTemplate.filterViewTabIndicatorColor
                ) {
                    // index is the position in currentTabs, the same number HorizontalPager uses
                    // for page, so tab and page stay paired.
                    currentTabs.forEachIndexed { index, tab ->
                        AppTab(
                            pagerState = pagerState,
                            index = index,
                            titleRes = tab.title,
                            onClick = {
                                // Selecting the interests tab triggers loading of its tags
                                val interestsIndex = list.indexOfFirst { it is InterestsFilterable }
                                if (tab == FilterViewTabItem.Interests && interestsIndex >= 0){
                                    (list[interestsIndex] as InterestsFilterable).interestsFilterViewModel.loadTags = true
                                }
                            }
                        )
                    }
                }
                // Each page maps its number back to a tab item through currentTabs[page].
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    when(currentTabs[page]){
                        FilterViewTabItem.Location -> {
                            // Only the first LocationSearchFilterable in list is used; if there is
                            // none, or its view model is null, the page draws nothing.
                            list.filterIsInstance<LocationSearchFilterable>().firstOrNull()?.locationSearchViewModel?.let {
                                LocationFilterView(locationSearchViewModel = it)
                            }
                        }
                        FilterViewTabItem.Interests -> {
                            // Same lookup as the location page: the first InterestsFilterable
                            // wins, and a missing one leaves the page empty.
                            list.filterIsInstance<InterestsFilterable>().firstOrNull()?.interestsFilterViewModel?.let {
                                InterestsFilterView(selectInterestsViewModel = it)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}


@Composable
private fun AssignAppBar(
    model: IFilterViewModel,
    appBarComposer: AppBarComposer? = null,
    list: List<IFilterable>
) {
    val templateFilterView = LocalThemeTemplate.current.filterTemplate()
    if (appBarComposer is MainAppBarComposer){

    }
    // With a null composer the safe calls assign nothing, so the screen shows no back or done
    // actions.
    appBarComposer?.leftActions = {
        backNavigationIcon {
            // Back only hides the filter and never calls applyFilter.
            model.showFilter = false
        }
    }
    // An empty lambda replaces whatever title content the composer held.
    appBarComposer?.title = {
    }
    // Done applies every filterable in list order, then hides the filter; orEmpty turns a null
    // button text into an empty label.
    appBarComposer?.rightActions = {
        TopAppBarTextButton3(
            text = templateFilterView.filterDoneButtonText.orEmpty(),
            containerColor = templateFilterView.filterDoneButtonContainerColor,
            textColor = templateFilterView.filterDoneButtonContentColor,
            onClickAction = {
                list.forEach { item ->
                    item.applyFilter(model)
                }
                model.showFilter = false
            }
        )
    }
}
