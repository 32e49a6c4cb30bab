/*
 * Holds two empty composable lambdas with a RowScope receiver, so either draws nothing.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsToS {
    val lambda_1: @Composable() (RowScope.() -> Unit) = {
    }
    val lambda_2: @Composable() (RowScope.() -> Unit) = {
    }
}
