/*
 * Composable row content that animates a text label whenever the log-in flag changes.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class EmailEntryLogInCrossfade(private val isLogIn: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Crossfade fades between the two texts when targetState flips, so the label shows the
        // opposite mode: log-in shows "Create an account".
        Crossfade(targetState = isLogIn) { logIn ->
            // Toggle label between the log-in and sign-up modes
            Text(text = if (logIn) "Create an account" else "Log in")
        }
    }
}
