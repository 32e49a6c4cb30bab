/*
 * Renders a horizontally paged carousel of ad images that advances on a timer run by a view model.
 * AdCarousel gets a keyed view model and pushes the ad list and click callback into it each time
 * it composes, then hands it to AdCarouselContent. AdCarouselContent starts auto refresh, keeps
 * the pager state in the view model and, once hasRefreshedOnce is true, scrolls one page each time
 * refreshAutoScroll changes. AdItem draws each page and fades and shrinks it by its distance from
 * the current scroll position.
 */
package com.altazo.common.compose.ui.ads.carousel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.altazo.common.compose.datamodel.ads.DirectAdResponse
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdCarousel(
    modifier: Modifier = Modifier,
    key: String,
    adCarouselList: List<DirectAdResponse>,
    onAdClicked: (DirectAdResponse) -> Unit = {}
) {

    // The factory is null unless the owner is a NavBackStackEntry, and viewModel then falls back
    // to the owner's default factory.
    val hiltViewModelFactory = createHiltViewModelFactory()

    // The key scopes the instance, so carousels under one owner with different keys get separate
    // view models and equal keys share one.
    val viewModel: AdCarouselViewModel = viewModel(
        key = key,
        factory = hiltViewModelFactory
    )

    // These are assigned again on every composition, so the view model always holds the latest
    // list and callback from the caller.
    viewModel.adCarouselList = adCarouselList
    viewModel.onAdClicked = onAdClicked

    AdCarouselContent(modifier = modifier, viewModel = viewModel)
}

@ExperimentalFoundationApi
@Composable
fun AdCarouselContent(
    modifier: Modifier = Modifier,
    viewModel: BaseAdCarouselViewModel
) {

    // Keyed on the interval so a changed interval restarts the timer. refreshNow = false waits
    // one full interval before the first refresh, and disposal stops the timer.
    DisposableEffect(viewModel.refreshIntervalMillis) {
        viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, refreshNow = false, startAutoRefresh = true)

        onDispose {
            viewModel.stopAutoRefresh()
        }
    }

    // The count lambda reads the list when the pager asks, so the page count follows a replaced
    // list.
    val pagerState = rememberPagerState(pageCount = {viewModel.adCarouselList.size})

    // Stored on the view model so the auto-scroll effect and every AdItem read this same pager
    // state.
    viewModel.pagerState = pagerState

    val coroutineScope = rememberCoroutineScope()

    // The effect enters composition only after hasRefreshedOnce is true, so nothing scrolls before
    // the first refresh.
    if (viewModel.hasRefreshedOnce) {
        LaunchedEffect(key1 = viewModel.refreshAutoScroll) { // Advance to the next page (wrapping around) when refreshAutoScroll changes
            coroutineScope.launch {
                // Wraps at the end: with 3 ads, page 2 goes to 0 and page 0 goes to 1.
                val nextPage =
                    if (viewModel.pagerState.currentPage < viewModel.adCarouselList.size - 1) { viewModel.pagerState.currentPage + 1 } else { 0 }
                viewModel.pagerState.animateScrollToPage(nextPage)
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the pager the height left over after the indicator row.
        HorizontalPager(
            state = viewModel.pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { adIndex ->

            val ad = viewModel.adCarouselList[adIndex]

            Box(modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart) {
                // AdItem is a BoxScope extension, so it can center itself inside this page box.
                AdItem(modifier = Modifier.align(Alignment.Center), viewModel, adIndex, ad)
            }
        }

        HorizontalPagerIndicator(
            pagerState = viewModel.pagerState,
            pageCount = viewModel.adCarouselList.size,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp)
        )
    }
}

@ExperimentalFoundationApi
@Composable
fun BoxScope.AdItem(
    modifier: Modifier = Modifier,
    viewModel: BaseAdCarouselViewModel,
    adIndex: Int,
    ad: DirectAdResponse){
    Card(
        modifier = modifier
            .graphicsLayer {
                // Offset of this page from the current scroll position
                val pageOffset = (
                        (viewModel.pagerState.currentPage - adIndex) + viewModel.pagerState
                            .currentPageOffsetFraction
                        ).absoluteValue

                // We animate the alpha, between 50% and 100%
                alpha = lerp(
                    start = 0.5f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
                // Example: currentPage 2, adIndex 3 and fraction 0.25 give pageOffset 0.75 and
                // lerp fraction 0.25, so scale is 0.8125 and alpha 0.625; pages a full page or
                // more away stay at 0.75 scale and 0.5 alpha.
                scaleX = lerp(
                    start = 0.75f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
                scaleY = lerp(
                    start = 0.75f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
            }
            .clickable {
                // Calls whichever callback the view model holds at click time, as set by
                // AdCarousel.
                viewModel.onAdClicked(ad)
            }
    ) {

        val context = LocalContext.current
        // Crossfade fades the image in once Coil has loaded it from mediaUrl.
        val imgRequest = ImageRequest.Builder(context)
            .data(ad.mediaUrl)
            .crossfade(true).build()

        AsyncImage(
            model = imgRequest,
            contentDescription = "Ad Carousel Image #$adIndex",
            modifier = Modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}


/**
 * Gives a Hilt factory only for a NavBackStackEntry owner and null for any other owner; the
 * default argument throws if no ViewModelStoreOwner is provided in composition.
 */
@Composable
fun createHiltViewModelFactory(
    owner: ViewModelStoreOwner? = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
): ViewModelProvider.Factory? {
    return if (owner is NavBackStackEntry) {
        HiltViewModelFactory(LocalContext.current, owner)
    } else {
        null
    }
}
