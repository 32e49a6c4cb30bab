/*
 * Keeps two composable lambdas with ColumnScope as receiver, both with empty bodies, as object
 * fields; invoking either adds nothing to the column it runs in.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsDraggableListItemKt {
    // Empty column content
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    }

    // Empty column content
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
    }
}
