package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.common.api.IFlagClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Flags content or accounts as the account from AccountHelp.accountId().
 */
class FlagableClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IFlagClient, IWorksOnFlagable {

    /**
     * flagableType is the name of a ClassNameApiMap constant (ALBUM, ACCOUNT, OFFER, ...).
     */
    override suspend fun performFlagOn(flagable: IFlagable, location: Location?): Boolean {
        return createFlag(
            accountId = AccountHelp.accountId(),
            flagableId = flagable.flagableId,
            flagableTypeString = flagable.flagableType,
            location = location
        ).isValid
    }
}
