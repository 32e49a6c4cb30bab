/*
 * Draws a bordered, clickable dropdown field that shows an optional small label above a selected
 * value, with a drop-down arrow at the end. DropDownItemUI turns theme-based colors and text
 * styles into Text composables and passes them, with the border settings, to DropDownItemWrapper,
 * which owns the layout. Taps on the row and taps on the arrow both reach the same onClick
 * callback. A private preview renders a two-line sample inside the app theme.
 */
package com.altazo.views.ui.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * Preview only; the newline in the sample shows how a multi-line selected value lays out.
 */
@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun Preview() {
    AppCommonTheme3 {
        DropDownItemUI(
            selectedText = "Company\nCompany-02"
        ) {}
    }
}

/**
 * Defaults are read from MaterialTheme, so they follow whichever theme wraps the call; the text
 * and icon default to onPrimary, while the border and label default to onSurfaceVariant.
 */
@Composable
fun DropDownItemUI(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 1.dp,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    borderShape: Shape = MaterialTheme.shapes.small,
    innerBorderPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
    selectedText: String,
    labelText: String? = null,
    iconTint: Color = MaterialTheme.colorScheme.onPrimary,
    labelTextColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    labelTextStyle: TextStyle = MaterialTheme.typography.labelSmall,
    selectedTextColor: Color = MaterialTheme.colorScheme.onPrimary,
    selectedTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
    onClick: () -> Unit,
) {
    // The selected string is handed to the wrapper and rendered back through selectedTextUI, so
    // the wrapper decides where it sits while this function decides how it looks.
    DropDownItemWrapper(
        modifier = modifier,
        borderWidth = borderWidth,
        borderColor = borderColor,
        borderShape = borderShape,
        innerBorderPadding = innerBorderPadding,
        selectedText = selectedText,
        iconTint = iconTint,
        // The label row is only shown when a label text is given
        labelUI = labelText?.let {
            {
                Text(
                    text = it,
                    color = labelTextColor,
                    style = labelTextStyle
                )
            }
        },
        selectedTextUI = { text ->
            Text(
                text = text,
                color = selectedTextColor,
                style = selectedTextStyle
            )
        },
        onClick = { onClick() }
    )
}

@Composable
fun DropDownItemWrapper(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 1.dp,
    borderColor: Color,
    borderShape: Shape,
    innerBorderPadding: PaddingValues,
    selectedText: String,
    iconTint: Color,
    labelUI: @Composable (() -> Unit)? = null,
    selectedTextUI: @Composable (String) -> Unit,
    onClick: () -> Unit,
) {
    // The border is drawn by the outer Box, while the inner Row clips to the same shape before
    // clickable, which keeps the press ripple inside the outline; padding comes after clickable,
    // so the padded margin is part of the tap area.
    Box(
        modifier = modifier
            .border(BorderStroke(borderWidth, borderColor), borderShape),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .clip(borderShape)
                .clickable(onClick = { onClick() })
                .padding(innerBorderPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        ) {
            // weight(1f) gives the text column all the width left after the icon button and the
            // 10.dp gap, so long text wraps instead of pushing the arrow out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // With a null labelUI nothing is emitted here, the selected text is the column's
                // only child, and no 5.dp gap is added.
                labelUI?.invoke()
                selectedTextUI(selectedText)
            }
            // IconButton handles its own taps, so a tap on the arrow is taken here rather than by
            // the Row's clickable; both paths call onClick once per tap.
            IconButton(onClick = {
                onClick.invoke()
            }) {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = "",
                    tint = iconTint
                )
            }
        }
    }
}
