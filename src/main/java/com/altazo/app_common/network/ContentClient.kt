/*
 * Loads album content and game packs from the Altazo API and turns each result into Content or
 * PackResponse objects, while the like, favorite, rate, share, join, flag and group operations are
 * forwarded by Kotlin delegation to the injected helper clients. Album fetches either call
 * searchAlbums or getAlbum, or build a parameter map through add and run albumApi().searchAlbums
 * synchronously on Dispatchers.IO. Failed calls and invalid responses do not throw to the caller;
 * they yield an empty Content() or an empty list. Pack fetches also link each level to the level
 * after it through nextLevelId before returning.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IPackClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.responses.PackResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Each IWorksOn* interface is forwarded to its own helper client. By default every helper is built
 * from the same altazo instance, and the share helper also gets application.
 */
class ContentClient @Inject constructor(
    val application: Application,
    override val altazo: Altazo,
    private val likableClient: IWorksOnLikable = LikableClient(altazo),
    private val favoritableClient: IWorksOnFavoritable = FavoritableClient(altazo),
    private val rateableClient: IWorksOnRateable = RateableClient(altazo),
    private val shareableClient: IWorksOnShareable = ShareableClient(application, altazo),
    private val joinableClient: IWorksOnJoinable = JoinableClient(altazo),
    private val flagableClient: IWorksOnFlagable = FlagableClient(altazo),
    private val groupClient: IWorksOnGroups = GroupClient(altazo)
) : IWorksOnLikable by likableClient,
    IWorksOnFavoritable by favoritableClient,
    IWorksOnRateable by rateableClient,
    IWorksOnShareable by shareableClient,
    IWorksOnJoinable by joinableClient,
    IWorksOnFlagable by flagableClient,
    IWorksOnGroups by groupClient,
    IAlbumClient,
    IAltazoClient,
    IPackClient {
    companion object {
        /**
         * Default sort for fetchContents and fetchEpisodeList, and the fixed sort used while
         * paging in fetchAllEpisodIdsForSeriesOrdered.
         */
        val ContentDefaultSortField = com.altazo.app_common.datamodel.general.Constants.defaultAlbumSortField
    }

    /**
     * incrementViewedCount comes first and has a default, so callers must name accountId and
     * contentAlbumId; the flag only chooses which lookup is made, and both lookups ask for an
     * audience preview of 5.
     */
    suspend fun fetchContent(
        incrementViewedCount: Boolean = true,
        accountId: Long,
        contentAlbumId: Long
    ): Content {
        // With the flag off, the album is fetched as a one-id search instead of through getAlbum,
        // so the result arrives as a list.
        if (!incrementViewedCount) {
            val response = searchAlbums(
                accountId = accountId,
                albumIds = listOf(contentAlbumId),
                audiencePreviewSize = 5
            )
            // The size check guards items[0]; a valid search that matched nothing still returns an
            // empty Content().
            return if (response.isValid && response.items.size > 0) {
                Content(response.items[0])
            } else {
                Content()
            }
        } else {
            val response = getAlbum(
                accountId = accountId,
                albumId = contentAlbumId,
                audiencePreviewSize = 5
            )
            // getAlbum returns the album itself, so a valid response is wrapped directly and an
            // invalid one gives an empty Content().
            return if (response.isValid) {
                Content(response)
            } else {
                Content()
            }
        }
    }

    /**
     * Always uses the signed-in account from AccountHelp and searches with Ownership.ALL, and also
     * requests liked, favorited and rating state so the returned Content carries them.
     */
    suspend fun fetchPrivateContent(
        contentAlbumId: Long,
        categoryFilterIds: List<Long>? = null
    ): Content {
        return withContext(Dispatchers.IO) {
            val accountId = com.altazo.common.help.AccountHelp.accountId()
            val response = searchAlbums(
                accountId = accountId,
                albumIds = listOf(contentAlbumId),
                filter = listOf(Ownership.ALL),
                categoryFilterIds = categoryFilterIds,
                includeLiked = true,
                includeFavorited = true,
                includeRating = true,
                audiencePreviewSize = 5
            )
            var content = Content()
            // The safe call lets a null response fall through to the empty Content(), and count >
            // 0 guards the items[0] read.
            if (response?.isValid == true) {
                if (response.count > 0) {
                    content = Content(response.items[0])
                }
            }
            content
        }
    }

    /**
     * Without albumIds this is a plain paged search using start and limit. With albumIds the
     * paging is done here on the id list instead, and the server only receives the ids of the
     * current page.
     */
    suspend fun fetchContents(
        accountId: Long = -1L,
        start: Int,
        limit: Int,
        albumTypes: String,
        ownershipFilters: List<Ownership>?,
        albumIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        location: Location? = null,
        keyword: String = "",
        sortField: AlbumApiMap = ContentDefaultSortField,
        descending: Boolean = true
    ): List<Content> {
        return withContext(Dispatchers.IO) {
            // Entries of -1 are dropped before paging; for example albumIds [7, -1, 9, 4] with
            // start 1 and limit 1 becomes [7, 9, 4], then [9, 4], then [9].
            val smallList =
                albumIds?.filter { it != -1L }?.drop(start)?.take(limit) ?: emptyList<Long>()
            val list = mutableListOf<Content>().toMutableList()
            //if there is an ordered list (episodes) then make sure smalllist is not empty
            if (albumIds != null && albumIds.isNotEmpty() && smallList.isEmpty()) {
                return@withContext list
            }
            val params = mutableMapOf<String, Any?>().toMutableMap()
            // Passing -1 (the default) means the signed-in account is used.
            add(params, "accountId", if (accountId == -1L) com.altazo.common.help.AccountHelp.accountId() else accountId)
            add(params, "appKey", altazo.appKey)
            // Ids and start/limit are mutually exclusive: start and limit are only sent when there
            // are no ids for this page.
            if (smallList.isEmpty()) {
                add(params, "limit", limit)
                add(params, "start", start)
            } else {
                add(params, "albumIds", smallList)
            }
            // ifEmpty { null } sends an empty filter list as null, the same as not passing it.
            add(params, "categoryIds", categoryIds?.ifEmpty { null })
            add(params, "audienceIds", audienceIds?.ifEmpty { null })
            add(params, "filter", ownershipFilters)
            add(params, "includeLiked", true)
            add(params, "includeFavorited", true)
            add(params, "includeRating", true)
            // A blank albumTypes sends no type filter; otherwise the single string is wrapped in a
            // one-element list.
            if (albumTypes.isNotBlank()) {
                add(params, "albumType", listOf(albumTypes))
            }
            add(params, "sortField", sortField)
            add(params, "descending", descending)
            add(params, "categoryFilterIds", categoryFilterIds?.ifEmpty { null })
            add(params, "excludeAlbumIds", excludeAlbumIds?.ifEmpty { null })
            add(params, "excludeAudienceIds", excludeAudienceIds?.ifEmpty { null })
            add(params, "assetPreviewSize", 1)
            add(params, "audiencePreviewSize", 100)
            add(params, "location", location)
            // The keyword is only sent when it has non-blank text.
            if (keyword.isNotBlank()) {
                add(params, "keyword", keyword.ifEmpty { null })
            }
            add(params, "searchMode", SearchIndexMode.CLOUDINDEX)
            val call = altazo.api().albumApi().searchAlbums(params)
                val response =
                    try {
                        call.executeSynchronously()
                    } catch (e: Throwable) {
                        null
                    }
            if (response != null){
                if (response.isValid) {
                    // With ids, results are put back in the order of albumIds, and ids the server
                    // did not return are skipped; a response of [5, 3] for albumIds [3, 5] yields
                    // [3, 5]. The loop walks the whole albumIds list, so an id listed twice is
                    // added twice.
                    if (albumIds != null && albumIds.isNotEmpty()) {
                        for (id in albumIds) {
                            val album = response.items.firstOrNull { it.albumId == id }
                            if (album != null) {
                                list.add(Content(album))
                            }
                        }
                    } else {
                        for (album in response.items) {
                            list.add(Content(album))
                        }
                    }
                }
            }
            list
        }
    }

    /**
     * The accountId default is evaluated on each call, so it follows the account that is signed in
     * at that moment.
     */
    suspend fun fetchEpisodeList(
        accountId: Long = com.altazo.common.help.AccountHelp.accountId(),
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        start: Int,
        limit: Int,
        ownershipFilters: List<Ownership>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        categoryIds: List<Long>? = null,
        sortField: AlbumApiMap = ContentDefaultSortField,
        location: Location? = null
    ): List<Content> {
        return withContext(Dispatchers.IO) {
            val params = mutableMapOf<String, Any?>().toMutableMap()
            add(params, "accountId", accountId)
            add(params, "appKey", altazo.appKey)
            add(params, "filter", com.altazo.sdk.enums.Ownership.PUBLIC)
            add(params, "limit", limit)
            add(params, "start", start)
            add(params, "categoryIds", categoryIds)
            add(params, "audienceIds", audienceIds)
            add(params, "filter", ownershipFilters)
            add(params, "excludeAlbumIds", excludeAlbumIds)
            add(params, "excludeAudienceIds", excludeAudienceIds)
            add(params, "includeLiked", true)
            add(params, "includeFavorited", true)
            add(params, "categoryFilterIds", categoryFilterIds)
            add(params, "includeRating", true)
            // first() suspends until the settings DataStore emits its current value and then stops
            // collecting.
            val dataStore = Utility.getSettingsDataStore(Altazo.getInstance().appContext)
            val currentSettings = dataStore.data.first()
            // The preview size is the count of hidden audience ids plus 10; with 3 hidden ids, 13
            // audience entries are requested.
            add(
                params,
                "audiencePreviewSize",
                currentSettings.hideAudienceIdsSubtitleList.size + 10
            )
            add(
                params,
                "albumType",
                listOf(com.altazo.app_common.datamodel.general.Constants.LIST_CONTENT_TYPE_EPISODES)
            ) // only specific to episodes
            add(params, "sortField", sortField)
            // The first audience id, if any, is sent as orderAudienceId.
            if (audienceIds != null && audienceIds.isNotEmpty()) {
                add(params, "orderAudienceId", audienceIds[0])
            }
            add(params, "descending", true)
            add(params, "searchMode", SearchIndexMode.CLOUDINDEX)
            add(params, "location", location)
            val call = altazo.api().albumApi().searchAlbums(params)
                val response =
                    try {
                        call.executeSynchronously()
                    } catch (e: Throwable) {
                        null
                    }
            // A failed or invalid search returns an empty list, and a valid one maps every item to
            // Content in server order.
            val list = mutableListOf<Content>().toMutableList()
                if (response != null) {
                    if (response.isValid) {
                        val data = response.items
                        val cContent = data.map { Content(it) }
                        list.addAll(cContent)
                    }
                }
            list
        }
    }

    /**
     * Fetches every episode of the given series in pages of 100, then returns only their album ids
     * sorted by rank.
     */
    suspend fun fetchAllEpisodIdsForSeriesOrdered(
        seriesIds: List<Long>,
        ownershipFilters: List<Ownership>? = null,
        categoryFilterIds: List<Long>? = null,
        location: Location? = null
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            val data = mutableListOf<Content>()
            var _itemStateGetIsCompleted = false
            var limit = 100
            var start = 0
            // page through all episodes of the given series
            while (!_itemStateGetIsCompleted) {
                val params = mutableMapOf<String, Any?>().toMutableMap()
                add(params, "accountId", com.altazo.common.help.AccountHelp.accountId())
                add(params, "appKey", altazo.appKey)
                add(params, "filter", com.altazo.sdk.enums.Ownership.PUBLIC)
                add(params, "limit", limit)
                add(params, "start", start)
                add(params, "audienceIds", seriesIds)
                add(params, "filter", ownershipFilters)
                add(params, "includeLiked", true)
                add(params, "includeFavorited", true)
                add(params, "includeRating", true)
                add(params, "categoryFilterIds", categoryFilterIds)
                // The settings are read again on every page, so each page uses the current
                // hidden-id count for its preview size.
                val dataStore = com.altazo.app_common.Utility.getSettingsDataStore(Altazo.getInstance().appContext)
                val currentSettings = dataStore.data.first()
                add(
                    params,
                    "audiencePreviewSize",
                    currentSettings.hideAudienceIdsSubtitleList.size + 10
                )
                add(
                    params,
                    "albumType",
                    listOf(com.altazo.app_common.datamodel.general.Constants.LIST_CONTENT_TYPE_EPISODES)
                ) // only specific to episodes
                add(params, "sortField", ContentDefaultSortField)
                add(params, "descending", true)
                add(params, "searchMode", SearchIndexMode.CLOUDINDEX)
                add(params, "location", location)
                val call = altazo.api().albumApi().searchAlbums(params)
                val response =
                    try {
                        call.executeSynchronously()
                    } catch (e: Throwable) {
                        null
                    }
                if (response != null) {
                    // hasMoreResults decides whether paging continues even when the response is
                    // invalid; in that case the page adds nothing but the loop still advances.
                    _itemStateGetIsCompleted = !response.hasMoreResults()!!
                    if (response.isValid) {
                        val cContent = response.items.map { Content(it) }
                        data.addAll(cContent)
                    }
                } else {
                    _itemStateGetIsCompleted = true
                }
                // start moves by the page size after every request, giving 0, 100, 200 and so on.
                start += limit
            }
            // sortedBy is stable and ascending, so episodes with equal rank keep the order in
            // which they were fetched.
            data.sortedBy { it.rank }.map { it.albumId }
        }
    }

    /**
     * By default this fetches the first 5 built-in packs with their game data, and inactive packs
     * are never requested.
     */
    suspend fun fetchPacks(
        accountId: Long = -1,
        keyword: String? = null,
        descending: Boolean = true,
        packType: PackType? = PackType.BUILTIN,
        includeGameData: Boolean = true,
        start: Int = 0,
        limit: Int = 5
    ): List<PackResponse> {
        return withContext(Dispatchers.IO) {
            val response = searchPacks(
                accountId = accountId,
                keyword = keyword,
                packType = packType,
                descending = descending,
                start = start,
                limit = limit,
                includeGameData = includeGameData,
                includeInactive = false
            )
            var list: List<PackResponse> = listOf()
            if (response != null) {
                if (response.isValid) {
                    val pageableData = response.items
                    list = pageableData.toList()
                    // Each level is linked to the one after it by mutating the response objects in
                    // place; for levels [a, b, c], a points to b and b points to c, while c keeps
                    // whatever nextLevelId it already had.
                    for (item in list) {
                        val levelset = item.levels.items
                        for (i in levelset.indices) {
                            if (i + 1 < levelset.size) {
                                levelset[i].nextLevelId = levelset[i + 1].gameLevelId
                            }
                        }
                    }
                }
            }
            list
        }
    }

    /**
     * Loads the whole pack, links its levels, then returns the level whose gameLevelId matches
     * levelId, wrapped together with its pack.
     */
    suspend fun fetchQuizById(
        accountId: Long,
        packId: Long,
        levelId: Long,
        includeGameData: Boolean
    ): Content {
        return withContext(Dispatchers.IO) {
            val wrapper = this@ContentClient.getPack(accountId, packId, includeGameData)
            var content: Content = Content()
            // A null or invalid pack response leaves content as the empty Content().
            if (wrapper?.isValid == true) {
                if (wrapper.item.levels.items.size > 0) {
                    // 0..<size is an exclusive range, so i runs over every index and only indices
                    // with a successor get linked.
                    for (i in 0..<wrapper.item.levels.items.size) {
                        if (i + 1 < wrapper.item.levels.items.size) {
                            wrapper.item.levels.items[i].nextLevelId =
                                wrapper.item.levels.items[i + 1].gameLevelId
                        }
                    }
                }

                // Linking happens before the filter, so the chosen level already has its
                // nextLevelId set for the Content built from it.
                val list = wrapper.item.levels.items.filter {
                    levelId == it.gameLevelId
                }.map {
                    Content(PackWrapper(wrapper.item), it)
                }
                // If several levels share the id, the first one wins; if none match, the empty
                // Content() is returned.
                if (list.isNotEmpty()) {
                    content = list[0]
                }
            }
            content
        }
    }
}
