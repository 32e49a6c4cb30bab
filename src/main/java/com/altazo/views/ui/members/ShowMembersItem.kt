/*
 * Renders one swipe-to-reveal connection row inside a lazy list, or nothing when the wrapper is
 * null or its connection fails isValid().
 */
package com.altazo.views.ui.members

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.ui.SwipeToRevealItem

/**
 * Show a row with a connection
 *
 * @param viewModel: IMemberContentProvider
 * @param context: Context
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.ShowMembersItem(viewModel: IMemberContentProvider, context: Context, swoWrapper: SwipeToRevealItem<Connection>?) {

    swoWrapper?.let { swo ->

        val member = swo.item
        // Tapping the row asks the view model to open the profile of the wrapped connection,
        // passing along the caller's Context.
        val toProfile: () -> Unit = { viewModel.toProfile(context, swo.item) }

        if (member.isValid()) {
            // animateItemPlacement comes from LazyItemScope, so this row can only be built inside
            // a lazy list item.
            ShowMember(modifier = Modifier.animateItemPlacement(),
                       item = swo,
                       viewModel = viewModel,
                       onClick = toProfile)
        }
    }
}
