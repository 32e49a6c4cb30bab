package com.altazo.views.ui.groups

// Maps a list index to the content type of the item at that index.
class ItemContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    /**
     * p1 must be a valid index into items, or this throws.
     */
    override operator fun invoke(p1: Int) : Any? {
        return contentType(items[p1])
    }
}
