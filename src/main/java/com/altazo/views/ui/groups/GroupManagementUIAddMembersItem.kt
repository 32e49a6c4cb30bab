/*
 * Renders the add-members row of a group management lazy list as a composable function object. Its
 * visibility flag, icon, text and colors come from the group management theme template. Clicking
 * the button passes the view model's editable member list, tagged "MEMBERS", to the view model's
 * navigation settings to open user selection.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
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

/**
 * Holds only the view model; invoke never reads the lazy item scope it is given, so the item does
 * not depend on its list.
 */
class GroupManagementUIAddMembersItem(
    private val viewModel: IGroupManagementViewModel,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // When showMembers is false, the whole item is skipped, spacers included, so the list
        // shows no row at all instead of an empty gap.
        if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {

            Spacer(modifier = Modifier.height(0.dp))

            // Add member button
            IconTextButton(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIcon,
                textValue = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonText,
                onClick = {
                    viewModel.navigationSettings.toUserSelection(
                        UserSelectionParameters(
                            viewModel.editableMemberList,
                            "MEMBERS"
                        )
                    )
                },
                paddingValues = PaddingValues(
                    start = 16.dp,
                    top = 15.dp,
                    end = 0.dp,
                    bottom = 15.dp,
                ),
                horizontalAlignment = Alignment.Start,
                iconTintColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIconColor,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonTextColor
            )
            Spacer(modifier = Modifier.height(0.dp))
        }

    }

}
