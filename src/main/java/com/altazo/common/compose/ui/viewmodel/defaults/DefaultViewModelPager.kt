/*
 * Holds pager settings as Compose state, starting from the constructor arguments, along with a
 * PagerState assigned later. The class is open, so subclasses can extend it.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager

/**
 * Each parameter has the same name as a property, and in the initializers below those names refer
 * to the parameters, which supply the starting state.
 */
open class DefaultViewModelPager(
    pageIndex : Int = 0,
    pageCount : Int = 0,
    showPageIndicator:Boolean = true,
    animatePageChanges:Boolean = true,
    userScrollEnabled: Boolean=true
) : IViewModelPager {
    /**
     * mutableIntStateOf stores a primitive int without boxing. pageCount defaults to 0, so a pager
     * that is not configured has no pages.
     */
    override var pageIndex by mutableIntStateOf(pageIndex)
    override var pageCount by mutableIntStateOf(pageCount)
    override var userScrollEnabled by mutableStateOf(userScrollEnabled)
    override var animatePageChanges by mutableStateOf(animatePageChanges)
    override var showPageIndicator by mutableStateOf(showPageIndicator)
    /**
     * Call pagerStateIsInitialized before reading this, because reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var pagerState: PagerState

    override fun pagerStateIsInitialized(): Boolean=  ::pagerState.isInitialized
}
