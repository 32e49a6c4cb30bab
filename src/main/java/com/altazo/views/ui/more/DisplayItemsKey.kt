package com.altazo.views.ui.more

/**
 * Index-only key lookup that applies key to the item at that index.
 */
class DisplayItemsKey(
    private val key: (cfg: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key.invoke(items[index])
}
