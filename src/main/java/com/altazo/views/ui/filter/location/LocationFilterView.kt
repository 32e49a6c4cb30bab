/*
 * Builds a location filter screen: a search bar, a button that copies the user's location into the
 * view model, the chosen location's name, a distance slider, and a paged list of matching
 * locations. All state it reads or writes lives on the LocationSearchViewModel:
 * filterableLocation, filterableRange, lazyListState and lazyPagingItems. LocationFilterView fills
 * in lazyListState and lazyPagingItems before calling ShowLocationList, which reads both back.
 * ShowLocationList draws one LocationListItem per paged index and then calls the view model's load
 * state listener.
 */
package com.altazo.views.ui.filter.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.paging.location.LocationSourceItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.utility.hasItems
import com.altazo.app_default_views.R

@Composable
fun LocationFilterView(
    locationSearchViewModel: LocationSearchViewModel
) {

    // The theme template supplies every color, shape and text style used below for the button,
    // divider, slider and distance text.
    val template = LocalThemeTemplate.current.locationFilterTemplate()
    val horizontalMargin = 10.dp
    // The outer gap is 10.dp on both axes, while marginHorizontal (5.dp) is also used for the
    // smaller vertical gaps between rows.
    val verticalMargin = horizontalMargin
    val marginHorizontal = 5.dp

    Column(
        modifier = Modifier
            .padding(horizontal = horizontalMargin, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchBarAndFilter(
            viewModel = locationSearchViewModel
        )

        // A Spacer with only padding takes the padding on both sides, so this one is 20.dp tall;
        // the 5.dp spacers below are each 10.dp tall.
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = verticalMargin))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The button is never shown as selected; a click only copies the user's location into
            // filterableLocation.
            GenericPillButtonWithText(
                text = stringResource(id = R.string.use_current_location),
                borderColor = template.currentLocationButtonBorderColor,
                insideColor = template.currentLocationButtonColor,
                contentColor = template.currentLocationButtonContentColor,
                contentPadding = PaddingValues(horizontal = marginHorizontal, vertical = 0.dp),
                shape = template.currentLocationButtonShape,
                textStyle = template.currentLocationButtonTextStyle,
                onClick = {
                    locationSearchViewModel.filterableLocation = locationSearchViewModel.getUserAppLocation()
                }
            )
        }
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = marginHorizontal))

        // When no location has been chosen yet, the name line shows an empty string.
        val filterableLocation = locationSearchViewModel.filterableLocation

        Text(
            text = filterableLocation?.locationName ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = marginHorizontal))

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 2.dp,
            color = template.filterableLocationDividerColor
        )

        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = marginHorizontal))
        val locationRangePrefixText = stringResource(
            id = R.string.location_search_range
        )

        Text(
            text = locationRangePrefixText,
            style = template.locationSearchTextTextStyle
        )

        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = marginHorizontal))

        // The slider value is remembered without a key, so it is seeded from filterableRange only
        // on first composition; later changes to filterableRange made elsewhere do not move the
        // thumb.
        val sliderPosition = remember {
            mutableStateOf(
                locationSearchViewModel.filterableRange.toFloat()
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onValueChange only moves the local state, so the thumb and distance text follow the
            // drag while the view model gets the new range once, in onValueChangeFinished. With
            // steps at 0 the value is continuous between defaultMinRange and filterableRangeMax.
            Slider(
                value = sliderPosition.value,
                onValueChange = {sliderPosition.value = it},
                modifier = Modifier.weight(1.0f),
                valueRange = IViewModelLocationFilterable.defaultMinRange.toFloat() .. locationSearchViewModel.filterableRangeMax.toFloat(),
                steps = 0,
                onValueChangeFinished = {
                    locationSearchViewModel.filterableRange = sliderPosition.value.toDouble()
                },
                colors = SliderDefaults.colors(
                    thumbColor = template.locationSearchDistanceSliderThumbColor,
                    activeTrackColor = template.locationSearchDistanceSliderActiveTrackColor,
                    activeTickColor = template.locationSearchDistanceSliderActiveTickColor,
                    inactiveTrackColor = template.locationSearchDistanceSliderInactiveTrackColor
                )
            )

            // The value is shown with two decimals, for example 12.5 becomes "12.50", and is
            // placed with the miles string into the format_distance resource.
            val distanceSearchText = stringResource(
                R.string.format_distance,
                String.format("%.2f", sliderPosition.value),
                stringResource(id = R.string.miles)
            )

            Text(
                text = distanceSearchText,
                modifier = Modifier
                    .padding(horizontal = marginHorizontal, vertical = 0.dp)
                    .width(100.dp),
                textAlign = TextAlign.Center,
                style = template.locationSearchDistanceTextStyle
            )

        }

        // rememberLazyListState is called only while the view model has no list state, so later
        // compositions pass that same stored state object to the list instead of a new one.
        if(!locationSearchViewModel.isLazyListStateInitialized()){
            locationSearchViewModel.lazyListState = rememberLazyListState()
        }

        // Keyed on itemPager, so locations is read again only when the pager changes, giving the
        // paging collector a new flow to follow.
        val locations = remember(key1 = locationSearchViewModel.itemPager) {
            locationSearchViewModel.locations
        }

        // The collected paging items are stored on the view model during each composition and then
        // handed straight to ShowLocationList.
        locationSearchViewModel.lazyPagingItems = locations.collectAsLazyPagingItems()

        ShowLocationList(
            modifier = Modifier.fillMaxWidth(),
            viewModel = locationSearchViewModel,
            lazyPagingItems = locationSearchViewModel.lazyPagingItems,
            lazyListState = locationSearchViewModel.lazyListState
        )
    }
}

/**
 * Draws the results heading and a lazy column with one LocationListItem per paged index, passing
 * the shared paging items so each row can look up its own entry.
 */
@Composable
fun ShowLocationList(
    modifier: Modifier = Modifier,
    viewModel: LocationSearchViewModel,
    lazyPagingItems: LazyPagingItems<LocationSourceItem>,
    lazyListState: LazyListState
) {

    val template = LocalThemeTemplate.current.locationFilterTemplate()

    // When hasItems rejects the count, nothing is drawn and the load state listener below is not
    // called either.
    if(hasItems(lazyPagingItems.itemCount)){

        val marginPadding = 5.dp

        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = marginPadding))

        Text(text = stringResource(id = R.string.results))

        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = marginPadding))

        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            content = {
                items(
                    lazyPagingItems.itemCount
                ){ index ->
                    LocationListItem(
                        index = index,
                        lazyPagingItems = lazyPagingItems,
                        template = template,
                        viewModel = viewModel
                    )
                }
            }
        )

        // The listener is invoked on each composition that has items, after the list is declared.
        viewModel.defaultLoadStateListener()
    }
}
