package com.altazo.views.ui.groups

// Maps a list index to the key of the item at that index.
class ItemKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    /**
     * Throws if p1 is outside 0 until items.size; items is read on each call.
     */
    override operator fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
