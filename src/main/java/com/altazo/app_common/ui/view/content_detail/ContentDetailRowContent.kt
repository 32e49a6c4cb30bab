/*
 * Builds one row of a content-detail screen: the row keeps its filters, category settings and lazy
 * providers of paging sources and mediators, and turns them into a Flow<PagingData<ISourceItem>>
 * for the row's list. getContent picks one builder from customListId and the type derived from
 * contentType. Content, feed, comment, quiz and question builders page straight from a
 * PagingSource, starting from a key assembled from the row's fields. Topic, badge, offer, event,
 * product, retailer and custom-list builders pair a RemoteMediator with a database-backed source,
 * and several pass the items through insertAds with a per-flow counter that is also published in
 * the counter field. Each result is cached in scope when one is given, and a builder needs its
 * provider to return non-null.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import com.facebook.internal.Mutable
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.MarketWidgetInfo
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.paging.comment.CommentSourceKey
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.feed.FeedSourceKey
import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.quiz.QuizSource
import com.altazo.app_common.paging.quiz.QuizSourceKey
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.paging.topic.TopicRemoteMediator
import com.altazo.app_common.paging.utility.extensions.insertAds
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.NoteApiMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.map

/**
 * Default values are evaluated left to right, so the default paging-source factories can use
 * dbHelper only because it is declared earlier; moving dbHelper below them breaks those defaults.
 * The two interface delegates are new instances for each row, so list and paging-item state is
 * never shared between rows.
 */
class ContentDetailRowContent(
    val scope: CoroutineScope? = null,
    var index: Int,
    var order: Int = Int.MAX_VALUE,
    internal val dbHelper: DatabaseHelper? = null,
    private val accountId: Long = -1L,
    private val feedSource: () -> FeedSource? = {
        null
    },
    val commentSource: () -> CommentSource? = {
        null
    },
    private val contentSource: () -> ContentSource? = {
        null
    },
    private val quizSource: () -> QuizSource? = {
        null
    },
    private val questionSource: () -> GameLevelSource? = {
        null
    },
    private val topicMediator: () -> TopicRemoteMediator? = NoTopicMediator,
    internal val topicPagingSourceFactory: (TopicRemoteMediator, String) -> PagingSource<Int, TopicEntity> = TopicPagingSourceFactory(dbHelper),
    private val badgeMediator: () -> BadgeRemoteMediator? = NoBadgeMediator,
    internal val badgePagingSourceFactory: (BadgeRemoteMediator, String) -> PagingSource<Int, BadgeEntity> = BadgePagingSourceFactory(dbHelper),
    private val offerMediator: () -> OfferRemoteMediator? = NoOfferMediator,
    internal val offerPagingSourceFactory: (OfferRemoteMediator, String) -> PagingSource<Int, OfferEntity> = OfferPagingSourceFactory(dbHelper),
    private val retailerMediator: () -> RetailerRemoteMediator? = NoRetailerMediator,
    internal val retailerPagingSourceFactory: (RetailerRemoteMediator, String) -> PagingSource<Int, RetailerLocationEntity> = RetailerPagingSourceFactory(dbHelper),
    private val customListContentMediator: () -> CustomListContentRemoteMediator? = NoCustomListContentMediator,
    internal val customListContentPagingSourceFactory: (CustomListContentRemoteMediator, String) -> PagingSource<Int, CustomListContentEntity> = CustomListContentPagingSourceFactory(dbHelper),
    private val excludeOfferIds: List<Long> = listOf(),
    private val adRepository: AdRepository? = null,
    private val activityRepository: ActivityRepository?,
    val category: HardcodedCategoryResponse,
    val ad: HardcodedAdResponse? = null,
    val audienceIds: List<Long> = listOf(),
    val categoryIds: List<Long> = listOf(),
    val categoryFilterIds: List<Long> = listOf(),
    val excludeAlbumIds: List<Long> = listOf(),
    val excludeAudienceIds: List<Long> = listOf(),
    val excludeIds: List<Long> = listOf(),
    val contentType: String = "",
    val searchFilters: List<String> = listOf(),
    val searchKeyword: String = "",
    var showHeader: Boolean = false,
    val headerTitle: String = "",
    val renderList: @Composable (ContentDetailRowContent) -> Unit = {

    },
    val notableId: Long = -1, // id of the notable whose comments are loaded
    val notableType: String = ClassNameApiMap.ALBUM.name,
    val includeCreateContent: Boolean = false,
    val includeTextPostsOnFeed: Boolean = false,
    val albumIds: List<Long> = listOf(),
    // for quiz mode
    val quizPackId: Long = -1,
    val quizId: Long = -1,
    val excludeQuizIds : List<Long> = listOf(),
    val showHeaderLinkIcon : Boolean = false,
    val headerLinkText: String = "",
    val headerLinkAction: (() -> Unit)? = null,
    val universalExploreVM : IViewModelUniversalExplore? = null,
    val marketWidgetInfo: MarketWidgetInfo? = null,
    val createdContent: ISourceableContent? = null,
    val customListId: Long = -1,
) : ILazyListState by DefaultLazyListState(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems() {

    // Compose snapshot state, so composables that read it recompose when it is assigned; it starts
    // at -1.
    var inListIndex by mutableStateOf(-1)

    /**
     * checks if this row is an ad rather than content
     */
    fun isAd(): Boolean {
        // Only the presence of an ad response counts; contentType "ad" on its own does not make
        // this true.
        return ad != null
    }

    fun isExplore(): Boolean {
        // True whenever an explore view model was passed in, whatever the other fields hold.
        return universalExploreVM != null
    }

    fun isMarket(): Boolean {
        // True whenever market widget info is present.
        return marketWidgetInfo != null
    }

    fun isCustomListContent(): Boolean {
        // Strictly positive only: the default -1 and 0 both give false. getContent uses the same
        // test to pick getCustomListContent first.
        return customListId > 0
    }

    fun isNotContent(): Boolean {
        // Any one of ad, explore or market makes the row non-content; a custom-list row still
        // counts as content.
        return isAd() || isExplore() || isMarket()
    }

    // Counter of the ad-inserting flow this row started most recently. Each of those flows keeps its
    // own counter and, when collection starts, resets it to 0 and stores it here.
    var counter: Mutable<Int> = Mutable(0)

    // Pages the feed in pages of 10, with a first load of 20 items (two pages). A next page is
    // requested once the list is within 3 items of its loaded end, and placeholders are off, so
    // the list length grows only with loaded items.
    fun getActivities(): Flow<PagingData<ISourceItem>> {
        // If category.albumTypes is empty the feed falls back to the row's own type, e.g. empty
        // albumTypes with contentType "post" gives listOf("post"). The sort field falls back to
        // the feed default whenever valueOfOrNull returns null for the category's sortField.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 3,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            initialKey = FeedSourceKey(
                accountId = accountId,
                albumTypes = category.albumTypes.ifEmpty { listOf(contentType) },
                categoryIds = category.categories,
                categoryFilterIds = categoryFilterIds,
                audienceIds = audienceIds,
                filters = searchFilters,
                sortField = AlbumApiMap.valueOfOrNull(category.sortField)
                    ?: FeedSourceKey.feedSourceDefaultSortField,
                searchKeyword = searchKeyword,
                includeTextPosts = includeTextPostsOnFeed,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                ad_type = category.ad_type,
                createdContent = createdContent
            ),
            pagingSourceFactory = {
                feedSource()!!
            }
        ).flow
        // With a scope the paged data is cached and shared within it, so collecting again reuses
        // what was loaded; without one each collector starts its own load.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Loads the comments of the notable named by notableType and notableId. No prefetchDistance is
    // set, so the Paging default, equal to pageSize (10), applies.
    fun getComments(): Flow<PagingData<ISourceItem>> {
        // The sort field is read through NoteApiMap instead of AlbumApiMap, and the comment
        // default is used when that lookup returns null.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            initialKey = CommentSourceKey(
                accountId = accountId,
                notableType = notableType,
                notableId = notableId,
                sortField = NoteApiMap.valueOfOrNull(category.sortField)
                    ?: CommentSourceKey.commentDefaultSortField,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                ad_type = category.ad_type
            ),
            pagingSourceFactory = {
                commentSource()!!
            }
        ).flow
        // Caching here uses the same rule as every other builder.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Pages of 5 with a first load of 10 and placeholders on. This is the only builder that passes
    // includeCreateContent into its key.
    fun getGroups(): Flow<PagingData<ISourceItem>> {
        // Pager calls the factory for the first load and again after every invalidation, and a
        // PagingSource cannot be reused once invalidated, so contentSource should hand out a fresh
        // instance on each call; a null result throws at that point.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            initialKey = ContentSourceKey(
                accountId = accountId,
                albumTypes = listOf(contentType),
                excludeAlbumIds = excludeAlbumIds,
                categoryIds = categoryIds,
                categoryFilterIds = categoryFilterIds,
                audienceIds = audienceIds,
                excludeAudienceIds = excludeAudienceIds,
                filters = searchFilters,
                searchKeyword = searchKeyword,
                sortField = AlbumApiMap.valueOfOrNull(category.sortField)
                    ?: ContentSourceKey.contentSourceDefaultSortField,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                ad_type = category.ad_type,
                includeCreateContent = includeCreateContent,
                createdContent = createdContent
            ),
            pagingSourceFactory = {
                contentSource()!!
            }
        ).flow
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Same paging settings as getGroups, but the key carries albumIds and no ad mission, frequency
    // or type.
    fun getCustomLists(): Flow<PagingData<ISourceItem>> {
        val flow = Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            initialKey = ContentSourceKey(
                accountId = accountId,
                albumTypes = listOf(contentType),
                excludeAlbumIds = excludeAlbumIds,
                categoryIds = categoryIds,
                categoryFilterIds = categoryFilterIds,
                audienceIds = audienceIds,
                excludeAudienceIds = excludeAudienceIds,
                filters = searchFilters,
                searchKeyword = searchKeyword,
                sortField = AlbumApiMap.valueOfOrNull(category.sortField)
                    ?: ContentSourceKey.contentSourceDefaultSortField,
                createdContent = createdContent,
                albumIds = albumIds
            ),
            pagingSourceFactory = {
                contentSource()!!
            }
        ).flow
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Unlike getCustomLists, albumTypes is an empty list and there are no exclude lists or
    // category filters, so only categories, audiences, search, sort and albumIds narrow the
    // result.
    fun getCustomListItems(): Flow<PagingData<ISourceItem>> {
        val flow = Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            initialKey = ContentSourceKey(
                accountId = accountId,
                albumTypes = listOf(),
                categoryIds = categoryIds,
                audienceIds = audienceIds,
                filters = searchFilters,
                searchKeyword = searchKeyword,
                sortField = AlbumApiMap.valueOfOrNull(category.sortField)
                    ?: ContentSourceKey.contentSourceDefaultSortField,
                createdContent = createdContent,
                albumIds = albumIds
            ),
            pagingSourceFactory = {
                contentSource()!!
            }
        ).flow
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Same key as getGroups except that categoryFilterIds and includeCreateContent are not passed.
    fun getNews(): Flow<PagingData<ISourceItem>> {
        val flow = Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            initialKey = ContentSourceKey(
                accountId = accountId,
                albumTypes = listOf(contentType),
                excludeAlbumIds = excludeAlbumIds,
                categoryIds = categoryIds,
                audienceIds = audienceIds,
                excludeAudienceIds = excludeAudienceIds,
                filters = searchFilters,
                searchKeyword = searchKeyword,
                sortField = AlbumApiMap.valueOfOrNull(category.sortField)
                    ?: ContentSourceKey.contentSourceDefaultSortField,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                ad_type = category.ad_type,
                createdContent = createdContent
            ),
            pagingSourceFactory = {
                contentSource()!!
            }
        ).flow
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Only quizPackId and the search filters narrow the result.
    // Placeholders keep the PagingConfig default.
    fun getQuizzes(): Flow<PagingData<ISourceItem>> {
        // pageSize 10 with a first load of 20; no prefetch distance is set, so it defaults to 10.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = QuizSourceKey(
                packId = quizPackId,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                ad_type = category.ad_type,
                keyword = searchKeyword,
                excludeQuizIds = excludeQuizIds
            ),
            pagingSourceFactory = {
                quizSource()!!
            }
        ).flow
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // quizPackId is passed as packId and quizId as levelId. Ad mission and frequency are fixed at
    // 0 here instead of coming from the category.
    fun getQuestions(): Flow<PagingData<ISourceItem>> {
        // A null questionSource result throws inside the factory when Pager first needs a source.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = GameLevelSourceKey(
                packId = quizPackId,
                levelId = quizId,
                ads_mission_id = 0L,
                ads_frequency = 0,
                keyword = searchKeyword
            ),
            pagingSourceFactory = {
                questionSource()!!
            }
        ).flow
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // The mediator fills the database and the factory reads from it, and the mapped items then
    // pass through insertAds, which is given the ad mission and type from the mediator's search
    // parameters.
    fun getTopicCategories(): Flow<PagingData<ISourceItem>> {
        // The source reads the rows the mediator stored under its key.
        val pagingMediator = topicMediator()!!
        // A new counter for each call, shared by the onStart reset and by insertAds, so two flows
        // built from the same row never count against each other.
        val adCounter = Mutable(0)
        // No initialKey is given, so the first page is chosen by the source the factory creates.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = topicMediator(),
            pagingSourceFactory = TopicCategoriesPagingSource(pagingMediator, this)
        ).flow.onStart {
            // Runs on each new collection, so every collection starts this flow's own counter at 0
            // instead of the previous count.
            adCounter.value = 0
            // Publishing the counter lets other code holding this row see the count of the flow
            // that started collecting most recently.
            counter = adCounter
        }.map { pagingData ->
            pagingData.map { entity -> entity as ISourceItem }
        }.insertAds(
            ad = ContentSourceItem(ad_mission_id = pagingMediator.searchParameters.ads_mission_id, ad_type = pagingMediator.searchParameters.ad_type),
            searchParameters = pagingMediator.searchParameters,
            counter = adCounter,
        )
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // getContent takes this path when the topic mediator reports loadAll; apart from that choice,
    // the pipeline matches getTopicCategories.
    fun getTopicCategoriesOrdered(): Flow<PagingData<ISourceItem>> {
        // Throws at once if the provider returns null, before any Pager is built.
        val pagingMediator = topicMediator()!!
        // One counter per built flow, reset on each collection.
        val adCounter = Mutable(0)
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = pagingMediator,
            pagingSourceFactory = TopicCategoriesPagingSource(pagingMediator, this)
        ).flow.onStart {
            // Reset on every collection start so ad placement begins from zero.
            adCounter.value = 0
            // The field now points at this flow's counter until another flow starts.
            counter = adCounter
        }.map { pagingData ->
            pagingData.map { entity -> entity as ISourceItem }
        }.insertAds(
            ad = ContentSourceItem(ad_mission_id = pagingMediator.searchParameters.ads_mission_id, ad_type = pagingMediator.searchParameters.ad_type),
            searchParameters = pagingMediator.searchParameters,
            counter = adCounter,
        )
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // The first load asks for up to 100000 badges, so in practice the whole set stored by the
    // mediator comes in one load, with later pages of 10.
    fun getUsersAchievements(): Flow<PagingData<ISourceItem>> {
        // Throws if badgeMediator returns null.
        val pagingMediator = badgeMediator()!!
        // No insertAds step is applied here; the flow is wrapped by UsersAchievementsMapFlow
        // instead of being mapped inline.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 100000
            ),
            remoteMediator = pagingMediator,
            // The mediator stores the badges under its own key, so the source reads them by it.
            pagingSourceFactory = UsersAchievementsPagingSource(pagingMediator, this)
        ).flow.onStart {
            // Replaces the row's counter with a new zero each time collection starts; no local
            // counter is kept by this builder.
            counter = Mutable(0)
        }.let { UsersAchievementsMapFlow(it) }
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Offers are paged from the mediator's stored rows with no ads inserted, unlike getEvents and
    // getProducts, which use the same mediator.
    fun getOffers(): Flow<PagingData<ISourceItem>> {
        // Throws if offerMediator returns null.
        val pagingMediator = offerMediator()!!
        // The factory receives the category ids joined by commas, e.g. categories 3 and 5 give
        // "3,5", together with the mediator.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = pagingMediator,
            pagingSourceFactory = {
                offerPagingSourceFactory(pagingMediator, category.categories.joinToString(","))
            }
        ).flow.onStart {
            // Only the row's counter field is reset; nothing in this pipeline reads it.
            counter = Mutable(0)
        }.map { pagingData ->
            pagingData.map { entity -> entity as ISourceItem }
        }
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Same mediator and factory as getOffers, with insertAds added after the cast to ISourceItem.
    fun getEvents(): Flow<PagingData<ISourceItem>> {
        // Throws if offerMediator returns null.
        val pagingMediator = offerMediator()!!
        // Counter private to this flow, shared with insertAds below.
        val adCounter = Mutable(0)
        // The factory is a lambda, so it is called again for each new source after invalidation,
        // with the joined category ids computed at that time.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = pagingMediator,
            pagingSourceFactory = {
                offerPagingSourceFactory(pagingMediator, category.categories.joinToString(","))
            }
        ).flow.onStart {
            // Reset on each collection start.
            adCounter.value = 0
            // Publishes this flow's counter through the row.
            counter = adCounter
        }.map { pagingData ->
            pagingData.map { entity -> entity as ISourceItem }
        }.insertAds(
            ad = ContentSourceItem(ad_mission_id = pagingMediator.searchParameters.ads_mission_id, ad_type = pagingMediator.searchParameters.ad_type),
            searchParameters = pagingMediator.searchParameters,
            counter = adCounter,
        )
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Identical pipeline to getEvents; getContent routes both Product and Media types here.
    fun getProducts(): Flow<PagingData<ISourceItem>> {
        // Throws if offerMediator returns null.
        val pagingMediator = offerMediator()!!
        // Counter private to this flow.
        val adCounter = Mutable(0)
        // Uses the offer paging-source factory with the joined category ids.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = pagingMediator,
            pagingSourceFactory = {
                offerPagingSourceFactory(pagingMediator, category.categories.joinToString(","))
            }
        ).flow.onStart {
            // Reset on each collection start.
            adCounter.value = 0
            // Publishes this flow's counter through the row.
            counter = adCounter
        }.map { pagingData ->
            pagingData.map { entity -> entity as ISourceItem }
        }.insertAds(
            ad = ContentSourceItem(ad_mission_id = pagingMediator.searchParameters.ads_mission_id, ad_type = pagingMediator.searchParameters.ad_type),
            searchParameters = pagingMediator.searchParameters,
            counter = adCounter,
        )
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Retailer locations from the retailer mediator, with ads inserted like events.
    fun getRetailers(): Flow<PagingData<ISourceItem>> {
        // Throws if retailerMediator returns null.
        val pagingMediator = retailerMediator()!!
        // Counter private to this flow.
        val adCounter = Mutable(0)
        // The factory receives the mediator and the joined category ids, e.g. "3,5".
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = pagingMediator,
            pagingSourceFactory = {
                retailerPagingSourceFactory(pagingMediator, category.categories.joinToString(","))
            }
        ).flow.onStart {
            // Reset on each collection start.
            adCounter.value = 0
            // Publishes this flow's counter through the row.
            counter = adCounter
        }.map { pagingData ->
            pagingData.map { entity -> entity as ISourceItem }
        }.insertAds(
            ad = ContentSourceItem(ad_mission_id = pagingMediator.searchParameters.ads_mission_id, ad_type = pagingMediator.searchParameters.ad_type ?: CreativeType.LEADERBOARD),
            searchParameters = pagingMediator.searchParameters,
            counter = adCounter,
        )
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Fallback builder and the broadest content key: it passes excludes, audiences, category
    // filters, ad settings, albumIds and createdContent together.
    fun getGenericContent(): Flow<PagingData<ISourceItem>> {
        // Pages of 5, first load 10, placeholders on.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            initialKey = ContentSourceKey(
                accountId = accountId,
                excludeAlbumIds = excludeAlbumIds,
                audienceIds = audienceIds,
                excludeAudienceIds = excludeAudienceIds,
                categoryIds = categoryIds,
                categoryFilterIds = categoryFilterIds,
                albumTypes = listOf(contentType),
                filters = searchFilters,
                searchKeyword = searchKeyword,
                sortField = AlbumApiMap.valueOfOrNull(category.sortField)
                    ?: ContentSourceKey.contentSourceDefaultSortField,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                ad_type = category.ad_type,
                albumIds = albumIds,
                createdContent = createdContent
            ),
            pagingSourceFactory = {
                contentSource()!!
            }
        ).flow
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Reached from getContent whenever customListId is positive, regardless of contentType.
    fun getCustomListContent(): Flow<PagingData<ISourceItem>> {
        // Throws if customListContentMediator returns null.
        val pagingMediator = customListContentMediator()!!
        // Counter private to this flow.
        val adCounter = Mutable(0)
        // The custom-list factory gets the mediator and the joined category ids.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = pagingMediator,
            pagingSourceFactory = {
                customListContentPagingSourceFactory(pagingMediator, category.categories.joinToString(","))
            }
        ).flow.onStart {
            // Reset on each collection start.
            adCounter.value = 0
            // Publishes this flow's counter through the row.
            counter = adCounter
        }.map { pagingData ->
            pagingData.map { entity -> entity as ISourceItem }
        }.insertAds(
            ad = ContentSourceItem(ad_mission_id = pagingMediator.searchParameters.ads_mission_id, ad_type = pagingMediator.searchParameters.ad_type),
            searchParameters = pagingMediator.searchParameters,
            counter = adCounter,
        )
        // Cached in scope when one exists.
        return scope?.let { flow.cachedIn(it) } ?: flow
    }

    // Each call builds a new Pager and flow, so callers should keep the returned flow instead of
    // calling again on every recomposition.
    fun getContent(): Flow<PagingData<ISourceItem>> {
        // The custom-list check comes first, e.g. customListId 7 with a news contentType still
        // returns getCustomListContent, and only non-positive ids reach the type switch.
        return when (customListId > 0) {
            true -> getCustomListContent()
            // The type is derived from the contentType string, and any type without a branch below
            // falls through to getGenericContent.
            false -> when (Content.getTypeFromContentType(contentType)) {
                Type.Activity,
                Type.Post -> getActivities()
                // Generic and unmatched types share the same builder.
                Type.Generic -> getGenericContent()
                // Groups read from contentSource.
                Type.Group -> getGroups()
                // Custom-list rows with customListId not positive land here by type.
                Type.CustomList -> getCustomLists()
                // News reads from contentSource with its own key.
                Type.News -> getNews()
                // topicMediator() is invoked for each check, and loadAll is read from the instance
                // that call returns.
                Type.TopicCategory -> if (topicMediator() != null && topicMediator()?.loadAll == true) {
                    // The ordered builder hands the same mediator instance to the Pager.
                    getTopicCategoriesOrdered()
                } else {
                    // Taken when no mediator is provided or loadAll is not true; with no mediator,
                    // getTopicCategories throws on its !!.
                    getTopicCategories()
                }
                // Topic and TopicPost share the topic-category pipeline without the loadAll check.
                Type.Topic,
                Type.TopicPost -> getTopicCategories()
                // Badges load through the badge mediator.
                Type.Badge -> getUsersAchievements()
                // Events and products both use the offer mediator.
                Type.Event -> getEvents()
                // Same builder as Media below.
                Type.Product -> getProducts()
                // Retailer locations have their own mediator and factory.
                Type.RetailerLocation -> getRetailers()
                // Media shares the product pipeline.
                Type.Media -> getProducts()
                else -> getGenericContent()
            }
        }
    }


    companion object {
        const val CUSTOM_LIST_CONTENT = "custom list content"
        /**
         * Appends an ad row to contentList that copies the category's order and carries the shared
         * ad response, so isAd() is true for it. No sources or scope are set, so every provider
         * keeps its null default.
         */
        fun createAdContent(
            contentList : MutableList<ContentDetailRowContent>,
            item : HardcodedCategoryResponse,
            contentIndex : Int,
            overallAdResponse : HardcodedAdResponse,
            activityRepository: ActivityRepository?,
        ) {
            // activityRepository must be non-null here; the !! throws a NullPointerException
            // otherwise, even though the constructor parameter is nullable.
            contentList.add(
                ContentDetailRowContent(
                    index = contentIndex,
                    order = item.order,
                    activityRepository = activityRepository!!,
                    category = item,
                    ad = overallAdResponse,
                    contentType = "ad"
                )
            )
        }
    }

}
