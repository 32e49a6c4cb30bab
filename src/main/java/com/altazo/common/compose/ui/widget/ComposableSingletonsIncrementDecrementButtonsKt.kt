/*
 * Holds two composable lambdas, each drawing a single Material icon: lambda_1 draws Remove and
 * lambda_2 draws Add.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached icon contents for the decrement and increment buttons.
object ComposableSingletonsIncrementDecrementButtonsKt {
    /**
     * The content description is null, so accessibility services get no label from the icon
     * itself, and any label must come from the enclosing button.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1358772693, false, @Composable { Icon(Icons.Default.Remove, null) }) as @Composable () -> Unit

    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        1792927202, false, @Composable { Icon(Icons.Default.Add, null) }) as @Composable () -> Unit
}
