package com.altazo.views.ui.groups

// Maps a list index to the content type of the item at that index.
class ItemContentTypeLambda2<T> (
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    /**
     * Throws for an invalid index; contentType may return null.
     */
    override operator fun invoke(index: Int) : Any? {
        return contentType(items[index])
    }
}
