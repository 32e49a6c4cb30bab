/*
 * Returns its Boolean argument unchanged, as a reusable (Boolean) -> Boolean function.
 */
package com.altazo.views.ui.content_detail

object BooleanIdentity : (Boolean) -> Boolean {

    override fun invoke(value: Boolean) = value
}
