/*
 * A composable lambda that draws a check-mark icon whose drawable depends on a pressed flag.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.altazo.app_default_views.R

private val lambda1 = @Composable { isPressed: Boolean ->
    val isPressedIconResource =
        if (isPressed) R.drawable.btn_check_mark_pressed else R.drawable.btn_check_mark
    // The icon is decorative, and the theme's inverse primary tint is applied to both drawables.
    Icon(
        painter = painterResource(isPressedIconResource),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.inversePrimary
    )
}
