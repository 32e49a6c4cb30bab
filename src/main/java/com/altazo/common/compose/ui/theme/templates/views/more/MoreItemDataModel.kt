/*
 * One entry for the more view, with an optional icon URL or Painter, its text, its sort order and
 * its click handler.
 */
package com.altazo.common.compose.ui.theme.templates.views.more

import androidx.compose.ui.graphics.painter.Painter

data class MoreItemDataModel(
    val iconUrl: String? = null,
    val icon: Painter? = null,
    val text: String,
    val order: Int,
    val onClick: () -> Unit
)
