/*
 * Draws a keypad grid of digit, decimal, delete and blank cells inside a Surface, sizing every
 * cell so the grid fills the space it is given. BaseDigitInput cuts the inputs list into rows of
 * columnCount entries and derives one shared button size from the measured constraints. It then
 * sends each entry to a text button, an icon button or an empty box. Both kinds of button pass
 * through BaseDigitInputButtonText, which hands the pressed entry to the caller's onInputPressed.
 */
package com.altazo.common.compose.ui.widget.digitinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backspace
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.altazo.common.compose.ui.widget.digitinput.DigitInputEnum.*
import kotlin.math.ceil

/**
 * The order of inputs is the reading order of the grid, left to right and then top to bottom. An
 * empty inputs list gives zero rows, so nothing is drawn.
 */
@Composable
fun BaseDigitInput(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    buttonContainerColor: Color = Color.Transparent,
    buttonContainerShape: Shape = MaterialTheme.shapes.medium,
    inputs: List<DigitInputEnum> = DigitInputEnum.defaultInputList,
    columnCount: Int = 3,
    inputTextSize: TextUnit = TextUnit.Unspecified,
    inputIconSize: Dp = Dp.Unspecified,
    onInputPressed: (DigitInputEnum) -> Unit,
) {
    // Surface paints containerColor and provides contentColor as LocalContentColor, which the
    // buttons read further down.
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // Cell size comes from maxWidth and maxHeight here, so the modifier passed in should bound
        // both, as the preview's 500.dp size does.
        BoxWithConstraints {
            // The same two values feed the size math below and the spacedBy arrangements. Changing
            // one place without the other makes the cells overflow or leave gaps.
            val horizontalSpacing = 5.dp
            val verticalSpacing = 5.dp

            // Calculate the total number of rows based on the count of inputs
            val rowCount = ceil(inputs.size.toFloat().div(columnCount)).toInt()

            // Each cell gets an equal share of the space left after the gaps. For example, with
            // 500.dp, 3 columns and 12 inputs there are 4 rows, giving a width of (500 - 2*5)/3 ≈
            // 163.3.dp and a height of (500 - 3*5)/4 = 121.25.dp. With 11 inputs there are still 4
            // rows, because ceil(11/3) is 4.
            val buttonSize = DpSize(
                width = (maxWidth - (columnCount.minus(1).times(horizontalSpacing))).div(columnCount.toFloat()),
                height = (maxHeight - (rowCount.minus(1).times(verticalSpacing))).div(rowCount.toFloat())
            )

            // Row n holds inputs n*columnCount up to (n+1)*columnCount. A final row shorter than
            // columnCount keeps its cells at the start and leaves the rest of its width blank.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                (0..<rowCount).forEach { row ->
                    val rowInputList = inputs
                        .drop(row.times(columnCount))
                        .take(columnCount)

                    if (rowInputList.isNotEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Every cell is chosen by enum value. Any value not listed below falls
                            // into the else branch and draws nothing, so it takes no space and the
                            // later cells in that row shift left.
                            rowInputList.forEach { die ->
                                when (die) {
                                    Input_0,
                                    Input_1,
                                    Input_2,
                                    Input_3,
                                    Input_4,
                                    Input_5,
                                    Input_6,
                                    Input_7,
                                    Input_8,
                                    Input_9,
                                    Input_Decimal -> {
                                        // Digits and the decimal show die.stringVal on one
                                        // centered line, cut with an ellipsis if the cell is too
                                        // narrow. An unspecified inputTextSize leaves the
                                        // inherited text size in place.
                                        BaseDigitInputButtonText(
                                            die = die,
                                            buttonContainerColor = buttonContainerColor,
                                            buttonContainerShape = buttonContainerShape,
                                            buttonSize = buttonSize,
                                            onInputPressed = onInputPressed
                                        ) {
                                            Text(
                                                text = die.stringVal,
                                                modifier = Modifier.fillMaxWidth(),
                                                fontSize = inputTextSize,
                                                textAlign = TextAlign.Center,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }

                                    // The delete cell uses the same button wrapper, so a tap sends
                                    // Input_Delete to onInputPressed just as a digit tap sends its
                                    // own value.
                                    Input_Delete -> {
                                        BaseDigitInputButtonText(
                                            die = die,
                                            buttonContainerColor = buttonContainerColor,
                                            buttonContainerShape = buttonContainerShape,
                                            buttonSize = buttonSize,
                                            onInputPressed = onInputPressed
                                        ) {
                                            Icon(
                                                painter = rememberVectorPainter(
                                                    image = Icons.Outlined.Backspace
                                                ),
                                                contentDescription = "Delete Icon",
                                                modifier = Modifier.size(inputIconSize)
                                            )
                                        }
                                    }

                                    // An empty box of button size signifies an empty cell
                                    Input_Empty -> {
                                        // A blank cell keeps its grid position with a box of the
                                        // shared button size. It has no click handling, so it
                                        // never reaches onInputPressed.
                                        Box(
                                            modifier = Modifier.size(buttonSize)
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps a Material3 Button fixed to the shared cell size. The click lambda captures this cell's
 * die, so the callback learns which entry was pressed.
 */
@Composable
private fun BaseDigitInputButtonText(
    die: DigitInputEnum,
    buttonContainerColor: Color,
    buttonContainerShape: Shape,
    buttonSize: DpSize,
    onInputPressed: (DigitInputEnum) -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The content color is read from LocalContentColor at this point inside the Surface, so button
    // text and icons follow the contentColor given to BaseDigitInput rather than the button's own
    // default.
    Button(
        onClick = {
            onInputPressed(die)
        },
        modifier = Modifier.size(buttonSize),
        shape = buttonContainerShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonContainerColor,
            contentColor = LocalContentColor.current
        ),
    ) {
        content()
    }
}

/**
 * Renders two 500.dp pads stacked in a Column, with callbacks that do nothing.
 */
@Composable
@Preview
fun PreviewBasicDigitInput() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BaseDigitInput(
            modifier = Modifier.size(500.dp),
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            buttonContainerColor = Color.Green,
            buttonContainerShape = CircleShape,
            inputTextSize = 18.sp,
            onInputPressed = {

            }
        )
        // Four columns instead of three narrow each cell to (500 - 3*5)/4 = 121.25.dp.
        BaseDigitInput(
            modifier = Modifier.size(500.dp),
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            buttonContainerColor = Color.Green,
            buttonContainerShape = CircleShape,
            inputs = DigitInputEnum.defaultIntegerInputList,
            columnCount = 4,
            inputTextSize = 18.sp,
            onInputPressed = {

            }
        )
    }
}
