/*
 * A singleton no-argument function whose invoke always returns null.
 */
package com.altazo.app_common.ui.view.content_detail

object NoBadgeMediator : (() -> Nothing?) {
    override fun invoke(): Nothing? = null
}
