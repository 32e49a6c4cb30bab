package com.altazo.views.ui.view_model.interfaces

/**
 * When true, like, comment and share counts are shown blank.
 */
interface ICanHideStatCounts {
    var hideStatCounts: Boolean
}
