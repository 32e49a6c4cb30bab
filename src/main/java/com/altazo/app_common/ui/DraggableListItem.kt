/*
 * Renders a list row whose card slides sideways over an action row drawn beneath it.
 * DraggableListItem stacks the action row and a DraggableCard in a start-aligned Box and maps the
 * card's expand and collapse callbacks onto item.isRevealed. DraggableCard keeps the live drag
 * distance in pixels and adds an animated offset chosen from isRevealed, then moves the card by
 * their sum. The revealed position therefore only appears once the card is recomposed with the new
 * isRevealed. Elevation animates alongside the offset with the same duration.
 */
package com.altazo.app_common.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.consumePositionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * This function is deprecated, see SwipeToRevealItem instead.
 */
@Deprecated("See SwipeToRevealItem")
@Composable
fun DraggableListItem(
    item: DraggableItem,
    dragEnabled: Boolean,
    containerColor: Color = LocalThemeTemplate.current.draggableCardTemplate().draggableCardSurfaceColor,
    contentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    actionableRowDragToRevealMaxWidth: Float,
    actionableRow: @Composable () -> Unit,
    draggable: @Composable ColumnScope.() -> Unit = { }
) {

    val density = LocalDensity.current
    val cardSwipeState = remember { mutableStateOf(0f) }
    Box(
        modifier = Modifier.fillMaxWidth().padding(0.dp), contentAlignment = Alignment.CenterStart
    ) {

        // Drawn first so the card composed after it sits on top and hides it until slid aside.
        actionableRow()

        // cardOffset is in pixels, since DraggableCard uses it directly in IntOffset and in the
        // drag clamp.
        DraggableCard(
            item.isRevealed, dragEnabled = dragEnabled, containerColor = containerColor, contentColor = contentColor,
            cardHeight = 1.dp, cardOffset = actionableRowDragToRevealMaxWidth,
            onExpand = { item.isRevealed = true },
            onCollapse = { item.isRevealed = false },
            content = draggable
        )
    }
}

/**
 * This function is deprecated, see SwipeToRevealCard instead.
 */
@Deprecated("See SwipeToRevealCard")
@Composable
fun DraggableCard(
    isRevealed: Boolean,
    dragEnabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    cardHeight: Dp,
    cardOffset: Float,
    ANIMATION_DURATION: Int = 500,
    MIN_DRAG_AMOUNT: Int = 6,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {}
) {

    // Drag distance in pixels, kept between -cardOffset and 0 by the gesture handler.
    val cardSwipeState = remember { mutableStateOf(0f) }
    // Starts at isRevealed with the opposite target, so the transition is running from its first
    // composition.
    var transitionState = remember {
        MutableTransitionState(isRevealed).apply {
            targetState = !isRevealed
        }
    }
    val transition = updateTransition(transitionState, label = "cardTransition")

    // Targets follow isRevealed rather than the transition state
    val cardOffSetVector by transition.animateFloat({
        tween(durationMillis = ANIMATION_DURATION)
    }, label = "cardOffsetTransition") { _ ->
        if (isRevealed) {
            // Subtracting the drag makes the settled sum in the offset equal cardOffset, e.g.
            // cardOffset 200 and drag -50 give a target of 250, and 250 + (-50) = 200.
            cardOffset - cardSwipeState.value
        } else {
            -cardSwipeState.value
        }
    }
    // Raises the card while revealed and drops it flat when collapsed.
    val cardElevation by transition.animateDp({ tween(durationMillis = ANIMATION_DURATION) }, label = "cardElevation") { if(isRevealed) 40.dp else 0.dp }

        Card(
            modifier = Modifier.fillMaxWidth()
                .offset {
                    // Only x moves, and the fractional pixel sum is rounded because IntOffset
                    // holds whole pixels.
                    IntOffset(
                        (cardSwipeState.value + cardOffSetVector).roundToInt(),
                        0
                    )
                }
                .pointerInput(Unit) {
                    // The block is keyed on Unit, so it keeps the dragEnabled, cardOffset,
                    // MIN_DRAG_AMOUNT and callbacks it captured on first composition.
                    detectHorizontalDragGestures { change, dragAmount ->
                        // Keep the drag position between the revealed width and the resting position
                        val posX = Offset(cardSwipeState.value, 0f) + Offset(dragAmount, 0f)
                        // With cardOffset 200, a state of -190 plus a drag of -30 gives -220,
                        // clamped to -200.
                        val coercedX = posX.x.coerceIn(-cardOffset, 0f)
                        // The change is consumed even when dragging is disabled, so parents still
                        // do not receive these horizontal drags.
                        change.consumePositionChange()

                        if (dragEnabled) {
                            // The drag effect
                            cardSwipeState.value = coercedX
                            // Each drag event is judged on its own: a step of at least
                            // MIN_DRAG_AMOUNT pixels to the right expands, one that far to the
                            // left collapses, and smaller steps change nothing.
                            if (dragAmount >= MIN_DRAG_AMOUNT) onExpand() else if (dragAmount <= -MIN_DRAG_AMOUNT) onCollapse()
                        }
                    }
                },
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(
                containerColor = containerColor,
                contentColor = contentColor,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = cardElevation
            ),
            content = content
        )
}
