/*
 * Holds two empty composable lambdas, one with no receiver and one in RowScope, drawing nothing.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsWhoAreYou {
    val lambda_1: @Composable() (() -> Unit) = {
    }

    val lambda_2: @Composable() (RowScope.() -> Unit) = {
    }
}
