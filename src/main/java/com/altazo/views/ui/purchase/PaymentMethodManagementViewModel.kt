/*
 * Hilt-injectable view model for managing payment methods that adds no behavior of its own. It
 * forwards its five injected dependencies, in the same order, to
 * BasePaymentMethodManagementViewModel, which supplies everything it does.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentMethodManagementViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    accountRepository: AccountRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePaymentMethodManagementViewModel(
    loggedInUserProvider,
    accountRepository,
    application,
    dbHelper,
    savedStateHandle
)
