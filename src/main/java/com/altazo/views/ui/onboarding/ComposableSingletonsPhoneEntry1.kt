/*
 * Draws the resend-code label as white underlined text inside a row.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.altazo.app_default_views.R

/**
 * Unlike the function-type holders, invoke here is a member extension, so it can be called only
 * inside a RowScope with this object in scope.
 */
internal object `ComposableSingletonsDecompiled$PhoneEntryKt$1` {
  // Label of the resend-code text button.
  @Composable
  fun RowScope.invoke() {
    Text(
      text = stringResource(id = R.string.resend_code),
      color = Color.White,
      textDecoration = TextDecoration.Underline
    )
  }
}
