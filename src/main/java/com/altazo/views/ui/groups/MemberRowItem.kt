package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Row for the member at a given list index. A tap hands the member's id to onClick; a null
 * onClick leaves the row without a click.
 */
class MemberRowItem(
    private val items: List<User>,
    private val horizontalPadding: Dp,
    private val onClick: ((userId: Long) -> Unit)?
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(
        lazyListScope: LazyItemScope,
        index: Int
    ) {
        // Throws on a bad index even when members are hidden.
        val user = items[index]

        // With showMembers off, this index renders nothing.
        if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
             UserRow(
                modifier = Modifier,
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
