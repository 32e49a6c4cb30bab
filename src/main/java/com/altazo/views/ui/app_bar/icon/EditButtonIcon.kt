/*
 * Top app bar edit button: an outlined edit icon, passed with the click callback to
 * TopAppBarIconButton3.
 */
package com.altazo.views.ui.app_bar.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3

/**
 * Called with no arguments, the painter is remembered across recompositions and a click does
 * nothing.
 */
@Composable
fun EditButtonIcon(
    painter: Painter = rememberVectorPainter(Icons.Outlined.Edit),
    onNavIconPressed: () -> Unit = {},
) {
    TopAppBarIconButton3(painter = painter, onClick = onNavIconPressed)
}
