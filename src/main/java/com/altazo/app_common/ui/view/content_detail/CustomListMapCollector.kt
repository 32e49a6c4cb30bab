/*
 * Maps each emitted page of custom list entities into source items, turning every entity into a
 * ContentSourceItem built from CustomListContentEntity.toContent. The mapped PagingData then goes
 * to the wrapped collector.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

class CustomListMapCollector<T>(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast does not check element types. A value that is not PagingData throws
        // ClassCastException at once, but a wrong element type fails only when an item is mapped.
        val newValue =
            (value as PagingData<CustomListContentEntity>).map { input: CustomListContentEntity ->
                input.run plainOperator@{
                    ContentSourceItem(
                        content = CustomListContentEntity.toContent(input)
                    ) as ISourceItem
                }
            }
        // Emitting suspends until the downstream collector has handled the mapped page.
        collector.emit(newValue)
    }
}
