package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager

/**
 * A default implementation of the [ILazyItemPager] interface.
 *
 * Provides support for paginated item loading.
 *
 * @param T The type of items provided by the pager.
 */
class DefaultLazyItemPager<T : Any> : ILazyItemPager<T> {
    /**
     * Nullable backing field lets the getter throw a descriptive
     * UninitializedPropertyAccessException instead of returning null. It cannot be reset to null
     * through itemPager.
     */
    private var _itemPager: Pager<Int, T>? = null

    /**
     * The [Pager] responsible for paginated item loading.
     *
     * Throws an [UninitializedPropertyAccessException] if accessed before being initialized.
     */
    override var itemPager: Pager<Int, T>
        get() = _itemPager ?: throw UninitializedPropertyAccessException("\"itemPager\" was queried before being initialized")
        set(value) {
            // Stored before the flag flips, so a recomposition triggered by the flag can already
            // read itemPager.
            _itemPager = value
            // The value is non-null here, so this sets true.
            itemPagerInitialized = value != null
        }

    /**
     * Tracks whether [itemPager] has been initialized.
     */
    override var itemPagerInitialized: Boolean by mutableStateOf(false)
}
