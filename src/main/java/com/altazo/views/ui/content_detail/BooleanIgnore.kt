/*
 * A reusable (Boolean) -> Unit callback that discards its argument and does nothing.
 */
package com.altazo.views.ui.content_detail

object BooleanIgnore : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {}
}
