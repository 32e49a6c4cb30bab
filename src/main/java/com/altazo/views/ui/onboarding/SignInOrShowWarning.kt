package com.altazo.views.ui.onboarding

import android.content.Context
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility

/**
 * Action invoked when the associated-accounts done button is tapped.
 *
 * Signs in with the selected account via [PhoneEntryViewModel.signInWithCode]
 * when [PhoneEntryViewModel.accountSelected] is true; otherwise shows an alert
 * asking the user to select an account.
 */
class SignInOrShowWarning(
    private val viewModel: WelcomeViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {

        // accountSelected is checked first, so selectedAssociatedAccount's accountId is only read
        // once a choice exists.
        if (viewModel.phoneEntryViewModel.accountSelected) {

            // signInWithCode returns a function that takes a Context, and it is called here with
            // the same context.
            viewModel.phoneEntryViewModel
                .signInWithCode(
                    viewModel.phoneEntryViewModel.selectedAssociatedAccount.accountId,
                    viewModel.onSignedInPhone
                )
                .invoke(context)

        } else {

            // Strings are read from the context at tap time, not when the action is created.
            val warningTitle =
                context.getString(R.string.warning)
            val warningMessage =
                context.getString(R.string.select_one_account)
            val okString =
                context.getString(R.string.ok)

            Utility.showBasicAlertDialog(
                context,
                warningTitle,
                warningMessage,
                okString,
                AlertOkAction
            )

        }


    }

}
