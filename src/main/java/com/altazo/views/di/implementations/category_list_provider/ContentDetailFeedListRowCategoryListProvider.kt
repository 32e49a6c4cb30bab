/*
 * Chooses the detail-screen section of the app config whose row categories a content detail feed
 * shows. The three-argument overload checks the playlist flag first. It then maps each content
 * Type to its detail-view property and returns a fresh default response for types that have no
 * detail section. The single-argument overload always returns a default.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type

class ContentDetailFeedListRowCategoryListProvider :
    IContentDetailFeedRowCategoryListProvider {

    /**
     * With only the config there is nothing to select by, so a newly built default response is
     * returned rather than null.
     */
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse? {
        return HardcodedCategoryAdResponse()
    }

    override fun getRowCategoryList(
        appAdResponse: AppConfig,
        contentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse? {
        // The playlist flag wins over the type: a Series with contentAsPlaylist true returns
        // playListDetailView, not seriesDetailView.
        if (contentAsPlaylist)
            return appAdResponse.playListDetailView
        else
            return when (contentType) {
                Type.Brand -> appAdResponse.brandDetailView
                Type.Category -> appAdResponse.categoryDetailView
                Type.Star -> appAdResponse.starDetailView
                Type.Influencer -> appAdResponse.influencerDetailView
                Type.Series -> appAdResponse.seriesDetailView
                Type.Seasons -> appAdResponse.seasonsDetailView
                Type.Group -> appAdResponse.groupDetailView
                // Types with no detail section, such as TopicCategory, Post and the chat and ad
                // types, get a new default object, so the result for them is never null.
                Type.TopicCategory -> HardcodedCategoryAdResponse()
                Type.Post -> HardcodedCategoryAdResponse()
                Type.Quiz -> appAdResponse.quizDetailView
                Type.News -> appAdResponse.newsDetailView
                Type.Profile -> HardcodedCategoryAdResponse()
                Type.Activity -> HardcodedCategoryAdResponse()
                Type.Home -> HardcodedCategoryAdResponse()
                Type.Featured -> HardcodedCategoryAdResponse()
                Type.Browse -> HardcodedCategoryAdResponse()
                Type.TopicPost -> HardcodedCategoryAdResponse()
                Type.CustomList -> appAdResponse.customListDetailView
                Type.Topic -> HardcodedCategoryAdResponse()
                Type.Event -> HardcodedCategoryAdResponse()
                Type.Badge -> HardcodedCategoryAdResponse()
                Type.Feed -> HardcodedCategoryAdResponse()
                Type.Undefined -> HardcodedCategoryAdResponse()
                // Episode is the only type that reads a config property here while the browse
                // provider returns a default for it.
                Type.Episode -> appAdResponse.episodesDetailView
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
                Type.Charity -> appAdResponse.charityDetailView
                Type.Team -> appAdResponse.teamDetailView
            }
    }
}
