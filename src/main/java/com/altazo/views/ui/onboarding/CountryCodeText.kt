/*
 * Composable slot content that shows a fixed string in gray, sized only to its own text rather
 * than the space offered.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class CountryCodeText(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            modifier = Modifier.wrapContentSize(),
            color = Color.Gray
        )
    }
}
