package com.altazo.views.ui.card.interfaces

/**
 * Per-card flag deciding whether the content details are shown.
 */
interface ICardContentDetail {
    // Shows Content Details?
    val shouldShowContentDetail: Boolean
}
