/*
 * Draws a pill-shaped outlined button with text and an optional icon before or after it, outlined
 * by a horizontal gradient border. GenericPillButtonWithText passes its colors, shape and border
 * to a Material3 OutlinedButton, then centers a Row of icon, text and icon inside a Box. The
 * content lambda is called after the button is emitted, not inside it. The preview shows the
 * button inside AppCommonTheme3.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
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
import androidx.compose.foundation.layout.IntrinsicSize

import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The default shape is read from LocalThemeTemplate when the composable runs, so it follows the
 * surrounding theme template. Only Alignment.Start or Alignment.End draws the icon; any other
 * horizontal alignment, such as CenterHorizontally, hides it even when icon is set.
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
    iconTint: Color? = null,
    borderColor: Color,
    secondBorderColor: Color = borderColor,
    strokeSize: Dp = 2.dp,
    insideColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    fillMaxWidth: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericPillButtonShape,
    textStyle: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: () -> Unit = {}
) {
    // The disabled colors are the same as the enabled ones, so enabled = false only blocks clicks
    // and leaves the look unchanged. The button's own padding is fixed at 5.dp horizontally, and
    // the contentPadding parameter goes to the inner Box instead. Because secondBorderColor
    // defaults to borderColor, the gradient is a solid border unless a second color is given.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = insideColor,
            contentColor = contentColor,
            disabledContainerColor = insideColor,
            disabledContentColor = contentColor
        ),
        contentPadding = PaddingValues(
            horizontal = 5.dp,
            vertical = 0.dp
        ),
        border = BorderStroke(
            strokeSize,
            brush = Brush.horizontalGradient(colors = listOf(borderColor, secondBorderColor))
        )
    ) {
        // With fillMaxWidth true the Box spans the button, so Center places the Row in the middle
        // of the full width; with false the Box wraps the Row. Padding is applied after the width
        // choice, inside that width.
        Box(
            modifier = (if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier).padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if(icon != null) {
                    if(iconPlacement == Alignment.Start) {
                        Icon(
                            painter = icon,
                            contentDescription = "Generic Pill Button Icon",
                            tint = iconTint ?: LocalContentColor.current,
                            modifier = Modifier
                                .size(iconSize)
                                .padding(iconPadding)

                        )
                    }
                }
                // A specified fontSize overrides the size in textStyle; TextUnit.Unspecified keeps
                // the style's size.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(0.dp)
                        .height(IntrinsicSize.Min),
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines,
                    style = textStyle
                )
                // This repeats the start-side check for the end side, so at most one icon is
                // drawn.
                if(icon != null) {
                    if(iconPlacement == Alignment.End) {
                        Icon(
                            painter = icon,
                            contentDescription = "Generic Pill Button Icon",
                            tint = iconTint ?: LocalContentColor.current,
                            modifier = Modifier
                                .size(iconSize)
                                .padding(iconPadding),
                            )
                    }
                }
            }
        }
    }
    // content is a plain function, not a composable, so it runs as ordinary code each time this
    // function body executes.
    content()
}

@Preview
@Composable
fun PreviewGenericPillButtonWithText() {
    AppCommonTheme3 {
        // Only the required text and borderColor are set here, plus maxLines = 2, so the border is
        // a solid 2.dp black stroke.
        GenericPillButtonWithText(
            text = "Test Button",
            borderColor = Color.Black,
            maxLines = 2
        )
    }
}
