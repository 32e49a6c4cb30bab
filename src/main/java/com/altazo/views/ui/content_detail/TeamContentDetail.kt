/*
 * Builds a team content detail screen as a run of lazy list items, adding each section only when
 * the view model implements the matching interface. Header images, social interactions, name, a
 * stats row and tabs are appended in that order, so the list order follows the order of the
 * checks. The stats row combines a rating, group buttons and an options button whose dialog
 * entries depend on ownership and join state. The tab view and tab content share the pager state
 * and collapsable header, and the tab content also receives this list scope.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabs
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters
import com.altazo.app_default_views.R

/**
 * Each `is` check smart-casts viewModel, so one object can supply several sections. A view model
 * that matches none of the interfaces adds no items at all.
 */
fun LazyListScope.TeamContentDetail(
    viewModel: ITypeContentDetailVM,
    collapsableHeader: ICollapsableHeader,
    pagerState : PagerState,
    scrollHorizontalPaddingValues : PaddingValues
) {
    // The header images get collapsableHeader, the same object later passed to the tab view and
    // tab content.
    if (viewModel is IContentDetailHeaderImage)
        item {
            ContentDetailHeaderImages(
                viewModel = viewModel,
                collapsableHeader = collapsableHeader
            )
        }

    // The spacer sits inside the item, so the 10 dp gap above the social row exists only when that
    // row is shown.
    if (viewModel is IContentDetailSocialInteractions) {
        item {

            Spacer(Modifier.height(10.dp))
            GenericContentDetailSocial(
                interactions = viewModel
            )
        }
    }


    // This row uses the same scrollHorizontalPaddingValues as the stats row, so the name and stats
    // line up horizontally.
    if (viewModel is IContentDetailName) {
        item {
            Spacer(Modifier.height(20.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(scrollHorizontalPaddingValues),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                ContentDetailName(viewModel)
            }
        }
    }


    // The inner rating, group and options checks are independent of ICanShowStats. A view model
    // that passes this check but none of the inner ones still adds a padded, empty row.
    if (viewModel is ICanShowStats) {
        item {

            Spacer(Modifier.height(0.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(scrollHorizontalPaddingValues),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // The context is read here, during composition, because the onClick lambdas below
                // run outside composition. It is then handed to the options dialog and to the flag
                // and leave actions.
                val context = LocalContext.current
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 0.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no rating, the row starts with the group buttons or the options button.
                    if (viewModel is IContentRateable) {
                        RatingRow(
                            viewModel = viewModel
                        )
                    }

                    if (viewModel is IContentDetailGroupInfo) {
                        // A weight of 1f takes up the free space, pushing the group buttons and
                        // the options button that follows to the end of the row. Without group
                        // info, the options button sits right after the rating.
                        Spacer(modifier = Modifier.weight(1f))
                        GroupButtons(viewModel = viewModel)
                    }

                    //Show a button that opens a dialog with more options
                    if (viewModel is IMoreOptions && viewModel.showMoreOptions) {
                        // These strings are resolved now because stringResource is composable and
                        // the click handler is not. The lambdas capture these values.
                        val cancelString = stringResource(R.string.cancel)
                        val editGroup = stringResource(R.string.edit_group)
                        val flagGroup = stringResource(R.string.flag_group)
                        val leave = stringResource(R.string.leave)
                        // The button shows only an icon, since its text is empty. Its height fills
                        // the row and its width is sized to its content.
                        IconTextButton(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(IntrinsicSize.Max),
                            iconRes = R.drawable.icn_more_actions,
                            iconSize = 20.dp,
                            textValue = "",
                            textSize = 9.sp,
                            iconTintColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                            onClick = {
                                Utility.showBasicOptionsDialog(
                                    context = context,
                                    dismissText = cancelString,
                                    buttons = {
                                        Column(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {

                                            // Only the owner of the joinable content gets the edit
                                            // entry. It navigates with the content's groupId in
                                            // EDIT mode.
                                            if (viewModel.content.isJoinableOwner) {
                                                // This block is composed inside the dialog, so
                                                // LocalContext.current is read again there rather
                                                // than reusing the captured context.
                                                Utility.SimpleBasicOptionsButton(
                                                    context = LocalContext.current,
                                                    title = editGroup,
                                                    modifier = Modifier.padding(vertical = 20.dp),
                                                    onClick = {
                                                        viewModel.navigationSettings.toEditGroup.invoke(
                                                            GroupManagementParameters(
                                                                contentAlbumId = viewModel.content.groupId,
                                                                managementMode = ContentManagementMode.EDIT
                                                            )
                                                        )
                                                    }
                                                )

                                            }

                                            // The flag entry is shown to every user. Its click
                                            // casts viewModel to
                                            // ISocialInteractionFlagProvider<Content>, so the view
                                            // model must also implement that interface.
                                            Utility.SimpleBasicOptionsButton(
                                                context = LocalContext.current,
                                                title = flagGroup,
                                                modifier = Modifier.padding(vertical = 20.dp),
                                                onClick = {
                                                    (viewModel as ISocialInteractionFlagProvider<Content>).performFlagContent(
                                                        context = context,
                                                        content = viewModel.content
                                                    )
                                                }
                                            )

                                            // Leave appears only for a non-owner whose joinState
                                            // is anything other than Unjoined. An owner never sees
                                            // it, and a non-owner who has not joined does not see
                                            // it either.
                                            if (!viewModel.content.isJoinableOwner && viewModel.joinState != JoinState.Unjoined) {
                                                // Like flag, this click casts viewModel, so the view
                                                // model must implement
                                                // ISocialInteractionJoinProvider<Content> too.
                                                Utility.SimpleBasicOptionsButton(
                                                    context = LocalContext.current,
                                                    title = leave,
                                                    modifier = Modifier.padding(vertical = 20.dp),
                                                    onClick = {
                                                        (viewModel as ISocialInteractionJoinProvider<Content>).performLeaveGroup(
                                                            context = context,
                                                            content = viewModel.content
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                    }
                                )
                            },
                            contentDescription = null,
                        )
                    }

                }

            }
        }

    }

    // The showTabs check sits inside the item. An IContentDetailTabs view model therefore always
    // adds an item, which is empty while showTabs is false.
    if (viewModel is IContentDetailTabs) {
        item {
            if (viewModel.showTabs) {
                Spacer(Modifier.height(25.dp))
                // The tab view and tab content share pagerState, so picking a tab and moving the
                // pager stay in step.
                ContentDetailTabView(viewModel.contentTabs, collapsableHeader, pagerState)
                // parentViewModel is passed twice, once as is and once cast to
                // IContentDetailTabProvider, so it must implement that interface.
                // this@TeamContentDetail hands over the enclosing LazyListScope.
                ContentDetailTabContent(
                    viewModel.parentViewModel,
                    viewModel.parentViewModel as IContentDetailTabProvider,
                    collapsableHeader,
                    viewModel.contentTabs,
                    pagerState,
                    this@TeamContentDetail
                )
            }

        }

    }
}
