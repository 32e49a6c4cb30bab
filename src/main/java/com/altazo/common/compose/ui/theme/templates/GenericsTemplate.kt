/*
 * Defines a set of colours, shapes and a button text style for generic UI parts, and builds
 * instances of it inside composition. The companion's generate takes each value as a parameter and
 * fills any left out from package-level theme defaults. Button, button-border and tab-indicator
 * colours instead fall back to one primaryColor, which itself defaults to the current primary
 * scheme colour. The companion also holds a pill button that swaps to a spinner-plus-label layout
 * after its first click, using remembered local state.
 */
package com.altazo.common.compose.ui.theme.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme

/**
 * Implementations only expose read-only values, so a template is replaced as a whole rather than
 * changed field by field.
 */
interface GenericsTemplate {
    val genericSurfaceColor: Color
    val genericBackgroundColor: Color
    val genericContentColor: Color
    val genericDividerColor: Color
    val genericTabRowBgColor: Color
    val genericTabIndicatorColor: Color
    val genericTabTextColor: Color
    val genericButtonBorderColor: Color
    val genericButtonColor: Color
    val genericButtonContentColor: Color
    val genericOutlineColor: Color
    val genericCircleShape: Shape
    val genericRectangleShape: Shape
    val genericSurfaceShape: Shape
    val genericButtonShape: Shape
    val genericPillButtonShape: Shape
    val genericInputTextFieldShape: Shape
    val genericCardShape: Shape
    val genericProfileImageShape: Shape
    val genericButtonContentTextStyle: TextStyle

    /**
     * Ripple colour sits apart from the other colours, and generate fills it from the theme's
     * rippleColor default rather than from a same-named value.
     */
    val genericRippleColor: Color

    companion object {
        /**
         * primaryColor is the accent the button, button border and tab indicator colours take
         * unless passed on their own.
         */
        @Composable
        fun generate(
            primaryColor: Color = getPrimaryColorScheme().primary,
            genericSurfaceColor: Color = com.altazo.common.compose.ui.theme.genericSurfaceColor,
            genericBackgroundColor: Color = com.altazo.common.compose.ui.theme.genericBackgroundColor,
            genericContentColor: Color = com.altazo.common.compose.ui.theme.genericContentColor,
            genericDividerColor: Color = com.altazo.common.compose.ui.theme.genericDividerColor,
            genericTabRowBgColor: Color = com.altazo.common.compose.ui.theme.genericTabRowBgColor,
            genericTabIndicatorColor: Color = primaryColor,
            genericTabTextColor: Color = com.altazo.common.compose.ui.theme.genericTabTextColor,
            genericButtonBorderColor: Color = primaryColor,
            genericButtonColor: Color = primaryColor,
            genericButtonContentColor: Color = com.altazo.common.compose.ui.theme.genericButtonContentColor,
            genericOutlineColor: Color = com.altazo.common.compose.ui.theme.genericOutlineColor,
            genericCircleShape: Shape = com.altazo.common.compose.ui.theme.genericCircleShape,
            genericRectangleShape: Shape = com.altazo.common.compose.ui.theme.genericRectangleShape,
            genericSurfaceShape: Shape = com.altazo.common.compose.ui.theme.genericSurfaceShape,
            genericButtonShape: Shape = com.altazo.common.compose.ui.theme.genericButtonShape,
            genericPillButtonShape: Shape = com.altazo.common.compose.ui.theme.genericPillButtonShape,
            genericInputTextFieldShape: Shape = com.altazo.common.compose.ui.theme.genericInputTextFieldShape,
            genericCardShape: Shape = com.altazo.common.compose.ui.theme.genericCardShape,
            genericProfileImageShape: Shape = com.altazo.common.compose.ui.theme.genericProfileImageShape,
            genericButtonContentTextStyle: TextStyle = com.altazo.common.compose.ui.theme.genericButtonContentTextStyle,
            genericRippleColor: Color = com.altazo.common.compose.ui.theme.rippleColor,
        ): GenericsTemplate {
            // Each parameter is captured once into the anonymous object. The template keeps the
            // values read at that call, and generate does not remember its result, so every call
            // during recomposition returns a new instance.
            return object : GenericsTemplate {
                override val genericSurfaceColor: Color = genericSurfaceColor
                override val genericBackgroundColor: Color = genericBackgroundColor
                override val genericContentColor: Color = genericContentColor
                override val genericDividerColor: Color = genericDividerColor
                override val genericTabRowBgColor: Color = genericTabRowBgColor
                /**
                 * Defaults to primaryColor. For example, generate(primaryColor = Color.Red) gives
                 * a red indicator, border and button together.
                 */
                override val genericTabIndicatorColor: Color = genericTabIndicatorColor
                override val genericTabTextColor: Color = genericTabTextColor
                /**
                 * Passing this on its own overrides only the border and leaves the button and
                 * indicator on primaryColor.
                 */
                override val genericButtonBorderColor: Color = genericButtonBorderColor
                /**
                 * Same primaryColor fallback as the border and tab indicator.
                 */
                override val genericButtonColor: Color = genericButtonColor
                override val genericButtonContentColor: Color = genericButtonContentColor
                override val genericOutlineColor: Color = genericOutlineColor
                override val genericCircleShape: Shape = genericCircleShape
                override val genericRectangleShape: Shape = genericRectangleShape
                override val genericSurfaceShape: Shape = genericSurfaceShape
                override val genericButtonShape: Shape = genericButtonShape
                override val genericPillButtonShape: Shape = genericPillButtonShape
                override val genericInputTextFieldShape: Shape = genericInputTextFieldShape
                override val genericCardShape: Shape = genericCardShape
                override val genericProfileImageShape: Shape = genericProfileImageShape
                override val genericButtonContentTextStyle: TextStyle = genericButtonContentTextStyle
                override val genericRippleColor: Color = genericRippleColor
            }
        }

        /**
         * A pill button that starts a loading spinner before its text once it is clicked. The
         * spinner stays until the button leaves the composition, e.g. when its label changes. A
         * null background leaves the button transparent.
         */
        @Composable
        fun GenericPillStartLoadingBtn(
            modifier: Modifier = Modifier,
            shape: Shape,
            background: Color? = null,
            contentColor: Color,
            buttonText: String,
            progressIndicatorColor: Color,
            progressIndicatorBackgroundColor: Color,
            textStyle: TextStyle,
            onClick: () -> Unit,
        ) {
            // The remember call has no keys, so the flag survives recomposition with new arguments
            // and is never set back to false here. Only leaving the composition and coming back
            // starts the button without a spinner.
            var loading by remember { mutableStateOf(false) }
            // The button stays enabled after the first click, so every further click calls onClick
            // again while the spinner is already showing.
            Button(
                onClick = {
                    loading = true
                    onClick()
                },
                modifier = modifier,
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = background ?: Color.Transparent,
                    contentColor = contentColor,
                ),
            ) {
                // Centering keeps the label in the middle both before and after the spinner
                // appears ahead of it.
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    if (loading) {
                        // A fixed 16dp indicator with a 2dp stroke keeps the spinner near the text
                        // height. Its track uses progressIndicatorBackgroundColor rather than the
                        // button colours.
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = progressIndicatorColor,
                            trackColor = progressIndicatorBackgroundColor,
                            strokeWidth = 2.dp,
                        )
                        // The gap is added only with the spinner, so the content grows by 16 + 8 =
                        // 24dp after the click. The button widens by that much unless the modifier
                        // fixes its width.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The label is always drawn with the given textStyle, whatever the loading
                    // state.
                    Text(text = buttonText, style = textStyle)
                }
            }
        }
    }
}
