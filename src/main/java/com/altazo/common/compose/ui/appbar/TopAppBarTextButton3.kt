/*
 * Renders a Material 3 filled button with centered text, using the theme's secondary colors and
 * titleMedium style unless the caller overrides them; clicks run onClickAction, which does nothing
 * by default.
 */
package com.altazo.common.compose.ui.appbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun TopAppBarTextButton3(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = MaterialTheme.colorScheme.secondary,
    textColor: Color = MaterialTheme.colorScheme.onSecondary,
    shape: Shape = ButtonDefaults.shape,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    onClickAction: () -> Unit = {}
) {
    Button(
        onClick = onClickAction,
        modifier = modifier.then(Modifier.padding(0.dp)),
        shape = shape,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = textColor,
            ),
    ) {
        Text(text = text, textAlign = TextAlign.Center, style = style)
    }
}
