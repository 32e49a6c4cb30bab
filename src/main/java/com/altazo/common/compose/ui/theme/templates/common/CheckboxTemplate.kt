/*
 * Defines colours for a circle checkbox and a standard checkbox, covering checked, unchecked,
 * checkmark and disabled states, plus a composable factory that returns them as a fixed anonymous
 * object. Every colour has a default, so generate() with no arguments gives the base palette.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.darkGray
import com.altazo.common.compose.ui.theme.primaryColorScheme

interface CheckboxTemplate {

    /**
     * The three circle colours are kept apart from the standard set, and by default the disabled
     * circle is fully transparent.
     */
    val circleCheckboxCheckedColor: Color
    val circleCheckboxUncheckedColor: Color
    val circleCheckboxDisabledColor: Color
    val checkedColor: Color
    val uncheckedColor: Color
    val checkmarkColor: Color
    val disabledCheckedColor: Color
    val disabledUncheckedColor: Color
    val disabledIndeterminateColor: Color

    companion object {
        /**
         * Defaults are evaluated left to right, so disabledIndeterminateColor can reuse the
         * disabledCheckedColor argument. Passing disabledCheckedColor = Color.Gray also makes the
         * indeterminate colour gray unless that colour is given too. Both disabled defaults are
         * onSurface at alpha 0.38, so an opaque onSurface becomes 38% opaque.
         */
        @Composable
        fun generate(
            circleCheckboxCheckedColor: Color = primaryColorScheme.primary,
            circleCheckboxUncheckedColor: Color = darkGray,
            circleCheckboxDisabledColor: Color = Color.Transparent,
            checkedColor: Color = primaryColorScheme.primary,
            uncheckedColor: Color = primaryColorScheme.onSurfaceVariant,
            checkmarkColor: Color = primaryColorScheme.onPrimary,
            disabledCheckedColor: Color = primaryColorScheme.onSurface.copy(alpha = 0.38f),
            disabledUncheckedColor: Color = primaryColorScheme.onSurface.copy(alpha = 0.38f),
            disabledIndeterminateColor: Color = disabledCheckedColor
        ): CheckboxTemplate {
            // Properties take the parameter values once, and the object never rereads the defaults
            // afterwards.
            return object : CheckboxTemplate {
                override val circleCheckboxCheckedColor: Color = circleCheckboxCheckedColor
                override val circleCheckboxUncheckedColor: Color = circleCheckboxUncheckedColor
                override val circleCheckboxDisabledColor: Color = circleCheckboxDisabledColor
                override val checkedColor: Color = checkedColor
                override val uncheckedColor: Color = uncheckedColor
                override val checkmarkColor: Color = checkmarkColor
                override val disabledCheckedColor: Color = disabledCheckedColor
                override val disabledUncheckedColor: Color = disabledUncheckedColor
                override val disabledIndeterminateColor: Color = disabledIndeterminateColor
            }
        }
    }
}
