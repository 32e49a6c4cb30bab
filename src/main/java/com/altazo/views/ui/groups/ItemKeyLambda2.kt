package com.altazo.views.ui.groups

// Maps a list index to the key of the item at that index.
class ItemKeyLambda2<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    /**
     * Throws for an index outside items; the list is read on every call.
     */
    override operator fun invoke(index: Int) : Any {
        return key(items[index])
    }
}
