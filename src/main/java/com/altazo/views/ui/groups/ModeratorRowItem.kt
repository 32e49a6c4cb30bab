/*
 * Draws the moderator at a given list index as a user row, and only when the theme template sets
 * showModerators. The row has two click paths: a clickable modifier that runs OpenProfileAction,
 * and the onClick handed on to UserRow. The end inset comes from horizontalPadding and is applied
 * both as modifier padding and as content padding.
 */
package com.altazo.views.ui.groups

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
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * items is indexed directly, so every index given to invoke must be within its bounds. onClick may
 * be null and is forwarded unchanged.
 */
class ModeratorRowItem(
    private val items: List<User>,
    private val horizontalPadding: Dp,
    private val onClick: ((userId: Long) -> Unit)?,
    private val viewModel: IGroupManagementViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(
        lazyListScope: LazyItemScope,
        index: Int
    ) {
        // This read comes before the flag check, so an out-of-range index throws even when
        // moderators are hidden.
        val user = items[index]

        // clickable comes before padding in the modifier chain, so the tap area also covers the
        // 16dp start inset and the horizontalPadding end inset.
        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
             // Tapping the row goes through OpenProfileAction for this user; onClick gets the
             // user's id.
             UserRow(
                modifier = Modifier.clickable(onClick = OpenProfileAction(viewModel = viewModel, user = user)::invoke).padding(
                    start = 16.dp,
                    end = horizontalPadding
                ),
                accountId = user.id,
                photoUrl = user.photoUrl,
                userName = user.fullname(),
                userHandle = user.handle,
                contentPadding = PaddingValues(16.dp, 10.dp, horizontalPadding, 10.dp),
                onClick = onClick,
            )
        }
    }
}
