/*
 * Supplies view models with a ready-made horizontal pager: implementers hold the page index, page
 * count and display flags, and the default methods build the Compose pager, keep it in step with
 * pageIndex and draw a sliding page indicator. Order matters: DefaultPagerStateInit assigns
 * pagerState during composition, and every other default member reads that property, so it must
 * run first. Changes to pageIndex flow into the pager through ScrollToPageLaunchedEffect, while
 * the pager's current page flows back out through the onPageChanged callback. Colours, sizes and
 * spring settings default to values from LocalThemeTemplate.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.absoluteValue
import kotlin.math.sign

interface IViewModelPager {
    var pageIndex: Int
    /**
     * Assigned by DefaultPagerStateInit on each composition; scrolling, the pager and the
     * indicator all read it, so it must be set before they run.
     */
    var pagerState: PagerState
    var animatePageChanges: Boolean
    /**
     * Read lazily by the rememberPagerState lambda, so changing it resizes the pager without new
     * state; it also sets the dot count and whether the pager and indicator are visible.
     */
    var pageCount: Int
    var userScrollEnabled: Boolean
    var showPageIndicator: Boolean

    fun pagerStateIsInitialized(): Boolean
    /**
     * Suspends until the scroll ends, so call it from a coroutine; when animatePageChanges is
     * false the jump is immediate and animationSpec is ignored.
     */
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float> = spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow)) {
        if(animatePageChanges) {
            pagerState.animateScrollToPage(
                page = page,
                pageOffsetFraction = pageOffsetFraction,
                animationSpec = animationSpec
            )
        } else {
            pagerState.scrollToPage(
                page = page,
                pageOffsetFraction = pageOffsetFraction
            )
        }
    }

    @Composable
    fun ScrollToPageLaunchedEffect(
        pageOffsetFraction: Float = 0f,
        animationSpec: AnimationSpec<Float> = spring(
            dampingRatio = LocalThemeTemplate.current.viewPagerTemplate().animationDamping,
            stiffness = LocalThemeTemplate.current.viewPagerTemplate().animationStiffness
        )
    ) {
        // Keyed only on pageIndex, so it also runs on first composition and restarts on every
        // index change, cancelling a scroll still in progress; changing just the offset or spec
        // does not relaunch it.
        LaunchedEffect(pageIndex) {
            scrollToPage(
                page = pageIndex,
                pageOffsetFraction = pageOffsetFraction,
                animationSpec = animationSpec
            )
        }
    }

    @Composable
    fun DefaultPagerStateInit(
        onPageChanged: (Int) -> Unit = {}
    ) {
        // rememberPagerState returns the same object across recompositions, so initialPage matters
        // only the first time; later index changes reach the pager through the effect below.
        pagerState = rememberPagerState(
            initialPage = pageIndex,
            initialPageOffsetFraction = 0f
        ) { pageCount }
        ScrollToPageLaunchedEffect()
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the starting page and then only when currentPage actually
            // changes, so onPageChanged fires once at launch and not for every scroll frame.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                onPageChanged(page)
            }
        }
    }

    @Composable
    fun DefaultHorizontalPager(
        modifier: Modifier = Modifier,
        verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
        displayIndicatorsBelowVsOnTop: Boolean = true,
        pageContent: @Composable PagerScope.(page: Int) -> Unit,
    ) {
        // With zero pages the whole pager, indicator included, animates out of view.
        AnimatedVisibility(
            visible = pageCount > 0
        ) {
            // True stacks the indicator under a full-width pager in a Column; false overlays it on
            // the bottom edge of a pager that fills the Box.
            if (displayIndicatorsBelowVsOnTop) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = verticalAlignment,
                        userScrollEnabled = userScrollEnabled,
                        pageContent = pageContent
                    )
                    // The indicator appears only when enabled and there are at least two pages.
                    AnimatedVisibility(
                        visible = showPageIndicator && pageCount > 1,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(LocalThemeTemplate.current.pageIndicatorTemplate().viewHeight)
                            .fillMaxWidth()
                    ) {
                        DefaultHorizontalPageIndicator(Modifier.fillMaxSize())
                    }
                }
            } else {
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = verticalAlignment,
                        userScrollEnabled = userScrollEnabled,
                        pageContent = pageContent
                    )
                    AnimatedVisibility(
                        visible = showPageIndicator && pageCount > 1,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .height(LocalThemeTemplate.current.pageIndicatorTemplate().viewHeight)
                            .fillMaxWidth()
                    ) {
                        DefaultHorizontalPageIndicator(Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
    /**
     * Draws one unselected shape per page in a spaced row, then a single selected shape in the
     * same CenterStart box, pushed right by a pixel offset that tracks the scroll position.
     */
    @Composable
    fun DefaultHorizontalPageIndicator(
        modifier: Modifier = Modifier,
        colorUnselected: Color = LocalThemeTemplate.current.pageIndicatorTemplate().unselectedColor,
        colorSelected: Color = LocalThemeTemplate.current.pageIndicatorTemplate().selectedColor,
        indicatorShape: Shape = LocalThemeTemplate.current.pageIndicatorTemplate().indicatorShape,
        indicatorSpacing: Dp = LocalThemeTemplate.current.pageIndicatorTemplate().indicatorSpacing,
        indicatorHeight: Dp = LocalThemeTemplate.current.pageIndicatorTemplate().indicatorHeight,
        indicatorWidth: Dp = LocalThemeTemplate.current.pageIndicatorTemplate().indicatorWidth
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Box(
                contentAlignment = Alignment.CenterStart
            ) {
                val density = LocalDensity.current
                // Pixel sizes are needed because the offset lambda works in whole pixels; rounding
                // here means the step matches the Row's Dp spacing only to within rounding.
                val indicatorWidthPx = with(density) { indicatorWidth.roundToPx() }
                val spacingPx = with(density) { indicatorSpacing.roundToPx() }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(indicatorSpacing),
                    verticalAlignment =  Alignment.CenterVertically
                ) {
                    val indicatorModifier = Modifier
                        .size(indicatorWidth, indicatorHeight)
                        .background(color = colorUnselected, shape = indicatorShape)

                    // With pageCount 0 the row is empty.
                    repeat(pageCount) {
                        Box(
                            modifier = indicatorModifier,
                        )
                    }
                }

                // Selected indicator slides over the row following the pager's scroll position
                Box(
                    Modifier
                        .offset {
                            // The expression equals currentPage plus currentPageOffsetFraction,
                            // because sign times absolute value gives back the fraction; for page
                            // 2 with fraction -0.3 it gives (2 - 1 - 2) * 0.3 + 2 = 1.7. The state
                            // is read inside offset, so scrolling moves the dot during layout
                            // without recomposition.
                            val scrollPosition = ((pagerState.currentPage + pagerState.currentPageOffsetFraction.sign.toInt() - pagerState.currentPage) * pagerState.currentPageOffsetFraction.absoluteValue + pagerState.currentPage)
                            // Position is clamped to 0..pageCount-1, the floor at 0 keeping
                            // coerceIn valid when there are no pages; width 8px, spacing 4px and
                            // position 1.7 give 12 * 1.7 = 20.4, truncated to 20px. With zero
                            // pages the background is dropped, so nothing is drawn.
                            IntOffset(
                                x = ((spacingPx + indicatorWidthPx) * (scrollPosition.coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat()))).toInt(),
                                y = 0
                            )
                        }
                        .size(indicatorWidth, indicatorHeight)
                        .then(if (pageCount > 0) Modifier.background(color = colorSelected, shape = indicatorShape) else Modifier)
                )
            }
        }
    }
}
