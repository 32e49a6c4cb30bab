/*
 * Fetches a page of asset content for an account by passing each argument unchanged to the
 * injected AssetClient, using the logged-in user's id when no account is given.
 */
package com.altazo.app_common.repository.asset

import android.location.Location
import com.altazo.app_common.datamodel.asset.AssetContent
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AssetClient
import com.altazo.common.compose.repository.interfaces.IRepository
import javax.inject.Inject

/**
 * The accountId default is read from loggedInUserProvider at every call that omits it, not once at
 * construction, while start and limit have no defaults.
 */
class AssetRepository @Inject constructor(private val assetClient: AssetClient, private val loggedInUserProvider: ILoggedInUserProvider): IRepository {
    companion object {
        /**
         * Resolves to the unqualified class name, AssetRepository.
         */
        val TAG = AssetRepository::class.java.simpleName
    }

    //////////////////////////////////// FETCH

    suspend fun fetchAssets(
            accountId: Long = loggedInUserProvider.loggedInUser.id
            , assetIds: List<Long>? = null
            , start: Int
            , limit: Int
            , location: Location? = null): List<AssetContent> {
        // The optional location is passed on unchanged, null included.
        return assetClient.fetchAssets(
                accountId = accountId
                , assetIds = assetIds
                , start = start
                , limit = limit
                , location = location)
    }
}
