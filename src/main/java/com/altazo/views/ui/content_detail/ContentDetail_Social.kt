/*
 * Renders the social strip under a content detail screen and picks its layout from the content
 * type. ContentDetailSocial is the entry point. It draws nothing unless
 * interactions.showSocialInteractions is true. Text posts and custom lists get a divider, the
 * shared card Buttons and an overflow menu that opens a basic options dialog. Every other type
 * gets a row of icon-and-count buttons, each switched on by its own flag. The composables keep no
 * state of their own: they read flags, counts and ownership from the interactions object (and, for
 * posts, from IContentHeaderTextPost), and forward clicks to its perform methods or to its
 * navigationSettings.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.card.Buttons
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import com.altazo.views.utility.navigation.defaults.MembersListParameters

/**
 * Composable entry point; the caller decides visibility and layout through the interactions
 * object.
 */
@ExperimentalMaterialApi
@Composable
fun ContentDetailSocial(
    interactions: IContentDetailSocialInteractions,
    post: IContentHeaderTextPost
) {
    // When this flag is false nothing is emitted, not even the trailing spacer, so the screen
    // collapses with no gap.
    if (interactions.showSocialInteractions) {
        // Post and CustomList have dedicated layouts with an overflow menu; any other Type falls
        // through to the generic button row.
        when (interactions.content.type) {
            Type.Post -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The post divider takes its colour from the text-post detail template, while
                    // the custom-list divider below keeps the Divider default colour.
                    val template = LocalThemeTemplate.current.textPostDetailTemplate()
                    Divider(thickness = 1.dp, color = template.contentDetailTextPostSocialButtonsDividerColor)
                    ButtonsWithOverflow(interactions, post)
                }
            }
            Type.CustomList -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(thickness = 1.dp)
                    ButtonsWithOverflowCustomList(interactions)
                }
            }
            else -> {
                GenericContentDetailSocial(interactions)
            }
        }

        // A Spacer with no size but 20dp vertical padding on each side takes 40dp of height, after
        // whichever branch ran.
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
    }
}

/**
 * SpaceBetween spreads the visible buttons across the full width. A button whose flag is false is
 * not composed at all, so it leaves no gap. For example, with only like and share shown, they sit
 * at the two edges.
 */
@Composable
fun GenericContentDetailSocial(interactions: IContentDetailSocialInteractions) {
    val template = LocalThemeTemplate.current.socialButtonsTemplate()
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The like button swaps between pressed and unpressed painters and tints according to
        // isLiked. With hideStatCounts its label becomes an empty string instead of the like
        // count.
        if (interactions.showLikeButtonContent) {
            IconTextButton(
                painter = template.likeButtonIconUnpressed,
                checkedPainter = template.likeButtonIconPressed,
                isChecked = interactions.isLiked,
                textValue = if (interactions.hideStatCounts) "" else interactions.content.likeCount.toString(),
                iconTintColor = template.likeButtonIconUnpressedColor,
                checkedIconTintColor = template.likeButtonIconPressedColor,
                onClick = {
                    interactions.performLikeUnlike(
                        context,
                        interactions.content
                    )
                }
            )
        }

        // Share has a single painter and no checked state, so it looks the same before and after
        // performShare is called.
        if (interactions.showShareButtonContent) {
            IconTextButton(
                painter = template.shareButtonIconUnpressed,
                textValue = if (interactions.hideStatCounts) "" else interactions.content.shareCount.toString(),
                iconTintColor = template.shareButtonIconUnpressedColorNeutral,
                onClick = {
                    interactions.performShare(
                        context,
                        interactions.content
                    )
                },
                fontWeight = FontWeight.Light
            )
        }

        if (interactions.showCommentButtonContent) {
            IconTextButton(
                painter = template.commentButtonIconUnpressed,
                textValue = if (interactions.hideStatCounts) "" else interactions.content.commentCount.toString(),
                iconTintColor = template.commentButtonIconUnpressedColorNeutral,
                onClick = {}
            )
        }

        if (interactions.showWatchedButtonContent) {
            IconTextButton(
                painter = template.watchedButtonIconUnpressed,
                textValue = if (interactions.hideStatCounts) "" else interactions.content.watchedCount.toString(),
                iconTintColor = template.watchedButtonIconUnpressedColor,
                onClick = {}
            )
        }

        // The members label is shown as membersCount directly and ignores hideStatCounts. Clicking
        // it navigates to the members list for contentId.
        if (interactions.showMemberButtonContent) {
            IconTextButton(
                modifier = Modifier,
                painter = template.membersButtonIconUnpressed,
                textValue = interactions.membersCount,
                iconTintColor = template.membersButtonIconUnpressedColor,
                onClick = { interactions.navigationSettings.toMembersList(
                    MembersListParameters(
                        contentId = interactions.contentId
                    )
                ) }
            )
        }

        // The checked state here comes from interactions.isFavorited, while the post overflow menu
        // picks its favourite label from content.isFavorite.
        if (interactions.showFavoriteButtonContent) {
            IconTextButton(
                painter = template.favoriteButtonIconUnpressed,
                checkedPainter = template.favoriteButtonIconPressed,
                isChecked = interactions.isFavorited,
                textValue = if (interactions.hideStatCounts) "" else interactions.content.favoriteCount.toString(),
                iconTintColor = template.favoriteButtonIconUnpressedColor,
                checkedIconTintColor = template.favoriteButtonIconPressedColor,
                onClick = {
                    interactions.performFavorite(
                        context,
                        interactions.content
                    )
                },
            )
        }
    }
}

/**
 * Lays out the post's shared Buttons, an empty filler and a 40dp overflow menu button in one row.
 * The menu's options depend on whether the post belongs to the viewer.
 */
@ExperimentalMaterialApi
@Composable
fun ButtonsWithOverflow(
    interactions: IContentDetailSocialInteractions,
    post: IContentHeaderTextPost
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        val context = LocalContext.current

        // Buttons is unweighted and takes half the row. The weighted empty Box then takes what is
        // left after the 40dp menu button and its 1dp padding on each side. On a 360dp row that is
        // 180dp for Buttons, 42dp for the menu and 138dp of filler, which pushes the menu to the
        // end.
        Buttons(modifier = Modifier.fillMaxWidth(0.5f), interactions)

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {}

        // stringResource is composable, so the labels are read here during composition and
        // captured by the onClick lambda, which is not composable.
        val cancel = stringResource(id = R.string.cancel)
        val contentDelete = stringResource(id = R.string.delete)
        // capitalize with the current locale upper-cases only the first character of each label.
        val favorite = stringResource(R.string.add_favorite).capitalize(Locale.current)
        val unfavorite = stringResource(R.string.unfavorite).capitalize(Locale.current)

        // Each click builds a new options dialog whose dismiss button shows the cancel text. The
        // Column below is its body.
        IconButton(
            onClick = {
                Utility.showBasicOptionsDialog(
                    context = context,
                    dismissText = cancel
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Ownership is read from the post's content. The owner sees only Delete,
                        // which calls post.performDeleteTextPost with interactions.content.
                        // Everyone else sees Flag and a favourite toggle.
                        if (post.content.isContentOwner) {
                            Utility.SimpleBasicOptionsButton(
                                context = context,
                                title = contentDelete,
                                onClick = { post.performDeleteTextPost(context, interactions.content) }
                            )
                        } else {
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 20.dp),
                                context = context,
                                title = stringResource(R.string.flag),
                                onClick = { interactions.performFlagContent(context, interactions.content) }
                            )
                            // The label is chosen when the dialog composes. If content.isFavorite
                            // is true it reads as unfavorite, otherwise as add favourite. Either
                            // way the click calls performFavorite.
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 20.dp),
                                context = context,
                                title = if (interactions.content.isFavorite) unfavorite else favorite,
                                onClick = { interactions.performFavorite(context, interactions.content) }
                            )
                        }
                    }
                }
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 1.dp, vertical = 1.dp)
                .size(40.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_basic_options_dialog_menu_button),
                contentDescription = null
            )
        }
    }
}

/**
 * Custom-list variant of the overflow row. Everyone sees the two watchlist entries. Owners also
 * get Edit, and others get a flag option.
 */
@ExperimentalMaterialApi
@Composable
fun ButtonsWithOverflowCustomList(
    interactions: IContentDetailSocialInteractions
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        val context = LocalContext.current

        // Here Buttons takes weight(1f), so it fills all the width left after the 40dp menu
        // button, not half the row as in the post layout.
        Buttons(modifier = Modifier.weight(1f), interactions)

        val cancel = stringResource(id = R.string.cancel)
        val contentFlagList = stringResource(id = R.string.flag_list)
        val addToWatchlist = stringResource(id = R.string.add_to_watchlist)
        val createNewWatchlist = stringResource(id = R.string.create_new_watchlist)
        // Only the edit label is capitalized; the other labels are used exactly as the resources
        // provide them.
        val contentEdit = stringResource(id = R.string.edit).capitalize(Locale.current)

        IconButton(
            onClick = {
                Utility.showBasicOptionsDialog(
                    context = context,
                    dismissText = cancel
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Opens content selection for the current account, passing a copy of this
                        // list's item ids. The task type is AddContentToSelection as a string.
                        // Choices are limited to the custom-list content type with the "MINE"
                        // filter, so the user picks one of their own lists to receive these items.
                        Utility.SimpleBasicOptionsButton(
                            modifier = Modifier.padding(vertical = 20.dp),
                            context = context,
                            title = addToWatchlist,
                            onClick = { interactions.navigationSettings.toContentSelection(
                                ContentSelectionParameters(
                                    contentOwnerId = AccountHelp.accountId(),
                                    contentIds = interactions.content.customListMetadata.listIds.toList(),
                                    selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                    selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                    selectionFilterTypes = listOf("MINE")
                                )
                            ) }
                        )
                        // Opens list management in CREATE mode, seeded with the same item ids, so
                        // the new list starts with this list's items.
                        Utility.SimpleBasicOptionsButton(
                            modifier = Modifier.padding(vertical = 20.dp),
                            context = context,
                            title = createNewWatchlist,
                            onClick = { interactions.navigationSettings.toCustomListManagement(
                                DefaultNavigateToCustomListManagementParameters(
                                    managementMode = ContentManagementMode.CREATE,
                                    listItemIds = interactions.content.customListMetadata.listIds.toList()
                                )
                            ) }
                        )
                        // The owner gets Edit, which opens list management in EDIT mode and passes
                        // albumId as customListId. Non-owners instead get the flag-list option,
                        // which calls performFlagContent like the post menu does.
                        if (interactions.content.isContentOwner) {
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 20.dp),
                                context = context,
                                title = contentEdit,
                                onClick = {
                                    interactions.navigationSettings.toCustomListManagement(
                                        DefaultNavigateToCustomListManagementParameters(
                                            customListId = interactions.content.albumId,
                                            managementMode = ContentManagementMode.EDIT
                                        )
                                    )
                                }
                            )
                        } else {
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 20.dp),
                                context = context,
                                title = contentFlagList,
                                onClick = { interactions.performFlagContent(context, interactions.content) }
                            )
                        }
                    }
                }
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 1.dp, vertical = 1.dp)
                .size(40.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_basic_options_dialog_menu_button),
                contentDescription = null
            )
        }
    }
}
