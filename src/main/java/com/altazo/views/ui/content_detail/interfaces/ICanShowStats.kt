package com.altazo.views.ui.content_detail.interfaces

interface ICanShowStats {
    /**
     * Whether the stats row (rating, group buttons, counts and more options) is drawn.
     */
    val showStats: Boolean
}
