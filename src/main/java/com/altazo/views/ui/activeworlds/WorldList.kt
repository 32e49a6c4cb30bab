/*
 * Shows a scrolling, searchable list of worlds backed by a paging source held on a view model.
 * WorldList fetches a Hilt view model, hands it the navigation settings and the entry callback,
 * and wraps WorldListContent in the app theme. WorldListContent handles back presses, the error
 * dialog, hiding progress and the app bar slots, then hands off to WorldListUI. WorldListUI ties
 * auto refresh to composition and hosts Worlds, which builds the list from the view model's paging
 * items. The view model is the shared state: lazyListState must be set in WorldListUI before
 * Worlds reads it, and lazyPagingItems is written by Worlds before counts and the load-state
 * listener use it.
 */
package com.altazo.views.ui.activeworlds

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.activeworlds.World
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun WorldList(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
    onWorldEntered: (World, Content) -> Unit
) {
    val model: WorldListViewModel = hiltViewModel()
    // These are reassigned on every recomposition, so the view model always holds the latest
    // settings and callback from the caller.
    model.navigationSettings = navigationSettings
    model.onWorldEntered = onWorldEntered
    AppCommonTheme3 {
        WorldListContent(viewModel = model, appBarComposer = appBarComposer)
    }
}

@Composable
fun WorldListContent(
    viewModel: BaseWorldListViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val context = LocalContext.current
    // Back prefers the bottom-sheet callback when one is set and falls back to onBack otherwise,
    // the same rule as the Cancel button in AssignAppBar.
    BackHandler {
        if ( viewModel.navigationSettings.bottomSheetBack != null ) {
            viewModel.navigationSettings.bottomSheetBack?.invoke()
        } else {
            viewModel.navigationSettings.onBack.invoke()
        }
    }

    // A non-empty errorMsg requests an alert on each composition; the last callback resets
    // errorMsg to empty, which is what stops the dialog from being requested again.
    if (viewModel.errorMsg != "") {
        Utility.showBasicAlertDialog(context, stringResource(R.string.error),
            viewModel.errorMsg, null, { viewModel.errorMsg = "" })
    }

    // Progress is hidden on any composition where the enter-world status message is empty.
    if ( viewModel.awEnterWorldStateMsg == "" ) {
        Utility.hideIndeterminateProgress(context)
    }

    // One pinned scroll behavior is shared by the app bar composer and the column's nested scroll,
    // so both react to the same scrolling.
    val state = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(state = state)

    AssignAppBar(viewModel, scrollBehavior, appBarComposer)

    WorldListUI(viewModel, scrollBehavior)
}

/**
 * With a null composer every assignment is skipped; otherwise the title and right actions are set
 * to empty content, so the bar shows only the red Cancel button.
 */
@Composable
private fun AssignAppBar(model: BaseWorldListViewModel, scrollBehavior: TopAppBarScrollBehavior, appBarComposer: AppBarComposer? ) {
    appBarComposer?.leftActions = {
        TopAppBarTextButton3(
            text = stringResource(R.string.cancel),
            textColor = Color.Red,
            onClickAction =
            {
                if ( model.navigationSettings.bottomSheetBack != null ) {
                    model.navigationSettings.bottomSheetBack?.invoke()
                } else {
                    model.navigationSettings.onBack.invoke()
                }
            }
        )
    }
    appBarComposer?.title = {}
    appBarComposer?.rightActions = {}
    appBarComposer?.scrollBehavior = scrollBehavior
}

@Composable
fun WorldListUI(viewModel: BaseWorldListViewModel, scrollBehavior: TopAppBarScrollBehavior) {
    // The list state is created only when the view model has none, so a state it already holds,
    // and its scroll position, is kept rather than replaced.
    if ( !viewModel.isLazyListStateInitialized() ) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // Keyed on the interval: a change disposes the old effect, stopping refresh, and starts it
    // again with the new value, and leaving composition also stops refresh.
    DisposableEffect(viewModel.refreshIntervalMillis) {
        viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, true, true)
        onDispose {
            viewModel.stopAutoRefresh()
        }
    }

    Surface( modifier = Modifier.fillMaxSize() ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
            ) {
                Worlds(Modifier.weight(1f), viewModel)
            }
        }
    }
}

@Composable
fun Worlds(modifier: Modifier, viewModel: BaseWorldListViewModel) {
    val context = LocalContext.current

    Box(modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
        .imePadding()
    ) {
        // Nothing is drawn until the pager exists; the collected items are stored on the view
        // model so lazyPagingItemCount and defaultLoadStateListener read the same instance.
        if ( viewModel.isItemPagerInitialized() ) {
            viewModel.lazyPagingItems = viewModel.worlds.collectAsLazyPagingItems()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.lazyListState,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fixed keys and content types keep the search bar's and header's identity while
                // pages load; the cast fails at runtime unless the view model also implements
                // ISearchViewModel.
                item (key = "search_bar_and_filter", contentType = "search_bar_and_filter") {
                    SearchBarAndFilter(
                        Modifier,
                        viewModel as ISearchViewModel
                    )
                }

                // The header stays pinned at the top while rows scroll under it, but the search
                // bar above it scrolls away.
                stickyHeader (key = "header", contentType = "header") {
                    WorldListHeader(viewModel = viewModel)
                }

                // Entries not yet loaded are null, so the key falls back to the index and the row
                // body draws nothing; reading an index through LazyPagingItems also asks the pager
                // to load pages near it.
                items(
                    count = viewModel.lazyPagingItemCount,
                    key = { index ->
                        viewModel.lazyPagingItems[index]?.id ?: index
                    },
                    contentType = { "world_item" }
                ) { index ->
                    viewModel.lazyPagingItems[index]?.let { item ->
                        val world = World(item)
                        // animateItemPlacement animates rows to new positions when their id keys
                        // reorder after a refresh; onWorldClicked(context, world) is called during
                        // composition and its result is the click action.
                        WorldRowUI(
                            modifier = Modifier.animateItemPlacement(),
                            world = world,
                            onWorldClicked = viewModel.onWorldClicked(context, world)
                        )

                        // Dividers appear only between rows: with 10 items, indices 0 to 8 get one
                        // and the last row gets none.
                        if (index < viewModel.lazyPagingItemCount -1 )
                            Divider(
                                modifier = Modifier.padding(start = 20.dp),
                                thickness = 0.5.dp,
                                color = Color.Gray)
                    }
                }
            }

            // Called on every composition that has an initialized pager, after the list is
            // declared.
            viewModel.defaultLoadStateListener()
        }
    }
}

/**
 * The first row shows total worlds and users from the view model; the second row's 75dp, weighted
 * and 50dp columns match WorldRowUI so the titles line up over the cells.
 */
@Composable
fun WorldListHeader( modifier: Modifier = Modifier, viewModel: BaseWorldListViewModel ) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.num_worlds, viewModel.totalWorldCount)
            )
            Spacer(Modifier.weight(1f))
            Text(modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(R.string.num_clients, viewModel.totalUsersCount)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .width(75.dp)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleSmall,
                text = stringResource(R.string.rating))
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleSmall,
                text = stringResource(R.string.world_name))
            Text(
                modifier = Modifier
                    .width(50.dp)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleSmall,
                text = stringResource(R.string.clients))
        }
    }
}

@Composable
fun WorldRowUI(
    modifier: Modifier = Modifier,
    world: World,
    onWorldClicked: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The wrapped lambda is remembered and rebuilt only when the keyboard controller or the
    // callback changes.
    val onClick = remember(keyboardController, onWorldClicked) {
        {
            // The keyboard may still be open from the search bar, so it is hidden before the click
            // is handed on.
            keyboardController?.hide() // hide the keyboard
            onWorldClicked()
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.width(75.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = Modifier.align(Alignment.CenterVertically),
                imageVector = Icons.Outlined.Language,
                contentDescription = "world status",
                colorFilter = ColorFilter.tint(if (world.isPublic()) Color.Green else Color.Gray)
            )
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 5.dp),
                style = MaterialTheme.typography.labelSmall,
                text = world.ratingString(),
                color = world.ratingColor()
            )
        }
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = MaterialTheme.typography.labelSmall,
            text = world.name
        )
        // The user count is right-aligned in the 50dp column under the clients title.
        Text(
            modifier = Modifier
                .width(50.dp)
                .align(Alignment.CenterVertically),
            style = MaterialTheme.typography.labelSmall,
            text = world.users.toString(),
            textAlign = TextAlign.End
        )
    }
}
