/*
 * A singleton no-argument function whose invoke always returns null.
 */
package com.altazo.app_common.ui.view.content_detail

object NoTopicMediator : (() -> Nothing?) {
    override fun invoke(): Nothing? = null
}
