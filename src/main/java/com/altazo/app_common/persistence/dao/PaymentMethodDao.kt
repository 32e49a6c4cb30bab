package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys

/**
 * Payment methods and their page keys, grouped by the key value of the search that fetched them.
 */
@Dao
interface PaymentMethodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<PaymentMethodEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemotePaymentMethodKeys>)

    @Query("DELETE FROM PaymentMethodEntity")
    suspend fun clearAll()

    @Query("DELETE FROM remote_payment_method_keys")
    suspend fun clearRemoteKeys()

    @Query("DELETE FROM remote_payment_method_keys WHERE filterKey = :key")
    suspend fun clearRemoteKeys(key: String?)

    @Query("SELECT COUNT(*) FROM remote_payment_method_keys")
    suspend fun countRemoteKeys(): Int

    @Query("SELECT COUNT(*) FROM remote_payment_method_keys WHERE filterKey = :key")
    suspend fun countRemoteKeys(key: String?): Int

    /**
     * Returns null when no key row matches both values.
     */
    @Query("SELECT * FROM remote_payment_method_keys WHERE paymentMethodId = :id AND filterKey = :key")
    suspend fun remoteKeysById(id: Long, key: String?): RemotePaymentMethodKeys?

    /**
     * Returns the first stored row of this payment method, under any key, or null.
     */
    @Query("SELECT * FROM PaymentMethodEntity WHERE paymentMethodId = :paymentMethodId ORDER BY id ASC LIMIT 1")
    suspend fun loadPaymentMethod(paymentMethodId: Long): PaymentMethodEntity?

    @Query("SELECT * FROM PaymentMethodEntity WHERE pme_key = :key ORDER BY id ASC")
    fun loadPagingSource(key: String?): PagingSource<Int, PaymentMethodEntity>
}
