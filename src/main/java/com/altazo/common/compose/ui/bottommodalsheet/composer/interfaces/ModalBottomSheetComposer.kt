/*
 * Bundles what a Material modal bottom sheet needs: its state, composable sheet content and two
 * separate modifiers.
 */
package com.altazo.common.compose.ui.bottommodalsheet.composer.interfaces

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ModalBottomSheetComposer {
    val bottomSheetState: ModalBottomSheetState
    val sheetContent: @Composable () -> Unit
    val modalModifier: Modifier
    val sheetModifier: Modifier
}
