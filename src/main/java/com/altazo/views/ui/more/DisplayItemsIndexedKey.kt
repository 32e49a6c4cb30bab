package com.altazo.views.ui.more

/**
 * Turns an (index, item) key function into an index-only lookup over items.
 */
class DisplayItemsIndexedKey(
    private val key: (index: Int, cfg: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key.invoke(index, items[index])
}
