package com.altazo.views.ui.content_detail

/**
 * Changes nothing, whatever value is passed and however often it is called.
 */
internal fun ShowContentDetailHeaderLargeTitleToggle(value: Boolean) {
    // no-op: the toggled value is ignored
}
