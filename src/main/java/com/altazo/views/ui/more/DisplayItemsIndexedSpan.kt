/*
 * Adapts a span function that takes scope, index and item to the scope-and-index form used by lazy
 * grid span callbacks, reading each item from items by index.
 */
package com.altazo.views.ui.more

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class DisplayItemsIndexedSpan(
    private val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
    private val items: List<Any>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span.invoke(scope, index, items[index])
}
