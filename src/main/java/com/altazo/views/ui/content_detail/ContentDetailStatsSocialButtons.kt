/*
 * Renders the options menu for a joinable group as a column of buttons. The option list joins
 * three parts in a fixed order: edit, flag, then leave. Ownership and join state decide which
 * parts appear, and each button runs its action object when clicked.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats

class ContentDetailStatsSocialButtons(private val interactions: IContentDetailSocialInteractions, private val editText: String, private val flagText: String, private val leaveText: String,
                                      private val stats: IContentDetailStats,
                  private val context: Context
) {

    @Composable
    fun Content() {
        // Only the group's owner gets the Edit option, which goes first in the list.
        val options = if (interactions.content.isJoinableOwner) {
            listOf(
                AdvancedOptionButtonModel(editText, ContentDetailEditGroupAction(stats, interactions))
            )
        } else {
            listOf()
        } + listOf(
            AdvancedOptionButtonModel(
                flagText
                , ContentDetailFlagAction(interactions, context)
            )
        ) + if (interactions.content.isJoinableOwner || interactions.joinState == JoinState.Unjoined) {
            // Leave is left out for the owner and for users who have not joined. For example, a
            // joined non-owner sees Flag then Leave, an owner sees Edit then Flag, and an unjoined
            // non-owner sees only Flag.
            listOf()
        } else {
            listOf(AdvancedOptionButtonModel(
                leaveText
                , ContentDetailLeaveGroupAction(interactions, context)))
        }
        // Buttons are drawn top to bottom in list order with 20dp of vertical padding, and each
        // click runs the option's action.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) { options.forEach { opt -> Utility.SimpleBasicOptionsButton(Modifier.padding(vertical = 20.dp), LocalContext.current, opt.title) { opt.onClick() } } }
    }
}
