/*
 * Hilt-injectable view model for the purchases list with an empty body. It hands its five injected
 * dependencies, in the same order, to BasePurchasesListViewModel, so all list behavior comes from
 * that base class.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.purchase.PurchaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PurchasesListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePurchasesListViewModel(
    loggedInUserProvider,
    purchaseRepository,
    application,
    dbHelper,
    savedStateHandle
)
