/*
 * Holds a replaceable ReorderableState plus a check whether it has been set.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.ui.drag_reorder.ReorderableState

interface ILazyReorderableList {
    var lazyListState: ReorderableState
    fun isLazyListStateInitialized(): Boolean
}
