package com.altazo.views.ui.content

class IndexedItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type is given for these items.
        items[index]
        // Every item gets the same null content type.
        return null
    }
}
