/*
 * Describes the header of a text post on the detail screen: its owner, a visibility flag and a
 * delete action.
 */
package com.altazo.views.ui.content_detail.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable

interface IContentHeaderTextPost: ISocialInteractionFlagProvider<Content>, IListContentNavigable {
    val contentOwner: User
    val showContentDetailTextPostHeader : Boolean
    /**
     * Takes a Context along with the post, so the deletion can use Android resources or UI.
     */
    fun performDeleteTextPost(context: Context, content: Content)
    }
