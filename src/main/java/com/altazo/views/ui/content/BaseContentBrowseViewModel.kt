package com.altazo.views.ui.content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility.settingsDataStore
import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.MarketWidgetInfo
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.paging.pack.PackSourceKey
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

open class BaseContentBrowseViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    internal lateinit var adInfoProvider: IAdInfoProvider

    @Inject
    protected lateinit var notSignedInProvider: SectionNotSignedInProvider

    @Inject
    internal lateinit var dbHelper: DatabaseHelper

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    protected lateinit var universalOrderComparator: Comparator<UniversalExploreResponse>

    @Inject
    internal lateinit var universalExploreProvider: IUniversalExploreProvider

    @Inject
    internal lateinit var stringResourceProvider: IStringResourceProvider

    var universalExploreResponse: UniversalExploreResponse? = null

    @Inject
    lateinit var prefFlowProvider: PreferencesFlowProvider

    @Inject
    lateinit var hiddenFeatures: HiddenFeatures

    @Inject
    lateinit var contentRepository: ContentRepository

    @Inject
    lateinit var redirectManager: RedirectManager

    var isCustomListAvailable = false
    open val supportsUniversalSectionOrder: Boolean = false
    protected open val isCustomListOwnerSupplied = false
    open val showMoreLabel = true
    open val supportsAds = true
    var searchValue = ""
    protected open val supportsAppConfigSectionOrder = true
    var accountUser: User? = null

    private val currentAccountUserId: Long
        get() = accountUser?.id ?: User.EMPTY.id

    open val showCategoryDropdown: Boolean = true

    /**
     * This defaults to the signed-in account's id, or User.EMPTY.id when no account user is
     * loaded. Subclasses may override it to view another profile.
     */
    protected open val profileViewingId: Long
        get() = currentAccountUserId

    var universalSectionOrderList: List<HardcodedCategoryResponse> = emptyList()

    var ownerId = 0L

    lateinit var hardcodedCategoryAds: HardcodedCategoryAdResponse

    var packPager: Pager<PackSourceKey, CompilationDetailAdapterDataModel>? = null

    protected open val isCreatedList: Boolean = false

    /**
     * loadFeed and the create helpers only append to this list, and its final order comes from the
     * sort at the end of loadFeed.
     */
    protected open val contentList: MutableList<ContentDetailRowContent> = mutableListOf()

    var refreshing: Boolean = false

    /**
     * A null badge JSON string yields an empty list. Malformed JSON throws from Gson.
     */
    open suspend fun getBadgeFileList(badgeJson: String?): List<HardcodedCategoryResponse> {
        return badgeJson?.let {
            Gson().fromJson<List<HardcodedCategoryResponse>>(
                it, object: TypeToken<ArrayList<HardcodedCategoryResponse>>() {}.type
            )
        } ?: emptyList()
    }

    lateinit var exploreOptions: ExploreOptionsDataModel
    var siteAlbumsResponse: List<SiteAlbumsResponse>? = null
    var showUniversalExploreTitle = false
    var listVisibilityChanged: Boolean = false
    var hideAudienceIdsSubtitle: List<Long> = emptyList()
    var brandBackgroundImageAssetUrl: String? = null
    var charityBackgroundImageAssetUrl: String? = null

    var optionalCoverImages: List<String> = emptyList()

    var optionalActivityCoverImages: List<String> = emptyList()

    var badgeImageUrls: List<String> = emptyList()

    var contentType = NO_CONTENT_TYPE
    var type: Type = Type.Error
    var hasLoadedOnce = false

    open fun generateViewedAnalytics(section: String) {
        // Override this
    }

    open val section: String = ""
    protected open val showCommentsInDetail = true

    var applicationDateTime: String? = null
    var currentFrequency: Int = 0

    /**
     * The ad row takes its position from the caller and is marked with album type "ad".
     */
    fun createAdContent(
        response: HardcodedCategoryResponse,
        position: Int,
        adContent: HardcodedAdResponse
    ) {
        val adContentObject = ContentDetailRowContent.Builder(
            showWidget = false,
            position = position
        )
            .setActivityRepository(activityRepository)
            .setHardcodedCategoryResponse(response)
            .setAlbumType("ad")
            .setOverallResponse(adContent)
            .build()
        // set ad list to content list
        contentList.add(adContentObject)
    }

    suspend fun createContentList(
        response: HardcodedCategoryResponse,
        album: String,
        filters: List<String>?,
        content: ISourceableContent?
    ){
        // MINE and empty filters are dropped here, but the category branch below still iterates
        // the unfiltered list.
        val filterList =
            filters?.filterNot { it == Ownership.MINE.toString() || it.isEmpty() }
        // Badge screens page badge packs, and every other type pages built-in packs.
        val packType = if (type.rawValue == Constants.LIST_CONTENT_TYPE_BADGE) {
            PackType.BADGE
        } else {
            PackType.BUILTIN
        }

        // Category albums expand into one row per subcategory for the album and for each raw
        // filter. For example, album plus two filters with three subcategories gives nine rows,
        // all at position 1. A null subcategory response adds no rows.
        if (album == Constants.LIST_CONTENT_TYPE_CATEGORIES
            || album == Constants.LIST_CONTENT_TYPE_DEFAULT_CATEGORIES) {
            val listOfContent = mutableListOf<String>().apply { add(album); addAll(filters ?: emptyList()) }
            val subCatResponse = adInfoProvider.getSubCategories()
            listOfContent.forEach { album ->
                subCatResponse?.let { subCat ->
                    subCat.forEach { subcategoryContent ->
                        val subcatResponse = HardcodedCategoryResponse(totalItems = subcategoryContent.count)
                        contentList.add(
                            ContentDetailRowContent.Builder(
                                showWidget = false,
                                position = 1,
                            )
                                .setActivityRepository(activityRepository)
                                .setHardcodedCategoryResponse(subcatResponse)
                                .setAccountUserId(profileViewingId)
                                .setAlbumType(album)
                                .setSubCategoryId(subcategoryContent.id.toString())
                                .build()
                        )
                    }
                }
            }
        } else {
            // One row is added per remaining filter, with positions 0 to n-1. If no filter
            // survives, the single-row branch runs instead.
            if (album.isNotEmpty() && filterList?.isNotEmpty() == true) {
                filterList.forEachIndexed { index, filter ->
                    contentList.add(
                        ContentDetailRowContent.Builder(
                            showWidget = false,
                            position = index
                        )
                            .setActivityRepository(activityRepository)
                            .setHardcodedCategoryResponse(response)
                            .setAlbumType(album)
                            .setFilterType(filter)
                            .setSubCategoryId("")
                            .build()
                    )
                }
            } else {
                // The shared packPager is reused when loadFeed built one (quiz content type).
                // Otherwise each row gets its own pager with pages of 20 and no placeholders.
                contentList.add(
                    ContentDetailRowContent.Builder(
                        showWidget = false,
                        position = 1
                    )
                        .setActivityRepository(activityRepository)
                        .setHardcodedCategoryResponse(response)
                        .setPackPager(packPager ?: Pager(PagingConfig(20, enablePlaceholders = false)) {
                            ContentPagingSource(this)
                        })
                        .setPackType(packType)
                        .setContentDocument(content)
                        .setAccountUserId(profileViewingId)
                        .setAlbumType(album)
                        .setSearchValue(searchValue)
                        .setFilterType(prefFlowProvider.filterFlow.value)
                        .setSectionAlbums(emptyList())
                        .setSubCategoryId("")
                        .build()
                )
            }
        }
    }

    fun loadFeed() {
        viewModelScope.launch {
            // Remote paging keys and the activity cache are cleared before rows are rebuilt, so
            // the new rows' pagers do not start from the previous keys or cached entries.
            dbHelper?.appDatabase?.topicDao()?.clearRemoteTopicKeys()
            dbHelper?.appDatabase?.achievementDao()?.clearRemoteKeys()
            activityRepository?.clearCache()

            // profileViewingId is read before accountUser is set below. On a first load with the
            // default getter, it yields the fallback id.
            val accountUserResult = accountRepository?.getUser(profileViewingId, false, null)
            // A null result is replaced by User(-1L), so accountUser is never null after this
            // line.
            accountUser = accountUserResult ?: User(-1L)

            // This is the first assignment of the lateinit hardcodedCategoryAds. Any read before
            // this point in a load throws UninitializedPropertyAccessException.
            hardcodedCategoryAds = adInfoProvider.getAdInformation(type)

            universalSectionOrderList = adInfoProvider.getUniversalSectionOrder()
            universalExploreResponse = universalExploreProvider?.getUniversalExplore()

            val buttonSize = universalExploreProvider?.getExploreWidgetButtonSizes()
            val rowCount   = universalExploreProvider?.getExploreRowCount()

            // exploreOptions is assigned only when a universal explore response exists, and stays
            // uninitialized otherwise. A missing row count becomes 1 and a missing button size
            // uses the default.
            universalExploreResponse?.let { safeResponse ->
                exploreOptions = ExploreOptionsDataModel(
                    safeResponse.items.toList(),
                    buttonSize ?: ExploreWidgetButtonSize(),
                    rowCount ?: 1,
                )
            }

            showUniversalExploreTitle = true

            val headerAds = hardcodedCategoryAds.header
            val headerFrequency = headerAds.ads_frequency
            val overallAds = hardcodedCategoryAds.overall
            val overallFrequency = overallAds.ads_frequency

            // Each first() takes the current settings snapshot, so separate reads here can see
            // different values if settings change mid-load.
            val hideAudienceIds = Altazo.getInstance().appContext.settingsDataStore.data.first().hideAudienceIdsSubtitleList
            hideAudienceIdsSubtitle = hideAudienceIds

            brandBackgroundImageAssetUrl = adInfoProvider.getBrandBackgroundImageUrl()
            charityBackgroundImageAssetUrl = adInfoProvider.getCharityBackgroundImageUrl()

            // Quiz screens take quiz level assets, and every other type takes text post assets.
            optionalCoverImages = when (type) {
                Type.Quiz -> Altazo.getInstance().appContext.settingsDataStore.data.first().quizLevelAssetsList
                else -> Altazo.getInstance().appContext.settingsDataStore.data.first().textPostAssetsList
            }

            optionalActivityCoverImages =
                AppCommonApplication.instance.settingsDataStore.data.first().textPostAssetsList

            // Always use settings urls
            val defaultBadgeUrls = AppCommonApplication.instance.settingsDataStore.data.first().badgesDefaultAssetsList
            badgeImageUrls = defaultBadgeUrls

            val contentDocument = contentRepository?.getCreatedContent()
            // The quiz pager is built before any section rows are added, so createContentList can
            // hand it to the single-row sections. This call throws if applicationRepository is
            // null.
            if (contentType == Constants.LIST_CONTENT_TYPE_QUIZ) {
                packPager = Pager(
                    PagingConfig(
                        pageSize = 20, initialLoadSize = 20,
                    ),
                    PackSourceKey(
                        applicationRepository!!.getExecutiveId(), 0, PackType.BUILTIN,
                        overallAds.ads_mission_id, overallAds.ads_frequency,
                        overallAds.ad_type, String(), finalPack = true, downloadPack = true,
                    ),
                ) {
                    ContentPagingSource(this@BaseContentBrowseViewModel)
                }
            }

            // positionCount numbers only the header, market, explore and ad rows. Section rows set
            // their own positions.
            var positionCount = 0
            // The header ad uses order -1, so after the sort it comes ahead of every row whose
            // order is 0 or above.
            if(headerAds.isValid() && headerFrequency > 0) {
                // set ad for header
                contentList.add(
                    ContentDetailRowContent(
                        position = positionCount++,
                        order = -1,
                        hardcodedCategoryResponse = HardcodedCategoryResponse(),
                        activityRepository = activityRepository!!,
                        overallResponse = headerAds,
                        albumType = "ad",
                        content = null,
                    )
                )
            }

            val appConfigResponse = applicationRepository?.getAppConfigResponse()
            val marketWidget = appConfigResponse?.marketWidget ?: MarketWidgetInfo()

            if (marketWidget.active) {
                contentList.add(
                    ContentDetailRowContent(
                        position = positionCount++,
                        order = marketWidget.order,
                        hardcodedCategoryResponse = HardcodedCategoryResponse(),
                        activityRepository = activityRepository!!,
                        marketWidget = marketWidget,
                        content = contentDocument,
                    )
                )
            }
            // An explore row without an order gets Int.MAX_VALUE and sorts last. The cast throws
            // ClassCastException unless the concrete subclass implements
            // IViewModelUniversalExplore.
            if ((universalExploreResponse?.active ?: false) && hardcodedCategoryAds.enableExplore) {
                contentList.add(
                    ContentDetailRowContent(
                        position = positionCount++,
                        hardcodedCategoryResponse = HardcodedCategoryResponse(),
                        activityRepository = activityRepository!!,
                        order = universalExploreResponse?.order ?: Int.MAX_VALUE,
                        universalExplore = this@BaseContentBrowseViewModel as IViewModelUniversalExplore,
                        content = null,
                    )
                )
            }

            // When set, sections are created without their category filters
            val skipCategoryFilters = false

            if (supportsAppConfigSectionOrder) {
                // Badge categories from the settings badge file are appended to
                // hardcodedCategoryAds.categories only when the type is Badge.
                val badgeCategories = if (type.isTypeOf(Type.Badge)) {
                    getApplication<Application>()?.settingsDataStore?.data?.first()?.let { settings ->
                        getBadgeFileList(settings.badgeFileUrl)
                    }
                } else {
                    emptyList()
                }

                hardcodedCategoryAds.categories.addAll(
                    badgeCategories ?: emptyList()
                )

                // Because && binds tighter than ||, this keeps a category if it is active, or if
                // it carries the badge album type while the screen type is not Badge. On a Badge
                // screen, inactive badge categories are dropped.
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

                    // The overall ad goes before any item whose index is a nonzero multiple of
                    // overallFrequency. With frequency 3, ads go before items 3 and 6. Index
                    // counts entries in sortedCategories, and a frequency of 0 or less turns these
                    // ads off.
                    val categoryItem = sortedCategories[index]

                    // Determine if we should show an ad based on frequency
                    if (index > 0 && overallFrequency > 0 && index % overallFrequency == 0) {
                        // set ad for overall ad
                        createAdContent(categoryItem, positionCount++, overallAds)
                    }

                    // The joined album string is rewritten so every occurrence of the events
                    // constant becomes the event constant. This rewrite happens only for
                    // app-config sections, not for universal ones.
                    createContentList(
                        response = categoryItem,
                        album = hardcodedItem.albumTypes.joinToString(",")
                            // Events are requested with the singular event type
                            .replace(Constants.LIST_CONTENT_TYPE_EVENTS, Constants.LIST_CONTENT_TYPE_EVENT),
                        filters = if (!skipCategoryFilters) categoryItem.categories else emptyList(),
                        contentDocument
                    )
                }
            }

            // This mirrors the app-config loop with the same filter and ad spacing, except album
            // types are joined without the events rewrite.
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
                        response = categoryItem,
                        album = hardcodedItem.albumTypes.joinToString(","),
                        filters = if (!skipCategoryFilters) categoryItem.categories else emptyList(),
                        contentDocument
                    )
                }
            }
            // Category screens add one row per active category, all at position 0 and ordered by
            // the category's order.
            if (type.isTypeOf(Type.Category) == true) {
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

                        // When the custom list owner is supplied, rows belong to ownerId and are
                        // filtered to MINE only. Otherwise they use the viewed profile and the
                        // category's own filters.
                        val userId = if(isCustomListOwnerSupplied) ownerId else profileViewingId
                        val orderId:Int = hardcodedCategoryResponse.order

                        // This is the active universal section album ids in order. They are the
                        // same for every category in this loop.
                        val sectionAlbumsFilteredActive = universalSectionOrderList
                            .filter { it.active }
                            .sortedBy { it.order }
                            .map { it.albumId }

                        contentList.add(
                            ContentDetailRowContent(
                                position = 0,
                                order = orderId,
                                userId = userId,
                                browseViewModel = { this@BaseContentBrowseViewModel },
                                albumType = hardcodedCategoryResponse.albumTypes.joinToString(","),
                                headerTitle = stringResourceProvider?.getString(com.altazo.app_default_views.R.string.categories) ?: "All",
                                filterType = if (isCustomListOwnerSupplied)
                                    listOf(Ownership.MINE.toString())
                                else
                                    hardcodedCategoryResponse.filters,
                                searchValue = searchValue,
                                activityRepository = activityRepository!!,
                                hardcodedCategoryResponse = hardcodedCategoryResponse,
                                hasWidget = false,
                                sectionAlbums = sectionAlbumsFilteredActive,
                                content = contentDocument,
                            )
                        )
                    }
            }

            // Order the list before it is used
            contentList.sortWith { first, second -> first.order.compareTo(second.order) }

            // sortWith is stable, so rows with equal order keep the order they were added in.
            // Paging items refresh only after the final order is set.
            contentList.forEach { item ->
                item.refreshLazyPagingItems()
            }

            // Viewed analytics fire only on the first completed load, not on later refreshes.
            if (!hasLoadedOnce) generateViewedAnalytics(section)

            hasLoadedOnce = true
            // These flags are set last so observers see the finished list.
            refreshing = false
            listVisibilityChanged = true
        }
    }

}
