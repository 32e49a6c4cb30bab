/*
 * Reads the pager's current page again each time this function object is invoked.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
