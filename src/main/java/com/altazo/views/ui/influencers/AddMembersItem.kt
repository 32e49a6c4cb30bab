/*
 * Renders, inside a lazy list item, a full-width button whose icon, text and colours all come from
 * the current theme's group management template. Tapping the button passes the view model's
 * editable member list to user-selection navigation.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

@Composable
internal fun LazyItemScope.AddMembersItem(viewModel: IInfluencerManagementViewModel) {
    // The template's showMembers flag gates everything below, including both spacers, so when it
    // is false the item emits no content.
    if(LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
        Spacer(modifier = Modifier.height(0.dp))
        // Padding is set only on start, top and bottom, so end padding keeps the PaddingValues
        // default of zero. Start alignment keeps the icon and text at the leading edge.
        IconTextButton(
            modifier = Modifier.fillMaxWidth(),
            painter = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIcon,
            textValue = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonText,
            iconTintColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIconColor,
            textColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonTextColor,
            paddingValues = PaddingValues(
                start = 16.dp,
                top = 15.dp,
                bottom = 15.dp
            ),
            clickEnabled = true,
            horizontalAlignment = Alignment.Start,
            onClick = {
                viewModel.navigationSettings.toUserSelection(
                    UserSelectionParameters(
                        viewModel.editableMemberList,
                        "MEMBERS"
                    )
                )
            }
        )
        Spacer(modifier = Modifier.height(0.dp))

    }
}
