/*
 * Builds the lazy-list key for an index by passing the index and its entry to the key function.
 */
package com.altazo.views.ui.content

class IndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
