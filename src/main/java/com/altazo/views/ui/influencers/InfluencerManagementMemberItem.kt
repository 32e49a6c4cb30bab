package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

/**
 * Represents the [InfluencerManagementMemberItem] item. The template can be modified by retrieving [groupManagementTemplate] from [localThemeTemplate].
 *
 * @param items list of items.
 * @param index index position of the item.
 * @param onClick callback invoked whenever the item is tapped.
 * @param horizontalPadding how much padding should be added on the horizontal end.
 */
@Composable
fun LazyItemScope.InfluencerManagementMemberItem(items: List<User>, index: Int, horizontalPadding: Dp, onClick: ((userId: Long) -> Unit)?) {
    // Indexing happens before the showMembers check, so a bad index throws even when members are
    // hidden.
    val user = items[index]
    val template = localThemeTemplate.current.groupManagementTemplate()
    val userName = user.handle

    // With members hidden, the item draws nothing but keeps its index in the list.
    if (!template.showMembers) {
        return
    }
    // Unlike the moderator row, taps go only to onClick, and the 16dp start inset comes from
    // contentPadding alone.
    UserRow(
        modifier = Modifier,
        accountId = user.id,
        photoUrl = user.photoUrl,
        userName = user.fullname(),
        userHandle = userName,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            bottom = 10.dp,
            end = horizontalPadding,
        ),
        onClick = onClick,
    )
}
