package com.altazo.common.compose.ui.bottommodalsheet.composer.implementations

import android.content.res.Resources
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.altazo.common.compose.ui.bottommodalsheet.composer.interfaces.ModalBottomSheetComposer

/**
 * Bundles the sheet's modifiers, state and content. All but modalModifier are var so callers can
 * replace them after creation. The default state starts Hidden, at the screen's density.
 */
class SimpleModalBottomSheetComposer(
    override val modalModifier: Modifier = Modifier,
    override var sheetModifier: Modifier = Modifier,
    override var bottomSheetState: ModalBottomSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(Resources.getSystem().displayMetrics.density)),
    override var sheetContent: @Composable () -> Unit = { }
) : ModalBottomSheetComposer
