/*
 * Sends a single block request through the account API on the client's dispatcher. The request
 * fields go into a map through add, processCall wraps the server reply in an AltazoResponse, and
 * its isValid becomes the Boolean result.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IWorksOnBlockable
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Blocks accounts for the account from AccountHelp.accountId().
 */
class BlockableClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IAccountClient, IWorksOnBlockable {

    /**
     * The blocked account is also removed from the groups the two share.
     */
    override suspend fun performBlockOnUser(blockable: IBlockable, location: Location?): Boolean =
        withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "accountId", AccountHelp.accountId())
            add(params, "accountIdBeingBlocked", blockable.blockableId)
            // Both flags are always sent as true, so this client has no path that unblocks or
            // leaves shared groups untouched.
            add(params, "blockFlagValue", true)
            add(params, "removeFromGroupsIfBlocked", true)
            add(params, "location", location)
            // Only validity reaches the caller; no error detail from the reply is passed on.
            processCall(altazo.api().accountApi().blockConnection(params), ::AltazoResponse).isValid
        }
}
