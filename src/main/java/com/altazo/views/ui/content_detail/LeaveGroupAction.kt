/*
 * Leaves the group by passing a context and the view model's content to the view model's join
 * provider.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import com.altazo.app_common.datamodel.content.Content

import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo

internal class LeaveGroupAction(private val viewModel: IContentDetailGroupInfo, private val context: Context) : () -> Unit {
    override fun invoke() {
        // The view model must also implement ISocialInteractionJoinProvider, or this cast throws
        // ClassCastException; the Content type argument is not checked at runtime.
        val joinProvider = viewModel as ISocialInteractionJoinProvider<Content>
        joinProvider.performLeaveGroup(context, viewModel.content)
    }
}
