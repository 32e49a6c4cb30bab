/*
 * Renders search results as a scrolling list of event rows built from paged offers.
 * EventSearchListView keeps the list scroll state and the collected paging items on the view
 * model, and passes them to ShowEventSearchList once the view model reports that its pager is
 * initialized. ShowEventSearchList casts each loaded item's content to Offer and derives the date,
 * time, start and end labels from it. On a row click it first records a click analytic and then
 * navigates to the offer detail with the clicked id.
 */
package com.altazo.views.ui.events.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.common.EventRow
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters

@Composable
fun EventSearchListView(viewModel: EventSearchViewModel) {
    // The scroll state is created only while none is stored, so later compositions reuse the
    // instance held by the view model.
    if (!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()
    // Nothing is drawn until the view model's pager has been set up.
    if (viewModel.itemPagerInitialized) {
        // Paging items are collected again from getEvents only when the view model asks for it;
        // otherwise the previously collected items stay in place.
        if (viewModel.doesLazyPagingNeedRecollected()) {
            viewModel.lazyPagingItems = viewModel.getEvents().collectAsLazyPagingItems()
        }
        //read the paging items regardless of whether they were recollected
        viewModel.lazyPagingItems
        ShowEventSearchList(
            viewModel = viewModel,
            viewModelNavigable = viewModel,
            lazyPagingItems = viewModel.lazyPagingItems,
            lazyListState = viewModel.lazyListState,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp)
        )
    }
}

/**
 * Takes the analytics and navigation roles as separate interfaces, so one view model implementing
 * both can be passed for each, as EventSearchListView does.
 */
@Composable
fun ShowEventSearchList(
    modifier: Modifier = Modifier,
    viewModel: IViewModelGeneratesClickableAnalytic,
    viewModelNavigable: IUsesMasterNavigationSettings,
    lazyPagingItems: LazyPagingItems<ISourceItem>,
    lazyListState: LazyListState
) {

    val lazyPagingItemsLen = lazyPagingItems.itemCount
    // When hasItems rejects the count, no column is drawn at all.
    if (hasItems(lazyPagingItemsLen)) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState
        ) {
            // Reading lazyPagingItems by index lets Paging load further pages as rows near the end
            // are composed.
            items(lazyPagingItems.itemCount) { index ->
                val each = lazyPagingItems[index]
                // An item that is not loaded yet is null and gets no row, but it still gets the
                // spacer below.
                each?.let {
                    // Every item's content is taken to be an Offer; content of any other type
                    // makes this cast throw ClassCastException.
                    val offer = each.content as Offer
                    val dateRange = offer.generateOfferDateRange()
                    val timeRange = offer.generateOfferTimeRange()

                    // With no date range, the first button shows the contact_us text; otherwise it
                    // shows the date range itself.
                    val button1Title =
                        if (dateRange == null) stringResource(id = R.string.contact_us) else dateRange
                    // Because button1Title is always set by this point, the subtitle depends only
                    // on timeRange: the time range when present, else the phone number.
                    val button1Subtitle =
                        if (button1Title != null && timeRange != null) timeRange else offer.phoneNumber

                    // Start and end dates and times are formatted separately, and each pair feeds
                    // a labelled string below only when both parts are present.
                    val dateFormT =
                        offer.getDateString(offer.startDate)
                    val timeFormT =
                        offer.getTimeString(offer.startDate)
                    val dateFormEndT =
                        offer.getDateString(offer.endDate)
                    val timeFormEndT =
                        offer.getTimeString(offer.endDate)

                    // Rows have a fixed 160 dp height. startDate and endDate become empty strings
                    // when either their date or their time part is null or blank. paidEvent is
                    // true only for a positive price, and a null price counts as 0.0, so it gives
                    // false.
                    EventRow(
                        modifier = Modifier
                            .height(160.dp),
                        offerId = offer.offerId,
                        photoUrl = offer.primaryImageUrl,
                        title = offer.title,
                        description = offer.description,
                        date = button1Title,
                        time = button1Subtitle,
                        startDate = if (dateFormT.isNullOrBlank() || timeFormT.isNullOrBlank()) "" else stringResource(
                            id = R.string.format_event_start_date,
                            dateFormT, timeFormT
                        ),
                        endDate = if (dateFormEndT.isNullOrBlank() || timeFormEndT.isNullOrBlank()) "" else stringResource(
                            id = R.string.format_event_end_date,
                            dateFormEndT, timeFormEndT
                        ),
                        location = offer.locationDescription,
                        paidEvent = (offer.price ?: 0.0) > 0.0,
                                descriptionFontSize = 18.sp,
                        contentPadding = PaddingValues(vertical = 0.dp)
                    ) { eachId ->
                        viewModel.generateClickedAnalytics(
                            offer.title, offer.offerId, Type.Event,
                            "",
                            offer.offerType
                        )
                        // Navigation uses the id that EventRow hands back to the click callback,
                        // and it runs after the analytic has been recorded.
                        viewModelNavigable.navigationSettings.toOfferDetail.invoke(
                            OfferDetailParameters(eachId)
                        )
                    }
                }
                // The hairline spacer sits outside the let block, so it follows every index,
                // including items that are not loaded yet.
                Spacer(modifier = Modifier.padding(vertical = Dp.Hairline))

            }
        }

    }
}
