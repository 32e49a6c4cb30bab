package com.altazo.views.ui.groups

// Default content type for list items: every item has none.
object NullContentType : Function1<Any?, Void?> {
    /**
     * Returns null for every input; the argument is never read.
     */
    override operator fun invoke(value: Any?): Void? {
        return null
    }
}
