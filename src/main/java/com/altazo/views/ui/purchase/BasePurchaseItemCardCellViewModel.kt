package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Holds the purchase item one wallet or reservation card shows. The card assigns [purchaseItem]
 * and [navigationSettings] on every composition, before the content reads them.
 */
abstract class BasePurchaseItemCardCellViewModel : ViewModel() {

    /**
     * Compose state, so the card recomposes when another item is assigned to it.
     */
    var purchaseItem: PurchaseItem by mutableStateOf(PurchaseItem())

    lateinit var navigationSettings: MasterNavigationSettings

    abstract fun getApplication(): Application
}
