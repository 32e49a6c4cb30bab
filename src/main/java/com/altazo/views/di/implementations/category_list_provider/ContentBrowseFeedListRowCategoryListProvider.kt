/*
 * Maps a content type to the browse-screen section of the app config that lists its row
 * categories. The three-argument overload picks one config property per Type. Types without a
 * browse section fall back to a fresh default object. The single-argument overload always returns
 * a default.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type

class ContentBrowseFeedListRowCategoryListProvider :
    IContentDetailFeedRowCategoryListProvider {

    /**
     * Without a content type there is no section to choose, so a freshly constructed default
     * response is returned instead of null.
     */
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse? {
        return HardcodedCategoryAdResponse()
    }

    override fun getRowCategoryList(
        appAdResponse: AppConfig,
        contentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse? {
        // The when is used as an expression and has no else branch, so it must name every Type
        // value; a new Type value stops compilation until it gets a branch here.
        return when (contentType) {
            Type.Brand -> appAdResponse.browseBrands
            Type.Category -> appAdResponse.browseCategories
            Type.Star -> appAdResponse.browseStars
            Type.Influencer -> appAdResponse.browseInfluencers
            Type.Series -> appAdResponse.browseSeries
            Type.Seasons -> appAdResponse.browseSeasons
            Type.Group -> appAdResponse.browseGroups
            Type.TopicCategory -> appAdResponse.browseTopics
            Type.Post -> appAdResponse.browseTextposts
            Type.Quiz -> appAdResponse.browseQuizzes
            Type.News -> appAdResponse.browseNews
            // Several types share one section: Activity and Feed both read feedView, Home reads
            // browseGroups just like Group, and TopicCategory, TopicPost and Topic all read
            // browseTopics.
            Type.Profile -> appAdResponse.profileView
            Type.Activity -> appAdResponse.feedView
            Type.Home -> appAdResponse.browseGroups
            Type.Featured -> appAdResponse.homeView
            Type.Browse -> appAdResponse.browseView
            Type.TopicPost -> appAdResponse.browseTopics
            Type.CustomList -> appAdResponse.browseCustomLists
            Type.Topic -> appAdResponse.browseTopics
            Type.Event -> appAdResponse.events
            Type.Badge -> appAdResponse.badgeView
            Type.Feed -> appAdResponse.feedView
            // From Undefined through Generic each type gets a new default
            // HardcodedCategoryAdResponse, so these types never yield null even though the return
            // type allows it.
            Type.Undefined -> HardcodedCategoryAdResponse()
            Type.Episode -> HardcodedCategoryAdResponse()
            Type.SingleChat -> HardcodedCategoryAdResponse()
            Type.GroupChat -> HardcodedCategoryAdResponse()
            Type.MultiChat -> HardcodedCategoryAdResponse()
            Type.Question -> HardcodedCategoryAdResponse()
            Type.HeaderAd -> HardcodedCategoryAdResponse()
            Type.OverallAd -> HardcodedCategoryAdResponse()
            Type.RowAd -> HardcodedCategoryAdResponse()
            Type.Product -> HardcodedCategoryAdResponse()
            Type.Media -> HardcodedCategoryAdResponse()
            Type.RetailerLocation -> HardcodedCategoryAdResponse()
            Type.Instructor -> HardcodedCategoryAdResponse()
            Type.Generic -> HardcodedCategoryAdResponse()
            Type.Charity -> appAdResponse.browseCharities
            Type.Team -> appAdResponse.browseTeams
        }
    }
}
