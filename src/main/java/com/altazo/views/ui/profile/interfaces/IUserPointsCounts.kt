/*
 * Rank value as nullable display text, plus a replaceable click handler.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserPointsCounts {
    var onClickUserRank: (() -> Unit)

    val userRankValue: String?
}
