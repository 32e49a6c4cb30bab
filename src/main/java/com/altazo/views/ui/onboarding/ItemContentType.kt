/*
 * Maps a list index to the content type of the category at that position; an out-of-range index
 * throws.
 */
package com.altazo.views.ui.onboarding

import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory

class ItemContentType(
    private val contentType: (category: TagsGroupedByCategory) -> String,
    private val items: List<TagsGroupedByCategory>
): (Int) -> Any {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
