/*
 * Holds the pieces of the email entry account switch: a centred black prompt and an underlined
 * black label, each picking its string from the showSignUp flag, plus content that calls
 * EmailEntryContent with false.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.altazo.app_default_views.R

internal object ComposableSingletonsEmailEntryKt {
  // Prompt text shown above the switch between sign-up and log-in.
  internal val lambda_1: @Composable (Boolean) -> Unit = { showSignUp ->
    Text(
      text = stringResource(
        id = when (showSignUp) {
          true -> R.string.dont_have_an_account
          false -> R.string.already_have_an_account
        }
      ),
      color = Color.Black,
      textAlign = TextAlign.Center
    )
  }

  // Underlined label of the sign-up / log-in switch.
  internal val lambda_2: @Composable (Boolean) -> Unit = { showSignUp ->
    Text(
      text = stringResource(
        id = when (showSignUp) {
          // Paired with lambda_1, showSignUp = true yields dont_have_an_account above sign_up, and
          // false yields already_have_an_account above log_in.
          true -> R.string.sign_up
          false -> R.string.log_in
        }
      ),
      color = Color.Black,
      textDecoration = TextDecoration.Underline
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    EmailEntryContent(false)
  }
}
