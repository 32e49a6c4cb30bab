/*
 * Builds a BottomSheetNavigator on a modal bottom sheet state that starts hidden, with the caller
 * choosing the swipe animation and whether the half-expanded stop is skipped. Compose remembers
 * the sheet state, and the navigator is remembered against it.
 */
package com.altazo.views.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.google.accompanist.navigation.material.BottomSheetNavigator

@ExperimentalAnimationApi
@OptIn(ExperimentalAnimationApi::class)
@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
@Composable
fun rememberBottomSheetNavigator(
    spec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    skipHalfExpanded: Boolean = false,
    state: MutableState<Boolean> = mutableStateOf(false)
): BottomSheetNavigator {
    val sheetState =  rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = spec,
        skipHalfExpanded = skipHalfExpanded,
    )
    // Keyed on sheetState, so a new navigator is created only when the sheet state object changes,
    // not on every recomposition.
    return remember(sheetState) {
        BottomSheetNavigator(sheetState)
    }
}
