/*
 * Turns a paged stream of users into map items, collecting the pager's flow into lazy paging items
 * during composition. Each read of mappableItems walks the loaded entries and caches one item per
 * user id. It then drops invalid items and applies the optional cap.
 */
package com.altazo.views.ui.map.mappables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.map.IMapViewViewModel

class PeopleMappable(
    val itemPager: Pager<Int, UserEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = ""
) : IMappable,
    ILazyPagingItems<UserEntity> by DefaultLazyPagingItems()
{
    /**
     * Compose state, so readers recompose when it changes; this class sets it only to false.
     */
    override var needsUpdate: Boolean by mutableStateOf(true)

    @Composable
    override fun update() {
        if (doesLazyPagingNeedRecollected()) {
            lazyPagingItems = itemPager.flow.collectAsLazyPagingItems()
        }
    }

    // ======================================================================
    //              MAPPABLE ITEMS
    // ======================================================================
    private val internalList = mutableMapOf<Long, MappableItem>()

    /**
     * Cached entries persist across reads, and a later user with the same userId replaces the
     * earlier item.
     */
    override val mappableItems: List<MappableItem>
        get() {
            for (index in 0 until lazyPagingItems.itemCount) {
                lazyPagingItems[index]?.let { user ->
                    val id = user.userId
                    val mappable = PeopleMappableItem(user, viewModel.navigationSettings)
                    internalList[id] = mappable
                }
            }

            // Convert to the output list, gets rid of any items that are not valid
            val filteredMap = mutableMapOf<Long, MappableItem>()
            for (entry in internalList) {
                if (entry.value.isValidItem()) {
                    filteredMap[entry.key] = entry.value
                }
            }

            var result = filteredMap.values.toList()
            // This is for when there are too many items in the list
            if (maxItemCount > 0) {
                // The cap keeps the first ids in insertion order. With a cap of 50 and 60 valid
                // items, 50 come back and needsUpdate turns false. A cap of zero or below means no
                // limit.
                if (result.size >= maxItemCount) {
                    needsUpdate = false
                    result = result.take(maxItemCount)
                }
            }

            return result
        }
}
