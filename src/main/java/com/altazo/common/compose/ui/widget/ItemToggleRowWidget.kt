/*
 * Draws a set of tappable options as pills inside one colored container, painting the chosen
 * option in the selected colors. Neither widget holds the selection itself: each takes the current
 * choice from the caller and reports taps through a callback, so the caller must store the new
 * value and recompose for the highlight to move. The first widget lays strings in one row and
 * matches them by value. The second wraps items of any type over several lines and matches them by
 * index. Two previews exercise them, and the second keeps its selection in remembered state.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

/**
 * An item is highlighted when it equals selectedItem, so duplicate strings light up together, and
 * a value that is not in items lights up none. Tapping an item that is already selected still
 * fires the callback.
 */
@Composable
fun SingleItemToggleRowWidget(
  modifier: Modifier = Modifier,
  items: List<String>,
  selectedItem: String,
  mainContainerShape: Shape = MaterialTheme.shapes.medium,
  mainContainerColor: Color = MaterialTheme.colorScheme.secondary,
  contentColor: Color = MaterialTheme.colorScheme.onPrimary,
  itemShape: Shape = MaterialTheme.shapes.large,
  textPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
  selectedContainerColor: Color = MaterialTheme.colorScheme.onSecondary,
  selectedContentColor: Color = MaterialTheme.colorScheme.onPrimary,
  onSelectedItemChanged: (newSelectedItem: String) -> Unit
) {
  Surface(
    modifier = modifier,
    shape = mainContainerShape,
    color = mainContainerColor,
    contentColor = contentColor
  ) {
    // Keeps every item on a single line and spreads the items across the available width, inset
    // 5dp from the container edge.
    Row(modifier = Modifier.padding(5.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
      // Unselected pills take mainContainerColor and so blend into the container. Their text falls
      // back to LocalContentColor, which the outer Surface has set to contentColor.
      items.forEach { item ->
        Surface(
          onClick = { onSelectedItemChanged(item) },
          modifier = Modifier.padding(0.dp),
          shape = itemShape,
          color = if (selectedItem == item) selectedContainerColor else mainContainerColor,
          contentColor = if (selectedItem == item) selectedContentColor else LocalContentColor.current
        ) {
          // The text padding sets the size of each pill, which by default is 15dp wide of the text
          // on each side and 10dp above and below.
          Text(text = item, modifier = Modifier.padding(textPadding), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        }
      }
    }
  }
}

/**
 * Matches the selection by position rather than by value, so equal items stay distinct, and an
 * out-of-range selectedIndex such as -1 highlights nothing. itemFormatter receives the same index
 * that the callback reports.
 */
@Composable
fun <T> SingleItemToggleMultiRowWidget(
  modifier: Modifier = Modifier,
  items: List<T>,
  itemFormatter: (Int, T) -> String,
  selectedIndex: Int,
  mainContainerShape: Shape = MaterialTheme.shapes.medium,
  mainContainerColor: Color = MaterialTheme.colorScheme.secondary,
  contentColor: Color = MaterialTheme.colorScheme.onPrimary,
  contentTextSize: TextUnit = TextUnit.Unspecified,
  textPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
  itemShape: Shape = MaterialTheme.shapes.large,
  unselectedContainerColor: Color = mainContainerColor,
  selectedContainerColor: Color = MaterialTheme.colorScheme.onSecondary,
  selectedContentColor: Color = MaterialTheme.colorScheme.onPrimary,
  horizontalSpacing: Dp = 0.dp,
  verticalSpacing: Dp = 0.dp,
  onSelectedItemChanged: (newSelectedIndex: Int, newSelectedItem: T) -> Unit
) {
  Surface(
    modifier = modifier,
    shape = mainContainerShape,
    color = mainContainerColor,
    contentColor = contentColor
  ) {
    Row(modifier = Modifier.padding(0.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
      // Fills the full width and moves items to a new line when they no longer fit. Gaps between
      // items use horizontalSpacing and gaps between lines use verticalSpacing. The last line is
      // spread evenly like the others rather than packed to one side.
      FlowRow(
        modifier = Modifier.padding(0.dp),
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.SpaceEvenly,
        mainAxisSpacing = horizontalSpacing,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = verticalSpacing,
        lastLineMainAxisAlignment = MainAxisAlignment.SpaceEvenly
      ) {
        items.forEachIndexed { index, item ->
          Surface(
            onClick = { onSelectedItemChanged(index, item) },
            modifier = Modifier.padding(0.dp),
            shape = itemShape,
            color = if (index == selectedIndex) selectedContainerColor else unselectedContainerColor,
            contentColor = if (index == selectedIndex) selectedContentColor else LocalContentColor.current
          ) {
            // Copying titleMedium with contentTextSize lets callers change only the font size
            // while keeping the rest of the style.
            Text(
              text = itemFormatter(index, item),
              modifier = Modifier.padding(textPadding),
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.titleMedium.copy(fontSize = contentTextSize)
            )
          }
        }
      }
    }
  }
}

@Preview
@Composable
private fun PreviewItemToggleRowWidget() {
  // The transparent backdrop leaves the widget's own container color visible in the preview.
  Surface(color = Color.Transparent, contentColor = MaterialTheme.colorScheme.onPrimary) {
    // The callback is empty, so taps in this preview leave the highlight on "Option 1".
    SingleItemToggleRowWidget(
      items = listOf("Option 1", "Option 2", "Option 3"),
      selectedItem = "Option 1",
      onSelectedItemChanged = {}
    )
  }
}

@Preview
@Composable
private fun PreviewItemToggleMultiRowWidget() {
  val option1 = 1.0
  val option2 = 10.0
  val option3 = 1000.0
  val three = 3.0
  val hundred = 100.0
  val values = listOf(option1, option2, option3, three, hundred, 3.14)
  // The index is checked first, so the last entry, 3.14 at index 5, shows "All". Other entries are
  // looked up by value, and any unmatched value yields an empty label.
  val valuesLabel: (Int, Double) -> String = { index, value ->
    when {
      index == values.lastIndex -> "All"
      value == option1 -> "Option 1"
      value == option2 -> "Option 2"
      value == option3 -> "Option 3"
      value == three -> "$3"
      value == hundred -> "#100"
      else -> ""
    }
  }

  Surface(color = Color.Transparent, contentColor = MaterialTheme.colorScheme.onPrimary) {
    // Index 2 holds 1000.0, so this state and selectedItem agree, and the labels start as "Option
    // 3".
    var selectedIndex by remember { mutableStateOf(2) }
    var selectedItem: Double by remember {
      mutableStateOf(option3)
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      Row(modifier = Modifier.fillMaxWidth().background(Color.Red), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        Text(
          text = valuesLabel(selectedIndex, selectedItem),
          color = Color.White
        )
      }
      Row(modifier = Modifier.fillMaxWidth().background(Color.Red), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        Text(
          text = "Value: ${valuesLabel(selectedIndex, selectedItem)}",
          color = Color.White
        )
      }
      // The callback writes both states, which triggers a recompose that moves the highlight and
      // updates both text rows. For example, tapping "#100" stores index 4 and value 100.0.
      SingleItemToggleMultiRowWidget(
        modifier = Modifier.fillMaxSize(),
        items = values,
        itemFormatter = valuesLabel,
        selectedIndex = selectedIndex,
        onSelectedItemChanged = { newIndex, newItem ->
          selectedIndex = newIndex
          selectedItem = newItem
        }
      )
    }
  }
}
