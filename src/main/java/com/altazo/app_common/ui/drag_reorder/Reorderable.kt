package com.altazo.app_common.ui.drag_reorder

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.zIndex

/**
 * Goes on the LazyColumn that uses state.listState. A press that a detectReorder element (the
 * column itself or a handle inside it) has marked drags the row under it while enabled; rows only
 * start or take a drag where canDragOver accepts their index. The drag is read before the column
 * scrolls and consumed, so the column does not scroll while a row is dragged.
 */
fun Modifier.reorderable(
    state: ReorderableState,
    enabled: Boolean = true,
    onMove: (from: Int, to: Int) -> Unit,
    canDragOver: ((index: Int) -> Boolean)? = null
): Modifier = pointerInput(state, enabled) {
    if (!enabled) return@pointerInput
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        if (state.startPointer != down.id) return@awaitEachGesture
        state.startPointer = null
        if (!state.startDrag(down.position.y, canDragOver)) return@awaitEachGesture
        try {
            while (true) {
                val change = awaitPointerEvent(PointerEventPass.Initial).changes
                    .firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) break
                val dy = change.positionChange().y
                change.consume()
                if (dy != 0f) state.drag(dy, onMove, canDragOver)
            }
        } finally {
            state.endDrag()
        }
    }
}

/**
 * Marks each press on this element as the start of a reorder drag of the enclosing reorderable
 * list.
 */
fun Modifier.detectReorder(state: ReorderableState): Modifier = pointerInput(state) {
    awaitEachGesture {
        state.startPointer = awaitFirstDown(requireUnconsumed = false).id
    }
}

/**
 * Draws a row offset by the drag (offset from ReorderableState.offsetOf) and above its
 * neighbours; a null offset leaves the row as it is.
 */
fun Modifier.draggedItem(offset: Float?): Modifier =
    if (offset == null) this else zIndex(1f).graphicsLayer { translationY = offset }

/**
 * Moves the element at from to index to, shifting those in between.
 */
fun <T> MutableList<T>.move(from: Int, to: Int) {
    if (from == to) return
    add(to, removeAt(from))
}
