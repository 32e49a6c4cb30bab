package com.altazo.common.compose.ui.utility

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

/**
 * Fetch the appropriate color in case of applying elevation to a custom color
 *
 * @param myColor a custom color or existing color to apply elevation to
 * @param elevation elevation to apply to the color, zero has no effect
 */
fun ColorScheme.colorAtElevation(myColor: Color, elevation: Dp): Color {
    // This early return is required. At zero the formula below would still give alpha 0.02 and
    // tint the color.
    if (elevation == 0.dp) return myColor
    // Example: at 3dp, ln(4) ≈ 1.386, so alpha = (4.5 × 1.386 + 2) / 100 ≈ 0.082.
    val alpha = ((4.5f * ln(elevation.value + 1)) + 2f) / 100f
    return surfaceTint.copy(alpha = alpha).compositeOver(myColor)
}

/**
 * [colorAtElevation] for callers that pass the color scheme as the first argument.
 */
@JvmName("colorAtElevationOf")
fun colorAtElevation(colorScheme: ColorScheme, myColor: Color, elevation: Dp): Color =
    colorScheme.colorAtElevation(myColor, elevation)
