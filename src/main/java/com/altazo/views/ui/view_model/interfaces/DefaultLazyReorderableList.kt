package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.ui.drag_reorder.ReorderableState

/**
 * Holds the reorder state a screen remembers on its first composition, so the scroll and drag
 * position outlive recomposition.
 */
class DefaultLazyReorderableList : ILazyReorderableList {
    override lateinit var lazyListState: ReorderableState

    override fun isLazyListStateInitialized(): Boolean = ::lazyListState.isInitialized
}
