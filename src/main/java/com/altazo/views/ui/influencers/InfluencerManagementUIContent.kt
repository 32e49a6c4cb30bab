package com.altazo.views.ui.influencers

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

/**
 * The LazyColumn content of the influencer management screen: image, title, description,
 * multiverse provider and teleport URL, visibility, then moderators, members and the delete
 * action. A null rowClick leaves the user rows without a click action.
 */
internal fun InfluencerManagementUIContent(
    viewModel: IInfluencerManagementViewModel,
    groupTitleFocusRequester: FocusRequester,
    groupDescriptionFocusRequester: FocusRequester,
    focusManager: FocusManager,
    shareableUrlFocusRequester: FocusRequester,
    context: Context,
    rowClick: ((userId: Long) -> Unit)?
): LazyListScope.() -> Unit = {
    item { EditableImageItem(viewModel) }

    item { GroupNameItem(viewModel, groupTitleFocusRequester, groupDescriptionFocusRequester, focusManager)(this) }

    item { GroupAboutItem(viewModel, groupDescriptionFocusRequester, shareableUrlFocusRequester, focusManager) }

    // Only once the group has loaded and the multiverse provider is to be shown
    if (viewModel.hasBeenLoadedOnce && viewModel.showMultiverseProvider) {
        item { EditMultiverseItemContent(viewModel)(this) }
    }

    item { TeleportProfileItem(viewModel, groupDescriptionFocusRequester, shareableUrlFocusRequester, focusManager)(this) }

    item { GroupVisibilityItem(viewModel)(this) }

    // Spacing shared by moderator and member rows
    val spacing = 7.dp

    item(content = ComposableSingletonsInfluencerManagementUIKt.moderatorsHeader)

    val moderators = viewModel.editableAdminList
    items(moderators.size) { index ->
        InfluencerManagementModeratorItem(moderators, index, spacing, rowClick, viewModel)
    }

    item { InfluencerManagementAddModeratorsItem(viewModel) }

    item(content = ComposableSingletonsInfluencerManagementUIKt.membersHeader)

    val members = viewModel.editableMemberList
    items(members.size) { index ->
        InfluencerManagementMemberItem(members, index, spacing, rowClick)
    }

    item { AddMembersItem(viewModel) }

    item { DeleteGroupItem(viewModel, context)(this) }
}
