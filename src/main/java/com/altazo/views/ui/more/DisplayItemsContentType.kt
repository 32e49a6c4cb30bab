/*
 * Function singleton that ignores its argument and returns null for any input.
 */
package com.altazo.views.ui.more

object DisplayItemsContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
