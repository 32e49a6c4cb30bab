package com.altazo.common.compose.ui.bottommodalsheet.composer.implementations

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.bottommodalsheet.composer.interfaces.ModalBottomSheetComposer

/**
 * Bundles the sheet's modifiers, state and content. All but modalModifier are var so callers can
 * replace them after creation. The default state starts Hidden.
 */
class SimpleModalBottomSheetComposer(
    override val modalModifier: Modifier = Modifier,
    override var sheetModifier: Modifier = Modifier,
    override var bottomSheetState: ModalBottomSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden),
    override var sheetContent: @Composable () -> Unit = { }
) : ModalBottomSheetComposer
