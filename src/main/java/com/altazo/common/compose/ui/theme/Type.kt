/*
 * Supplies the default Material 3 typography and exposes the enclosing theme's labelLarge style
 * for button text, readable only during composition.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

val Typography3: Typography = Typography()


@get:Composable

val GenericButtonContentTextStyle: TextStyle
	get() = MaterialTheme.typography.labelLarge

/**
 * Both properties would otherwise compile to a JVM getter named getGenericButtonContentTextStyle,
 * so this one is renamed.
 */
@get:Composable
@get:JvmName("genericButtonContentTextStyleValue")
val genericButtonContentTextStyle: TextStyle
	get() = GenericButtonContentTextStyle
