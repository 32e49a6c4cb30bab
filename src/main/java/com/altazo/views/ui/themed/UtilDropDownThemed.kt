package com.altazo.views.ui.themed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.views.ui.dropdown.DropDownItemUI

/**
 * Themed version of DropDownItemUI that automatically adapts to the current theme (light/dark mode).
 * 
 * This component uses Material3 theme colors by default:
 * - Border: colorScheme.onSurfaceVariant
 * - Selected text: colorScheme.onPrimary  
 * 
 * @param modifier Modifier for the component
 * @param borderWidth The width of the border
 * @param borderColor The color of the border (defaults to onSurfaceVariant)
 * @param borderShape The shape of the border
 * @param innerBorderPadding The padding inside the border
 * @param selectedText The text that is displayed for a selected item
 * @param labelText The label text of the dropdown
 * @param iconTint The color of the dropdown chevron
 * @param labelTextColor The color of the label text (defaults to onSurfaceVariant)
 * @param labelTextStyle The style of the label text
 * @param selectedTextColor The color of the selected text (defaults to onPrimary)
 * @param selectedTextStyle The style of the selected text
 * @param onClick Function to call when the dropdown is clicked
 */
@Composable
fun ThemedDropDownItem(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 1.dp,
    borderColor: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onSurfaceVariant,
    borderShape: androidx.compose.ui.graphics.Shape = MaterialTheme.shapes.medium,
    innerBorderPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(
        horizontal = 15.dp,
        vertical = 5.dp
    ),
    selectedText: String,
    labelText: String? = null,
    iconTint: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onPrimary,
    labelTextColor: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onSurfaceVariant,
    labelTextStyle: androidx.compose.ui.text.TextStyle = MaterialTheme.typography.labelMedium,
    selectedTextColor: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onPrimary,
    selectedTextStyle: androidx.compose.ui.text.TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit
) {
    // Every argument is forwarded unchanged, so this function only chooses defaults. Those
    // defaults are read from MaterialTheme when the call is composed, so they follow whichever
    // theme encloses the call site and update when that theme changes, such as a switch between
    // light and dark. An explicit argument ignores the theme. The chevron's iconTint defaults to
    // onPrimary, the same color as the selected text, so changing one default without the other
    // splits their colors.
    DropDownItemUI(
        modifier = modifier,
        borderWidth = borderWidth,
        borderColor = borderColor,
        borderShape = borderShape,
        innerBorderPadding = innerBorderPadding,
        selectedText = selectedText,
        labelText = labelText,
        iconTint = iconTint,
        labelTextColor = labelTextColor,
        labelTextStyle = labelTextStyle,
        selectedTextColor = selectedTextColor,
        selectedTextStyle = selectedTextStyle,
        onClick = onClick
    )
}
