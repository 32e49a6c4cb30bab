/*
 * Shows the group visibility control in a lazy list item, after a 10dp spacer, but only when the
 * current theme's group management template enables privacy.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class GroupPrivacyContent(
    private val viewModel: IGroupManagementViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The theme flag alone decides this, not the view model; when it is false, not even the
        // spacer is emitted.
        if (LocalThemeTemplate.current.groupManagementTemplate().showPrivacy) {
            Spacer(modifier = Modifier.height(10.dp))

            // GroupVisibility gets the view model and 16dp horizontal padding.
            GroupVisibility(
                viewModel,
                Modifier.padding(
                    start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp
                )
            )
        }
    }
}
