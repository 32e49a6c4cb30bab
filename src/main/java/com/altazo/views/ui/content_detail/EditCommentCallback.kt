/*
 * Supplies a do-nothing lambda that takes a Boolean and ignores it.
 */
package com.altazo.views.ui.content_detail

internal val EditCommentCallback = { _: Boolean ->
}
