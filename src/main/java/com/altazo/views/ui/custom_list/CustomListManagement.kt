/*
 * Builds the Compose screen for managing a custom list: a Scaffold whose body is either the
 * editable list or a streaming-provider picker, with a save bar at the bottom and extra actions in
 * the app bar. All state lives in BaseCustomListManagementViewModel, and the composables read its
 * flags (isEditingListItems, showSaveButton, isPickingStreamingProvider and others) and send user
 * actions back to it. The list places a fixed set of header rows before the editable items.
 * Reordering relies on a reorder state stored on the view model and shared between the LazyColumn
 * and each row's drag handle. Back presses discard pending edits before they navigate away.
 */
package com.altazo.views.ui.custom_list

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.drag_reorder.detectReorder
import com.altazo.app_common.ui.drag_reorder.move
import com.altazo.app_common.ui.drag_reorder.reorderable
import com.altazo.app_common.ui.drag_reorder.rememberReorderState
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters

/**
 * Entry point that hands the view model and the optional app bar composer to
 * CustomListManagementContent.
 */
@Composable
fun CustomListManagement(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?,
    viewModel: BaseCustomListManagementViewModel,
    onCustomListDeleted: () -> Unit = {},
) {
    CustomListManagementContent(viewModel, appBarComposer)
}

/**
 * Wires up the back handler, the app bar actions and the Scaffold, with the save bar at the bottom
 * and the body laid out inside the Scaffold's inner padding.
 */
@Composable
fun CustomListManagementContent(
    viewModel: BaseCustomListManagementViewModel,
    appBarComposer: AppBarComposer?
) {
    // Back is handled in two stages: while any edit is in progress a press only resets the edit
    // values, and a later press, once nothing is being edited, runs the back navigation action.
    BackHandler {
        if (viewModel.isEditingAnything)
            viewModel.resetEditValues()
        else
            viewModel.navigationSettings.backNavigationSetting.onBack.invoke()
    }

    // Runs on each recomposition, so the app bar's right actions are reassigned against the
    // current view model every time.
    AssignAppBarComposer(viewModel, appBarComposer)

    Scaffold(
        bottomBar = {
            CustomListBottomBar(viewModel)
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        CustomListManagementUI(viewModel, paddingValues)
    }
}

/**
 * Installs this screen's actions into the shared app bar, and does nothing when appBarComposer is
 * null. The focus manager is read here, during composition, and passed into the action content.
 */
@Composable
private fun AssignAppBarComposer(
    model: BaseCustomListManagementViewModel,
    appBarComposer: AppBarComposer?
) {
    val focusManager = LocalFocusManager.current

    // The actions animate in and out with showActionButton instead of being added or removed
    // abruptly.
    appBarComposer?.rightActions = {
        AnimatedVisibility(
            visible = model.showActionButton,
            content = AssignAppBarContent(model, focusManager)
        )
    }

}

/**
 * Shows a refresh indicator tied to viewModel.isRefreshing and switches between the item list and
 * the streaming-provider picker.
 */
@Composable
fun CustomListManagementUI(
    viewModel: BaseCustomListManagementViewModel,
    paddingValues: PaddingValues
) {
    val state = rememberSwipeRefreshState(isRefreshing = viewModel.isRefreshing)

    // swipeEnabled is false, so the user cannot pull to refresh, and the indicator only reflects
    // refreshes that the view model reports through isRefreshing.
    SwipeRefresh(
        state = state,
        onRefresh = { viewModel.refresh() },
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        swipeEnabled = false
    ) {
        // The two AnimatedVisibility blocks use opposite conditions on isPickingStreamingProvider,
        // so only one of list or picker is targeted as visible while the other animates out.
        AnimatedVisibility(
            visible = !viewModel.isPickingStreamingProvider
        ) {
            CustomListManagementList(viewModel)
        }
        AnimatedVisibility(
            visible = viewModel.isPickingStreamingProvider
        ) {
            StreamingProviderPickerList(viewModel)
        }
    }
}


/**
 * Lays out fixed header rows, followed by one row per entry in editableListItems, and limits
 * drag-to-reorder to those entries.
 */
@Composable
fun CustomListManagementList(viewModel: BaseCustomListManagementViewModel) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // One FocusRequester each for the title and description inputs, remembered so the same
    // requesters survive recomposition and focus can be moved between the two fields.
    val (
        customListTitleInput,
        customListDescriptionInput,
    ) = remember { FocusRequester.createRefs() }
    // The reorder state is created once and then kept on the view model, so it outlives this
    // composable and is the same object that the drag handles in ListItemItem bind to.
    if (viewModel.isLazyListStateInitialized() == false) {
        viewModel.lazyListState = rememberReorderState()
    }

    // headerNumber counts the rows placed before the list items: always three, plus one when
    // showDeleteButton is true. It converts LazyColumn indices to editableListItems indices, for
    // example index 5 with four headers is item 1.
    val headerNumber = remember(viewModel.showDeleteButton) { if (viewModel.showDeleteButton) 4 else 3 }
    val modifier = Modifier.fillMaxSize()
    // The whole column is reorderable, but canDragOver rejects header indices and onMove ignores
    // moves unless isEditingListItems is true. The column scrolls with the reorder state's
    // listState, so the drag logic and the LazyColumn share the same positions.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .reorderable(
                state = viewModel.lazyListState,
                viewModel.isEditingListItems,
                onMove = { from, to ->
                    if (viewModel.isEditingListItems) {
                        // Indices that fall on a header are clamped to the first item, so a drop
                        // onto a header lands at position 0. Example with headerNumber 3: a move
                        // from 6 to 1 becomes 6 to 3, which moves item 3 to item 0.
                        val lowerNumberTo = to.coerceAtLeast(headerNumber)
                        var lowerNumberFrom = from.coerceAtLeast(headerNumber)
                        LogCat.d(
                            "Move",
                            "From: ${lowerNumberFrom - headerNumber} To: ${lowerNumberTo - headerNumber}"
                        )
                        // Mutates editableListItems in place, and the items block below reads that
                        // list for its count and rows.
                        viewModel.editableListItems.move(
                            lowerNumberFrom - headerNumber,
                            lowerNumberTo - headerNumber
                        )
                    }
                },
                canDragOver = remember(headerNumber) { { index: Int -> index >= headerNumber } }
            )
            .detectReorder(viewModel.lazyListState),
        state = viewModel.lazyListState.listState
    ) {
        // The header rows must stay first and in this count, because headerNumber assumes them, so
        // adding or removing a header requires changing headerNumber too.
        item(
            content = CustomListManagementListItem(
                viewModel,
                customListTitleInput,
                customListDescriptionInput,
                focusManager
            )
        )

        item {
            CustomListDescriptionField(viewModel, customListDescriptionInput, focusManager)
        }

        item { NotEditingItem(viewModel)(this) }

        // This condition must match headerNumber, which adds one for this row.
        if (viewModel.showDeleteButton) {
            item { NotEditingItemWithContext(viewModel, context)(this) }
        }

        // Rows are addressed by position, and each row's content also receives headerNumber.
        items(viewModel.editableListItems.size) { ListItemContent(viewModel, headerNumber)(this, it) }
    }
}

/**
 * Bottom save bar, shown only while showSaveButton is true.
 */
@Composable
fun CustomListBottomBar(viewModel: BaseCustomListManagementViewModel) {
    val density = LocalDensity.current
    Box {
        // On entry the bar slides in from 40dp to the left while expanding from the end and fading
        // in, and on exit it slides 40dp right, shrinks toward the start and fades out. The offset
        // ignores fullWidth and is converted to pixels with the current density, remembered per
        // density.
        AnimatedVisibility(
            visible = viewModel.showSaveButton,
            enter = slideInHorizontally(
                initialOffsetX = remember(density) { { fullWidth -> -density.run { 40.dp.roundToPx() } } }
            ) + expandIn(expandFrom = Alignment.CenterEnd) + fadeIn(),
            exit = slideOutHorizontally(
                targetOffsetX = remember(density) { { fullWidth -> density.run { 40.dp.roundToPx() } } }
            ) + shrinkOut(shrinkTowards = Alignment.CenterStart) + fadeOut()
        ) {
            val context = LocalContext.current
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                GenericPillButtonWithText(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.save).uppercase(),
                    onClick = CustomListBottomBarSaveAction(viewModel, context),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    shape = RoundedCornerShape(10.dp),
                    textStyle = MaterialTheme.typography.labelMedium,
                    borderColor = MaterialTheme.colorScheme.secondary,
                    insideColor = MaterialTheme.colorScheme.secondary,
                    contentColor = MaterialTheme.colorScheme.onSecondary,
                    fillMaxWidth = false,
                )
            }
        }
    }
}

/**
 * One row for a list entry: cover image, single-line title and subtitle, and, while
 * isEditingListItems is true, a delete button at the start and a drag handle at the end.
 */
@Composable
fun ListItemItem(
    modifier: Modifier,
    viewModel: BaseCustomListManagementViewModel,
    listItem: ListItem
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
                .fillMaxWidth()
                .padding(0.dp)
                .clickable {
                    // Tapping anywhere on the row outside its buttons opens the item's detail
                    // screen.
                    viewModel.navigationSettings.toContentDetail.invoke(
                        ContentDetailParameters(
                            listItem.id
                        )
                    )
                },
        ) {
            // enabled follows the same flag as the visibility, so the button cannot be tapped
            // while it animates out after editing ends.
            AnimatedVisibility(visible = viewModel.isEditingListItems) {
                IconButton(
                    onClick = {
                        viewModel.onRemoveListItem(listItem)
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(5.dp),
                    enabled = viewModel.isEditingListItems,
                ) {
                    ListItemDeleteIcon()
                }
            }
            // Cover image loaded asynchronously with a crossfade, cropped into an 80dp tile
            // aligned to the top.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(listItem.coverImage())
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .clip(MaterialTheme.shapes.medium),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(20.dp))
            // weight(1f) gives the text the space left over after the image and any buttons, which
            // keeps the drag handle at the end of the row.
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = listItem.title(),
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.padding(vertical = 3.dp))
                Text(
                    text = listItem.subtitle(),
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    color = Color.Unspecified,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The handle's click does nothing, and it carries detectReorder bound to the same
            // lazyListState as the list.
            AnimatedVisibility(visible = viewModel.isEditingListItems) {
                Button(
                    onClick = CustomListManagementNoOp,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .detectReorder(viewModel.lazyListState),
                ) {
                    ListItemReorderIcon()
                }
            }
        }
    }
}

/**
 * Lists the view model's streaming providers in their given order, and choosing one calls
 * onStreamingProviderSelected.
 */
@Composable
fun StreamingProviderPickerList(viewModel: BaseCustomListManagementViewModel) {
    LazyColumn {
        items(viewModel.streamingProviders.size) { index: Int ->
            StreamingProviderItem(
                streamingProvider = viewModel.streamingProviders[index],
                onProviderSelected = viewModel::onStreamingProviderSelected
            )
        }
    }
}

@Composable
fun StreamingProviderItem(
    modifier: Modifier = Modifier,
    streamingProvider: StreamingProviderOrderedResponse,
    onProviderSelected: (StreamingProviderOrderedResponse) -> Unit = {}
) {
    // clickable is applied before padding, so the padded area is part of the tap target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onProviderSelected(streamingProvider)
            }
            .padding(PaddingValues(horizontal = 16.dp, vertical = 16.dp))
    ) {
        // Provider title on a single line in the onPrimary color.
        Text(
            text = streamingProvider.title,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.bodyMedium

        )
    }
}
