/*
 * Shows content as a bottom sheet that fades in and slides up from half its height on first
 * composition. It returns the transition state, so the caller can set targetState to false to play
 * the exit animation. Once the exit has fully finished, the effect calls onExitAnimationFinished.
 */
package com.altazo.common.compose.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

@Composable
fun simpleBottomSheetAnimation(
    modifier: Modifier = Modifier,
    onExitAnimationFinished: () -> Unit = {},
    content: @Composable (MutableTransitionState<Boolean>) -> Unit
) : MutableTransitionState<Boolean> {

    // remember keeps the same state across recompositions. It starts at false with a target of
    // true, so the enter animation runs once when the sheet first appears.
    val transitionState = remember {
        MutableTransitionState(false)
            .apply {
                targetState = true
            }
    }


    // Notify the caller once the sheet has fully animated out
    LaunchedEffect(transitionState.targetState, transitionState.currentState) {
        // At first composition the target is true, so this does not fire. It fires only after an
        // exit leaves both the target and the current state false.
        if (!transitionState.targetState && !transitionState.currentState) {
            onExitAnimationFinished()
        }
    }


    // The fade lasts 450 ms and the slide 350 ms, offset by half the height. For example, a 400 px
    // sheet starts 200 px lower. On exit, the slide waits 50 ms before it starts.
    AnimatedVisibility(
        visibleState = transitionState,
        modifier = modifier,
        enter = fadeIn(tween(450)) +
                slideIn(tween(350)) { fullSize ->
                    IntOffset(x = 0, y = fullSize.height/2)
                },
        exit = fadeOut(tween(450)) +
                slideOut(tween(350,50)) { fullSize ->
                    IntOffset(x = 0, y = fullSize.height/2)
                }
    ) {
        content(transitionState)
    }

    return transitionState
}
