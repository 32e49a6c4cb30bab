/*
 * Same dialog-state contract as the advanced variant, except that the options and the selections
 * are Int values.
 */
package com.altazo.common.compose

import androidx.annotation.StringRes

interface IBasicListSelectionDialogViewModel {
    /** Mutable state */
    var showListSelectionDialog: Boolean
    var basicListSelectionOptions: List<Int>
    var basicListSelectionIsMultiSelect: Boolean
    var basicListSelectionSelectedIndicies: MutableList<Int>
    var basicListSelectionConfirmTextRes: Int
    var basicListSelectionConfirmAction: (selectedPositions: Set<Int>) -> Unit
    var basicListSelectionDismissAction: () -> Unit
}
