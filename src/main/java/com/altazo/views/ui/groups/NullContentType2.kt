package com.altazo.views.ui.groups

// Default content type for list items: every item has none.
object NullContentType2 : Function1<Any?, Void?> {
    /**
     * Same as NullContentType: any argument, even null, yields null.
     */
    override operator fun invoke(p1: Any?) : Void? {
        return null
    }
}
