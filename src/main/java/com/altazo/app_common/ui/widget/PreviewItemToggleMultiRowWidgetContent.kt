package com.altazo.app_common.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.widget.SingleItemToggleMultiRowWidget

/**
 * The multi-row toggle with the label of its selection above it. The item equal to value starts
 * selected; a value not in items starts with none selected and an empty label.
 */
@Composable
fun PreviewItemToggleMultiRowWidgetContent(
    value: Double,
    items: List<Double>,
    onItemDisplayContent: (Int, Double) -> String,
) {
    var selectedIndex by remember(value, items) { mutableStateOf(items.indexOf(value)) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = items.getOrNull(selectedIndex)?.let { onItemDisplayContent(selectedIndex, it) } ?: "")
        SingleItemToggleMultiRowWidget(
            modifier = Modifier.fillMaxWidth(),
            items = items,
            itemFormatter = onItemDisplayContent,
            selectedIndex = selectedIndex,
            onSelectedItemChanged = { newIndex, _ -> selectedIndex = newIndex }
        )
    }
}
