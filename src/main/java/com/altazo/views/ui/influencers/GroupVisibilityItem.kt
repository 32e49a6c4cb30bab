/*
 * Supplies a lazy-list item, as a composable function object, that shows the group visibility
 * control under a 10 dp spacer, only when the theme's group management template enables privacy.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class GroupVisibilityItem(
    private val viewModel: IInfluencerManagementViewModel

) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // When showPrivacy is false the item emits nothing, so neither the gap nor the control
        // takes space.
        if (LocalThemeTemplate.current.groupManagementTemplate().showPrivacy) {
            Spacer(modifier = Modifier.height(10.dp))
            GroupVisibility(
                viewModel = viewModel,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
        }
    }
}
