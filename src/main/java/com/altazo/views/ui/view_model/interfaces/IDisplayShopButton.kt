/*
 * Shop button visibility, its click handler, and a flow of badge counts.
 */
package com.altazo.views.ui.view_model.interfaces

import kotlinx.coroutines.flow.Flow

interface IDisplayShopButton {

    val showShopButton: Boolean

    fun onClickShop()

    val shopBadgeCountFlow: Flow<Int>
}
