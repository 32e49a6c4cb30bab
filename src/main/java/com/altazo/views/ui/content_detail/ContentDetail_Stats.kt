/*
 * Renders the stats strip of a content detail screen: rating, group action buttons, favorited and
 * comment counts, and a more-options button. ContentDetailStats reads visibility flags from the
 * stats view model and hands the group part to GroupButtons, which works from the join state of
 * IContentDetailGroupInfo. The more-options click picks a dialog body by the content's type and
 * passes the social and text-post view models on to it. Labels are resolved during composition and
 * captured by click lambdas, because stringResource is composable and cannot be called from an
 * onClick.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import com.altazo.app_common.datamodel.content.Content
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.CreatePostParameters

/**
 * Stats row of the content detail: rating, group buttons, counts
 * and the more options button
 */
@Composable
fun ContentDetailStats(
    viewModel: IContentDetailStats,
    viewModelSocial: IContentDetailSocialInteractions,
    viewModelTextPost: IContentHeaderTextPost
) {
    // Read during composition so the onClick lambdas below can hand it to the dialog helper, since
    // LocalContext cannot be read inside a plain lambda.
    val context = LocalContext.current
    // When stats are hidden nothing is emitted at all, including the rating and the group buttons.
    if (!viewModel.showStats) { return }
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            //Rating row
            RatingRow(viewModel = viewModel)
            // The weighted spacer takes all leftover width, so the rating stays at the start and
            // everything after it is pushed to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            //Join button for groups
            GroupButtons(viewModel)

            //Favorited count
            if (viewModel.showFavoritedCount){
                // The count value goes through unchanged from the view model; only the label below
                // it comes from resources.
                TextOverTextButton(
                    textTopValue = viewModel.favoritedCount,
                    textBottomValue = stringResource(id = R.string.favorited),
                    contentDescription = "Favorited counts",
                    textTopColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                    textBottomColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                    textTopSize = 16.sp,
                    textBottomSize = 9.sp,
                )
            }

            //Comment count
            if (viewModel.showCommentsCount) {
                // Shown independently of the favorited count, so either, both or neither can
                // appear.
                TextOverTextButton(
                    textTopValue = viewModel.commentsCount,
                    textBottomValue = stringResource(id = R.string.comments),
                    contentDescription = "Comment counts",
                    textTopColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                    textBottomColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                    textTopSize = 16.sp,
                    textBottomSize = 9.sp,
                )
            }

            //View more button
            if (viewModel.showMoreOptions) {
                // All dialog labels are resolved here, and only when the button is shown, so each
                // dialog branch can use them later without composable calls.
                val cancel = stringResource(R.string.cancel)
                val editGroup = stringResource(R.string.edit_group)
                val flagGroup =  stringResource(R.string.flag_group)
                val leave = stringResource(R.string.leave)
                val flag = stringResource(R.string.flag)
                val delete = stringResource(R.string.delete)
                // capitalize with Locale.current upper-cases only the first character of the
                // resource text, using the device locale; the edit label below gets the same
                // treatment.
                val favorite = stringResource(R.string.add_favorite).capitalize(Locale.current)
                val unfavorite = stringResource(R.string.unfavorite)
                val addToWatchlist = stringResource(R.string.add_to_watchlist)
                val createNewWatchlist = stringResource(R.string.create_new_watchlist)
                val edit = stringResource(R.string.edit).capitalize(Locale.current)
                // The empty text value leaves this as an icon-only button.
                IconTextButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(IntrinsicSize.Max),
                    iconRes = R.drawable.icn_more_actions,
                    textValue = "",
                    onClick = {
                        when (viewModel.contentTypeType) {
                            // The dialog body is chosen from the content type at click time, not
                            // at composition time.
                            Type.Episode -> {
                                // The cancel label is the only text given to the dialog helper;
                                // the trailing lambda supplies the body, here the favorite and
                                // watchlist options for an episode.
                                Utility.showBasicOptionsDialog(context, cancel, null, null){
                                    ContentDetailStatsContent(context, viewModelSocial, unfavorite, favorite, addToWatchlist, createNewWatchlist, viewModel)
                                }

                            }
                            // Groups get edit, flag and leave options, built with both the social
                            // and stats view models.
                            Type.Group -> {
                                Utility.showBasicOptionsDialog(context, cancel, null, null){
                                    ContentDetailStatsSocialButtons(
                                        viewModelSocial,
                                        editGroup,
                                        flagGroup,
                                        leave,
                                        viewModel,
                                        context
                                    ).Content()
                                }
                            }
                            // Posts take their data from the text-post view model rather than the
                            // stats view model.
                            Type.Post -> {
                                Utility.showBasicOptionsDialog(context, cancel, null, null){
                                    ContentDetailStatsPostButtons(post = viewModelTextPost, flagText = flag, deleteText = delete, context = context).Content()
                                }
                            }
                            // CustomListOptions is built and then invoked inside the dialog body;
                            // any type not listed falls into the empty else branch, so the button
                            // still shows but a click does nothing.
                            Type.CustomList -> {
                                Utility.showBasicOptionsDialog(context, cancel, null, null){
                                    CustomListOptions(viewModelTextPost, context, edit, delete, addToWatchlist, createNewWatchlist, viewModel, viewModelSocial)()
                                }
                            }
                            else -> {}
                        }
                    },
                    iconTintColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                    iconSize = 20.dp,
                    textSize  = 9.sp
                )
            }
        }


}

/**
 * The group buttons for the stats panel
 */
@Composable
fun GroupButtons(viewModel: IContentDetailGroupInfo) {
    // Captured for the join call and the pending dialog, both of which run from click lambdas.
    val context = LocalContext.current

    val joinResponse = viewModel.joinState
    // Joined only counts for group-based types: a Joined state on any other content type leaves
    // isJoined false.
    val isJoined = viewModel.isContentTypeAGroupBasedType(viewModel.contentTypeType) && (joinResponse == JoinState.Joined)

    // A joined group always shows its buttons even when showJoinButtonContent is false; otherwise
    // nothing is emitted.
    if (viewModel.showJoinButtonContent || isJoined
    ) {
        // Only used by the pending-state dialog.
        val cancel = stringResource(R.string.cancel)
        // If the state is Joined but the type is not group-based, the label falls to the display
        // value while the colors below still use the Joined theme values.
        val text = if (isJoined) {
            LocalThemeTemplate.current.groupDetailTemplate().groupPostButtonText
        } else {
            // Kotlin's uppercase() is locale-invariant, unlike the capitalize call in the stats
            // row.
            joinResponse.displayValue.uppercase()
        }
        // Padding on an empty Spacer gives its width: 10dp on each side yields a 20dp gap before
        // the pill.
        Spacer(modifier = Modifier.padding(horizontal = 10.dp))

        GenericPillButtonWithText(
            text = text,
            insideColor = when (joinResponse){
                // These when expressions must be exhaustive, so every JoinState value needs a
                // branch in each of the three color lookups and in the click handler.
                JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorUnjoined
                JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorJoined
                JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorPending
            },
            borderColor = when (joinResponse){
                JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined
                JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorJoined
                JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorPending
            },
            contentColor = when (joinResponse){
                JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined
                JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorJoined
                JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorPending
            },
            fillMaxWidth = false,
            shape = LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonShape,
            textStyle = LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonTextStyle,
            onClick = {
                // The join state is read again at click time
                when (viewModel.joinState){
                    // Joining goes through the view model cast to ISocialInteractionJoinProvider,
                    // passing the current content.
                    JoinState.Unjoined -> {
                        (viewModel as ISocialInteractionJoinProvider<Content>).performJoinGroup(context, viewModel.content)
                    }

                    // Once the member is joined, the same pill becomes a post button.
                    JoinState.Joined -> {
                        // The view model is notified before navigation to the create-post screen,
                        // which is keyed by the content id.
                        viewModel.onClickPostButton()
                        viewModel.navigationSettings.toCreatePost(CreatePostParameters(viewModel.contentId))
                    }

                    // A pending request opens an options dialog built from the view model and
                    // context instead of acting directly.
                    JoinState.Pending -> {
                        Utility.showBasicOptionsDialog(context, cancel, null, null){
                            GroupButtonsContent(viewModel, context)()
                        }
                    }
                }
        })
        // The chat pill sits 10dp after the join pill, using 5dp padding on each side.
        if (isJoined) {
            Spacer(modifier = Modifier.padding(horizontal = 5.dp))
            //Group chat button
            GenericPillButtonWithText(
                text = "",
                icon = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonIcon,
                insideColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonContainerColor,
                borderColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonBorderColor,
                contentColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonContentColor,
                fillMaxWidth = false,
                shape = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonShape,
                onClick = {
                    if (viewModel.isContentTypeAGroupBasedType(viewModel.contentTypeType)) {
                        // The click checks the group-based type again before opening the chat for
                        // the content.
                        viewModel.navigateToChat(viewModel.content)
                    }
                })
        }
        // Visibility uses the view model's teleportUrl, while the click reads content.teleportUrl
        // and checks it again before use.
        if (isJoined && !viewModel.teleportUrl.isNullOrBlank()) {
            // The scope belongs to this branch of the composition and is cancelled once the button
            // leaves it; it is passed on to the browser navigation.
            val scope = rememberCoroutineScope()
            Spacer(modifier = Modifier.padding(horizontal = 5.dp))
            GenericPillButtonWithText(
                text = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonText,
                insideColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonContainerColor,
                borderColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonBorderColor,
                contentColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonContentColor,
                fillMaxWidth = false,
                shape = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonShape,
                textStyle = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonTextStyle,
                onClick = {
                    val teleportUrl = viewModel.content.teleportUrl
                    if (!teleportUrl.isNullOrBlank()) {
                        // The in-app browser opens only for a non-blank URL, which is passed
                        // unchanged.
                        viewModel.navigationSettings.toInternalBrowser(scope, teleportUrl, true)
                    }
                })
        }
    }
}
