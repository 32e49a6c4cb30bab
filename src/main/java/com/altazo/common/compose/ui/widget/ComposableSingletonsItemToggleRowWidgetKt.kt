/*
 * Holds one composable lambda that draws a filled-size SingleItemToggleRowWidget with fixed sample
 * data.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// Cached sample toggle row with three options and the last one selected.
object ComposableSingletonsItemToggleRowWidgetKt {
    /**
     * selectedItem is matched against items by string value, so "Option 3" marks the third entry.
     * The empty onSelectedItemChanged discards each choice, so the selection passed in here never
     * changes.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -646246291, false,
        @Composable { SingleItemToggleRowWidget(
                modifier = Modifier.fillMaxSize(),
                items = listOf("Option 1", "Option 2", "Option 3"),
                selectedItem = "Option 3",
                onSelectedItemChanged = { }
            )
        }
    ) as @Composable () -> Unit
}
