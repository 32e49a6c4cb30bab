/*
 * Fronts the content network client: it fetches single content, content lists and episode ids, and
 * passes most like, favorite, rating, share, join, flag and group actions straight to the client.
 * It also keeps two kinds of in-memory state. The first is a single slot for created content,
 * filled by setCreatedContent or after a successful performCreateGroup. That slot is emptied by
 * getCreatedContent, and its content can be put at the front of the first page in
 * fetchContentList. The second is a companion map of Content under string keys, written by
 * storeContent and read by getStoredContent, with quiz keys built from pack and level ids.
 */
package com.altazo.app_common.repository.content

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ContentClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse

import javax.inject.Inject

/**
 * The logged-in user provider is used only for the default account id of fetchContent, and the
 * environment repository only for default category filter ids.
 */
class ContentRepository @Inject constructor(
    private val contentClient: ContentClient,
    private val environmentRepository: EnvironmentRepository,
    private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository, IWorksOnLikable, IWorksOnFavoritable, IWorksOnRateable,
    IWorksOnShareable, IWorksOnJoinable, IWorksOnFlagable, IWorksOnGroups {

    companion object {
        /**
         * Lives in the companion object, so every ContentRepository instance in the process shares
         * this map. It is a plain unsynchronized map, and nothing here ever removes an entry; a
         * new write under an existing key replaces the old content.
         */
        val temporaryStorage = mutableMapOf<String, Content>()

        /**
         * Builds the storage key for quiz content, and throws for any other type. A missing pack
         * or level response becomes -1, which the overload below rejects. For example, packId 12
         * with gameLevelId 3 gives "12-3".
         */
        fun getQuizContentRepositoryTempStorageKey(content: Content): String {
            if (content.type != Type.Quiz) {
                throw IllegalArgumentException("The content passed in (${content.title}) is not a Quiz!!!")
            }

            val packId: Long = content.packResponse?.packId ?: -1
            val levelId: Long = content.levelResponse?.gameLevelId ?: -1
            return getQuizContentRepositoryTempStorageKey(packId, levelId)
        }

        /**
         * Only -1 is rejected as unset; any other value, negative or not, is joined into the key
         * with a dash.
         */
        fun getQuizContentRepositoryTempStorageKey(packId: Long, levelId: Long): String {
            if (packId == -1L || levelId == -1L) {
                throw IllegalArgumentException("The IDs passed are not set correcly (pack = $packId, level= $levelId.")
            }
            return "$packId-$levelId"
        }
    }

    /**
     * Holds one item only and has no locking, so a second set before a read replaces the first
     * item unseen.
     */
    private var createdContentInternal: ISourceableContent? = null

    fun setCreatedContent(content: ISourceableContent) {
        createdContentInternal = content
    }

    // Hands out the created content once, then clears it
    fun getCreatedContent(): ISourceableContent? {
        val content = createdContentInternal
        createdContentInternal = null
        return content
    }

    /**
     * The created content, handed out once as by [getCreatedContent].
     */
    val createdContent: ISourceableContent?
        @JvmName("takeCreatedContent") get() = getCreatedContent()

    /**
     * The accountId default is read from the logged-in user at each call. contentAlbumId has no
     * default and comes last, so callers that skip the defaults must name it, as
     * performCreateGroup does.
     */
    suspend fun fetchContent(
        incrementViewedCount: Boolean = true,
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        contentAlbumId: Long
    ): Content = contentClient.fetchContent(incrementViewedCount, accountId, contentAlbumId)

    /**
     * The filter default is fetched from the environment repository on each call that omits it.
     * Passing null explicitly skips that lookup.
     */
    suspend fun fetchPrivateContent(
        contentAlbumId: Long,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList()
    ): Content = contentClient.fetchPrivateContent(
        contentAlbumId, categoryFilterIds)

    /**
     * createdContent has no default, so every caller must pass it, though null is allowed. This
     * method reads it but does not clear the slot; the caller gets it through getCreatedContent.
     */
    suspend fun fetchContentList(
        accountId: Long = -1L,
        start: Int,
        limit: Int,
        contentTypes: String,
        filters: List<String>,
        albumIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        categoryIds: List<Long>? = null,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        keyword: String = "",
        location: Location? = AppCommonApplication.lastLocation,
        sortField: AlbumApiMap? = ContentClient.ContentDefaultSortField,
        descending: Boolean = true,
        createdContent: ISourceableContent?
    ): List<Content> {
        // Filter strings for which valueOfOrNull gives null are dropped here, so an unknown filter
        // name does not fail the request.
        val ownershipFilters = filters.mapNotNull { Ownership.valueOfOrNull(it) }

        // Arguments are passed by position, so their order here must follow the client's parameter
        // list. Note that categoryFilterIds comes before the exclude lists, and location before
        // keyword. A null sortField falls back to the client's default.
        val content = contentClient.fetchContents(
            accountId,
            start,
            limit,
            contentTypes,
            ownershipFilters,
            albumIds,
            audienceIds,
            categoryIds,
            categoryFilterIds,
            excludeAlbumIds,
            excludeAudienceIds,
            location,
            keyword,
            sortField ?: ContentClient.ContentDefaultSortField,
            descending
        )

        (createdContent as? Content)?.run {
            // Created content is added only to the first page (start 0) and only if the server
            // page does not already hold an item with the same id. The type test is a substring
            // check on the contentTypes string. For example, with contentTypes "video,quiz" and a
            // contentType of "quiz", the item is added.
            if (start == 0 && !content.any { it.id == this@run.id }) {
                if (contentTypes.contains(this@run.contentType)) {
                    // The created item is inserted at index 0, so it comes first and the returned
                    // list is one longer than the server page. For example, a page of 20 returns
                    // 21 items.
                    return buildList<Content> {
                        addAll(content)
                        add(0, this@run)
                    }
                }
            }
        }

        return content
    }

    /**
     * The single series id is wrapped in a list for the client. Unlike fetchContentList, filters
     * are mapped with Ownership.valueOf rather than the null-tolerant lookup.
     */
    suspend fun fetchAllEpisodeIdsForSeriesOrdered(
        seriesId: Long,
        filters: List<String>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): List<Long> = contentClient.fetchAllEpisodIdsForSeriesOrdered(
        seriesIds = listOf(seriesId),
        ownershipFilters = filters?.map { Ownership.valueOf(it) },
        categoryFilterIds = categoryFilterIds,
        location = location
    )

    suspend fun fetchAllEpisodeIdsForNextSeriesOrdered(
        categoryAudienceIds: List<Long>,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        filters: List<String>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): List<Long> {

        // Asks for just one episode block (start 0, limit 1) within the given category audiences,
        // leaving out the excluded albums and audiences. That block's series then decides which
        // episodes are listed.
        val nextBlocks = contentClient.fetchEpisodeList(
            excludeAlbumIds = excludeAlbumIds,
            excludeAudienceIds = excludeAudienceIds,
            start = 0,
            limit = 1,
            ownershipFilters = filters?.map { Ownership.valueOf(it) },
            categoryFilterIds = categoryFilterIds,
            categoryIds = categoryAudienceIds,
            location = location
        )

        // -1 stands for both "no block found" and "block without a series id"; in either case no
        // second request is made.
        val seriesId = nextBlocks.firstOrNull()?.audienceIdForSeries ?: -1L
        if (seriesId != -1L) {
            // categoryFilterIds is forwarded, so the episodes use the same filters as the block
            // search above.
            return fetchAllEpisodeIdsForSeriesOrdered(
                seriesId = seriesId,
                filters = filters,
                categoryFilterIds = categoryFilterIds,
                location = location
            )
        }
        // An empty list means no next series was found, not that the series has no episodes.
        return emptyList()
    }

    // region IWorksOnLikable
    override suspend fun performLikeOn(likable: ILikeable, location: Location?) = contentClient.performLikeOn(likable, location)

    /**
     * These like actions go straight to the client and change no state in this repository.
     */
    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?) = contentClient.performUnLikeOn(likable, location)

    /**
     * All search options are passed positionally, and nulls go through unchanged for the client to
     * handle.
     */
    override suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>?,
        sortField: LikeApiMap?,
        descending: Boolean?,
        updatedSince: Long?,
        updatedBefore: Long?,
        start: Int?,
        limit: Int?
    ): SearchResponse<LikeResponse> = contentClient.performSearchLikes(
        likable, connectionAccountIds, sortField, descending, updatedSince, updatedBefore, start, limit
    )
    // endregion IWorksOnLikable

    // region IWorksOnFavoritable
    override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?) = contentClient.performFavoriteOn(favoritable, location)

    /**
     * Favorite actions are passed straight through, like the like actions above.
     */
    override suspend fun performUnFavoriteOn(favoritable: IFavoritable, location: Location?) = contentClient.performUnFavoriteOn(favoritable, location)
    // endregion IWorksOnFavoritable

    // region IRateable
    override suspend fun performRating(rateable: IRateable, location: Location?) = contentClient.performRating(rateable, location)

    /**
     * Unlike the other rating calls, the user rating lookup takes no location.
     */
    override suspend fun performGetUserRating(rateable: IRateable) = contentClient.performGetUserRating(rateable)

    override suspend fun performGetGlobalRating(rateable: IRateable, location: Location?) = contentClient.performGetGlobalRating(rateable, location)
    // endregion IRateable

    // region IWorksOnShareable
    override suspend fun performShareOn(shareable: IShareable, location: Location?) = contentClient.performShareOn(shareable, location)
    // endregion IWorksOnShareable

    // region IWorksOnJoinable
    override suspend fun performJoinGroup(
        accountId: Long,
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ): Boolean = contentClient.performJoinGroup(
            accountId,
            accountIds,
            isAdmin,
            pending,
            joinable,
            audienceId,
            audienceOperator,
            otherId,
            location
        )

    /**
     * Leaving a group takes only the acting account, with no list of other accounts.
     */
    override suspend fun performLeaveGroup(
        accountId: Long, joinable: IJoinable, audienceId: Long?, otherId: Long?, location: Location?
    ) = contentClient.performLeaveGroup(
        accountId, joinable, audienceId, otherId, location)

    /**
     * Removal, acceptance and rejection below all share one shape and pass it through as is: an
     * acting account, target account ids, the joinable, and optional audience, operator and other
     * ids.
     */
    override suspend fun performRemoveFromGroup(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ) = contentClient.performRemoveFromGroup(
        accountId,
        accountIds,
        joinable,
        audienceId,
        audienceOperator,
        otherId,
        location
    )

    override suspend fun performAcceptPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ) = contentClient.performAcceptPending(
            accountId,
            accountIds,
            joinable,
            audienceId,
            audienceOperator,
            otherId,
            location
        )

    override suspend fun performRejectPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?
    ) = contentClient.performRejectPending(
            accountId,
            accountIds,
            joinable,
            audienceId,
            audienceOperator,
            otherId,
            location
        )
    // endregion IWorksOnJoinable

    // region IWorksOnFlag
    override suspend fun performFlagOn(flagable: IFlagable, location: Location?) = contentClient.performFlagOn(flagable, location)

    // endregion IWorksOnFlag

    // region IWorksOnGroups
    override suspend fun performUpdateGroupImage(group: IGroup, uri: String, location: Location?) = contentClient.performUpdateGroupImage(group, uri, location)

    /**
     * The group from the client is returned as it is, whatever happens next. If that group is
     * valid, its groupId is used to fetch the matching content, and valid content is put in the
     * created-content slot for the next getCreatedContent call or a first-page fetchContentList.
     * Any exception from that refetch is thrown out of this call.
     */
    override suspend fun performCreateGroup(group: IGroup, location: Location?, categoryFilterIds: List<Long>?): IGroup {
        return contentClient.performCreateGroup(group, location, categoryFilterIds).also {
            if (it.isValidGroup()) {
                // The content is refetched with the id of the returned group. The default
                // incrementViewedCount counts this refetch as a view.
                fetchContent(contentAlbumId = it.groupId).takeIf { it.isValid() }?.also {
                    // This cast assumes the fetched Content implements ISourceableContent; if it
                    // does not, a ClassCastException is thrown.
                    setCreatedContent(it as ISourceableContent)
                }
            }
        }
    }

    /**
     * The remaining group actions go straight to the client with no local state.
     */
    override suspend fun performUpdateGroup(group: IGroup, location: Location?) = contentClient.performUpdateGroup(group, location)

    override suspend fun getAllAdmins(group: IGroup) = contentClient.getAllAdmins(group)

    override suspend fun getAllMembers(group: IGroup) = contentClient.getAllMembers(group)

    override suspend fun delete(group: IGroup) = contentClient.delete(group)

    override suspend fun addGroupAudienceToUsers(accountIds: List<Long>, audienceId: Long) = contentClient.addGroupAudienceToUsers(accountIds, audienceId)
    // endregion IWorksOnGroups

    // region Pack related content repository functions
    suspend fun fetchPacks(
        accountId: Long,
        keyword: String? = null,
        packType: PackType? = PackType.BUILTIN,
        descending: Boolean = true,
        start: Int,
        limit: Int,
        includeGameData: Boolean = true
    ) = contentClient.fetchPacks(
        accountId = accountId,
        keyword = keyword,
        descending = descending,
        packType = packType,
        includeGameData = includeGameData,
        start = start,
        limit = limit
    )

    /**
     * Both packId and levelId are needed. Together they match the parts of the quiz storage key,
     * so a quiz fetched here can be stored and found under
     * getQuizContentRepositoryTempStorageKey(packId, levelId).
     */
    suspend fun fetchQuizById(
        accountId: Long,
        packId: Long,
        levelId: Long,
        includeGameData: Boolean = true
    ) = contentClient.fetchQuizById(
        accountId = accountId,
        packId = packId,
        levelId = levelId,
        includeGameData = includeGameData
    )

    /**
     * A preferredKey always takes priority. Without one, a Quiz uses its "packId-levelId" key, and
     * will throw if either id is missing. Any other type uses "albumId-title", so album 42 titled
     * "Intro" is stored under "42-Intro", and two items with the same album and title overwrite
     * each other.
     */
    fun storeContent(content: Content, preferredKey: String? = null) {
        val key = when (preferredKey) {
            null -> when (content.type) {
                Type.Quiz -> getQuizContentRepositoryTempStorageKey(content)
                else -> "${content.albumId}-${content.title}"
            }
            else -> preferredKey
        }
        // Writes to the shared companion map, so the entry can be seen from every repository
        // instance.
        ContentRepository.temporaryStorage[key] = content
    }

    /**
     * Returns null when the key is absent. Reading does not remove the entry, unlike
     * getCreatedContent.
     */
    fun getStoredContent(storageKey: String) = temporaryStorage[storageKey]

    // endregion

}
