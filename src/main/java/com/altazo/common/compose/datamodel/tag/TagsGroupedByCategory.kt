package com.altazo.common.compose.datamodel.tag

import java.util.LinkedList

/**
 * The tab may be null. topLevelTags starts empty, its reference never changes, and entries are
 * added to it in place.
 */
class TagsGroupedByCategory(category: TagTab?) {
    /**
     * The tab category that groups the top level tags
     */
    var tab: TagTab? = null

    /**
     * Gets the list of top level tag containers that are within the category
     *
     * @return List of top level tag containers in the given category
     */
    val topLevelTags: MutableList<TagContainer> = LinkedList<TagContainer>()

    //region CONSTRUCTORS
    init {
        tab = category
    }
}
