package com.altazo.app_common.paging.game_level

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.GameObjectResponse

import kotlin.ranges.coerceAtMost

/**
 * Pages the objects already held in gameLevel instead of fetching them, and inserts ad items by
 * position.
 */
class GameLevelSource(
    pack: PackWrapper? = null,
    gameLevel: GameLevelResponse? = null
): PagingSource<GameLevelSourceKey, ISourceItem>() {
    val pack: PackWrapper? = pack
    val gameLevel: GameLevelResponse? = gameLevel
    var retryTest = 0
    val MAX_RETRIES = 3

    override fun getRefreshKey(state: PagingState<GameLevelSourceKey, ISourceItem>): GameLevelSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val index = state.pages.indexOf(state.closestPageToPosition(anchorPosition))

            //try the previous key of the following page
            state.pages.getOrNull(index + 1)?.prevKey?.let{
                // This return leaves getRefreshKey itself, not just the let block.
                return it
            }

            //otherwise return the next key of the preceding page
            state.pages.getOrNull(index - 1)?.nextKey
        }
    }

    override suspend fun load(
        params: LoadParams<GameLevelSourceKey>
    ): LoadResult<GameLevelSourceKey, ISourceItem> {
        // The first load has no key, so it starts at 0 with ads_frequency 0, which means no ads.
        val sourceKey: GameLevelSourceKey = params.key ?: GameLevelSourceKey()

        val levels = ArrayList<GameObjectResponse>()
        addFromLevel(gameLevel?.gameObjects?.items ?: emptyList<GameObjectResponse>(), sourceKey.start, params.loadSize, levels)

        val result: ArrayList<ISourceItem> = ArrayList<ISourceItem>()
        levels.forEachIndexed { index, obj ->
            val resultIndex = sourceKey.start + index
            // An ad goes before each object whose absolute index is a nonzero multiple of
            // ads_frequency. With frequency 5, start 0 and ten objects, one ad comes before object
            // 5. Keys advance by the object count only, so ads never shift start.
            if (resultIndex > 0 && sourceKey.ads_frequency > 0 && ((resultIndex % sourceKey.ads_frequency == 0))) {
                result.add(
                    ContentSourceItem(
                        ad_mission_id = sourceKey.ads_mission_id,
                        ad_type = sourceKey.ad_type
                    )
                )
            }

            result.add(ContentSourceItem(content = Content(pack, gameLevel, obj)))
        }

        // Three empty loads in a row (counter 0, 1, 2) return Error, and the fourth returns an
        // empty page with no next key. The counter resets only after a non-empty page.
        return if(levels.isEmpty() && retryTest++ < MAX_RETRIES) {
            LoadResult.Error(Exception("Error loading Categories"))
        } else {
            if(levels.size > 0) {
                retryTest = 0
            }
            LoadResult.Page(
                data = result,
                prevKey = if (sourceKey.start == 0) null else sourceKey.minus(levels.size),
                nextKey = if (levels.size > 0) sourceKey.plus(levels.size) else null
            )
        }
    }

    fun <T> addFromLevel( cache: List<T>, start: Int, limit: Int, items: MutableList<T>) {
        // A start greater than cache.size makes subList throw. The end is clamped, so the last
        // page may be short.
        val subListItems = cache.subList(start, (start + limit).coerceAtMost(cache.size))
        items.addAll(subListItems)
    }

}
