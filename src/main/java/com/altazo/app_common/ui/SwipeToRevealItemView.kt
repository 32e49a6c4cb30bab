/*
 * Shows an action row behind a card that slides sideways to reveal it. SwipeToRevealItemView
 * measures both rows and passes the action row's pixel width to SwipeToRevealCard as the distance
 * the card may travel. The card reads item.isRevealed to pick an animation target and writes it
 * back through onExpand and onCollapse when a horizontal drag crosses a threshold. item.offsetX is
 * the card's resting drag offset, and the animation is added on top of it.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.roundToInt

/**
 * Stacks actionableRow under the card in one Box, aligned to the start side for Ltr and the end
 * side for Rtl, so the revealed actions sit where the card slides away from.
 */
@Composable
fun <T> SwipeToRevealItemView(
    modifier: Modifier = Modifier,
    item: SwipeToRevealItem<T>,
    swipeDirection: LayoutDirection = LayoutDirection.Ltr,
    minDragRequired: Dp = 10.dp,
    animationDuration: Int = 500,
    dragEnabled: Boolean = true,
    containerColor: Color = LocalThemeTemplate.current.draggableCardTemplate().draggableCardSurfaceColor,
    contentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    contentAlignment: Alignment = if (swipeDirection == LayoutDirection.Ltr) { Alignment.CenterStart } else { Alignment.CenterEnd },
    actionableRowDragToRevealMaxWidth: Dp = 200.dp,

    actionableRow: @Composable (Modifier) -> Unit, draggable : @Composable ColumnScope.() -> Unit = {}
) {
    val density = LocalDensity.current

    // Stay 0.dp until the card is first laid out, so the action row starts at zero height and
    // takes the card's height after that layout pass.
    var draggableRowWidth by remember { mutableStateOf(0.dp) }
    var draggableRowHeight by remember { mutableStateOf(0.dp) }

    // Starts at actionableRowDragToRevealMaxWidth in pixels, so the card has a travel distance
    // before the action row is measured; afterwards it holds the row's measured width.
    var actionRowWidthPx by remember { mutableStateOf(with(density) { actionableRowDragToRevealMaxWidth.toPx() }) }
    var actionRowWidth by remember { mutableStateOf(actionableRowDragToRevealMaxWidth) }
    var actionRowHeight by remember { mutableStateOf(0.dp) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp),
        contentAlignment = contentAlignment
    ) {
        // The height modifier keeps the action row as tall as the card above it, and the measured
        // width becomes the card's slide distance.
        actionableRow(
            Modifier
                .height(draggableRowHeight)
                .onGloballyPositioned { coordinates ->
                    actionRowWidthPx = coordinates.size.width.toFloat()
                    actionRowWidth = with(density) { coordinates.size.width.toDp() }
                    actionRowHeight = with(density) { coordinates.size.height.toDp() }
                }
        )

        // The card is composed after the action row, so it is drawn on top of it and covers it
        // until it slides.
        SwipeToRevealCard(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                draggableRowWidth = with(density) { coordinates.size.width.toDp() }
                draggableRowHeight = with(density) { coordinates.size.height.toDp() }
            },
            item = item,
            dragEnabled = dragEnabled,
            swipeDirection = swipeDirection,
            containerColor = containerColor,
            contentColor = contentColor,
            cardOffset = actionRowWidthPx,
            minDragRequired = minDragRequired,
            animationDuration = animationDuration,
            onExpand = {
                item.isRevealed = true
            },
            onCollapse = { item.isRevealed = false },
            draggable
        )
    }
}

/**
 * Draws a card whose horizontal position is offsetX plus an animated offset chosen so that the sum
 * reaches cardOffset (or -cardOffset for Rtl) when revealed and 0 when collapsed.
 */
@Composable
fun <T> SwipeToRevealCard(
    modifier: Modifier = Modifier,
    item: SwipeToRevealItem<T>,
    dragEnabled: Boolean,
    swipeDirection: LayoutDirection,
    containerColor: Color,
    contentColor: Color,
    cardOffset: Float,
    minDragRequired: Dp,
    animationDuration: Int,
    onExpand: () -> Unit = { },
    onCollapse: () -> Unit = { },
    content: @Composable ColumnScope.() -> Unit = { }
) {
    // A local copy of item.offsetX; drags write to this copy, not to item.offsetX.
    var offsetX = item.offsetX
    // Keyed on item.key, so a different item gets a fresh transition that starts at its own
    // revealed state instead of animating from the previous item's.
    val transitionState = remember(item.key) { MutableTransitionState(item.isRevealed) }
    // Every recomposition points the transition at the current isRevealed, which onExpand and
    // onCollapse change.
    transitionState.targetState = item.isRevealed

    val transition = updateTransition(transitionState, label = "SwipeToReveal")

    val cardOffsetTransition: Float by transition.animateFloat(
        transitionSpec = { tween(animationDuration) },
        label = "cardOffsetTransition"
    ) {
        // The offsetX term cancels the drag offset. For example, with cardOffset 400 and offsetX
        // 30, revealing animates to 370, giving a total of 400; collapsing animates to -30, giving
        // 0.
        if (swipeDirection == LayoutDirection.Ltr) {
            if (it) {
                cardOffset - offsetX
            } else {
                -offsetX
            }
        } else {
            if (it) {
                -cardOffset - offsetX
            } else {
                -offsetX
            }
        }
    }
    // Lifts the card while revealed.
    val cardElevation by transition.animateDp(transitionSpec = { tween(animationDuration) }, label = "cardElevation") {
        if (it) {
            40.dp
        } else {
            0.dp
        }
    }

    val density = LocalDensity.current
    Card(
        modifier = modifier
            .fillMaxWidth()
            .offset { IntOffset((offsetX + cardOffsetTransition).roundToInt(), 0) }
            .pointerInput(Unit) {
                // Each drag step is added to offsetX and clamped to the range between 0 and
                // cardOffset on the swipe side before being compared with the thresholds in dp.
                detectHorizontalDragGestures { change, dragAmount ->
                    val original = Offset(offsetX, 0f)
                    val summed = original + Offset(x = dragAmount, y = 0f)
                    val coerced = if (swipeDirection == LayoutDirection.Ltr) {
                        Offset(x = summed.x.coerceIn(0f, cardOffset), y = 0f)
                    } else {
                        Offset(x = summed.x.coerceIn(-cardOffset, 0f), y = 0f)
                    }
                    // In dp, the thresholds stay the same at any density. For example, at density
                    // 2, a clamped 30px is 15dp, which reaches the default 10dp minimum.
                    val coercedDp = with(density) { coerced.x.toDp() }
                    // Dragging past the minimum reveals the item, dragging back to the origin hides it
                    if (swipeDirection == LayoutDirection.Ltr && coercedDp >= minDragRequired || swipeDirection == LayoutDirection.Rtl && coercedDp <= -minDragRequired) {
                        // Expanding and collapsing happen even when dragEnabled is false;
                        // dragEnabled only decides whether the card follows the finger between the
                        // two thresholds.
                        onExpand()
                    } else if (swipeDirection == LayoutDirection.Ltr && coercedDp <= 0.dp || swipeDirection == LayoutDirection.Rtl && coercedDp >= 0.dp) {
                        onCollapse()
                    } else {
                        // The step is consumed only in the band between the origin and the
                        // threshold, so parent gestures still see steps that expand or collapse.
                        if (change.positionChange() != Offset.Zero) change.consume()
                        if (dragEnabled) {
                            offsetX = coerced.x
                        }
                    }
                }
            },
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = cardElevation
        ),
        content = content
    )
}
