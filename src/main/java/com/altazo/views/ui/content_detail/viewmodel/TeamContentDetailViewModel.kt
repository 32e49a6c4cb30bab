/*
 * Holds the observable state and action handlers for a team content detail screen, mirroring a
 * parent detail view model and forwarding user actions to it. The parent must be assigned before
 * setContentObj runs; that call copies the content's own fields and the parent's counts,
 * callbacks, rating stars, join state and tabs into Compose snapshot state. Action methods
 * delegate to the parent, and in its completion callback re-read the value the action affects
 * before calling the caller's completion block. Most visibility flags are fixed constants;
 * showPostButton and showMoreOptions are derived from join state, ownership and content type on
 * each read.
 */
package com.altazo.views.ui.content_detail.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.IContentDetailsViewModel
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabs
import com.altazo.views.ui.content_detail.interfaces.IContentFavoritedCount
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class TeamContentDetailViewModel @Inject constructor(application: Application) :
    ViewModel(), ITypeContentDetailVM, IContentDetailHeaderImage, IContentDetailName,
    ICanShowStats, IContentRateable, IContentDetailGroupInfo, IMoreOptions,
    IContentFavoritedCount, IContentDetailTabs, IViewModelScope{

    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException; setContentObj and every delegating action read it, so
     * it has to be set first.
     */
    override lateinit var parentViewModel: IContentDetailsViewModel
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Starts as a placeholder Content(-1) until setContentObj replaces it; because the delegate is
     * mutableStateOf, composables reading it recompose on each assignment.
     */
    override var content: Content by mutableStateOf(Content(-1))
    override var contentTypeType: Type by mutableStateOf(Type.Undefined)

    override var onClickPostButton: () -> Unit = {}
    override var contentDetailHeaderImageUrl: String by mutableStateOf("")
    /**
     * The initial value is read once from the placeholder content during construction;
     * setContentObj does not reassign it.
     */
    override var isLiked: Boolean by mutableStateOf(content.isLiked)
    override var isFavorited: Boolean by mutableStateOf(false)
    override var likeCount: String by mutableStateOf("0")
    override var sharedCount: String by mutableStateOf("0")
    override var commentsCount: String by mutableStateOf("0")
    override var contentId: Long by mutableStateOf(-1L)
    override var onClickWatchedCount: () -> Unit = {}
    override var onClickMembersCount: () -> Unit = {}
    override var hideStatCounts: Boolean by mutableStateOf(true)
    override var contentDetailName: String by mutableStateOf("")
    override var rating: String by mutableStateOf("5.0")
    override var ratingCount: String by mutableStateOf("")
    /**
     * The whole, half and empty star counts are not computed here; setContentObj copies all three
     * from the parent.
     */
    override var wholeStarsToShow: Int by mutableStateOf(0)
    override var halfStarsToShow: Int by mutableStateOf(0)
    override var emptyStarsToShow: Int by mutableStateOf(0)
    override var onClickRating: () -> Unit  = {}
    override var joinState: JoinState by mutableStateOf(JoinState.Unjoined)
    override var contentTabs: List<ContentDetailTabType> by mutableStateOf(listOf(ContentDetailTabType.None))
    override var membersCount: String by mutableStateOf("0")
    override val watchedCount: String by mutableStateOf("0")
    override var favoritedCount: String by mutableStateOf("0")
    override var onClickFavoritedCount: () -> Unit = {}

    /**
     * Every parent value is copied at call time, so later changes in the parent show up here only
     * if this method runs again or an action callback re-reads them. teleportUrl and showTabs are
     * declared below but are already initialized by the time any method runs, because property
     * initializers execute during construction.
     */
    override fun setContentObj(value: Content) {
        content = value

        //share settings
        navigationSettings = parentViewModel.navigationSettings
        contentDetailHeaderImageUrl = content.detailImage
        contentDetailName = content.title
        // The content id is taken from albumId, not from any other id field.
        contentId = content.albumId
        likeCount = parentViewModel.likeCount
        isFavorited = parentViewModel.isFavorited
        sharedCount = parentViewModel.sharedCount
        commentsCount = parentViewModel.commentsCount
        membersCount = parentViewModel.membersCount
        onClickWatchedCount = parentViewModel.onClickWatchedCount
        onClickMembersCount = parentViewModel.onClickMembersCount
        rating = parentViewModel.rating
        ratingCount = parentViewModel.ratingCount
        wholeStarsToShow = parentViewModel.wholeStarsToShow
        halfStarsToShow = parentViewModel.halfStarsToShow
        emptyStarsToShow = parentViewModel.emptyStarsToShow
        onClickRating = parentViewModel.onClickRating
        joinState = parentViewModel.joinState
        contentTypeType = parentViewModel.contentTypeType
        teleportUrl = parentViewModel.teleportUrl
        onClickPostButton = parentViewModel.onClickPostButton
        onClickFavoritedCount = parentViewModel.onClickFavoritedCount

        //tab settings
        showTabs = parentViewModel.showTabs
        contentTabs = parentViewModel.contentTabs
    }

    /**
     * Coroutines launched through this scope are cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Either condition is enough: for example, an owner of joinable content sees the post button
     * even while joinState is still Unjoined.
     */
    override val showPostButton: Boolean
        get() = joinState == JoinState.Joined || content.isJoinableOwner

    override fun performFlagContent(context: Context, content: Content, completionBlock: () -> Unit) {
        // Passes the content argument, not this.content, so callers choose which item is flagged.
        parentViewModel.performFlagContent(context, content) { completionBlock() }
    }

    override fun performLikeUnlike(context: Context, content: Content, completionBlock: () -> Unit) {
        TODO("You need to implement this")
    }

    override fun performFavorite(context: Context, content: Content, completionBlock: () -> Unit) {
        TODO("You need to implement this")
    }

    override fun performShare(context: Context, content: Content, completionBlock: () -> Unit) {
        // The shared count is re-read inside the parent's completion, so it is already updated
        // when the caller's completion block runs.
        parentViewModel.performShare(context, content) {
            //calculate or get the shared count
            sharedCount = parentViewModel.sharedCount
            completionBlock()
        }
    }

    override fun performComment(context: Context, content: Content, completionBlock: () -> Unit) {
        // Same pattern as sharing: the comment count is refreshed before the caller is notified.
        parentViewModel.performComment(context, content) {
            //calculate or get the comment count
            commentsCount = parentViewModel.commentsCount
            completionBlock()
        }
    }

    override fun performJoinGroup(context: Context, content: Content, completionBlock: () -> Unit) {
        // Order matters here: the local joinState is copied from the parent first, then the
        // parent's tabs are recomputed, and only then is the caller notified, so showPostButton
        // reflects the new membership when the caller reacts.
        parentViewModel.performJoinGroup(context, content) {
            joinState = parentViewModel.joinState
            parentViewModel.updateTabs()
            completionBlock()
        }
    }

    override fun performLeaveGroup(context: Context, content: Content, completionBlock: () -> Unit) {
        // Mirrors joining: after the parent leaves the group, joinState is copied back, the
        // parent's tabs are refreshed, and then the completion runs.
        parentViewModel.performLeaveGroup(context, content) {
            joinState = parentViewModel.joinState
            parentViewModel.updateTabs()
            completionBlock()
        }
    }

    override fun navigateToChat(content: Content) {
        // Pure delegation; no local state changes.
        parentViewModel.navigateToChat(content)
    }

    /**
     * This and the following show flags are constants for team content: watched count, watched
     * button and favorited count are always hidden, and the rest are always shown.
     */
    override val showFavoriteButtonContent: Boolean
        get() = true

    override val showLikeButtonContent: Boolean
        get() = true

    override val showCommentButtonContent: Boolean
        get() = true

    override val showShareButtonContent: Boolean
        get() = true

    override val showJoinButtonContent: Boolean
        get() = true

    override val showMemberButtonContent: Boolean
        get() = true

    override val showWatchedButtonContent: Boolean
        get() = false

    override val showContentDetailName: Boolean
        get() = true

    override val showContentHeaderImage: Boolean
        get() = true

    override val showSocialInteractions: Boolean
        get() = true

    override val showStats: Boolean
        get() = true

    override val showWatchedCount: Boolean
        get() = false

    override val showMembersCount: Boolean
        get() = true

    override val showFavoritedCount: Boolean
        get() = false

    /**
     * Re-evaluated on every read from contentTypeType, which setContentObj copies from the parent,
     * so it can change after content is set.
     */
    override val showMoreOptions: Boolean
        get() = isContentTypeAGroupBasedType(contentTypeType)

    override val showRating: Boolean
        get() = true

    override val onClickMoreOptions: () -> Unit
        get() = TODO("Not yet implemented")

    /**
     * Nullable and starting as an empty string; setContentObj replaces it with the parent's value,
     * which may be null.
     */
    override var teleportUrl: String? by mutableStateOf<String?>("")

    /**
     * Starts true and is overwritten by the parent's value in setContentObj.
     */
    override var showTabs: Boolean by mutableStateOf(true)
}
