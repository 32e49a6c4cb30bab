/*
 * Top app bar button that shows an outlined video call icon, passed with the click callback to
 * TopAppBarIconButton3.
 */
package com.altazo.views.ui.app_bar.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VideoCall
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3

@Composable
fun HeyyepChatButtonIcon(
    painter: Painter = rememberVectorPainter(Icons.Outlined.VideoCall),
    onNavIconPressed: () -> Unit = {},
) {
    // A painter from the caller replaces the default icon, and with no onNavIconPressed argument a
    // tap has no effect.
    TopAppBarIconButton3(painter = painter, onClick = onNavIconPressed)
}
