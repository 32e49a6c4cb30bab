/*
 * Holds the application's remote configuration as one immutable Kotlin data class that Gson fills
 * from a JSON object, with each property bound to a JSON key through @SerializedName rather than
 * through its Kotlin name. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor; Gson can build the object through it, and keys absent from the JSON
 * then keep the defaults listed here. Many properties are per-screen blocks of the same response
 * type, along with menu entries, refresh intervals and asset links. Being a data class, equality
 * and hashing cover every declared property, nested blocks included, each compared by its own
 * equals. After an instance is built, a caller can invoke orderItems, which asks a fixed subset of
 * the screen blocks to sort their categories.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("hideAudienceIdsSubtitle") val hideAudienceIdsSubtitle: List<Long> = emptyList(),
    @SerializedName("hideStatsCounts") val hideStatCounts: Boolean = false,
    @SerializedName("userProfileDefaultImageAssetId") val userProfileDefaultImageAssetId: Long = -1,
    @SerializedName("userProfileInterestsAssetUrl") val userProfileInterestsAssetUrl: String = "",
    @SerializedName("brandBackgroundImageAssetUrl") val brandBackgroundImageAssetUrl: String = "",
    @SerializedName("charityBackgroundImageAssetUrl") val charityBackgroundImageAssetUrl: String = "",
    @SerializedName("notificationRefreshInterval") val notificationRefreshIntervalSec: Long = 30,//seconds
    @SerializedName("consumerWebAppDownloadImages") val consumerWebAppDownloadImages: List<String> = emptyList(),
    @SerializedName("iOSDownloadLink") val iOSDownloadLink: String = "",
    @SerializedName("androidDownloadLink") val androidDownloadLink: String = "",
    @SerializedName("iOSImpressionUrl") val iOSImpressionUrl: String = "",
    @SerializedName("androidImpressionUrl") val androidImpressionUrl: String = "",
    @SerializedName("applicationInvitePageUrl") val applicationInvitePageUrl: String = "",
    @SerializedName("mobileWebHomeViewHeaderAd") val mobileWebHomeViewHeaderAd: String = "",
    @SerializedName("desktopWebHomeViewHeaderAd") val desktopWebHomeViewHeaderAd: String = "",
    @SerializedName("chatRefreshInterval") val chatRefreshIntervalSec: Int = 5, //seconds
    @SerializedName("chatListRefreshInterval") val chatListRefreshInterval: Int = 10,
    @SerializedName("mediaLibraryFilterAudiences") val mediaLibraryFilterAudiences: Map<String, Long> = emptyMap(),
    @SerializedName("quizLevelAssets") val quizLevelAssets: List<String> = emptyList(),
    @SerializedName("homeTabItemName") val homeTabItem: String = "",
    @SerializedName("homeview") val homeView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("feedview") val feedView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseview") val browseView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("profileview") val profileView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("categorydetailview") val categoryDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("stardetailview") val starDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("branddetailview") val brandDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("charitiesdetailview") val charityDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("episodesdetailview") val episodesDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("seriesdetailview") val seriesDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("seasonsdetailview") val seasonsDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("groupdetailview") val groupDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("customlistdetailview") val customListDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("playlistdetailview") val playListDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("newsdetailview") val newsDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("quizdetailview") val quizDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("eventdetailview") val eventDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("productdetailview") val productDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("retailerdetailview") val retailerDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("influencerdetailview") val influencerDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("badgesview") val badgeView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsecategories") val browseCategories: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsestars") val browseStars: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseseries") val browseSeries: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsebrands") val browseBrands: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsecharities") val browseCharities: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseseasons") val browseSeasons: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsegroups") val browseGroups: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsecustomlists") val browseCustomLists: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsenews") val browseNews: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsequiz") val browseQuizzes: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsetopics") val browseTopics: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseinfluencers") val browseInfluencers: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsetextposts") val browseTextposts: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseteams") val browseTeams: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("teamdetailview") val teamDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("marketplace") val marketplace: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("events") val events: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseperks") val browsePerks: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("leaderboardview") val leaderboardView: HardcodedLeaderboardAdResponse = HardcodedLeaderboardAdResponse(),
    @SerializedName("moreShareTheApp") val moreShareTheApp: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreChat") val moreChat: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreLeaderboard") val moreLeaderboard: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreSettings") val moreSettings: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreWallet") val moreWallet: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("morePayment") val morePayment: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreXiFY") val moreXiFY: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreAchievements") val moreAchievements: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("morePeople") val morePeople: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreCourses") val moreCourses: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreTransactions") val moreTransactions: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreUpgradeAccount") val moreUpgradeAccount: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreSchedule") val moreSchedule: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreTBWSPayment") val moreTBWSPayment: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreTBWSActivity") val moreTBWSActivity: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreNotes") val moreNotes: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("quizScoreRules") val quizScoreRules: ScoringRules = ScoringRules(),
    @SerializedName("universalSectionOrder") val universalSectionOrder: List<HardcodedCategoryResponse> = emptyList(),
    @SerializedName("quizLevelAssetsClickable") val quizLevelAssetsClickable: QuizLevelAssetsClickable = QuizLevelAssetsClickable(),
    @SerializedName("universalExploreOrder") val universalExploreOrder: UniversalExploreResponse = UniversalExploreResponse(),
    @SerializedName("streamingProviders") val streamingProviders: StreamingProvidersResponse = StreamingProvidersResponse(),
    @SerializedName("badgeFileUrl") val badgeFileUrl: String = "",
    @SerializedName("configId") val configId: Long = -1,
    @SerializedName("leaderboardListView") val leaderboardList: List<HardcodedLeaderboardAdResponse> = emptyList(),
    @SerializedName("appContentCategoryId") val appContentCategoryId: Long = -1,
    @SerializedName("appContentFilterId") val appContentFilterId: Long = -1,
    @SerializedName("multiverseProviders") val multiverseProviders: MultiverseProvidersResponse = MultiverseProvidersResponse(),
    @SerializedName("propertiesAssetUrl") val propertiesAssetUrl: String = "",
    @SerializedName("textPostAssets") val textPostAssets: List<String> = emptyList(),
    @SerializedName("badgesDefaultImages") val badgesDefaultImages: List<String> = emptyList(),
    @SerializedName("homeInterstitialAds") val homeInterstitialAds: AdItems = AdItems(emptyList(), false),
    @SerializedName("reservationInterstitialAd") val reservationInterstitialAd: AdItem = AdItem(-1L),
    @SerializedName("reservationsCheckIntervalHours") val reservationsCheckIntervalHours: Int = -1,
    @SerializedName("livestreamAlbumIds" ) val liveStreamInfoList: List<LiveStreamInfo> = listOf(),
    @SerializedName("livestreamConfig" ) val liveStreamConfig: LiveStreamConfigResponse = LiveStreamConfigResponse(),
    @SerializedName("marketWidget" ) val marketWidget: MarketWidgetInfo = MarketWidgetInfo(-1, false, "The Market", "BTC"),
    @SerializedName("exploreButtonsRowsCount" ) val exploreButtonsRowsCount: Int = 1,
    @SerializedName("exploreWidgetButtonSizes" ) val exploreWidgetButtonSizes: ExploreWidgetButtonSize = ExploreWidgetButtonSize(),
    @SerializedName("moreLinkItems" ) val moreLinkItems: MoreLinkItems = MoreLinkItems(),
    @SerializedName("linkedAccountAudienceId" ) val linkedAccountAudienceId: Long = -1,
    @SerializedName("marketplaceSectionOrder" ) val marketplaceSectionOrder: MarketplaceSectionOrder = MarketplaceSectionOrder(),
    @SerializedName("scheduleViewConfig" ) val scheduleViewConfig: ScheduleViewConfig = ScheduleViewConfig()
) {
    // Returns nothing, and every property it touches is a val, so any reordering it causes happens
    // inside the referenced response objects through sortCategories, not by replacing properties
    // of this config. Each default HardcodedCategoryAdResponse() is a new object built on each
    // construction, so sorting one screen's default block never reaches another's. Because data
    // class copy is shallow, a copy made with copy() shares these nested objects with its source,
    // so calling this on either one affects what both see if sortCategories changes state in
    // place. Nothing in this class calls it, so a parsed instance keeps its parsed order until a
    // caller does.
    fun orderItems() {
        // Fifteen blocks are sorted, in this order: the four main screens, then five detail views,
        // then six browse lists. The rest, such as seriesDetailView, seasonsDetailView, the later
        // detail views, the later browse lists, marketplace, events, leaderboardView and the more
        // entries, stay in the order the JSON gave.
        homeView.sortCategories()
        feedView.sortCategories()
        browseView.sortCategories()
        profileView.sortCategories()
        // categoryDetailView through episodesDetailView are the only detail views sorted;
        // seriesDetailView, declared right after episodesDetailView, is not among them.
        categoryDetailView.sortCategories()
        starDetailView.sortCategories()
        brandDetailView.sortCategories()
        charityDetailView.sortCategories()
        episodesDetailView.sortCategories()
        // Sorting of the browse lists starts at browseCategories and stops at browseSeasons;
        // browseGroups and the browse blocks after it, such as browseNews or browseTeams, are not
        // sorted here.
        browseCategories.sortCategories()
        browseStars.sortCategories()
        browseSeries.sortCategories()
        browseBrands.sortCategories()
        browseCharities.sortCategories()
        // After this last call the method ends without reporting whether anything moved. If one
        // sortCategories call throws, the blocks before it stay sorted and the ones after it stay
        // untouched, because nothing here catches the exception or undoes earlier calls.
        browseSeasons.sortCategories()
    }
}
