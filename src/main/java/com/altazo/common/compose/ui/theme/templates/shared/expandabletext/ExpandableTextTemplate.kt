package com.altazo.common.compose.ui.theme.templates.shared.expandabletext

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.commonBlue

/**
 * `ExpandableTextTemplate` defines customizable attributes and styles for expandable text components,
 * including colors for text, overflow, and underflow states, as well as text style.
 */
interface ExpandableTextTemplate {
    // Default text color for expandable text component.
    val expandableTextDefaultTextColor: Color

    // Default overflow color for expandable text when exceeding maximum lines.
    val expandableTextDefaultOverflowColor: Color

    // Default underflow color for expandable text when under the specified lines.
    val expandableTextDefaultUnderflowColor: Color

    // Default text style for the expandable text component.
    val expandableTextDefaultTextStyle: TextStyle?

    companion object {
        /**
         * Generates an instance of `ExpandableTextTemplate` with optional default values for customizable properties.
         * Parameters can be specified to override the defaults for each attribute.
         */
        @Composable
        fun generate(
            expandableTextDefaultTextColor: Color = Color.Unspecified,
            expandableTextDefaultOverflowColor: Color = commonBlue,
            expandableTextDefaultUnderflowColor: Color = commonBlue,
            expandableTextDefaultTextStyle: TextStyle = MaterialTheme.typography.bodySmall
        ) = object : ExpandableTextTemplate {
            // Defaults to Color.Unspecified, unlike the two link colours below, which default to
            // commonBlue.
            override val expandableTextDefaultTextColor: Color = expandableTextDefaultTextColor
            // Overflow and underflow both default to commonBlue, so they look the same unless one
            // of them is passed separately.
            override val expandableTextDefaultOverflowColor: Color = expandableTextDefaultOverflowColor
            override val expandableTextDefaultUnderflowColor: Color = expandableTextDefaultUnderflowColor
            // Never null here despite the nullable interface type; bodySmall is read from the
            // theme when generate runs, so the object keeps that style until generate is called
            // again.
            override val expandableTextDefaultTextStyle: TextStyle = expandableTextDefaultTextStyle
        }
    }
}
