/*
 * Draws a labelled two-choice switch row inside a themed Surface: a help icon, a title that takes
 * the leftover width, the first option label, a Material 3 switch and the second option label. The
 * widget holds no state of its own. The caller passes `checked`, gets each tap through
 * `onCheckedChanged`, and must pass the new value back for the switch to move. Colours, shape and
 * the thumb icon default to values read from MaterialTheme.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Help
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.app_common.R
import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * By default the checked and unchecked colours are identical, so only the thumb position and its
 * icon show which option is active. The unchecked thumb sits at the start, next to option1Text,
 * and the checked thumb at the end, next to option2Text. The default interactionSource is
 * remembered, so it survives recomposition. A caller that passes its own can observe presses. A
 * null thumbContent draws no icon in the thumb.
 */
@Suppress("UnusedPrivateMember")
@Composable
fun IconTextToggleWidget(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    text: String,
    option1Text: String,
    option2Text: String,
    thumbContent: (@Composable () -> Unit)? = {
        Icon(
            ImageVector.vectorResource(id = R.drawable.cc_bucket_building),
            contentDescription = null
        )
    },
    switchColors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
        checkedTrackColor = MaterialTheme.colorScheme.outlineVariant,
        checkedBorderColor = MaterialTheme.colorScheme.secondary,
        uncheckedThumbColor = MaterialTheme.colorScheme.onPrimary,
        uncheckedTrackColor = MaterialTheme.colorScheme.outlineVariant,
        uncheckedBorderColor = MaterialTheme.colorScheme.secondary
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    containerShape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentColor: Color = MaterialTheme.colorScheme.onSecondary,
    onCheckedChanged: (isChecked: Boolean) -> Unit,
) {

    // The caller's modifier sizes and places the whole Surface. contentColor becomes
    // LocalContentColor inside it, which is what tints the help icon.
    Surface(modifier = modifier, shape = containerShape, color = containerColor, contentColor = contentColor) {
        // The title's weight(1f) takes all the remaining width, so SpaceEvenly has no free space
        // left to spread between the children.
        Row(
            modifier = Modifier.padding(5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            //Help icon
            Icon(imageVector = Icons.Outlined.Help, contentDescription = "", modifier = Modifier.padding(end = 10.dp), tint = LocalContentColor.current)
            //Title text
            Text(text = text, modifier = Modifier.weight(1f), color = textColor, style = MaterialTheme.typography.titleMedium)
            //Text option 1
            Text(text = option1Text, modifier = Modifier.padding(horizontal = 5.dp), color = textColor,
                style = MaterialTheme.typography.labelMedium)
            //Toggle button
            Switch(checked = checked, onCheckedChange = onCheckedChanged, modifier = Modifier, thumbContent = thumbContent, enabled = enabled,
                colors = switchColors, interactionSource = interactionSource)
            //Text option 2
            Text(text = option2Text, modifier = Modifier.padding(horizontal = 5.dp), color = textColor,
                style = MaterialTheme.typography.labelMedium)
        }
    }
}

@Preview
@Composable
private fun PreviewIconTextToggleWidget() {
    // The app theme supplies the MaterialTheme values that the widget's defaults read. With
    // checked = true, the thumb is drawn on the "Dynamic" side.
    AppCommonTheme3 {
        IconTextToggleWidget(
            checked = true,
            enabled = true,
            text = "IconTextToggleWidget",
            option1Text = "Static",
            option2Text = "Dynamic",
            onCheckedChanged = {}
        )
    }
}
