/*
 * Contract for a view model behind a list-selection dialog whose options are arbitrary objects.
 * The confirm callback receives the selected entries as a set.
 */
package com.altazo.common.compose

import androidx.compose.runtime.Composable

interface IAdvancedListSelectionDialogViewModel {
    /** Mutable state */
    var showAdvancedListSelectionDialog: Boolean
    var advancedListSelectionOptions: List<Any>
    var advancedListSelectionIsMultiSelect: Boolean
    var advancedListSelectionSelectedIndicies: MutableList<Any>
    var advancedListSelectionConfirmTextRes: Int
    var advancedListSelectionConfirmAction: (selectedPositions: Set<Any>) -> Unit
    var advancedListSelectionDismissAction: () -> Unit

    /**
     * Optional composable that draws one option.
     */
    val advancedElementComposable: (@Composable (Any) -> Unit)?
}
