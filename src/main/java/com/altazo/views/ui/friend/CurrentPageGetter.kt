/*
 * Exposes the pager's current page as a function, read afresh on every call.
 */
package com.altazo.views.ui.friend

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageGetter(
    private val pagerState: PagerState
) : () -> Int {
    
    override fun invoke(): Int = pagerState.currentPage
}
