package com.altazo.app_common.network

import com.altazo.common.api.IConnectionClient
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Follows and unfollows as the account from AccountHelp.accountId().
 */
class FollowableClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IConnectionClient, IWorksOnFollowable {

    /**
     * A follow takes effect at once (no approval asked of the followed account), so a true result
     * means the account is now followed.
     */
    override suspend fun performFollowOn(followable: IFollowable): Boolean {
        return followRequest(
            accountId = AccountHelp.accountId(),
            connectionAccountId = followable.connectionAccountId,
            approvalNeeded = false
        ).isValid
    }

    override suspend fun performUnFollowOn(followable: IFollowable): Boolean {
        return followRemove(
            accountId = AccountHelp.accountId(),
            connectionAccountId = followable.connectionAccountId
        ).isValid
    }
}
