/*
 * Adds one lazy list item holding a two-dp divider colored by the account settings template.
 */
package com.altazo.views.ui.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.settings.AccountSettingsTemplate

/**
 * Horizontal divider item in the settings list.
 */
internal fun LazyListScope.setupAndroidSettingsListDividerView(
    accountSettingsTemplate: AccountSettingsTemplate
) {
    // Each call appends its own item, so two calls give two dividers.
    item {
        Divider(thickness = 2.dp, color = accountSettingsTemplate.dividerColor)
    }
}
