package com.altazo.app_common.ui.drag_reorder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.PointerId

/**
 * Drag state of a reorderable LazyColumn. listState is the state the column itself uses.
 * draggedIndex and the drag offset are Compose state, so the dragged row recomposes as it moves.
 */
class ReorderableState(val listState: LazyListState) {
    var draggedIndex: Int? by mutableStateOf(null)
        private set

    private var draggedDelta by mutableFloatStateOf(0f)

    /**
     * The pointer pressed on a detectReorder element, which the list's reorderable modifier then
     * follows.
     */
    internal var startPointer: PointerId? = null

    /**
     * How far the row at index is drawn from its laid-out place, or null when it is not being
     * dragged.
     */
    fun offsetOf(index: Int): Float? = if (index == draggedIndex) draggedDelta else null

    /**
     * Starts dragging the row under y (in the list's own coordinates). Returns false when no row is
     * there or canDragOver refuses it.
     */
    internal fun startDrag(y: Float, canDragOver: ((Int) -> Boolean)?): Boolean {
        val layoutInfo = listState.layoutInfo
        val itemY = y + layoutInfo.viewportStartOffset
        val item = layoutInfo.visibleItemsInfo.firstOrNull { itemY >= it.offset && itemY < it.offset + it.size }
            ?: return false
        if (canDragOver?.invoke(item.index) == false) return false
        draggedIndex = item.index
        draggedDelta = 0f
        return true
    }

    /**
     * Moves the dragged row by dy. Once its centre lies over another row that canDragOver accepts,
     * onMove(from, to) is called and the dragged row takes the target's index, its offset
     * corrected so that it stays under the pointer.
     */
    internal fun drag(dy: Float, onMove: (Int, Int) -> Unit, canDragOver: ((Int) -> Boolean)?) {
        val index = draggedIndex ?: return
        draggedDelta += dy
        val items = listState.layoutInfo.visibleItemsInfo
        val dragged = items.firstOrNull { it.index == index } ?: return
        val center = dragged.offset + draggedDelta + dragged.size / 2f
        val target = items.firstOrNull {
            it.index != index && center >= it.offset && center < it.offset + it.size &&
                canDragOver?.invoke(it.index) != false
        } ?: return
        onMove(index, target.index)
        // Moving down, the rows in between shift up by the dragged row's size; moving up, the
        // dragged row takes the target's place.
        val newOffset = if (target.index > index) target.offset + target.size - dragged.size else target.offset
        draggedDelta += dragged.offset - newOffset
        draggedIndex = target.index
    }

    internal fun endDrag() {
        draggedIndex = null
        draggedDelta = 0f
    }
}

@Composable
fun rememberReorderState(listState: LazyListState = rememberLazyListState()): ReorderableState =
    remember(listState) { ReorderableState(listState) }
