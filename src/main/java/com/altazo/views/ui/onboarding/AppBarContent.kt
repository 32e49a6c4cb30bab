package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.ui.main.MainTopAppBar

/**
 * The app-bar content of the welcome flow.
 *
 * Renders a [MainTopAppBar] whose navigation icon, title, and actions depend on
 * whether the associated-accounts list is shown:
 *
 * - When [showAssociatedAccountsList] is `true`, it shows a back icon that clears the
 *   accounts list, the title logo, and a done button that either signs in with the
 *   selected account or shows a warning if none is selected.
 * - Otherwise it shows the back navigation icon and the logo title.
 */
class AppBarContent(
    private val viewModel: WelcomeViewModel,
    private val viewTheme: WelcomeTemplate,
    private val context: Context,
    private val onBack: (Boolean) -> Unit,
) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(showAssociatedAccountsList: Boolean) {

        // The choice of bar depends on the argument alone. viewModel and context are used only by
        // the accounts-list bar, and onBack only by the other bar.
        if (showAssociatedAccountsList) {

            // The unnamed null is positional, so it must remain the second argument.
            MainTopAppBar(
                modifier = Modifier,
                null,
                navigationIcon = AssociatedAccountsBackIcon(viewModel),
                title = TitleLogoFirst(viewTheme),
                actions = DoneButtonAppBarAction(
                    viewTheme,
                    viewModel,
                    context
                )
            )

        } else {

            // There are no trailing actions here; the done button appears only while the accounts
            // list is shown.
            MainTopAppBar(
                modifier = Modifier,
                null,
                navigationIcon = WelcomeBackNavigationIcon(onBack),
                title = TitleLogoSecond(viewTheme),
                actions = {})

        }

    }

}
