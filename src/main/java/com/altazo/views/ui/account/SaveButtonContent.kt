/*
 * Shows a padded top app bar text button whose click saves the view model's pending edits using
 * the supplied context.
 */
package com.altazo.views.ui.account

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.theme.templates.views.settings.AccountSettingsTemplate

/**
 * Top bar save button that saves the pending edits.
 */
@Composable
internal fun SaveButtonContent(
    viewTheme: AccountSettingsTemplate,
    viewModel: AccountSettingsViewModel,
    context: Context
) {
    // The label is the localized save string in uppercase, and both colors come from the theme
    // template; the trailing lambda runs saveEdits on each click.
    TopAppBarTextButton3(
        modifier = Modifier
            .padding(end = 12.dp),
        text = stringResource(R.string.save).uppercase(),
        containerColor = viewTheme.saveButtonBgColor,
        textColor = viewTheme.saveButtonTextColor
    ) { viewModel.saveEdits(context) }
}
