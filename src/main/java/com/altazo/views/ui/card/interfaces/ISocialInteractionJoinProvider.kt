/*
 * Describes joinable content with join button visibility and a join state. It declares join and
 * leave actions, each taking an optional completion callback that defaults to doing nothing.
 */
package com.altazo.views.ui.card.interfaces

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState

interface ISocialInteractionJoinProvider<T: IJoinable> {
    val content: T
    val showJoinButtonContent: Boolean
    val joinState: JoinState

    /**
     * Passes Group, Influencer and Team to Type.isTypeOf and returns its answer; implementers may
     * override it.
     */
    fun isContentTypeAGroupBasedType(type: Type): Boolean {
        return type.isTypeOf(
            Type.Group,
            Type.Influencer,
            Type.Team
        )
    }

    /**
     * Takes the general Content rather than T, unlike performLeaveGroup.
     */
    fun performJoinGroup(
        context: Context,
        content: Content,
        completionBlock: () -> Unit = {}
    )

    fun performLeaveGroup(
        context: Context,
        content: T,
        completionBlock: () -> Unit = {}
    )
}
