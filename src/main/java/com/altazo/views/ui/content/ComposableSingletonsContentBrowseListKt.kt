/*
 * Holds one reusable composable lambda whose body draws nothing.
 */
package com.altazo.views.ui.content

import androidx.compose.runtime.Composable

internal object ComposableSingletonsContentBrowseListKt {
    internal val lambda1: @Composable () -> Unit = {}
}
