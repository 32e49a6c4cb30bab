package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * All four values are required, with no defaults from altazo, so callers must pass appKey
 * themselves.
 */
internal suspend fun IThirdPartyClient.deleteCredentialCall(
    accountId: Long,
    networkUID: String,
    thirdPartyId: String,
    appKey: String
): AltazoResponse = withContext(dispatcher) {
    val map = mutableMapOf<String, Any?>()
    add(map, "accountId", accountId)
    add(map, "networkUID", networkUID)
    add(map, "thirdPartyId", thirdPartyId)
    add(map, "appKey", appKey)
    val call = altazo.api().thirdPartyApi().deleteCredential(map)
    processCall(call, ::AltazoResponse)
}
