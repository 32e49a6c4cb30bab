/*
 * Toggles the favorite and like state of a Content item, and shares it, on behalf of a topic
 * screen, launching each action in the view model's scope. Each action asks the content to change
 * itself through the content repository. A false result or an empty share link shows an error
 * alert. On success it records analytics for the current section, and for favorite, like and share
 * it also logs an activity in a separately launched coroutine. Favorite and like then copy the
 * content's resulting flag and count into the properties below before calling the completion
 * block.
 */
package com.altazo.views.ui.topic

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.utility.IUsesContentRepository
import kotlinx.coroutines.launch

interface ITopicSocialButtons: ISocialInteractionInfoProvider<Content>, IUsesContentRepository, IViewModelScope, IViewModelDetailSection {

	val showLikeButtonContent: Boolean

	val showFavoriteButtonContent: Boolean

	val showShareButtonContent: Boolean

	val showCommentButtonContent: Boolean

	val showSocialInteractions: Boolean

	/**
	 * Counts are held as text; the perform methods overwrite them with the content's numeric count
	 * via toString, so a count of 3 becomes "3".
	 */
	var likeCount: String

	var isLiked: Boolean

	var commentsCount: String

	var sharedCount: String

	var favoritedCount: String

	var isFavorited: Boolean

	override fun performFavorite(context: Context, content: Content, completionBlock: () -> Unit)  {
		scope.launch {
			if (!content.isFavorite) {
				// Requires contentRepository to be non-null and to implement IWorksOnFavoritable;
				// otherwise the non-null assertion or the cast throws inside the coroutine.
				if (!content.performFavorite(contentRepository!! as IWorksOnFavoritable)) {
					Utility.showBasicAlertDialog(context,
						context.getString(R.string.unexpected_error_occurred),
						context.getString(R.string.failed_to_favorite_thing_format, content.title)
					)
				} else {
					content.generateFavoritedAnalytics(section)
					// Activity logging runs in its own child coroutine, so the state update and
					// completion block below do not wait for it.
					scope.launch {
						activityRepository!!.createActivity(ActivityType.Favorited, content)
					}
				}
			} else {
				if (!content.performUnFavorite(contentRepository!! as IWorksOnFavoritable)) {
					Utility.showBasicAlertDialog(context,
						context.getString(R.string.unexpected_error_occurred),
						context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
					)
				} else {
					content.generateUnfavoritedAnalytics(section)
				}
			}

			// State is read back from content rather than flipped locally, so after a failed
			// request the flag and count still match the content.
			isFavorited = content.isFavorite
			favoritedCount = content.favoriteCount.toString()
			completionBlock()
		}
	}

	override fun performLikeUnlike(context: Context, content: Content, completionBlock: () -> Unit)  {
		scope.launch {
			if (!content.isLiked) {
				if (!content.performLike(contentRepository!! as IWorksOnLikable)) {
					Utility.showBasicAlertDialog(context,
						context.getString(R.string.unexpected_error_occurred),
						context.getString(R.string.failed_to_like_thing_format, content.title)
					)
				} else {
					content.generateLikedAnalytics(section)
					scope.launch {
						activityRepository!!.createActivity(ActivityType.Liked, content)
					}
				}
			} else  {
				// Unliking, like unfavoriting, generates analytics but creates no activity record.
				if (!content.performUnLike(contentRepository!! as IWorksOnLikable)) {
					Utility.showBasicAlertDialog(context,
						context.getString(R.string.unexpected_error_occurred),
						context.getString(R.string.failed_to_unlike_thing_format, content.title)
					)
				} else {
					content.generateUnlikedAnalytics(section)
				}
			}

			isLiked = content.isLiked
			likeCount = content.likeCount.toString()
			completionBlock()
		}
	}

	override fun performShare(context: Context, content: Content, completionBlock: () -> Unit) {
		scope.launch {
			val shareLink = content.performShare(contentRepository!! as IWorksOnShareable)
			// A null or empty link counts as a failed share.
			if (shareLink.isNullOrEmpty()) {
				Utility.showBasicAlertDialog(context,
					context.getString(R.string.unexpected_error_occurred),
					context.getString(R.string.failed_to_share_thing_format, content.title)
				)
			} else {
				context.startActivity(shareLink.CreateShareIntent())
				content.generateSharedAnalytics(section)
				scope.launch {
					activityRepository!!.createActivity(ActivityType.Shared, content)
				}
			}

			// Runs after either branch; sharing updates no count or flag properties.
			completionBlock()
		}
	}
}
