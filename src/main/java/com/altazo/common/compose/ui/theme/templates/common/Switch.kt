/*
 * Supplies the four switch colors as composable getters with no backing field, so each read
 * evaluates again. Thumbs and the unchecked track read color resources through getResourceColor;
 * the checked track follows primaryColorScheme.primary.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getResourceColor
import com.altazo.common.compose.ui.theme.primaryColorScheme

val switchUncheckedThumbColor: Color
    @Composable
    get() {
        return getResourceColor(R.color.onSurfaceLightInternal)
    }

val switchCheckedThumbColor: Color
    @Composable
    get() {
        return getResourceColor(R.color.onSurfaceVariantLightInternal)
    }

val switchUncheckedTrackColor: Color
    @Composable
    get() {
        return getResourceColor(R.color.surfaceLightInternal)
    }

val switchCheckedTrackColor: Color
    @Composable
    get() {
        return primaryColorScheme.primary
    }

/**
 * Function forms of the four switch colors above.
 */
@Composable
@JvmName("switchUncheckedThumbColorValue")
fun getSwitchUncheckedThumbColor(): Color = switchUncheckedThumbColor

/**
 * JvmName avoids a clash with the getters the properties above compile to, which have the same
 * names and signatures.
 */
@Composable
@JvmName("switchCheckedThumbColorValue")
fun getSwitchCheckedThumbColor(): Color = switchCheckedThumbColor

@Composable
@JvmName("switchUncheckedTrackColorValue")
fun getSwitchUncheckedTrackColor(): Color = switchUncheckedTrackColor

@Composable
@JvmName("switchCheckedTrackColorValue")
fun getSwitchCheckedTrackColor(): Color = switchCheckedTrackColor
