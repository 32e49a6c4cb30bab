package com.altazo.views.ui.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Account settings section for the given index: delete account for 3, the settings list
 * for any index other than 1, 2 and 3.
 */
@Composable
internal fun ColumnScope.AccountSettingsContentBody(section: Int, viewModel: AccountSettingsViewModel) {
    // Only section 3 and the else branch draw anything. Each takes weight(1f), so it fills the
    // column height left over after its siblings.
    when (section) {
        // Sections 1 and 2 have no content here.
        1 -> {}
        2 -> {}
        // Unlike the settings list, this omits the 10dp bottom padding.
        3 -> DeleteAccountSettings(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp)
                .weight(1f),
            viewModel = viewModel
        )
        else -> SettingsList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 10.dp)
                .weight(1f),
            viewModel = viewModel
        )
    }
}
