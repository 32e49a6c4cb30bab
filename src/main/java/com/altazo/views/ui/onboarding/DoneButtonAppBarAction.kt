package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

/**
 * The trailing done button shown in the welcome app bar when the associated-accounts
 * list is visible.
 *
 * Tapping it triggers [SignInOrShowWarning], which either signs in with the selected
 * account or warns the user to select one.
 */
class DoneButtonAppBarAction(
    private val viewTheme: WelcomeTemplate,
    private val viewModel: WelcomeViewModel,
    private val context: Context,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {

        // Text, text colour and button colour all come from the theme. Whether an account is
        // selected plays no part in how the button looks.
        val doneButtonText =
            viewTheme.associatedListDoneButtonText
        val doneButtonTextColor =
            viewTheme.associatedListDoneButtonTextColor

        // A new SignInOrShowWarning is created on each composition. It reads accountSelected only
        // when tapped, so the latest selection applies.
        TopAppBarTextButton3(
            text = doneButtonText,
            containerColor = viewTheme.associatedListDoneButtonColor,
            textColor = doneButtonTextColor,
            onClickAction = SignInOrShowWarning(
                viewModel, context
            )
        )

    }

}
