/*
 * Defines two top-level composable lambdas with a ColumnScope receiver, each created once and
 * shared by every caller; the file-wide opt-in covers experimental Material APIs.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.altazo.app_common.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Fills the column's space with Notifications as primary icon, Delete as secondary, and two
 * start-aligned labels.
 */
internal val lambda1: @Composable ColumnScope.() -> Unit = {
    ComposableBackgroundContent(
        iconPrimary = Icons.Default.Notifications,
        iconSecondary = Icons.Default.Delete,
        textsToDisplay = listOf("Hide", "Notifications"),
        alignmentTexts = Alignment.Start,
        modifier = Modifier.fillMaxSize(),
    )
}

// Intentionally renders nothing.
internal val lambda2: @Composable ColumnScope.() -> Unit = {
}
