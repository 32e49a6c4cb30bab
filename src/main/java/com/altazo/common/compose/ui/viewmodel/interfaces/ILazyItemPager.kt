package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.paging.Pager

/**
 * For a [ViewModel] that pages its items through a [Pager] keyed by page number.
 *
 * @param T The type of items provided by the pager.
 */
interface ILazyItemPager<T> {
    /**
     * Paging needs non-null items, hence `T & Any`; callers may keep `T` unbounded.
     */
    var itemPager: Pager<Int, T & Any>

    /**
     * Compose state: true once [itemPager] has been set.
     */
    var itemPagerInitialized: Boolean
}
