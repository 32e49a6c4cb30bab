package com.altazo.common.api

import com.altazo.sdk.enums.PackApiMap
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.responses.PackSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedPackResponse
import kotlinx.coroutines.withContext

interface IPackClient : IClient {
    suspend fun createPack(): WrappedPackResponse = TODO()

    suspend fun deletePack(): AltazoResponse = TODO()

    /**
     * Gets a [Pack] with the specified [accountId] and [packId]
     *
     * @param accountId The id (numeric) of the account to get this pack for
     * @param packId The id (numeric) of the pack to retrieve
     * @param includeGameData Whether to fill in the game data or not
     */
    suspend fun getPack(accountId: Long, packId: Long, includeGameData: Boolean? = null): WrappedPackResponse {
        // Runs the request on this client's dispatcher and suspends the caller until the response
        // is processed; the block's last value is what gets returned.
        return withContext(dispatcher) {
            // The map is built anew for each call and holds only non-null values, so a null
            // argument cannot be stored in it as null.
            val params = mutableMapOf<String, Any>()
            add(params, "accountId", accountId)
            add(params, "packId", packId)
            add(params, "includeGameData", includeGameData)

            val call = altazo.api().packApi().getPack(params)

            processCall(call) { WrappedPackResponse() }
        }
    }

    suspend fun updatePack(): WrappedPackResponse = TODO()

    /**
     * Retrieves the packs with [packType], and optionally [keyword], associated with the specified [accountId]
     *
     * @param accountId The id (numeric) of the account to retrieve the packs of
     * @param keyword If specified, the keyword to return the packs for. This is typically used to
     *                return packs that match on their names
     * @param packType The type of packs to return (if any)
     * @param sortField The field to sort the results by (if any)
     * @param descending Whether to return the results in descending order or not
     * @param start The start value (for pagination)
     * @param limit The limit to cap the number of results returned
     * @param includeGameData Whether to include the [GameData] value on the [Pack]
     * @param includeInactive Whether to include inactive packs
     * @param appKey Should be unnecessary, most likely, but has it just in case needing to override your current [altazo.appKey]
     */
    suspend fun searchPacks(
        accountId: Long,
        keyword: String? = null,
        packType: PackType? = null,
        sortField: PackApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        includeGameData: Boolean? = null,
        includeInactive: Boolean? = null,
        appKey: String? = altazo.appKey
    ): PackSearchResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "accountId", accountId)
            add(params, "keyword", keyword)
            add(params, "packType", packType)
            add(params, "sortField", sortField)
            add(params, "descending", descending)
            add(params, "start", start)
            add(params, "limit", limit)
            add(params, "includeGameData", includeGameData)
            add(params, "includeInactive", includeInactive)
            // The default for appKey is read from altazo.appKey at every call, so a later change
            // to it applies to later searches; passing null explicitly overrides it.
            add(params, "appKey", appKey)

            val call = altazo.api().packApi().searchPacks(params)

            // The lambda builds a new, empty response object each time it runs, so no instance is
            // shared between calls.
            processCall(call) { PackSearchResponse() }
        }
    }
}
