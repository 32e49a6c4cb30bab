/*
 * Declares what a post-detail screen needs from its view model: the post as an Activity, its id,
 * its owner and an ownership flag, comment refreshing and post deletion. These are combined with
 * capability interfaces for the activity repository, navigation, first-load tracking, refresh, a
 * coroutine scope, comment editing, content display and ad info.
 */
package com.altazo.views.ui.post

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IUsesAdInfoProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.utility.IUsesActivityRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.navigation.IProfileNavigable

interface IPostDetailViewModel : IUsesActivityRepository,
	IUsesMasterNavigationSettings, IViewModelHasBeenLoadedOnce, IContentProvider,
	IProfileNavigable, ISocialInteractionInfoProvider<Activity>, IViewModelRefreshable,
	IViewModelScope, ICommentEditable, IDisplayContent, IUsesAdInfoProvider {
	val myListRowContent: ContentDetailRowContent
	/**
	 * Narrows the inherited content declaration to Activity, so screens can read post fields
	 * without casting.
	 */
	override val content: Activity

	val postId: Long

	/**
	 * True only when the logged-in user owns this post.
	 */
	val isLoggedInUserThePostOwner: Boolean
	/**
	 * The post's owner; a default User until the post is loaded.
	 */
	val owner: User

	fun refreshComments()
	/**
	 * Deletes the given post of the logged-in user.
	 */
	fun DeletePost(context: Context, activity: Activity)
}
