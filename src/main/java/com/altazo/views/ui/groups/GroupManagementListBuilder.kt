package com.altazo.views.ui.groups

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

/**
 * Builds the LazyColumn content of the group management screen.
 */
internal class GroupManagementListBuilder(
    private val viewModel: IGroupManagementViewModel,
    private val dirty: Int,
    private val groupNameInput: FocusRequester,
    private val groupAbout: FocusRequester,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val handleInput: FocusRequester,
    private val context: Context,
    private val onClick: (userId: Long) -> Unit
) : Function1<LazyListScope, Unit> {

    /**
     * Items appear on screen in the order they are added here, and every header and footer is a
     * separate item.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item { GroupHeaderItem(viewModel, dirty) }

            item { GroupDetailsItem(viewModel, groupNameInput, groupAbout, focusManager) }

            item { GroupHandleItem(viewModel, groupAbout, handleInput, focusManager) }

            item { GroupActionsItem(viewModel, context) }

            // Only once the group has loaded and the multiverse provider is to be shown
            if (viewModel.hasBeenLoadedOnce && viewModel.showMultiverseProvider) {
                item { MultiverseItem(viewModel) }
            }

            // When the multiverse item is skipped, this and every later item sit one position
            // earlier in the list.
            item { GroupSettingsItem(viewModel, groupAbout, handleInput, focusManager) }

            item { GroupFooterItem(viewModel, dirty) }

            // Spacing shared by admin and member rows
            val spacing = 7.dp

            item { AdminsHeaderItem() }

            // ===== Admins Items =====
            val editableAdminList = viewModel.editableAdminList
            // The list, callback and view model are read once per build, so every row uses the
            // values captured here.
            val onClickHandler = onClick
            val model = viewModel
            // One row per admin. An empty list adds no rows, but the header items around it still
            // show.
            items(editableAdminList) { admin ->
                AdminItemContent(admin, spacing, onClickHandler, model)
            }

            item { AdminHeaderItem(viewModel) }

            item { MembersHeaderItem() }

            // ===== Members Items =====
            val editableMemberList = viewModel.editableMemberList
            val onClickHandler2 = onClick
            items(editableMemberList) { member ->
                MemberItemContent(member, spacing, onClickHandler2)
            }

            item { MemberListFooterItem(viewModel) }

            item {
                MemberActionsItem(viewModel, context)
            }
        }
    }
}
