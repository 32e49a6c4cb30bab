/*
 * Shows an onboarding screen where the user picks one retailer location from a paged list,
 * confirms it with a Done action in the app bar, or switches to a filter panel.
 * LocationSelectionView wraps everything in a splash background. It then either builds its own
 * Scaffold with a back-only app bar or reuses an AppBarComposer supplied by the caller. The
 * content switches between the list and FilterView on the view model's showFilter flag, and shows
 * or hides a progress indicator from showLoadingDialog. The view model holds the shared state
 * (selection, scroll state, paging items, filter flags), which these composables read and write
 * during composition.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.implementations.SimpleAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.view.onboarding.SplashBackground
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.search.SearchBarAndFilter

@Composable
fun LocationSelectionView(
    navController: NavController,
    viewModel: ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?,
) {
    SplashBackground {
        ScaffoldOrAppBarComposer(
            navController = navController,
            viewModel = viewModel,
            appBarComposer = appBarComposer,
            view = { localAppBarComposer, modifier ->
                LocationSelectionContent(viewModel, localAppBarComposer, modifier)
            }
        )
    }
}

@Composable
private fun ScaffoldOrAppBarComposer(
    navController: NavController,
    viewModel: ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?,
    view: @Composable (AppBarComposer, Modifier) -> Unit,
) {
    // With no composer passed in, the screen owns its app bar. The SimpleAppBarComposer is
    // remembered, so the same instance survives recomposition and each pass only reassigns its
    // lambdas.
    if (appBarComposer == null) {
        val newAppBarComposer = remember { SimpleAppBarComposer() }

        newAppBarComposer.apply {
            // The left slot is a back icon wired to viewModel.onBack. The title is blank, and the
            // right slot starts empty until AssignAppBarComposer puts Done there.
            leftActions = { backNavigationIcon(viewModel.onBack) }
            title = { }
            rightActions = AppBarComposer.emptyAction
        }

        val navigationIcon = @Composable {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                newAppBarComposer.leftActions(this)
            }
        }

        Scaffold(
            topBar = {
                MainTopAppBar(
                    navigationIcon = { Row { newAppBarComposer.leftActions(this) } },
                    title = newAppBarComposer.title,
                    actions = { newAppBarComposer.rightActions(this) },
                )
            },
            containerColor = MaterialTheme.colorScheme.primary
        ) { paddingValues ->
            val modifier = Modifier.padding(paddingValues)
            // The Scaffold's padding is passed down as the modifier, so the list is laid out below
            // the top bar.
            view(newAppBarComposer, modifier)
        }
    } else {
        // Here the content gets a plain Modifier and no Scaffold, so the app bar belongs to
        // whoever passed the composer in.
        view(appBarComposer, Modifier)
    }
}

@Composable
private fun LocationSelectionContent(
    viewModel: ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?,
    modifier: Modifier,
) {
    val context = LocalContext.current

    Surface(
        color = MaterialTheme.colorScheme.primary,
    ) {
        // Both AnimatedVisibility blocks read the same showFilter flag, so once the animations
        // settle only one of list and filter is shown. The filter slides horizontally, while the
        // list uses the default enter and exit animations.
        AnimatedVisibility(
            visible = !viewModel.showFilter
        ) {
            // This runs only while the list block is composed, and it writes the Done button into
            // the composer's right slot on each such pass.
            AssignAppBarComposer(viewModel, appBarComposer)
            LocationSelectionInternal(
                modifier = modifier,
                viewModel = viewModel,
            )
        }

        AnimatedVisibility(
            visible = viewModel.showFilter,
            enter = slideInHorizontally(),
            exit = slideOutHorizontally()
        ) {
            FilterView(viewModel, appBarComposer)
        }
    }

    // This is evaluated on every recomposition, so hide is called even when nothing was shown
    // before.
    if (viewModel.showLoadingDialog) {
        Utility.showIndeterminateProgress(context)
    } else {
        Utility.hideIndeterminateProgress(context)
    }
}

@Composable
private fun AssignAppBarComposer(
    viewModel: ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?
) {
    // The null check only matters for external callers, because the composer handed down through
    // ScaffoldOrAppBarComposer's view lambda is non-null by type.
    appBarComposer?.rightActions = { ShowDoneButton(viewModel) }
}

@Composable
fun ShowDoneButton(viewModel: ILocationSelectionViewModel) {
    val context = LocalContext.current

    // Done appears only after a location has been picked, so the save never runs while
    // selectedLocation is null.
    AnimatedVisibility(
        visible = viewModel.selectedLocation != null,
    ) {
        // The click reads selectedLocation again at tap time, not at composition time, and hands
        // the non-null value with the current context to oClickedDone.
        TopAppBarTextButton3(
            text = stringResource(id = R.string.done),
            textColor = MaterialTheme.colorScheme.onPrimary,
            onClickAction = { viewModel.selectedLocation?.let { viewModel.oClickedDone(context, it) } },
        )
    }
}

@Composable
private fun LocationSelectionInternal(
    modifier: Modifier,
    viewModel: ILocationSelectionViewModel
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Opening the filter first calls updateFilter(viewModel) on each filterable, then sets
        // showFilter, which swaps the list out for FilterView.
        SearchBarAndFilter(
            viewModel = viewModel,
            onFilterClick = {
                viewModel.filterables.forEach { it.updateFilter(viewModel) }
                viewModel.showFilter = true
            }
        )

        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            Column(
                Modifier.fillMaxSize().padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(20.dp))

                Text(
                    stringResource(id = R.string.select_location),
                    style = MaterialTheme.typography.titleLarge
                )

                Spacer(Modifier.height(15.dp))

                // A new LazyListState is created only when the view model has none yet. Later
                // compositions reuse the stored instance, including after the list block leaves
                // composition behind the filter and returns.
                if (viewModel.isLazyListStateInitialized().not()) {
                    viewModel.lazyListState = rememberLazyListState()
                }

                // Paging items are collected only after itemPagerInitialized is set. The result is
                // written back to the view model on each recomposition, and the view model then
                // exposes it through ILazyPagingItems.
                if (viewModel.itemPagerInitialized) {
                    viewModel.lazyPagingItems = viewModel.propertiesFlow.collectAsLazyPagingItems()
                }

                // The view model itself supplies the paging items.
                ShowSelectableLocations(
                    modifier = Modifier.fillMaxWidth(),
                    viewModel = viewModel,
                    state = viewModel.lazyListState,
                    lazyPagingItems = viewModel
                )
            }
        }
    }
}

@Composable
private fun ShowSelectableLocations(
    modifier: Modifier,
    viewModel: ILocationSelectionViewModel,
    state: LazyListState,
    lazyPagingItems: ILazyPagingItems<RetailerLocation>
) {
    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        // The row count comes from lazyPagingItemCount. Each row index is resolved to a location
        // inside selectableLocationItem.
        items(
            count = lazyPagingItems.lazyPagingItemCount,
            itemContent = {
                selectableLocationItem(index = it, lazyPagingItems = lazyPagingItems, viewModel = viewModel)
            }
        )
    }
}

/**
 * The card of the loaded location at [index]; tapping it makes it the selected location.
 */
@Composable
private fun selectableLocationItem(
    index: Int,
    lazyPagingItems: ILazyPagingItems<RetailerLocation>,
    viewModel: ILocationSelectionViewModel
) {
    // A null entry at this index leaves that row empty instead of drawing a card.
    val location = lazyPagingItems.lazyPagingItems[index] ?: return
    // Selection is compared by retailerLocationId rather than by object. For example, if the
    // selected location has id 7, any card whose location has id 7 shows as selected, even if it
    // is a different object. A tap stores the tapped location, which also makes Done appear.
    SelectableLocationCardCell(
        modifier = Modifier.padding(vertical = 5.dp),
        content = location,
        isSelected = viewModel.selectedLocation?.retailerLocationId == location.retailerLocationId,
        selectedLocation = viewModel.selectedLocation,
        onClick = { viewModel.selectedLocation = it }
    )
}
