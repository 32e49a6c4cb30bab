/*
 * Lets the user pick a number either from a set of preset values or by typing a custom one, and
 * fades between the two panes. A remembered flag chooses which pane is shown. The preset pane
 * hands the options and formatter to SingleItemToggleMultiRowWidget, and the custom pane uses
 * SimpleDigitInput. Both panes report through the same onValueUpdated callback as an index into
 * selectionOptions plus the value. The preview wires the widget to two text lines that echo each
 * reported value.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.TextButton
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.widget.digitinput.SimpleDigitInput
import com.altazo.common.help.TextHelp

import java.util.Locale

/**
 * Renders the widget in a column under two labels that show the last reported value, once through
 * the caller's formatter and once as currency.
 */
@Preview
@Composable
fun PreviewDigitInputOrSelectionWidget() {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Starts as the raw text "0.0" and only holds formatter output after the first report, so the
    // two labels differ in form until the user acts.
    var stringValue by remember { mutableStateOf("0.0") }
    var doubleValue by remember {
      // Uses the same formatCurrency call as onValueUpdated, so the label starts in the format it
      // keeps after updates.
      mutableStateOf(TextHelp.formatCurrency(0.0, Locale.getDefault(), null, 2, null, 2, null, null, null))
    }

    Text(
      text = "String Value: $stringValue",
      color = Color.White,
      fontSize = 18.sp
    )

    Text(
      text = "Double Value: $doubleValue",
      color = Color.White,
      fontSize = 18.sp
    )

    // The widget matches values against this list by exact Double equality, so initialValue 0.0
    // below matches index 0 and the preset pane opens on the first option.
    val options = listOf<Double>(0.0, 10.0, 20.0, 50.0, 100.0, 3.14)

    // Only the final option (index 5, value 3.14) is labelled "All". Because a custom entry
    // reports -1, it never matches and is formatted as currency.
    val formatter: (Int, Double) -> String = { index, doubleV ->
      if (index == options.lastIndex) {
        "All"
      } else {
        TextHelp.formatCurrency(doubleV, Locale.getDefault())
      }
    }

    // The custom pane sizes its digit input to exactly this DpSize, here 300 by 400 dp.
    DigitInputOrSelectionWidget(
      selectionOptions = options,
      selectionFormatter = formatter,
      digitInputContainerSize = DpSize(300.dp, 400.dp),
      initialValue = 0.0,
      onValueUpdated = { index, value ->
        stringValue = formatter(index, value)
        doubleValue = TextHelp.formatCurrency(value, Locale.getDefault(), null, 2, null, 2, null, null, null)
      }
    )
  }
}

/**
 * Preset value selector with option to enter custom value.
 */
@Composable
fun DigitInputOrSelectionWidget(
  modifier: Modifier = Modifier,
  containerColor: Color = Color.Transparent,
  contentColor: Color = Color.Unspecified,
  showSelectionInitially: Boolean = true,

  // Toggle Behavior
  selectionContainerColor: Color = MaterialTheme.colorScheme.secondary,
  selectionContentColor: Color = MaterialTheme.colorScheme.onPrimary,
  selectionContainerShape: Shape = MaterialTheme.shapes.medium,
  selectionItemShape: Shape = MaterialTheme.shapes.large,
  selectionUnselectedContainerColor: Color = selectionContainerColor,
  selectionSelectedContainerColor: Color = MaterialTheme.colorScheme.onSecondary,
  selectionSelectedContentColor: Color = MaterialTheme.colorScheme.onPrimary,
  selectionContentTextSize: TextUnit = TextUnit.Unspecified,
  selectionTextPadding: PaddingValues = PaddingValues(15.dp, 10.dp),
  selectionHorizontalSpacing: Dp = 0.dp,
  selectionVerticalSpacing: Dp = 0.dp,
  selectionOptions: List<Double>,
  selectionFormatter: (index: Int, Double) -> String,

  // Custom Value Behavior
  digitInputContainerSize: DpSize,
  digitInputContainerColor: Color = Color.Transparent,
  digitInputContentColor: Color = Color.Unspecified,
  digitInputButtonContainerColor: Color = Color.Transparent,
  digitInputContentTextSize: TextUnit = TextUnit.Unspecified,
  digitInputContentIconSize: Dp = Dp.Unspecified,

  initialValue: Double,
  clickableTextTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
  onValueUpdated: (index: Int, value: Double) -> Unit,
) {
  // remember keeps the chosen pane across recompositions, so showSelectionInitially is read only
  // on first composition and later changes to that argument do not switch panes.
  var showSelection by remember { mutableStateOf(showSelectionInitially) }

  Surface(
    modifier = modifier,
    color = containerColor,
    contentColor = contentColor,
  ) {
    // While fading, Crossfade composes both the outgoing and the incoming pane, and each receives
    // its own state as it.
    Crossfade(
      targetState = showSelection,
    ) {
      Box(
        modifier = Modifier
          .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
      ) {
        Column(
          modifier = Modifier.align(Alignment.Center),
          verticalArrangement = Arrangement.spacedBy(10.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Branches on it rather than showSelection, so a pane that is fading out keeps drawing
          // the content it started with.
          if (it) {

            // Found by exact equality: initialValue 20.0 in the preview list gives 2, and a value
            // not in the list gives -1. This is recomputed from initialValue each time this pane
            // composes, so the index passed in never reflects the last pick.
            var initialIndex = selectionOptions.indexOf(initialValue)

            // initialIndex is passed positionally as the fourth argument. Each selection is
            // forwarded unchanged with the toggle's own index.
            SingleItemToggleMultiRowWidget(
              modifier = Modifier,
              items = selectionOptions,
              itemFormatter = selectionFormatter,
              initialIndex,
              mainContainerShape = selectionContainerShape,
              mainContainerColor = selectionContainerColor,
              contentColor = selectionContentColor,
              contentTextSize = selectionContentTextSize,
              textPadding = selectionTextPadding,
              itemShape = selectionItemShape,
              unselectedContainerColor = selectionUnselectedContainerColor,
              selectedContainerColor = selectionSelectedContainerColor,
              selectedContentColor = selectionSelectedContentColor,
              horizontalSpacing = selectionHorizontalSpacing,
              verticalSpacing = selectionVerticalSpacing,
              onSelectedItemChanged = { index, value ->
                initialIndex = index
                onValueUpdated(index, value)
              }
            )
            // Setting the flag to false makes the Crossfade switch to the custom-entry pane.
            TextButton(
              onClick = {
                showSelection = false
              }
            ) {
              Text(
                text = stringResource(id = R.string.enter_custom_number),
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = clickableTextTextStyle
              )
            }
          } else {
            // Each typed value is mapped back to a preset index by exact equality. In the preview,
            // typing 10.0 reports index 1 just like tapping that preset, typing 3.14 reports 5,
            // and 12.5 reports -1.
            SimpleDigitInput(
              modifier = Modifier.size(digitInputContainerSize),
              containerColor = digitInputContainerColor,
              contentColor = digitInputContentColor,
              buttonContainerColor = digitInputButtonContainerColor,
              inputTextSize = digitInputContentTextSize,
              inputIconSize = digitInputContentIconSize,
              initialValue = initialValue,
              0.0,
              onValueChanged = { value ->
                onValueUpdated(selectionOptions.indexOf(value), value)
              }
            )
            // Setting the flag back to true recomposes the preset pane, which recomputes its
            // starting index from initialValue.
            TextButton(
              onClick = {
                showSelection = true
              }
            ) {
              Text(
                text = stringResource(id = R.string.show_preset),
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = clickableTextTextStyle
              )
            }
          }
        }
      }
    }
  }
}
