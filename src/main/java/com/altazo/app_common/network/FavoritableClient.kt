package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Favorites and unfavorites as the account from AccountHelp.accountId(). Each call reports only
 * whether the server answered with a valid response.
 */
class FavoritableClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IWorksOnFavoritable {

    override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean =
        withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "accountId", AccountHelp.accountId())
            add(params, "favoritableId", favoritable.favoritableId)
            add(params, "favoritableType", favoritable.favoritableType)
            add(params, "location", location)
            processCall(altazo.api().favoriteApi().addFavorite(params), ::AltazoResponse).isValid
        }

    /**
     * The favorite is named by the favorited object, not by its favoriteId, so an object whose
     * favoriteId was never loaded can still be unfavorited.
     */
    override suspend fun performUnFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean =
        withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "accountId", AccountHelp.accountId())
            add(params, "favoritableId", favoritable.favoritableId)
            add(params, "favoritableType", favoritable.favoritableType)
            processCall(altazo.api().favoriteApi().removeFavorite(params), ::AltazoResponse).isValid
        }
}
