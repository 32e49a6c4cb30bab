package com.altazo.views.ui.influencers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

/**
 * Represents the [InfluencerManagementModeratorItem] item. The template can be modified by retrieving [groupManagementTemplate] from [localThemeTemplate].
 *
 * @param items list of items.
 * @param index index position of the item.
 * @param onClick callback invoked whenever the item is tapped.
 * @param horizontalPadding how much padding should be added on the horizontal end.
 * @param viewModel view model implementing [IInfluencerManagementViewModel].
 */
@Composable
fun LazyItemScope.InfluencerManagementModeratorItem(
    items: List<User>,
    index: Int,
    horizontalPadding: Dp,
    onClick: ((userId: Long) -> Unit)?,
    viewModel: IInfluencerManagementViewModel,
) {
    // Indexed before the visibility check, so an out-of-range index throws even when moderators
    // are hidden.
    val user = items[index]
    val template = localThemeTemplate.current.groupManagementTemplate()
    // Hidden moderators make this item draw nothing, though it keeps its index in the list.
    if (!template.showModerators) {
        return
    }
    // Taps reach both the view model, through clickable, and UserRow's own onClick. Padding is
    // given as both a modifier and contentPadding: with horizontalPadding of 8dp, the insets total
    // 32dp at the start and 16dp at the end.
    UserRow(
        accountId = user.id,
        photoUrl = user.photoUrl,
        userName = user.fullname(),
        userHandle = user.handle,
        modifier = Modifier
            .clickable(
                onClick = OpenProfileAction(viewModel = viewModel, user = user),
            )
            .padding(start = 16.dp, end = horizontalPadding),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            bottom = 10.dp,
            end = horizontalPadding,
        ),
        onClick = onClick,
    )
}
