package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.altazo.common.compose.ui.appbar.backNavigationIcon

/**
 * The leading back-navigation icon shown in the welcome app bar.
 *
 * Tapping it forwards `false` to [onBack] through [BackWithResult].
 */
class WelcomeBackNavigationIcon(
    private val onBack: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on onBack, so the action is rebuilt only when a different callback is passed in.
        val action = remember(onBack) { BackWithResult(onBack) }
        backNavigationIcon(action)
    }

}
