/*
 * Reads pagerState.currentPage on each call, so callers get the page current at call time.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.pager.PagerState

class CurrentPageProvider(private val pagerState: PagerState) : () -> Int {

    override fun invoke() = pagerState.currentPage
}
