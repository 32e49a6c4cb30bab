/*
 * Renders one row of a paged comment feed as either an ad card or a comment card. An instance is
 * built for one outer row index and invoked with the inner comment index. It reads that item from
 * the paging list, which in Compose paging also triggers loading around that position. It then
 * dispatches on the item's ad flag and content validity. Repositories are taken from the
 * repository holder and asserted non-null, so a missing repository throws when its row is
 * composed.
 */
package com.altazo.views.ui.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.card.CommentCardCell
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

class CommentListItem (
    private val lazyFeedItems: LazyPagingItems<ISourceItem>,
    private val index: Int,
    private val viewModel: IUsesMasterNavigationSettings,
    private val viewModelRepositories: IUsesCommentRepository,
    private val contentDisplay: IDisplayContent,
    private val viewModelComment: ICommentEditable,
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        commentIndex: Int
    ) {
        // A null entry at this index renders nothing for this row.
        lazyFeedItems[commentIndex]?.let {
            when  {
                // The ad check runs first, so an item flagged as an ad is never shown as a
                // comment, even when its content is valid.
                it.isAd-> AdCardCell(
                    key = "x${commentIndex}y$index",
                    adNavigationSettings = viewModel.navigationSettings,
                    missionId = it.ad_mission_id,
                    adType = it.ad_type,
                    adRepository = viewModelRepositories.adRepository!!,
                    analytic = Analytic(Category.Usage, contentDisplay.section,
                        type = Type.RowAd, action = Action.Clicked)
                )
                it.content.isValid()-> {
                    // Valid content is expected to be a Comment; the unchecked cast throws
                    // otherwise.
                    val src = it.content as Comment
                    CommentCardCell(
                        mainViewModel = viewModelComment,
                        comment = src, loggedInUserProvider = DefaultLoggedInUserProvider(),
                        activityRepository = viewModelRepositories.activityRepository!!,
                        commentRepository = viewModelRepositories.commentRepository!!,
                        accountRepository = viewModelRepositories.accountRepository!!,
                        adRepository = viewModelRepositories.adRepository!!,
                        navigationSettings = viewModel.navigationSettings,
                        contentDisplay = contentDisplay
                    )
                }
                else -> {}
            }
        }
    }

}
