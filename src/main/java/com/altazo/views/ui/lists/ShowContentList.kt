/*
 * Shows a horizontally scrolling row of paged source items and picks a card composable for each
 * item based on what it holds. ShowContentList walks a LazyPagingItems source, skips slots whose
 * item is still null, and passes each loaded item to ShowContentCard with a key built from the
 * item's position and the row's index. ShowContentCard checks the ad, create-content and validity
 * flags in that order, then branches on the runtime type of the item's content, and for Content on
 * its type, to one of the card cells. Cases that match no card draw nothing.
 * ShowVerticalContentCard handles only ads and FeedSourceItem entries. Card paths that take a
 * repository force-unwrap it from ISourceRepositories, so that repository must be non-null
 * whenever such an item appears.
 */
package com.altazo.views.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.card.ActivityCardCell
import com.altazo.views.ui.card.BadgeCard
import com.altazo.views.ui.card.CustomListCardCell
import com.altazo.views.ui.card.GenericCardCell
import com.altazo.views.ui.card.GroupCardCell
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.card.NewsListCardCell
import com.altazo.views.ui.card.PostCardCell
import com.altazo.views.ui.card.QuizCardCell
import com.altazo.views.ui.card.RetailerLocationCardCell
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.RandomImageProvider
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultBadgesEarnedParameters
import com.altazo.views.ui.utility.RetryFailedLoads

/**
 * The caller owns rowLazyListState, so the row's scroll position is kept outside this composable.
 * index is mixed into each ad key so that ads at the same position in different rows get different
 * keys.
 */
@Composable
fun ShowContentList(viewModel: IListContentNavigable, viewModelContentDisplay: IDisplayContent, viewModelRepositories: ISourceRepositories,stringResourceProvider: IStringResourceProvider,loggInUserProvider: ILoggedInUserProvider,lazyPagedItems: LazyPagingItems<ISourceItem>, rowLazyListState: LazyListState, index: Int, parentContentAlbumId: Long = -1, assets: ISuppliesAdditionalAssets? = null, displayLocation: IDisplayLocation.DisplayLocation) {


    // The whole row, including the retry call, is emitted only when hasItems accepts the current
    // item count. Otherwise this composable draws nothing.
    if (hasItems(lazyPagedItems.itemCount))
    {
        // RetryFailedLoads gets the same LazyPagingItems instance that feeds the row below.
        RetryFailedLoads(lazyPagedItems)

        // defaultMinSize holds the row at least Constants.CARD_CELL_HEIGHT tall, even while the
        // cards are still empty or loading.
        LazyRow(
            state = rowLazyListState,
            contentPadding = PaddingValues(0.dp, 5.dp,0.dp,5.dp),
            horizontalArrangement = Arrangement.Start,

            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = Constants.CARD_CELL_HEIGHT),

            ) {

            // One lazy slot is created per item count. Reading lazyPagedItems[itemIndex] is the
            // Paging access that can trigger further page loads, and a slot whose item is still
            // null renders nothing.
            items(count = lazyPagedItems.itemCount)
            { itemIndex ->
                lazyPagedItems[itemIndex]?.let {
                    // Example: the item at position 3 in row 2 gets the ad key "x3y2".
                    ShowContentCard(sourceItem = it, adKey = "x${itemIndex}y$index", viewModel.navigationSettings, viewModelRepositories, viewModelContentDisplay, displayLocation = displayLocation, assets = assets,stringResourceProvider , loggedInUserProvider= loggInUserProvider)

                }
            }

        }
    }

}


/**
 * The branch order sets precedence: an item flagged both as an ad and as create-content renders as
 * an ad, and validity is checked only for items that are neither.
 */
@Composable
public fun ShowContentCard(sourceItem: ISourceItem,adKey: String = "", navigationSettings: MasterNavigationSettings, repositories: ISourceRepositories,contentDisplay: IDisplayContent, displayLocation: IDisplayLocation.DisplayLocation, assets: ISuppliesAdditionalAssets? = null,stringResourceProvider: IStringResourceProvider,loggedInUserProvider: ILoggedInUserProvider ) {

    if (sourceItem.isAd)
    {


        // Ads in this row always report a Usage category, RowAd type and Clicked action, with the
        // section taken from contentDisplay.
        AdCardCell(
            key = adKey,
            adNavigationSettings = navigationSettings,
            missionId = sourceItem.ad_mission_id,
            adType = sourceItem.ad_type,
            adRepository = repositories.adRepository!!,
            analytic = Analytic(category =Category.Usage,section = contentDisplay.section, type = Type.RowAd, action =Action.Clicked )
        )
    }
    else if (sourceItem.isCreateContent)
    {
        // Create-content items are mapped to a Type from their createContentType rather than from
        // their content object.
        val contentType = Content.getTypeFromContentType(sourceItem.createContentType)

        when (contentType)
        {
            Type.TopicCategory ->{
            }
            Type.Brand ->{
            }

            Type.Charity->{

            }

            Type.News->{

            }

            Type.CustomList->{

            }

            Type.Category->{

            }

            else -> {}
        }
    }

    else if (sourceItem.isValid())
    {
        // The branch follows the runtime class of the content, and the first matching branch wins.
        when (sourceItem.content)
        {
            is RetailerLocation -> {
                // A RetailerLocation is wrapped in a Content before it is handed to its card.
                val content = Content((sourceItem.content as RetailerLocation))
                RetailerLocationCardCell(
                    navigationSettings = navigationSettings,
                    content = content,
                    contentRepository =  repositories.contentRepository!!,
                    activityRepository = repositories.activityRepository!!,
                    stringResourceProvider = stringResourceProvider,
                    contentDisplay = contentDisplay,
                    displayLocation = displayLocation
                )
            }
            is Offer ->{


                // Only event, product and media offers get a card
                val offer = (sourceItem.content as Offer)
                // Any other offer type falls to the empty else branch and shows no card.
                when (offer.contentType) {
                    OfferType.EVENT, OfferType.PRODUCT, OfferType.MEDIA -> {
                        // The offer is wrapped in a Content so that it can use the same generic
                        // card as Content items. Cover images come from assets, or an empty list
                        // when assets is null.
                        val content = Content(offer)
                        GenericCardCell(
                            contentDetailNavigationSettings = navigationSettings,
                            content = content,
                            contentRepository =  repositories.contentRepository!!,
                            activityRepository = repositories.activityRepository!!,
                            stringResourceProvider = stringResourceProvider,
                            contentDisplay = contentDisplay,
                            displayLocation = displayLocation,
                            optionalCoverAssetUrls = assets?.optionalCoverImages ?: emptyList()
                        )
                    }
                    else ->{
                    }
                }
            }

            is Activity ->{
                // editable is passed as null here, whereas the vertical variant passes its view
                // model.
                ActivityCardCell(
                    activityNavigationSettings = navigationSettings,
                    activity = (sourceItem.content as Activity),
                    activityRepository = repositories.activityRepository!!,
                    loggedInUserProvider = loggedInUserProvider,
                    contentDisplay = contentDisplay,
                    editable = null,
                    optionalCoverAssetUrls = contentDisplay.optionalActivityCoverImageUrls
                )
            }

            is AchievementBadgeDataModel ->{


                // Each badge card is a fixed 100dp wide with 5dp padding on each side, so it takes
                // 110dp of row width. Covers are drawn from badgeImageUrls, or from an empty list
                // when assets is null.
                BadgeCard(
                    modifier = Modifier
                        .width(100.dp)
                        .padding(horizontal = 5.dp),
                    badge = (sourceItem.content as AchievementBadgeDataModel),
                    verticalPadding = 5.dp,
                    optionalCoverAssetUrls = RandomImageProvider(assets?.badgeImageUrls ?: emptyList())){
                    // A click opens the badges-earned screen with a one-element list holding only
                    // this badge, and onSheet is false.
                    navigationSettings.toBadgesEarned(DefaultBadgesEarnedParameters( badges = listOf((sourceItem.content as AchievementBadgeDataModel)), onSheet = false))
                }
            }

            is Content ->{

                val content = (sourceItem.content as Content)
                // For plain Content, the card is chosen by the content's type field.
                when (content.type)
                {
                    // Activity and Post content is converted with Activity.from so it can share
                    // the activity card used for Activity objects above.
                    Type.Activity, Type.Post ->{

                         ActivityCardCell(
                            activityNavigationSettings = navigationSettings,
                             activity = Activity.from(content),
                            activityRepository = repositories.activityRepository!!,
                            loggedInUserProvider = loggedInUserProvider,
                            contentDisplay = contentDisplay,
                            editable = null,
                            optionalCoverAssetUrls = contentDisplay.optionalActivityCoverImageUrls
                        )
                    }
                    Type.Group ->{
                        // The group card takes no displayLocation or cover asset list.
                        GroupCardCell(navigationSettings,content, contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider, contentDisplay= contentDisplay)

                    }



                    // All of these types share the generic card, with covers from assets or an
                    // empty list when assets is null.
                    Type.TopicPost, Type.TopicCategory, Type.Topic, Type.Product, Type.Media, Type.Event, Type.Influencer, Type.Instructor, Type.Team -> {

                        GenericCardCell(
                            contentDetailNavigationSettings = navigationSettings,
                            content = content,
                            contentRepository =  repositories.contentRepository!!,
                            activityRepository = repositories.activityRepository!!,
                            stringResourceProvider = stringResourceProvider,
                            contentDisplay = contentDisplay,
                            displayLocation = displayLocation,
                            optionalCoverAssetUrls = assets?.optionalCoverImages ?: emptyList()
                        )
                    }

                    Type.CustomList ->{
                        CustomListCardCell(navigationSettings,content, contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider, contentDisplay= contentDisplay)
                    }

                    Type.News ->{
                       NewsListCardCell(navigationSettings,content, contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider, contentDisplay= contentDisplay)
                    }

                    Type.Quiz ->{
                        // Quiz covers come from contentDisplay.optionalCoverImageUrls, not from
                        // assets.
                        QuizCardCell(navigationSettings,content, contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider, contentDisplay= contentDisplay, optionalCoverAssetUrls = contentDisplay.optionalCoverImageUrls )
                    }

                    // Undefined content gets the same generic card and arguments as the typed
                    // cases above.
                    Type.Undefined ->{
                        GenericCardCell(
                            contentDetailNavigationSettings = navigationSettings,
                            content = content,
                            contentRepository =  repositories.contentRepository!!,
                            activityRepository = repositories.activityRepository!!,
                            stringResourceProvider = stringResourceProvider,
                            contentDisplay = contentDisplay,
                            displayLocation = displayLocation,
                            optionalCoverAssetUrls = assets?.optionalCoverImages ?: emptyList()
                        )
                    }

                    // These types are matched explicitly but produce no card in this row.
                    Type.MultiChat, Type.SingleChat, Type.Badge, Type.Star, Type.Seasons, Type.Series, Type.Home, Type.Profile ,Type.OverallAd,Type.RowAd,Type.Question , Type.Feed, Type.Browse, Type.Featured, Type.RetailerLocation, Type.Episode ,Type.GroupChat, Type.HeaderAd -> {

                    }

                    else -> {

                    }


                }
            }

            else -> {

            }

        }
    }

}

/**
 * There is no dispatch on content type here. An item that is neither an ad nor a FeedSourceItem
 * draws nothing, and mainViewModel is passed on as the post's editor.
 */
@Composable
public fun ShowVerticalContentCard(sourceItem: ISourceItem,adKey: String = "", navigationSettings: MasterNavigationSettings, repositories: ISourceRepositories,contentDisplay: IDisplayContent,loggedInUserProvider: ILoggedInUserProvider,mainViewModel: IActivityEditable ) {
    if (sourceItem.isAd)
    {
        // Ads use the same RowAd Clicked analytic as in the horizontal row.
        AdCardCell(
            key = adKey,
            adNavigationSettings = navigationSettings,
            missionId = sourceItem.ad_mission_id,
            adType = sourceItem.ad_type,
            adRepository = repositories.adRepository!!,
            analytic = Analytic(category = Category.Usage,section = contentDisplay.section, type = Type.RowAd, action =Action.Clicked )
        )
    }

    else if (sourceItem is FeedSourceItem)
    {

        // The is-check smart-casts sourceItem to FeedSourceItem, which is what allows its activity
        // to be read here.
        PostCardCell(activityNavigationSettings = navigationSettings, activity = sourceItem.activity, activityRepository = repositories.activityRepository!!, loggedInUserProvider = loggedInUserProvider, contentDisplay = contentDisplay, editable = mainViewModel)


    }

}
