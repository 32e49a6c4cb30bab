/*
 * Builds the group management screen's lazy list as a receiver function on LazyListScope, adding
 * rows in a fixed order: header, name and about fields, interests, an optional provider row,
 * teleport and privacy sections, then the moderator and member lists with their add buttons, and a
 * delete row last. The view model supplies the row data and the flags that decide whether the
 * optional row appears. groupManagementContent creates the builder with dirty fixed at 0 and
 * returns it directly as the list content lambda.
 */
package com.altazo.views.ui.groups

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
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
    private val onClick: ((userId: Long) -> Unit)?
) : Function1<LazyListScope, Unit> {

    /**
     * Each call re-reads the view model, so the optional row and both list lengths reflect its
     * state at the moment the list content is built.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item { GroupManagementUIItemContent(viewModel, dirty)(this) }

            // The name field gets its own requester plus the about field's, and the about field
            // gets its own plus handleInput.
            item { GroupNameField(viewModel, groupNameInput, groupAbout, focusManager) }

            item { GroupAboutField(viewModel, groupAbout, handleInput, focusManager) }

            item { InterestsItemContent(viewModel, context)(this) }

            // Only once the group has loaded and the multiverse provider is to be shown
            if (viewModel.hasBeenLoadedOnce && viewModel.showMultiverseProvider) {
                item { GroupManagementUIItem(viewModel) }
            }

            item { GroupManagementTeleportContent(viewModel, groupAbout, handleInput, focusManager)(this) }

            item { GroupPrivacyContent(viewModel)(this) }

            // Spacing shared by admin and member rows
            val spacing = 7.dp

            item(content = ComposableSingletons_GroupManagementUIKt.moderatorsHeader)

            // ===== Admins Items =====
            val editableAdminList = viewModel.editableAdminList
            // Copying these into locals lets the row lambdas capture the values rather than the
            // builder's properties.
            val onClickHandler = onClick
            val model = viewModel
            // One row per admin, for example three admins give indices 0 to 2, each looked up in
            // the list read above.
            items(editableAdminList.size) { index ->
                ModeratorRowItem(editableAdminList, spacing, onClickHandler, model)(this, index)
            }

            item { AddModeratorsButtonItem(viewModel)(this) }

            item(content = ComposableSingletons_GroupManagementUIKt.membersHeader)

            // ===== Members Items =====
            val editableMemberList = viewModel.editableMemberList
            // Member rows share the admin spacing but are built without the view model.
            items(editableMemberList.size) { index ->
                MemberRowItem(editableMemberList, spacing, onClick)(this, index)
            }

            item { GroupManagementUIAddMembersItem(viewModel)(this) }

            item {
                DeleteGroupItem(viewModel, context)
            }
        }
    }
}

/**
 * The LazyColumn content of the group management screen. A null onClick leaves the user rows
 * without a click action.
 */
internal fun groupManagementContent(
    viewModel: IGroupManagementViewModel,
    groupNameInput: FocusRequester,
    groupAbout: FocusRequester,
    focusManager: androidx.compose.ui.focus.FocusManager,
    handleInput: FocusRequester,
    context: Context,
    onClick: ((userId: Long) -> Unit)?
): LazyListScope.() -> Unit = GroupManagementListBuilder(
    viewModel, 0, groupNameInput, groupAbout, focusManager, handleInput, context, onClick
)
