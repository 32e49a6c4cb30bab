package com.altazo.views.ui.themed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.widget.DigitInputOrSelectionWidget

/**
 * Colors, shapes and the text style default to MaterialTheme values, which are read during
 * composition, so they follow the nearest enclosing theme and change when that theme changes. Only
 * selectionOptions, selectionFormatter, initialValue and onValueUpdated have no default and must
 * be passed. The default item shape uses percent = 100, which gives each selection item fully
 * rounded ends.
 */
@Composable
fun ThemedDigitInputOrSelectionWidget(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colorScheme.primaryContainer,
    showSelectionInitially: Boolean = true,
    selectionContainerColor: Color = Color.Transparent,
    selectionContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    selectionContainerShape: Shape = MaterialTheme.shapes.medium,
    selectionItemShape: Shape = RoundedCornerShape(percent = 100),
    selectionUnselectedContainerColor: Color = MaterialTheme.colorScheme.tertiary,
    selectionSelectedContainerColor: Color = MaterialTheme.colorScheme.primaryContainer,
    selectionSelectedContentColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    selectionContentTextSize: TextUnit = 16.sp,
    selectionTextPadding: PaddingValues = PaddingValues(horizontal = 25.dp, vertical = 10.dp),
    selectionHorizontalSpacing: Dp = 20.dp,
    selectionVerticalSpacing: Dp = 25.dp,
    selectionOptions: List<Double>,
    selectionFormatter: (Int, Double) -> String,
    digitInputContainerSize: DpSize = DpSize(300.dp, 300.dp),
    digitInputContainerColor: Color = Color.Transparent,
    digitInputContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    digitInputButtonContainerColor: Color = Color.Transparent,
    digitInputContentTextSize: TextUnit = 24.sp,
    digitInputContentIconSize: Dp = 36.dp,
    initialValue: Double,
    clickableTextTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onValueUpdated: (index: Int, value: Double) -> Unit,
) {
    // Every argument goes through by name and unchanged, so this wrapper adds nothing but the
    // defaults above. A parameter later added to DigitInputOrSelectionWidget must also be added
    // here, or callers of the themed version cannot set it.
    DigitInputOrSelectionWidget(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        showSelectionInitially = showSelectionInitially,
        selectionContainerColor = selectionContainerColor,
        selectionContentColor = selectionContentColor,
        selectionContainerShape = selectionContainerShape,
        selectionItemShape = selectionItemShape,
        selectionUnselectedContainerColor = selectionUnselectedContainerColor,
        selectionSelectedContainerColor = selectionSelectedContainerColor,
        selectionSelectedContentColor = selectionSelectedContentColor,
        selectionContentTextSize = selectionContentTextSize,
        selectionTextPadding = selectionTextPadding,
        selectionHorizontalSpacing = selectionHorizontalSpacing,
        selectionVerticalSpacing = selectionVerticalSpacing,
        selectionOptions = selectionOptions,
        selectionFormatter = selectionFormatter,
        digitInputContainerSize = digitInputContainerSize,
        digitInputContainerColor = digitInputContainerColor,
        digitInputContentColor = digitInputContentColor,
        digitInputButtonContainerColor = digitInputButtonContainerColor,
        digitInputContentTextSize = digitInputContentTextSize,
        digitInputContentIconSize = digitInputContentIconSize,
        initialValue = initialValue,
        clickableTextTextStyle = clickableTextTextStyle,
        onValueUpdated = onValueUpdated,

    )
}
