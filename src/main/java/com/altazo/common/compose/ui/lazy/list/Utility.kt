/*
 * Detects whether a lazy list shows its last item; empty lists give false.
 */
package com.altazo.common.compose.ui.lazy.list

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.isScrolledToTheEnd() =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
