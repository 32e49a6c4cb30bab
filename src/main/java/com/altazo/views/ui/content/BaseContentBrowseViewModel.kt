/*
 * Backs a content browse screen by building a list of ContentDetailRowContent rows from ad
 * configuration, app config, the universal section order and explore settings. Both refresh and
 * loadFeed clear contentList and launch loadFeedContent in viewModelScope. That method fetches the
 * user, ad and explore data, then adds the header ad, market widget and explore rows. It then adds
 * the section rows through createContentList, with overall ads placed between them by frequency,
 * sorts everything by order and refreshes each row's paging items. The isRefreshing flag comes
 * from the delegated refreshable; it keeps a second load from starting while one runs and is
 * cleared only at the end of loadFeedContent. Section rows get factory objects built with this
 * view model, along with searchValue and the chosen account id as they stand when the row is
 * created.
 */
package com.altazo.views.ui.content

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility.settingsDataStore
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse
import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.MarketWidgetInfo
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.paging.pack.PackSourceKey
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.help.TextHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AchievementSearchResponse
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Abstract base in which adInfoProvider and the SavedStateHandle are required and every other
 * dependency is optional. Every row that loadFeedContent or createContentList creates reads
 * activityRepository with !!, so loading requires a non-null activityRepository. Lazy list state
 * and refresh state come from DefaultLazyListState and DefaultRefreshable by delegation.
 */
abstract class BaseContentBrowseViewModel(
    internal val adInfoProvider: IAdInfoProvider,
    override val activityRepository: ActivityRepository? = null,
    override val contentRepository: ContentRepository? = null,
    override val adRepository: AdRepository? = null,
    val achievementRepository: AchievementRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    val offerRepository : OfferRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val retailerRepository: RetailerRepository? = null,
    internal val stringResourceProvider : IStringResourceProvider? = null,
    final override val loggedInUserProvider: ILoggedInUserProvider? = null,
    internal val universalExploreProvider: IUniversalExploreProvider? = null,
    val interstitialProvider: IInterstitialProvider? = null,
    internal val dbHelper : DatabaseHelper? = null,
    savedStateHandle: SavedStateHandle
)
    : ViewModel(),
    IDisplayContent,
    ILazyListState by DefaultLazyListState(),
    IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelScope,
    IViewModelSection,
    IViewModelUniversalExplore,
    IViewModelResumable,
    IViewModelGuestAccountable,
    ISuppliesAdditionalAssets,
    IActivityEditable
        {

    // region class fields and attributes
    lateinit var outerNavigationSettings: MasterNavigationSettings

    // Must be assigned before it is first read; in Kotlin, reading a lateinit property before
    // assignment throws UninitializedPropertyAccessException.
    lateinit override var navigationSettings: MasterNavigationSettings
    // Replaced at the start of each load by adInfoProvider.getAdInformation for the current type;
    // its header, overall and categories parts decide which ad and section rows are built.
    var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(
        HardcodedCategoryAdResponse()
    )

    // Read by the universal section rows and for the albumIds of category rows; only active
    // entries, sorted by order, are used in both places.
    var universalSectionOrderList: List<HardcodedCategoryResponse> by mutableStateOf(
       emptyList()
    )

    // A snapshot state list, so Compose sees each add, clear and sort; loadFeed clears it before
    // every rebuild.
    var contentList: MutableList<ContentDetailRowContent> = mutableStateListOf()
    var isLoading by mutableStateOf(false)
    override var showRowHeaders by mutableStateOf(true)
    override var listVisibilityChanged by mutableStateOf(false)
    // Becomes true after the first full load; viewed analytics are generated only while it is
    // still false.
    var hasLoadedOnce by mutableStateOf(false)

    // IDisplayContent settings
    override var section : Section = Section.Browse
    // Filled from the hideAudienceIdsSubtitleList setting on each load.
    override var hideAudienceIdsSubtitle: List<Long> = listOf()
    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")

    // Drives type, so a change here changes the section order flags, showSearch and the content
    // type given to badge rows.
    var contentType : String by mutableStateOf("")
    val type: Type
        get() = Content.CREATOR.getTypeFromContentType(contentType)
    // -1L means no owner was passed in; the init block sets it from the saved state.
    var ownerId : Long by mutableStateOf(-1L)
    // Account whose content is listed unless a custom list owner is supplied; init resolves it
    // from ownerId, then the profile_user_id argument, then the logged-in user.
    var profileViewingId : Long by mutableStateOf(-1L)
    // Replaced in loadFeedContent by the fetched user, or by User(-1L) when none comes back;
    // getCustomListIdForMapped reads its app blob.
    var accountUser : User = User(-1L)

    // pack template fields and attributes
    var packPager : Pager<PackSourceKey, PackSourceItem> by mutableStateOf(
        Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            initialKey = PackSourceKey(
                accountId = ownerId,
                start = 0,
                packType = PackType.BUILTIN,
                keyword = ""
            ),
            pagingSourceFactory = PackPagerSourceFactory(this)
        )
    )
    // Quiz screens take these from the quiz level assets setting and all other screens from the
    // text post assets setting.
    override var optionalCoverImages : List<String> = listOf()
    override var optionalActivityCoverImages : List<String> = listOf()

    // True only for Series, Star, Seasons and Group. Group also supports app config order, so a
    // Group screen builds both sets of section rows.
    val supportsUniversalSectionOrder: Boolean
        get() = when (type) {
            Type.Series,
            Type.Star,
            Type.Seasons,
            Type.Group -> true
            else -> false
        }

    // This is an exhaustive when over Type with no else branch, so adding a Type value does not
    // compile until that value is placed in one of the two groups.
    val supportsAppConfigSectionOrder: Boolean
        get() = when (type) {
            Type.Series,
            Type.Star,
            Type.Seasons,
            Type.Undefined,
            Type.Feed,
            Type.Episode,
            Type.Category,
            Type.SingleChat,
            Type.GroupChat,
            Type.MultiChat,
            Type.Question,
            Type.Topic,
            Type.TopicPost,
            Type.HeaderAd,
            Type.OverallAd,
            Type.RetailerLocation,
            Type.Generic -> false
            // Screens in this group build rows from hardcodedCategoryAds.categories; a Badge
            // screen also appends categories read from the badge file.
            Type.Group,
            Type.Brand,
            Type.Charity,
            Type.CustomList,
            Type.News,
            Type.Quiz,
            Type.Browse,
            Type.Influencer,
            Type.Home,
            Type.Featured,
            Type.Profile,
            Type.Activity,
            Type.Post,
            Type.TopicCategory,
            Type.Badge,
            Type.Event,
            Type.RowAd,
            Type.Product,
            Type.Media,
            Type.Instructor,
            Type.Team -> true
        }

    // explore widget fields and attributes
    override var universalExploreResponse: UniversalExploreResponse? by mutableStateOf(null)
    // Set to true on every load, whether or not an explore response came back.
    override var showUniversalExploreTitle: Boolean by mutableStateOf(false)
    // Starts as an empty option list with the default button size and one row, and stays that way
    // until a load receives a universal explore response.
    override var exploreOptions: ExploreOptionsDataModel by mutableStateOf(
        ExploreOptionsDataModel(emptyList<ExploreOptionResponse>(), ExploreWidgetButtonSize(), 1)
    )

    // pack/badge template fields and attributes

    override var isResuming by mutableStateOf(false)
    // Replaced on each load by the badgesDefaultAssetsList setting.
    override var badgeImageUrls: List<String> = emptyList()

    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue by mutableStateOf("")
    override var searchActive: Boolean by mutableStateOf(false)
    override var showFilterIcon: Boolean by mutableStateOf(true)
    // Holds string resource ids for the sort choices, not the display text.
    override var sortFieldList: List<Int> = mutableStateListOf(R.string.most_likes, R.string.most_popular)
    override var selectedSortIndicies: Set<Int> = setOf()
    override var descending: Boolean = true
    override var hideImeForSearch by mutableStateOf(false)
    // Started by runSearch and cancelled by stopSearch.
    val searchDelay = SearchDelayTimer(this)

    override var deletedActivity: Activity? by mutableStateOf(null)

    // maps app config section titles to the custom list type they show
    var appConfigSectionTitlesToCustomListMap: Map<String, String> = mutableStateMapOf()
    //endregion class fields and attributes

    //region init

    init {
        // Property initializers run before this block, so packPager's initial key was built while
        // ownerId was still -1L. Example: with no Content-User-Id and a profile_user_id of 42,
        // ownerId stays -1 and profileViewingId becomes 42; with neither argument, the logged-in
        // user's id is used, and without a logged-in user it stays -1.
        ownerId = savedStateHandle.get<Long>("Content-User-Id")?: -1L
        profileViewingId = ownerId
        if (profileViewingId == -1L)
            profileViewingId = savedStateHandle.get<Long>("profile_user_id") ?: -1L
        if (profileViewingId == -1L){
            loggedInUserProvider?.getLoggedInUser()?.let {
                profileViewingId = it.id
            }
        }
    }

    // endregion init

    //region interface overrides

    override val scope: CoroutineScope
        get() = viewModelScope

    // Only a call made while isResuming is false launches the interstitial check. The flag is set
    // before the launch, so a second call in the meantime does nothing.
    override fun resume() {
        if (!isResuming) {
            isResuming = true
            scope.launch {
                checkInterstitialOnResume()
            }
        }
    }

    // A refresh rebuilds the whole feed; loadFeed ignores the call if a load is already running.
    override fun refresh() {
        loadFeed()
    }



    // endregion interface overrides

    // region public methods

    val isCustomListOwnerSupplied: Boolean
        get() = type.isTypeOf(Type.CustomList) && ownerId != -1L

    // Reads packPager on each access, so a collector that took the flow before the quiz pager was
    // replaced keeps collecting the old pager's flow.
    val packs: Flow<PagingData<PackSourceItem>>
        get() = packPager.flow

    // Search is hidden only on Profile and Undefined screens.
    val showSearch: Boolean
        get() = when (type) {
            Type.Profile,
            Type.Undefined -> false
            else -> true
        }

    // isRefreshing is set and the list is cleared synchronously, before the coroutine starts, so
    // the screen empties at once and a second call during the load returns without doing anything.
    fun loadFeed() {
        if (!isRefreshing) {
            isRefreshing = true
            contentList.clear()
            viewModelScope.launch {
                loadFeedContent()
            }
        }
    }

    // Open, so subclasses can supply badges another way. Returns an empty list for a null or blank
    // url, and also when the text cannot be parsed, because any Throwable from Gson becomes null.
    open suspend fun getBadgeFileList(badgeFileUrl: String?): List<HardcodedCategoryResponse> {
        var badgeList = listOf<HardcodedCategoryResponse>()
        if (badgeFileUrl.isNullOrBlank())
            return badgeList

        // The reader runs under Dispatchers.IO, which keeps the read off the calling thread.
        val objectString = withContext(Dispatchers.IO) {
            BadgeFileUrlReader(badgeFileUrl)(this)
        }
        LogCat.i("BadgeFileContents", objectString)
        val spotlightAchievementSearchResponse = try {
            Altazo.getInstance().gson.fromJson(
                objectString,
                AchievementSearchResponse::class.java
            )
        } catch (_: Throwable) {
            null
        }
        spotlightAchievementSearchResponse?.let { search ->
            search.items?.let { items ->
                badgeList = items.map {

                    // Each achievement becomes an active badge section with its achievement id as
                    // albumId and order 99, so after sorting it comes after sections with a lower
                    // order.
                    HardcodedCategoryResponse(
                        title = it.title,
                        albumTypes = listOf(Constants.LIST_CONTENT_TYPE_BADGE),
                        active = true,
                        albumId = it.achievementId,
                        order = 99
                    )
                }
            }
        }

        return badgeList
    }

    // Adds one section row to contentList without sorting it; loadFeedContent sorts all rows once
    // they have been added.
    protected suspend fun createContentList(
        item: HardcodedCategoryResponse,
        contentType: String,
        inboundCategoryIds: List<Long> = emptyList(),
        createdContent: ISourceableContent?
    ) {
        // Held in a Ref so that the custom list mediator reads the id resolved below.
        val customListId = Ref.ObjectRef<Long?>()
        // Only on profile screens is the section title looked up in
        // appConfigSectionTitlesToCustomListMap; a mapped retailer location or team type resolves
        // to the user's favorites custom list id, and any other mapped type leaves the id null.
        if (Constants.LIST_CONTENT_TYPE_PROFILE == this.contentType) {
            appConfigSectionTitlesToCustomListMap[item.title]?.let {
               customListId.element = getCustomListIdForMapped(it, accountUser)
            }
        }
        // Offer and retailer rows get category ids merged with the application categories, while
        // topic and custom list rows get inboundCategoryIds as passed in.
        val filteredCategoryIds =
            AppCommonApplication.mergeWithApplicationCategories(inboundCategoryIds)

        val filters =
            AppCommonApplication.mergeWithApplicationFilters(emptyList())

        // Example: either products constant gives [OfferType.PRODUCT]. Any other string is split
        // on commas, and parts for which OfferType.valueOfOrNull returns null are dropped, so a
        // string with no matching part gives an empty list.
        val offerTypes = when (contentType) {
            Constants.LIST_CONTENT_TYPE_EVENTS,
            Constants.LIST_CONTENT_TYPE_EVENT -> {
                listOf(OfferType.EVENT)
            }
            Constants.LIST_CONTENT_TYPE_PRODUCTS,
            Constants.LIST_CONTENT_TYPE_PRODUCT -> {
                listOf(OfferType.PRODUCT)
            }
            Constants.LIST_CONTENT_TYPE_MEDIAS,
            Constants.LIST_CONTENT_TYPE_MEDIA -> {
                listOf(OfferType.MEDIA)
            }
            else -> {
                TextHelp.extractCommaSeparatedStrings(contentType).mapNotNull {
                    OfferType.valueOfOrNull(it)
                }
            }
        }

        // Every factory receives this view model. The row's account id is ownerId only when
        // isCustomListOwnerSupplied holds, and profileViewingId otherwise; the same test switches
        // searchFilters to MINE.
        contentList.add(
            ContentDetailRowContent(
                scope,
                0,
                item.order,
                dbHelper,
                if (isCustomListOwnerSupplied) ownerId else profileViewingId,
                FeedSourceFactory(this),
                contentSource = ContentSourceFactory(this),
                topicMediator =
                    TopicRemoteMediatorFactory(this, item, inboundCategoryIds, filters, contentType, createdContent)
                ,
                topicPagingSourceFactory = TopicPagingSourceFactory(this),
                badgeMediator = BadgeRemoteMediatorFactory(this, item, filters),
                badgePagingSourceFactory = BadgePagingSourceFactory(this),
                offerMediator =
                    OfferRemoteMediatorFactory(this, item, contentType, offerTypes, filteredCategoryIds, filters)
                ,
                offerPagingSourceFactory = OfferPagingSourceFactory(this),
                retailerMediator = RetailerRemoteMediatorFactory(this, filteredCategoryIds, filters, item),
                retailerPagingSourceFactory = RetailerPagingSourceFactory(this),
                customListContentMediator =
                    CustomListMediatorFactory(
                        this, item, inboundCategoryIds, filters, contentType, createdContent, customListId
                    )
                ,
                customListContentPagingSourceFactory = CustomListPagingSourceFactory(this),
                activityRepository = activityRepository!!,
                category = item,
                audienceIds = item.audiences,
                categoryIds = inboundCategoryIds,
                categoryFilterIds = filters,
                // an empty content type on a badge screen lists badges
                contentType = if (contentType.isEmpty() && type.isTypeOf(Type.Badge))
                    Constants.LIST_CONTENT_TYPE_BADGE
                else contentType,
                searchFilters = if (isCustomListOwnerSupplied) listOf(Ownership.MINE.toString()) else item.filters,
                searchKeyword = searchValue,
                headerTitle = item.title,
                showHeader = false,
                albumIds =
                    if (item.albumTypes.size == 1 && Content.CREATOR.getTypeFromContentType(item.albumTypes[0] ?: "").isTypeOf(Type.Category))
                        universalSectionOrderList.filter { it.active }.sortedBy { it.order }.map { it.albumId }
                    else
                        emptyList(),
                showHeaderLinkIcon = Content.CREATOR.getTypeFromContentType(contentType) == Type.Badge
                    && !type.isTypeOf(Type.Badge),
                headerLinkAction = if (Content.CREATOR.getTypeFromContentType(contentType).isTypeOf(Type.Badge)
                    && !type.isTypeOf(Type.Badge))
                    { BadgeContentBrowseNavigator(this) }
                else null,
                createdContent = createdContent,
                customListId = customListId.element ?: -1L
            ),
        )
    }



    // Delegates to ContentDetailRowContent.createAdContent with this view model's contentList;
    // contentIndex is the running position counter from loadFeedContent.
    protected fun createAdContent(item: HardcodedCategoryResponse, contentIndex: Int, overallAdResponse: HardcodedAdResponse) {
        ContentDetailRowContent.createAdContent(
            contentList = contentList,
            item = item,
            contentIndex = contentIndex,
            overallAdResponse = overallAdResponse,
            activityRepository = activityRepository!!
        )
    }

    // Records a usage Viewed analytic aggregated as Clicked; the Undefined section records
    // nothing.
    fun generateViewedAnalytics(section: Section) {
        if (section == Section.Undefined) return
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed
            ),
            aggregate = Aggregate.Clicked
        )
    }

    // Cancels any running timer through stopSearch, then starts it again.
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }
    // Runs in the view model scope, with a PostDeletedHandler for this activity as the completion
    // callback.
    override fun DeletePost(context: Context, activity: Activity) {
        deletePost(
            context = context,
            scope = scope,
            activity = activity,
            onComplete = PostDeletedHandler(this, activity)
        )
    }

    // endregion public methods

    /**
     * Builds the rows of the screen: header ad, market widget, explore widget, the app-config or
     * universal sections with their overall ads, and the category rows. Rows are sorted by order
     * before their paging items are refreshed.
     */
    private suspend fun loadFeedContent() {
        // The stored topic and achievement remote keys and the activity cache are cleared first,
        // before any new row is created.
        dbHelper?.appDatabase?.topicDao()?.clearRemoteTopicKeys()
        dbHelper?.appDatabase?.achievementDao()?.clearRemoteKeys()
        activityRepository?.clearCache()

        // If the repository or its result is null, accountUser becomes User(-1L).
        val accountUserResult = accountRepository?.getUser(profileViewingId, false, null)
        accountUser = accountUserResult ?: User(-1L)

        // The ad information depends on type, so contentType must be set before a load starts.
        hardcodedCategoryAds = adInfoProvider.getAdInformation(type)

        universalSectionOrderList = adInfoProvider.getUniversalSectionOrder()
        universalExploreResponse = universalExploreProvider?.getUniversalExplore()

        // A null explore provider leaves both values null; the defaults are applied below only
        // when a response exists.
        val buttonSize = universalExploreProvider?.getExploreWidgetButtonSizes()
        val rowCount   = universalExploreProvider?.getExploreRowCount()

        // exploreOptions is replaced only when a universal explore response exists. A missing
        // row count becomes 1 and a missing button size uses the default.
        universalExploreResponse?.let { safeResponse ->
            exploreOptions = ExploreOptionsDataModel(
                safeResponse.items.toList(),
                buttonSize ?: ExploreWidgetButtonSize(),
                rowCount ?: 1,
            )
        }

        showUniversalExploreTitle = true

        // Header and overall ad configs and their frequencies; a frequency of zero or less turns
        // off that kind of ad.
        val headerAds = hardcodedCategoryAds.header
        val headerFrequency = headerAds.ads_frequency
        val overallAds = hardcodedCategoryAds.overall
        val overallFrequency = overallAds.ads_frequency

        // first() takes the current settings snapshot; the store is read again for each setting
        // below.
        val hideAudienceIds = Altazo.getInstance().appContext.settingsDataStore.data.first().hideAudienceIdsSubtitleList
        hideAudienceIdsSubtitle = hideAudienceIds

        brandBackgroundImageAssetUrl = adInfoProvider.brandBackgroundImageUrl
        charityBackgroundImageAssetUrl = adInfoProvider.charityBackgroundImageUrl

        optionalCoverImages = when (type) {
            Type.Quiz -> Altazo.getInstance().appContext.settingsDataStore.data.first().quizLevelAssetsList
            else -> Altazo.getInstance().appContext.settingsDataStore.data.first().textPostAssetsList
        }

        optionalActivityCoverImages =
            AppCommonApplication.instance.settingsDataStore.data.first().textPostAssetsList

        // Always use settings urls
        val defaultBadgeUrls = AppCommonApplication.instance.settingsDataStore.data.first().badgesDefaultAssetsList
        badgeImageUrls = defaultBadgeUrls

        // This document is passed to the market widget row, the section rows and the category
        // rows.
        val contentDocument = contentRepository?.getCreatedContent()
        // The quiz pager is built before any section rows are added. This call throws if
        // applicationRepository is null.
        if (contentType == Constants.LIST_CONTENT_TYPE_QUIZ) {
            packPager = Pager(
                PagingConfig(
                    pageSize = 20, initialLoadSize = 20,
                ),
                PackSourceKey(
                    applicationRepository!!.getExecutiveId(), 0, PackType.BUILTIN,
                    overallAds.ads_mission_id, overallAds.ads_frequency,
                    overallAds.ad_type, String(),
                ),
            ) {
                PackSourceFactory(this@BaseContentBrowseViewModel)()
            }
        }

        // Counts the header, market, explore and overall ad rows as they are added and gives each
        // its index; section and category rows are created with index 0.
        var positionCount = 0
        // The header ad row has order -1, so it sorts ahead of every row whose order is 0 or more.
        if(headerAds.isValid && headerFrequency > 0) {
            // set ad for header
            contentList.add(
                ContentDetailRowContent(
                    index = positionCount++,
                    order = -1,
                    category = HardcodedCategoryResponse(),
                    activityRepository = activityRepository!!,
                    ad = headerAds,
                    contentType = "ad",
                    createdContent = null,
                )
            )
        }

        // A missing app config or market widget falls back to MarketWidgetInfo()'s defaults.
        val appConfigResponse = applicationRepository?.getAppConfigResponse()
        val marketWidget = appConfigResponse?.marketWidget ?: MarketWidgetInfo()

        if (marketWidget.active) {
            contentList.add(
                ContentDetailRowContent(
                    index = positionCount++,
                    order = marketWidget.order,
                    category = HardcodedCategoryResponse(),
                    activityRepository = activityRepository!!,
                    marketWidgetInfo = marketWidget,
                    createdContent = contentDocument,
                )
            )
        }
        // An explore row without an order gets Int.MAX_VALUE and sorts last.
        if ((universalExploreResponse?.active ?: false) && hardcodedCategoryAds.enableExplore) {
            // Added only when the explore response is active and the ad config enables explore.
            contentList.add(
                ContentDetailRowContent(
                    index = positionCount++,
                    category = HardcodedCategoryResponse(),
                    activityRepository = activityRepository!!,
                    order = universalExploreResponse?.order ?: Int.MAX_VALUE,
                    universalExploreVM = this@BaseContentBrowseViewModel,
                    createdContent = null,
                )
            )
        }

        // When set, sections are created without their category filters
        val skipCategoryFilters = false

        // Example with overallFrequency 3 and five sections: of indices 0 to 4, only index 3
        // passes the test, so one overall ad is added just before that section and positionCount
        // advances once.
        if (supportsAppConfigSectionOrder) {
            // Badge sections are fetched only on Badge screens and are appended to the categories
            // list of hardcodedCategoryAds itself.
            val badgeCategories = if (type.isTypeOf(Type.Badge)) {
                Altazo.getInstance().appContext.settingsDataStore.data.first().let { settings ->
                    getBadgeFileList(settings.badgeFileUrl)
                }
            } else {
                emptyList()
            }

            hardcodedCategoryAds.categories.addAll(
                badgeCategories
            )

            // Keeps the active sections and, on screens other than Badge, inactive sections that
            // include a badge album type; && binds tighter than ||.
            val sortedCategories = hardcodedCategoryAds.categories
                .filter {
                    it.active || it.albumTypes.any { item -> item == Constants.LIST_CONTENT_TYPE_BADGE } && !type.isTypeOf(
                        Type.Badge
                    )
                }
                .sortedBy { it.order }


            sortedCategories.forEachIndexed { index, hardcodedItem ->
                //Filter inactive categories (without albumTypes which are badge
                if (!hardcodedItem.active &&
                    !hardcodedItem.albumTypes.any { item -> item == Constants.LIST_CONTENT_TYPE_BADGE }
                ) {
                    return@forEachIndexed
                }

                // Same element as hardcodedItem.
                val categoryItem = sortedCategories[index]

                // Determine if we should show an ad based on frequency
                if (index > 0 && overallFrequency > 0 && index % overallFrequency == 0) {
                    // set ad for overall ad
                    createAdContent(categoryItem, positionCount++, overallAds)
                }

                // The album types joined with commas become the row's content type; because
                // skipCategoryFilters is false, the section's own category ids are passed.
                createContentList(
                    item = categoryItem,
                    contentType = hardcodedItem.albumTypes.joinToString(",")
                        // Events are requested with the singular event type
                        .replace(Constants.LIST_CONTENT_TYPE_EVENTS, Constants.LIST_CONTENT_TYPE_EVENT),
                    inboundCategoryIds = if (!skipCategoryFilters) categoryItem.categories else emptyList(),
                    contentDocument
                )
            }
        }

        // Same filter and ad spacing as the app config path, but the album types are joined
        // without replacing events with event.
        if (supportsUniversalSectionOrder) {
            val sorted = universalSectionOrderList
                .filter {
                    it.active || it.albumTypes.any { item -> item == Constants.LIST_CONTENT_TYPE_BADGE } && !type.isTypeOf(
                        Type.Badge
                    )
                }
                .sortedBy { it.order }

            sorted.forEachIndexed {index, hardcodedItem ->
                // Filter inactive categories (without albumTypes which are badge
                if (!hardcodedItem.active
                    && !hardcodedItem.albumTypes.any { item -> item == Constants.LIST_CONTENT_TYPE_BADGE }) {
                    return@forEachIndexed
                }
                val categoryItem = sorted[index]

                // Determine if we should show an ad based on frequency
                if (index > 0 && overallFrequency > 0 && index % overallFrequency == 0) {
                    // set ad for overall ad
                    createAdContent(categoryItem, positionCount++, overallAds)
                }
                createContentList(
                    item = categoryItem,
                    contentType = hardcodedItem.albumTypes.joinToString(","),
                    inboundCategoryIds = if (!skipCategoryFilters) categoryItem.categories else emptyList(),
                    contentDocument
                )
            }
        }
        // Category screens add one row for each active category, titled with the categories
        // string, or All when no string provider is set.
        if (type.isTypeOf(Type.Category)) {
            // set categories list order to content list

            hardcodedCategoryAds.categories.filter { it.active }
                .sortedBy { it.order }
                .forEachIndexed { index, hardcodedCategoryResponse ->
                    // Filter based on active
                    if (!hardcodedCategoryResponse.active) {
                        return@forEachIndexed
                    }
                    // Determine if we should show an ad based on frequency
                    if (index > 0 && overallFrequency > 0 && index % overallFrequency == 0) {
                        // set ad for overall ad
                        createAdContent(hardcodedCategoryResponse, positionCount++, overallAds)
                    }

                    // Same account choice as createContentList: ownerId for a supplied custom list
                    // owner, profileViewingId otherwise.
                    val userId = if(isCustomListOwnerSupplied) ownerId else profileViewingId
                    val orderId:Int = hardcodedCategoryResponse.order

                    // Every category row gets the same album id list: active universal sections
                    // sorted by order.
                    val sectionAlbumsFilteredActive = universalSectionOrderList
                        .filter { it.active }
                        .sortedBy { it.order }
                        .map { it.albumId }

                    // Unlike section rows, these rows use LoadFeedContentSourceFactory and are
                    // given no mediators or paging source factories.
                    contentList.add(
                        ContentDetailRowContent(
                            scope = scope,
                            index = 0,
                            order = orderId,
                            dbHelper = dbHelper,
                            accountId = userId,
                            feedSource = FeedSourceFactory(this),
                            contentSource = LoadFeedContentSourceFactory(this),
                            contentType = hardcodedCategoryResponse.albumTypes.joinToString(","),
                            headerTitle = stringResourceProvider?.getString(R.string.categories) ?: "All",
                            searchFilters = if (isCustomListOwnerSupplied)
                                listOf(Ownership.MINE.toString())
                            else
                                hardcodedCategoryResponse.filters,
                            searchKeyword = searchValue,
                            activityRepository = activityRepository!!,
                            category = hardcodedCategoryResponse,
                            albumIds = sectionAlbumsFilteredActive,
                            createdContent = contentDocument,
                        )
                    )
                }
        }

        // Order the list before it is used. sortWith is stable, so rows with equal order
        // keep the order they were added in.
        contentList.sortWith { first, second -> first.order.compareTo(second.order) }

        // Paging items are collected again only after the final order is set. The rows are new and
        // their pagers load from their own keys, so none is reloaded: a reload of a row collected while
        // rows were still being added finds no refresh key and loads its source's default key.
        contentList.forEach { item ->
            item.refreshLazyPagingItems(reloadCollected = false)
        }

        // Checked before hasLoadedOnce is set, so only the first completed load reports a view.
        if (!hasLoadedOnce) generateViewedAnalytics(section)

        hasLoadedOnce = true
        // Cleared only here, at the end of a full load, which allows loadFeed to start the next
        // one.
        isRefreshing = false
        // Set to true on each load; nothing in this class resets it.
        listVisibilityChanged = true
    }

    //region private methods
    private fun getCustomListIdForMapped(mappedCustomListType: String, user: User): Long? {
        // Returns the favorite retailer locations or favorite team custom list id from the user's
        // app blob, and null for any other mapped type.
        var customListId: Long? = null
        val appBlobObject = user.appBlobObject
        if (mappedCustomListType == Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION) {
            customListId =
                appBlobObject.favoritedContent.favoriteRetailerLocationsCustomListId
        } else if (mappedCustomListType == Constants.LIST_CONTENT_TYPE_TEAM) {
            customListId =
                appBlobObject.favoritedContent.favoriteTeamCustomListId
        }
        return customListId
    }
    //endregion private methods
}
