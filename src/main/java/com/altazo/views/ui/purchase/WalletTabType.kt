/*
 * Defines the wallet tabs as singleton objects, each holding its title resource, a
 * Compose-observable title string and a row content.
 */
package com.altazo.views.ui.purchase

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_default_views.R

/**
 * Tabs shown in the wallet, each with its title resource.
 */
sealed class WalletTabType(@StringRes title: Int){
    object None: WalletTabType(R.string.empty_string)
    object Offers: WalletTabType(R.string.offers)
    object Subscriptions: WalletTabType(R.string.subscriptions)
    object Purchases: WalletTabType(R.string.purchases)
    object Reservations: WalletTabType(R.string.reservations)

    var title = title
    /**
     * Resolved through AppCommonApplication.instance when the object is first initialized, so that
     * instance must already exist, and writing it recomposes whatever reads it.
     */
    var tabTitle by mutableStateOf(AppCommonApplication.instance.getString(title))

    /**
     * Starts with index -1, no repository and a default category, and one instance is shared
     * wherever the same tab object is used.
     */
    var rowContent = ContentDetailRowContent(
        index = -1,
        activityRepository = null,
        category = HardcodedCategoryResponse()
    )
}
