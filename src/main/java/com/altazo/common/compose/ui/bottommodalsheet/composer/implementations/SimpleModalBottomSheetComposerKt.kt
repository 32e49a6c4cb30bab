/*
 * Builds a SimpleModalBottomSheetComposer inside composition, with the default sheet state
 * starting Hidden at the composition's local density.
 */
@file:JvmName("SimpleModalBottomSheetComposerKt")

package com.altazo.common.compose.ui.bottommodalsheet.composer.implementations

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * remember has no keys, so the first call's arguments build the composer and later recompositions
 * get that same instance, ignoring new arguments.
 */
@Composable
fun buildSimpleModalBottomSheetComposer(
    modalModifier: Modifier = Modifier,
    sheetModifier: Modifier = Modifier,
    state: ModalBottomSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, LocalDensity.current),
    sheetContent: @Composable () -> Unit = {}
): SimpleModalBottomSheetComposer = remember { SimpleModalBottomSheetComposer(modalModifier, sheetModifier, state, sheetContent) }
