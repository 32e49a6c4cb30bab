/*
 * Builds a screen for picking items from a paged, searchable list by ticking them, and swaps in a
 * streaming-provider picker while the view model's isPickingStreamingProvider is true.
 * ContentSelection gets a Hilt view model, gives it the navigation settings and refreshes it.
 * ContentSelectionContent adds a Done action to the app bar and wraps the body in
 * swipe-to-refresh. The composables read and write the view model's fields directly, so selection,
 * search text, list scroll state and paging items all live on that shared model. Each row mirrors
 * its tick into the model through selectContent, and a tap elsewhere on the row opens the detail
 * screen.
 */
package com.altazo.views.ui.content.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.ui.SearchBarLayout
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.blueCheckmark
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.CircleCheckbox
import com.altazo.views.ui.custom_list.StreamingProviderItem
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters

@Preview(name = "SelectContent")
@Composable
fun PreviewSelectContent() {
}

@Composable
fun ContentSelection(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?) {

    val model = hiltViewModel<ContentSelectionViewModel>()
    // This runs on every recomposition, so the model always holds the current settings before the
    // Done action or a row tap navigates with them.
    model.navigationSettings = navigationSettings
    // The key is a constant, so recomposition does not relaunch the refresh; it runs again only if
    // this composable leaves composition and comes back.
    LaunchedEffect("content_selection") { model.refresh() }

    ContentSelectionContent(model, appBarComposer)
}

@Composable
fun ContentSelectionContent(viewModel: ContentSelectionViewModel, appBarComposer: AppBarComposer?) {
    // The button lambda is stored on the composer, which composes it later in the app bar; a null
    // composer means no Done button is shown.
    AssignAppBarComposer(viewModel, appBarComposer)

    // The indicator follows viewModel.isRefreshing, and pulling down calls the same refresh that
    // ContentSelection launches on entry.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() },
        modifier = Modifier) {
        Internal(viewModel)
    }
}

@Composable
private fun AssignAppBarComposer(model: ContentSelectionViewModel, appBarComposer: AppBarComposer?) {

    // LocalContext is read inside the stored lambda, so it resolves where the app bar composes the
    // button, and that context is passed to performDone.
    appBarComposer?.rightActions = {
        val context = LocalContext.current
        TopAppBarTextButton3(
            text = stringResource(id = R.string.menu_action_done),
            containerColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            onClickAction = {
                // Without a selection, "done" just navigates back
                if (model.isAnyContentSelected())
                    model.performDone(context)
                else
                    model.navigationSettings.onBack()
            }
        )
    }
}

@Composable
private fun Internal(model: ContentSelectionViewModel) {

    Column(modifier = Modifier.fillMaxSize()) {

        // The two AnimatedVisibility blocks use opposite conditions, so the list and the provider
        // picker replace each other, with both on screen only while the transition runs.
        AnimatedVisibility(visible = !model.isPickingStreamingProvider) {

            Column(modifier = Modifier.fillMaxSize()) {
                SearchBarAndFilter(viewModel = model)
                Surface(color = MaterialTheme.colorScheme.background) {
                    ContentSelectionList(model)
                }
            }
        }

        AnimatedVisibility(visible = model.isPickingStreamingProvider) {
            StreamingProviderPickerList(model)
        }
    }
}

@Composable
private fun Search(model: ContentSelectionViewModel) {

    // remember has no keys, so the lambda keeps the model from the first composition; it writes
    // searchValue before runSearch, so the search reads the new text.
    val onValueChange: (String) -> Unit = remember {
        {
                newValue ->
            model.searchValue = newValue
            model.runSearch()
        }
    }

    SearchBarLayout(
        modifier = Modifier.padding(horizontal = 20.dp),
        value = model.searchValue,
        onValueChange = onValueChange,
        content = { value ->
            if (value.isNotBlank())
                Image(
                    imageVector = Icons.Filled.Cancel,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(0.dp)
                        .clickable {
                            // Clearing goes through onValueChange, so an empty query is searched
                            // again instead of leaving the old results; the icon is only shown
                            // while the text is not blank.
                            model.searchValue = ""
                            onValueChange(model.searchValue)
                        },
                    colorFilter = ColorFilter.tint(Color.Gray)
                )
        },
        onFocusChange = { focusState -> model.searchActive = focusState.isFocused } )
}

@Composable
fun StreamingProviderPickerList(viewModel: ContentSelectionViewModel) {

    LazyColumn() {

        // Items are addressed by index into streamingProviders as it is when this composes, and
        // each pick is handed straight to onStreamingProviderSelected.
        items(viewModel.streamingProviders.size) { item ->
            StreamingProviderItem(
                modifier = Modifier,
                streamingProvider = viewModel.streamingProviders[item],
                onProviderSelected = { streamingProvider -> viewModel.onStreamingProviderSelected(streamingProvider) }
            )
        }
    }
}

@Composable
private fun ContentSelectionList(model: ContentSelectionViewModel) {

    // The scroll state is created only once and kept on the model; later compositions reuse that
    // object, so the scroll position lasts as long as the model keeps it.
    if (!model.isLazyListStateInitialized())
        model.lazyListState = rememberLazyListState()

    // The paged flow is collected again on each composition, and the result is stored on the
    // row-content holder before it is read here.
    model.contentSelectionRowContent.lazyPagingItems = model.contentSelectionRowContent.content.collectAsLazyPagingItems()
    val sourceItems = model.contentSelectionRowContent.lazyPagingItems

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 10.dp),
        state = model.lazyListState
    ) {
        // Reading sourceItems[i] lets Paging load more pages as the list nears its end; a null
        // item gets no row and no divider.
        items(sourceItems.itemCount) {i ->

            val item = sourceItems[i]
            if (item != null) {
                SelectableContentRow(
                    viewModel = model,
                    content = item
                )
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    thickness = 1.dp,
                    color = grayDivider
                )
            }
        }
    }
}

@Composable
fun SelectableContentRow(
    viewModel: ContentSelectionViewModel,
    content: ISourceItem,
    modifier: Modifier = Modifier
) {
    // This is seeded from the model when the row enters composition or shows a different item.
    // After that, both click handlers update the local state and the model together.
    val checked = remember(content) { mutableStateOf(viewModel.isContentSelected(content)) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap on the row outside the checkbox box opens the detail screen, passing the
                // wrapped content's id as contentAlbumId.
                viewModel
                    .navigationSettings
                    .toContentDetail(ContentDetailParameters(contentAlbumId = content.content.id))
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 60 by 84 dp box has its own clickable, so a tap there toggles the selection instead
        // of navigating; for example, an unchecked row becomes true and selectContent(content,
        // true) is called.
        Box(modifier = Modifier
            .height(84.dp)
            .width(60.dp)
            .clickable {
                checked.value = !checked.value
                viewModel.selectContent(content, checked.value)
            }) {
            // The checkbox reports the new value itself, so this handler sets it directly instead
            // of flipping the old one.
            CircleCheckbox(
                modifier = Modifier
                    .size(40.dp)
                    .padding(5.dp)
                    .align(Alignment.CenterEnd),
                checked = checked.value,
                onCheckedChange = { isChecked ->
                    checked.value = isChecked
                    viewModel.selectContent(content, isChecked)
                }, checkedColor = blueCheckmark
            )
        }
        // Every row expects its content to be a CustomList; the cast throws ClassCastException for
        // any other type.
        CustomListItem(viewModel, content.content as CustomList)
    }
}

@Composable
private fun CustomListItem(
    model: ContentSelectionViewModel,
    list: CustomList
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // The cover image fades in when it loads; the zero-state card drawable is shown both when
        // coverPhotoUrl is null (fallback) and when the load fails (error).
        val request = ImageRequest.Builder(context)
            .data(list.coverPhotoUrl)
            .crossfade(true)
            .build()

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .size(size = 80.dp)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            error = painterResource(id = R.drawable.icn_card_zerostate),
            fallback = painterResource(id = R.drawable.icn_card_zerostate),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillHeight
        )

        // Horizontal padding of 10 dp on an empty Spacer adds to both sides, which makes a 20 dp
        // gap between the image and the text.
        Spacer(modifier = Modifier.padding(horizontal = 10.dp))

        Column(modifier = Modifier.fillMaxWidth(1f)) {
            // Title and about are each held to one line; with Visible overflow no ellipsis is
            // added, so longer text is simply cut at the line.
            Text(
                text = list.title,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Visible,
                maxLines = 1)

            Spacer(modifier = Modifier.padding(vertical = 3.dp))

            Text(
                text = list.about,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Visible,
                maxLines = 1)
        }
    }
}
