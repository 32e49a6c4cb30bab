/*
 * Draws an outlined pill button with a text label and an optional icon before or after it. Its
 * colours, border, shape and padding come from the parameters, and the shape defaults to the theme
 * template. OutlinedButton holds a centring Box, which holds a Row of icon, text and icon. Each
 * icon slot is shown only for its matching placement.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Reusable standard outlined button
 */
@Composable
fun GenericPillButtonWithText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
    icon: Painter? = null,
    iconSize: Dp = Dp.Unspecified,
    iconPadding: PaddingValues = PaddingValues(0.dp),
    iconPlacement: Alignment.Horizontal = Alignment.Start,
    borderColor: Color,
    secondBorderColor: Color = borderColor,
    strokeSize: Dp = 2.dp,
    insideColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    fillMaxWidth: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    shape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
    textStyle: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: () -> Unit = {}
) {
    // The border brush fades from borderColor to secondBorderColor and is one solid colour when
    // both match, as by default. The disabled colours repeat the enabled ones, so enabled only
    // changes whether clicks register. The button's own padding is a fixed 5dp on each side,
    // separate from contentPadding.
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = insideColor,
            contentColor = contentColor,
            disabledContainerColor = insideColor,
            disabledContentColor = contentColor
        ),
        border = BorderStroke(
            strokeSize,
            Brush.horizontalGradient(listOf(borderColor, secondBorderColor))
        ),
        contentPadding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
    ) {
        // contentPadding goes on this Box, inside the button's fixed 5dp padding.
        Box(
            modifier = if (fillMaxWidth) {
                // With fillMaxWidth the Box spans the button, so the centred Row sits in the
                // middle of the full width.
                Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
            } else {
                // Without fillMaxWidth the Box wraps the Row plus contentPadding.
                Modifier.padding(contentPadding)
            },
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only Start and End show the icon. Any other horizontal alignment, such as
                // CenterHorizontally, leaves it out.
                if (icon != null && iconPlacement == Alignment.Start) {
                    // The padding comes after size, so it shrinks the painted icon inside the
                    // fixed bounds. For example, a 24dp size with 4dp padding draws a 16dp icon.
                    Icon(
                        modifier = Modifier
                            .size(iconSize)
                            .padding(iconPadding),
                        painter = icon,
                        contentDescription = "Generic Pill Button Icon"
                    )
                }
                // The colour is left unspecified, so it comes from textStyle or, failing that,
                // from the button's content colour.
                Text(
                    modifier = Modifier.padding(0.dp),
                    text = text,
                    color = Color.Unspecified,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines,
                    style = textStyle
                )
                if (icon != null && iconPlacement == Alignment.End) {
                    Icon(
                        modifier = Modifier
                            .size(iconSize)
                            .padding(iconPadding),
                        painter = icon,
                        contentDescription = "Generic Pill Button Icon"
                    )
                }
            }
        }
    }
    // Runs after the button, outside its content, each time this function composes.
    content()
}

@Preview
@Composable
fun PreviewGenericPillButtonWithText() {
    AppCommonTheme3 {
        // Previews a width-wrapped button with no icon that allows two lines of text.
        GenericPillButtonWithText(
            modifier = Modifier.wrapContentWidth(),
            icon = null,
            text = "Dismiss",
            fontSize = 14.sp,
            maxLines = 2,
            borderColor = Color.Blue,
            contentPadding = PaddingValues(5.dp)
        )
    }
}
