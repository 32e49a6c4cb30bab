/*
 * Loads every item of one custom list from the network into a Room table for the paging library,
 * with a parallel table of remote keys that marks where each item's page sits. The list definition
 * comes from a fetched album whose JSON metadata names album and retailer-location ids with a
 * display order. Both kinds are fetched concurrently in batches, merged into one ordered list and
 * written with their keys in a single transaction. Rows and keys are scoped by a key string built
 * from the search parameters, so different views of the same list do not overwrite each other.
 */
package com.altazo.app_common.paging.custom_list

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.custom_list.MixedListData
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Room-backed mediator that fetches the whole list in one load and then reports the end of
 * pagination, so later APPEND and PREPEND calls are answered from the stored keys.
 */
@OptIn(ExperimentalPagingApi::class)
class CustomListContentRemoteMediator @Inject constructor(private val retailerRepository: RetailerRepository, private val contentRepository: ContentRepository,
                                      val dbHelper: DatabaseHelper, val loadAll: Boolean = false, private var clearKeysOnLoad: Boolean = true,
                                      val useTempDb: Boolean = true, val searchParameters: GenericSearchParameters, val customListId: Long): RemoteMediator<Int, CustomListContentEntity>() {

	companion object {
		const val DEFAULT_PAGE_INDEX = 0
		val TAG: String = CustomListContentRemoteMediator::class.java.simpleName

		/**
		 * Joins the parts with underscores; joinToString writes null parts as the text "null", so
		 * ("GRID", null, "shoes") gives "GRID_null_shoes".
		 */
		fun generateRemoteKeyValue(vararg keyValues: String?): String {
			return keyValues.joinToString("_")
		}
	}

	/**
	 * The temporary database is the default; the rows and keys of this mediator live only in the
	 * database chosen here.
	 */
	val appDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
	/**
	 * Scopes every key and row query below, so only rows with the same view type, row name and
	 * keyword are cleared or read.
	 */
	val keyValue = generateRemoteKeyValue(searchParameters.viewType, searchParameters.rowName, searchParameters.searchKeyword)
	val dao = appDatabase.customListContentDao()

	private var loadedOnce = false

	/**
	 * Cached after the first successful parse; later loads, including REFRESH, reuse it and do not
	 * fetch the album again.
	 */
	var customList: AlbumFullResponse? = null

	/**
	 * Set to the load's coroutineScope context before any fetch starts, so the GlobalScope.async
	 * calls below get that scope's Job as their parent and are cancelled with it.
	 */
	private var loadContext: CoroutineContext = EmptyCoroutineContext

	override suspend fun load(loadType: LoadType,
	                          state: PagingState<Int, CustomListContentEntity>): MediatorResult {
		val allKeyCount = dao.countRemoteKeys()
		val keyCount = dao.countRemoteKeys(keyValue)
		LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
		// Runs only on the first load of this instance: keys left by an earlier session for this
		// key string are dropped, so stale page numbers cannot steer the first REFRESH.
		if (clearKeysOnLoad) {
			clearKeysOnLoad = false
			dao.clearRemoteKeys(keyValue)
			val cleared1 = dao.countRemoteKeys()
			val cleared2 = dao.countRemoteKeys(keyValue)
			LogCat.d(TAG, "All keys: $cleared1, $keyValue count: $cleared2")
		}
		val pageKeyData = when (loadType) {
			LoadType.REFRESH -> {
				loadedOnce = false
				val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
				// A key with nextKey 3 resumes at page 2; with no anchor or no stored key, paging
				// starts at page 0.
				remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
			}

			LoadType.PREPEND -> {
				val remoteKeys = getRemoteKeyForFirstItem(state)
				val prevKey = remoteKeys?.prevKey
				// A stored key without a prevKey means the start was reached; when no key is found
				// at all, the result reports that pagination has not ended.
				val isEOL = remoteKeys != null
				if (prevKey == null) {
					return MediatorResult.Success(endOfPaginationReached = isEOL)
				}
				prevKey
			}

			LoadType.APPEND -> {
				val remoteKeys = getRemoteKeyForLastItem(state)
				val nextKey = remoteKeys?.nextKey
				val isEOL = remoteKeys != null
				if (nextKey == null) {
					return MediatorResult.Success(endOfPaginationReached = isEOL)
				}
				nextKey
			}
		}

		return try {
			val searchKeyword =
				"${searchParameters.searchKeyword} ${searchParameters.tags.joinToString(" ")}".trim()

			// Fetches the list's album record and parses its stored JSON; a parse failure leaves
			// customList null, and the next line then ends paging with no rows.
			if (customList == null) {
				val customListCont = contentRepository.fetchContent(accountId = searchParameters.accountId, contentAlbumId = customListId)
				val albumContent = customListCont.originalData[Content.ORIGNAL_DATA_TYPE_ALBUM] as String?
				customList = try { Altazo.getInstance().gson.fromJson(albumContent, AlbumFullResponse::class.java) } catch (t: Throwable) { null }
			}
			val customListCat = customList ?: return MediatorResult.Success(true)
			// Bad or missing metadata becomes an empty default, so the load still succeeds and
			// writes nothing.
			val customListMeta = try { Altazo.getInstance().gson.fromJson(customListCat.metaData, CustomListMetaData::class.java) } catch (t: Throwable) {
				LogCat.e(TAG, "Error parsing custom list meta", t)
				CustomListMetaData()
			}

			// Only entries typed "ALBUM" or "RETAILER_LOCATION" are fetched; entries of any other
			// type are dropped.
			val mixedList = customListMeta.mixedList
			val totalData = coroutineScope {
				loadContext = coroutineContext
				val albumData = getAlbums(mixedList.filter { it.type == "ALBUM" })
				val retailerLocationData = getRetailerLocations(mixedList.filter { it.type == "RETAILER_LOCATION" })
				(albumData.await() + retailerLocationData.await()).sortedBy { it.order }
			}
			LogCat.d(TAG, "Total content count: ${totalData.size}")

			// The whole list is fetched at once, so a completed fetch always reports the end and
			// stores no nextKey.
			val endOfPaginationReached = true
			appDatabase.withTransaction {
				if (loadType == LoadType.REFRESH) {
					// The rows and keys of this list are replaced by the list loaded.
					dao.clearRemoteKeys(keyValue)
					dao.clearAll(keyValue)
				}
				// For page 0 both keys are null; for page 3 prevKey is 2 and nextKey stays null,
				// because the end was reached.
				val prevKey = if (pageKeyData == DEFAULT_PAGE_INDEX) null else pageKeyData - 1
				val nextKey = if (endOfPaginationReached) null else pageKeyData + 1
				// Every item gets its own key row holding the same prev and next values, so any
				// loaded item can locate the page for the next PREPEND or APPEND.
				val keys = totalData.map {
					CustomListContentRemoteKeys(it.externalId, customListId, keyValue, prevKey, nextKey)
				}
				dao.insertRemoteKeys(keys)
				dao.insertList(totalData)
			}

			MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
		} catch (e: IOException) {
			MediatorResult.Error(e)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			MediatorResult.Error(e)
		}
	}

	@OptIn(DelicateCoroutinesApi::class)
	private fun getAlbums(idsList: List<MixedListData>): Deferred<List<CustomListContentEntity>> {
		// An empty id list returns at once without calling the server.
		return GlobalScope.async(loadContext) {
			if (idsList.isEmpty()) {
				return@async listOf()
			}

			return@async getAllAlbums(idsList, searchParameters).await()
		}
	}

	@OptIn(DelicateCoroutinesApi::class)
	private fun getAllAlbums(idsList: List<MixedListData>, searchParameters: GenericSearchParameters): Deferred<List<CustomListContentEntity>> {
		return GlobalScope.async(loadContext) {
			val masterList = mutableListOf<CustomListContentEntity>()
			var start = 0
			// Pages through the results 100 at a time, moving the offset by the count returned
			// until an empty batch arrives; with 230 matches the calls use offsets 0, 100, 200 and
			// 230.
			do {
				val listLimit = 100
				val list = getAlbums(idsList, searchParameters, start, listLimit).await()
				start += list.size
				masterList.addAll(list)
			} while (list.isNotEmpty())

			return@async masterList.sortedBy { it.order }
		}
	}

	private suspend fun getAlbums(idsList: List<MixedListData>, searchParameters: GenericSearchParameters, start: Int, listLimit: Int): Deferred<List<CustomListContentEntity>> {
		return GlobalScope.async(loadContext) {
			val accountId = searchParameters.accountId
			val ids = idsList.map { it.id }
			// Passes the list's ids as the filter, an empty keyword and an empty list for the
			// other filter.
			val data = contentRepository.fetchContentList(accountId, start, listLimit, "", emptyList(),
				ids, createdContent = searchParameters.createdContent)
			val contentData = data.map { it ->
				val albumId = it.albumId
				val listEntry = idsList.firstOrNull { pin -> pin.id == it.albumId }
				// An album with no matching metadata entry gets Int.MAX_VALUE, so it sorts after
				// all ordered entries.
				val order = listEntry?.order ?: Int.MAX_VALUE
				val entity = CustomListContentEntity(externalId = albumId, customListId = customListId, type = "ALBUM",
					order = order, originalObject = (it.originalData[Content.ORIGNAL_DATA_TYPE_ALBUM] as String?)
						?: "{}", key = keyValue)
				return@map entity
			}
			return@async contentData
		}
	}

	@OptIn(DelicateCoroutinesApi::class)
	private fun getRetailerLocations(idsList: List<MixedListData>): Deferred<List<CustomListContentEntity>> {
		// An empty id list returns at once without calling the server.
		return GlobalScope.async(loadContext) {
			if (idsList.isEmpty()) {
				return@async listOf()
			}

			return@async getAllRetailerLocations(idsList, searchParameters).await()
		}
	}

	@OptIn(DelicateCoroutinesApi::class)
	private fun getAllRetailerLocations(idsList: List<MixedListData>, searchParameters: GenericSearchParameters): Deferred<List<CustomListContentEntity>> {
		return GlobalScope.async(loadContext) {
			val masterList = mutableListOf<CustomListContentEntity>()
			var start = 0
			// Same batching as for albums: 100 per request, the offset advanced by the count
			// returned, stopping on an empty batch.
			do {
				val listLimit = 100
				val list = getRetailerLocations(idsList, searchParameters, start, listLimit).await()
				start += list.size
				masterList.addAll(list)
			} while (list.isNotEmpty())

			return@async masterList.sortedBy { it.order }
		}
	}

	private suspend fun getRetailerLocations(idsList: List<MixedListData>, searchParameters: GenericSearchParameters, start: Int, listLimit: Int): Deferred<List<CustomListContentEntity>> {
		return GlobalScope.async(loadContext) {
			val accountId = searchParameters.accountId
			val ids = idsList.map { it.id }
			// Filters by the list's ids in the position shown, passes false in the position shown
			// and null for all other filters.
			val data = retailerRepository.fetchRetailerLocationsList(accountId, start, listLimit, null, null, null, null,
				ids, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null)
			return@async data.map {
				val retailerLocationId = it.retailerLocationId
				val retailerData = idsList.firstOrNull { pin -> pin.id == it.retailerLocationId }
				// Locations without a matching metadata entry sort last via Int.MAX_VALUE.
				val order = retailerData?.order ?: Int.MAX_VALUE
				val entity = CustomListContentEntity(externalId = retailerLocationId, customListId = customListId, type = "RETAILER_LOCATION",
					order = order, originalObject = (it.originalRetailer), key = keyValue)
				return@map entity
			}
		}
	}

	/**
	 * Uses the item nearest the anchor position to find its stored key; returns null when there is
	 * no anchor, as on the first load.
	 */
	private suspend fun getRemoteKeyClosestToCurrentPosition(
		state: PagingState<Int, CustomListContentEntity>
	): CustomListContentRemoteKeys? {
		return state.anchorPosition?.let { position ->
			state.closestItemToPosition(position)?.externalId?.let {
				dao.remoteKeysById(it, customListId, keyValue)
			}
		}
	}

	/**
	 * Reads the key of the first item of the first non-empty loaded page, looked up with that
	 * item's own customListId.
	 */
	private suspend fun getRemoteKeyForFirstItem(
		state: PagingState<Int, CustomListContentEntity>
	): CustomListContentRemoteKeys? {
		return state.pages.firstOrNull {
			it.data.isNotEmpty()
		}?.data?.firstOrNull()?.let { postContent ->
			dao.remoteKeysById(postContent.externalId, postContent.customListId, keyValue)
		}
	}

	/**
	 * Reads the key of the last item of the last non-empty loaded page, used to decide whether
	 * APPEND has anything left.
	 */
	private suspend fun getRemoteKeyForLastItem(
		state: PagingState<Int, CustomListContentEntity>
	): CustomListContentRemoteKeys? {
		return state.pages.lastOrNull {
			it.data.isNotEmpty()
		}?.data?.lastOrNull()?.let { postContent ->
			dao.remoteKeysById(postContent.externalId, postContent.customListId, keyValue)
		}
	}

}
