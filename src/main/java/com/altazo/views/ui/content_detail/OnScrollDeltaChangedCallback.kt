/*
 * Supplies a lambda that takes a Float scroll delta and ignores it.
 */
package com.altazo.views.ui.content_detail

internal val OnScrollDeltaChangedCallback = { delta: Float ->
}
