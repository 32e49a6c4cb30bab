/*
 * Reads this app's application record and versioned config through the SDK client interfaces,
 * keyed by the injected Altazo's app key. Owner lookups and config parsing fall back to a sentinel
 * or a default value instead of throwing when the response is invalid.
 */
package com.altazo.app_common.network

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.common.api.IApplicationClient
import com.altazo.common.api.IApplicationConfigClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.ApplicationResponse
import com.altazo.sdk.responses.WrappedApplicationConfigResponse
import javax.inject.Inject

class ApplicationClient @Inject constructor(
    override val altazo: Altazo
) :
    IAltazoClient, IApplicationClient, IApplicationConfigClient {

    suspend fun getApplication(): ApplicationResponse = getApplication(altazo.appKey)

    /**
     * Returns -1 when the application response is not valid, so -1 means no owner account could be
     * read.
     */
    suspend fun getAppOwnerAccountId(): Long {
        val response: ApplicationResponse = getApplication()
        return if (response.isValid)
            response.billable.responsible.accountId
        else
            -1L
    }

    suspend fun getAppConfigResponse(configVersion: String?, filterId: Long?): AppConfig {
        val response: WrappedApplicationConfigResponse =
            getApplicationConfigByVersion(
                configVersion = configVersion,
                filterId = filterId
            )
        return if (response.isValid) {
            // Config JSON that fails to parse is logged and replaced by a default AppConfig, the
            // same result as an invalid response.
            return try {
                gson.fromJson(response.item.configJson, AppConfig::class.java)
            } catch (e: Throwable) {
                LogCat.e("App Config", "Couldn't deserialize App Config", e)
                return AppConfig()
            }
        } else
            AppConfig()
    }

}
