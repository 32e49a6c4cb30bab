/*
 * Three composables wrap the Material3 Checkbox and differ only in how the box is drawn.
 * SquareCheckbox keeps the standard square box and forwards its colors unchanged. CircleCheckbox
 * and CircleFilledCheckbox clip the control to a circle and draw a ring whose color follows the
 * checked flag. The first two take their default colors from LocalThemeTemplate's checkboxTemplate
 * at composition time, so a caller overrides only the colors that differ, while
 * CircleFilledCheckbox has no defaults and needs every color passed in.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Keeps Material's square box, and each color parameter defaults to the checkboxTemplate entry of
 * the same name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SquareCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = LocalThemeTemplate.current.checkboxTemplate().checkedColor,
    uncheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().uncheckedColor,
    checkmarkColor: Color = LocalThemeTemplate.current.checkboxTemplate().checkmarkColor,
    disabledCheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().disabledCheckedColor,
    disabledUncheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().disabledUncheckedColor,
    disabledIndeterminateColor: Color = LocalThemeTemplate.current.checkboxTemplate().disabledIndeterminateColor,
) {
    // Only these six colors are set here, and CheckboxDefaults.colors fills every other state
    // color from the Material theme.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = checkedColor,
            uncheckedColor = uncheckedColor,
            checkmarkColor = checkmarkColor,
            disabledCheckedColor = disabledCheckedColor,
            disabledUncheckedColor = disabledUncheckedColor,
            disabledIndeterminateColor = disabledIndeterminateColor,
        ),
    )
}

/**
 * The state is shown by a ring and the checkmark rather than a filled box; disabledColor is passed
 * only for the disabled checked and disabled indeterminate states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircleCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = LocalThemeTemplate.current.checkboxTemplate().circleCheckboxCheckedColor,
    uncheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().circleCheckboxUncheckedColor,
    disabledColor: Color = LocalThemeTemplate.current.checkboxTemplate().circleCheckboxDisabledColor,
    circleThickness: Dp = 2.dp,
) {

    // The border comes before the clip, so the ring traces the circle's edge: checked=true draws
    // it in checkedColor, false in uncheckedColor. The box colors are transparent, so only the
    // ring and a checkmark in checkedColor show.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .border(circleThickness, if (checked) checkedColor else uncheckedColor, CircleShape)
            .clip(CircleShape),
        colors = CheckboxDefaults.colors(
            checkedColor = Color.Transparent,
            uncheckedColor = Color.Transparent,
            checkmarkColor = checkedColor,
            disabledCheckedColor = disabledColor,
            disabledIndeterminateColor = disabledColor,
        ),
    )
}

/**
 * All colors are required because this variant reads nothing from LocalThemeTemplate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircleFilledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color,
    disabledColor: Color,
    checkedFilledColor: Color,
    uncheckedFilledColor: Color,
    checkedBorderColor: Color,
    uncheckedBorderColor: Color,
    circleThickness: Dp = 2.dp,
) {
    // The background comes after the clip, so the checked fill is a disc in checkedFilledColor.
    // When unchecked the background is transparent, so the checkbox's own uncheckedFilledColor and
    // the uncheckedBorderColor ring are what show.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .border(circleThickness,
                if (checked) checkedBorderColor else uncheckedBorderColor,
                CircleShape)
            .clip(CircleShape)
            .background(if (checked) checkedFilledColor else Color.Transparent),
        colors = CheckboxDefaults.colors(
            checkedColor = checkedFilledColor,
            uncheckedColor = uncheckedFilledColor,
            checkmarkColor = checkedColor,
            disabledCheckedColor = disabledColor,
            disabledIndeterminateColor = disabledColor,
        ),
    )
}
