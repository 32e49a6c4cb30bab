/*
 * Holds the eight style values an availability toggle uses: thumb and track colors for the checked
 * and unchecked states, plus a color and text style for a title and for a description. Callers
 * build an instance through the companion generate and can override any subset of values by name.
 * Omitted values fall back to shared switch colors and to the current Material theme.
 */
package com.altazo.common.compose.ui.theme.templates.shared.availability

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedTrackColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedTrackColor

/**
 * Every property is a read-only val, so an instance stays fixed once built, and changing any value
 * means generating a new one.
 */
interface AvailabilityWidgetTemplate {
    val availabilityUncheckedThumbColor: Color
    val availabilityCheckedThumbColor: Color
    val availabilityUncheckedTrackColor: Color
    val availabilityCheckedTrackColor: Color
    val availabilityTitleTextColor: Color
    val availabilityTitleTextStyle: TextStyle
    val availabilityDescriptionTextColor: Color
    val availabilityDescriptionTextStyle: TextStyle

    companion object {
        /**
         * Composable because four defaults read composition locals (LocalContentColor and
         * MaterialTheme typography), so it can only be called during composition. Those defaults
         * take the values in effect at the call site. For example, the title style becomes
         * bodyLarge with SemiBold weight, and the title color becomes the surrounding content
         * color.
         */
        @Composable
        fun generate(
            availabilityUncheckedThumbColor: Color = switchUncheckedThumbColor,
            availabilityCheckedThumbColor: Color = switchCheckedThumbColor,
            availabilityUncheckedTrackColor: Color = switchUncheckedTrackColor,
            availabilityCheckedTrackColor: Color = switchCheckedTrackColor,
            availabilityTitleTextColor: Color = LocalContentColor.current,
            availabilityTitleTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            availabilityDescriptionTextColor: Color = LocalContentColor.current,
            availabilityDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
        ): AvailabilityWidgetTemplate {
            // Each right-hand name resolves to the generate parameter, because function parameters
            // shadow the object's own members. Every property therefore copies its argument rather
            // than referring to itself.
            return object : AvailabilityWidgetTemplate {
                override val availabilityUncheckedThumbColor: Color = availabilityUncheckedThumbColor
                override val availabilityCheckedThumbColor: Color = availabilityCheckedThumbColor
                override val availabilityUncheckedTrackColor: Color = availabilityUncheckedTrackColor
                override val availabilityCheckedTrackColor: Color = availabilityCheckedTrackColor
                override val availabilityTitleTextColor: Color = availabilityTitleTextColor
                override val availabilityTitleTextStyle: TextStyle = availabilityTitleTextStyle
                override val availabilityDescriptionTextColor: Color = availabilityDescriptionTextColor
                override val availabilityDescriptionTextStyle: TextStyle = availabilityDescriptionTextStyle
            }
        }
    }
}
