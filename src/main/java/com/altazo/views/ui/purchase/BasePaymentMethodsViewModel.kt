/*
 * Loads the logged-in user's payment methods into a paged list backed by a temporary database, and
 * exposes the user's ticket balance. Creating the model triggers refresh. Refresh reads the
 * balance, clears cached rows and remote keys, builds a fresh Pager with a remote mediator,
 * refreshes the lazy paging items, and marks the model as loaded. paymentMethods turns the pager's
 * stored entities into PaymentMethod objects for the UI. Refresh flags, loading-dialog state, list
 * state and the pager slot come from delegated default implementations.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.purchase.PaymentMethodRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BasePaymentMethodsViewModel(
        val loggedInUserProvider: ILoggedInUserProvider,
        val accountRepository: AccountRepository,
        val application: Application,
        val dbHelper: DatabaseHelper,
        val savedStateHandle: SavedStateHandle):
    ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesMasterNavigationSettings,
    ILazyItemPager<PaymentMethodEntity> by DefaultLazyItemPager(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<PaymentMethod> by DefaultLazyPagingItems()
{
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, as for any
     * lateinit property.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Held in Compose state so the UI recomposes when it flips. It goes from false to true only at
     * the end of refresh's coroutine.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override val scope: CoroutineScope
        get() = this.viewModelScope

    override fun performOnFirstLoad(function: () -> Unit) {
        super<IViewModelHasBeenLoadedOnce>.performOnFirstLoad(function)
    }

    /**
     * Compose state. It stays 0 until refresh copies ticketsAvailable from the logged-in user.
     */
    var ticketBalance : Long by mutableStateOf(0L)

    init{
        // Refresh itself launches the loading work, so this coroutine only starts that chain.
        viewModelScope.launch {
            refresh()
        }
    }

    override fun refresh() {
        // The guard drops overlapping calls. isRefreshing stays true until the launched block
        // below finishes, so a call made during that window does nothing.
        if (isRefreshing) return

        isRefreshing = true

        // Read synchronously, before the coroutine starts, so the balance updates even while
        // paging reloads.
        ticketBalance = loggedInUserProvider.loggedInUser.ticketsAvailable

        scope.launch {
            clearPaymentMethods()
            // A new pager is built on each refresh rather than reused.
            initPager()
            refreshLazyPagingItems()
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    private fun initPager() {
        itemPager = createItemPager()
    }

    // Clears cached payment methods and their remote keys from the temp database
    suspend fun clearPaymentMethods() {
        scope.launch{
            dbHelper.tempDatabase.paymentMethodDao().clearAll()
            dbHelper.tempDatabase.paymentMethodDao().clearRemoteKeys()
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun createItemPager():  Pager<Int, PaymentMethodEntity> {

        val mediator = PaymentMethodRemoteMediator(
            accountRepository = accountRepository,
            dbHelper = dbHelper,
            loadAll = true,
            searchParameters = object : IPaymentMethodSearchParameters {
                override val accountId: Long
                    get() = loggedInUserProvider.loggedInUser.id

                override val searchKeyword: String?
                    get() = ""

                override val rowName: String?
                    get() = null

                override val sortField: PaymentMethodApiMap
                    get() = PaymentMethodApiMap.CREATED

                override val descending: Boolean?
                    get() = true

                override val type: String?
                    get() = null

                override val viewType: String?
                    get() = null

                override val tags: List<String>?
                    get() = listOf()

            },
            clearKeysOnLoad = true,
            useTempDb = true
        )

        // Pages hold 10 items and the first load asks for 20, which is two pages. With
        // placeholders off, the list holds only items that have actually been loaded.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 2 * 10,
            ),
            remoteMediator = mediator,
            pagingSourceFactory = {
                dbHelper.tempDatabase
                    .paymentMethodDao()
                    .loadPagingSource(mediator.keyValue)
            }
        )
    }

    /**
     * Each access builds a new mapped flow from the current itemPager, so reading it after refresh
     * replaces the pager yields that pager's data.
     */
    val paymentMethods : Flow<PagingData<PaymentMethod>> get() =
        itemPager.flow.map { pagingData ->
            pagingData.map { PaymentMethod.from(it) }
        }

}
