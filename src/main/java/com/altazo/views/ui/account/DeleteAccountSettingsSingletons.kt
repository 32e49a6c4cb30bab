/*
 * Holds one composable lazy-list item lambda in an object, so a single instance is created once
 * and reused.
 */
package com.altazo.views.ui.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_default_views.R

/**
 * The lambda captures no state, so sharing one instance cannot mix values between uses.
 */
internal object DeleteAccountSettingsSingletons {
    // Header item of the delete account list
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        TextItem(
            Modifier.padding(bottom = 20.dp),
            stringResource(R.string.delete_account_header)
        )
    }
}
