package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.ui.main.MainTopAppBarLogoTitle

/**
 * The logo title shown in the welcome app bar while the associated-accounts list is hidden.
 *
 * Renders only when the [viewTheme] has `showTitle` enabled, so the app bar stays
 * empty for themes that do not use the logo title.
 */
class TitleLogoSecond(
    private val viewTheme: WelcomeTemplate
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // When showTitle is false nothing is emitted and the title slot stays empty. This is the
        // same logic as TitleLogoFirst.
        if (viewTheme.showTitle) {
            MainTopAppBarLogoTitle()
        }
    }

}
