/*
 * Provides app-level account ids and remote configuration, caching them in the settings DataStore
 * that Utility supplies. The two id getters read the stored value first, and only when it is zero
 * do they get it from the network client or from a string resource; they then write it back so
 * later calls skip that step. getAppConfigResponse always calls the client and copies a set of
 * config fields into settings. It then updates the current property from the signed-in profile's
 * selected retailer location.
 */
package com.altazo.app_common.repository.application

import android.app.Application

import com.app.protoc_model.Settings
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.network.ApplicationClient
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.help.AccountHelp

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class ApplicationRepository @Inject constructor(
    private val applicationClient: ApplicationClient,
    private val environmentRepository: EnvironmentRepository,
    private val application: Application
): IRepository {


    suspend fun getAppOwnerAccountId(): Long {
        val settings = Utility.getSettingsDataStore(application).data.first()
        val id = settings.appOwnerAccountId
        // Zero counts as not yet stored, so a real id of 0 would be fetched again on every call.
        return if (id != 0L) id else {
            val appOwnerAccountId = applicationClient.getAppOwnerAccountId()
            Utility.getSettingsDataStore(application).updateData { settings ->
                val settingsBuilder = settings.toBuilder()
                settingsBuilder.appOwnerAccountId = appOwnerAccountId
                settingsBuilder.build()
            }
            appOwnerAccountId
        }
    }

    suspend fun getExecutiveId(): Long {
        val settings = Utility.getSettingsDataStore(application).data.first()
        val id = settings.executiveAccountId
        return if (id != 0L) id else {
            // The resource must parse as a long, or toLong throws NumberFormatException before
            // anything is stored.
            val executiveAccountId = application.resources.getString(R.string.altazo_executive_account_id).toLong()
            Utility.getSettingsDataStore(application).updateData { settings ->
                val settingsBuilder = settings.toBuilder()
                settingsBuilder.executiveAccountId = executiveAccountId
                settingsBuilder.build()
            }
            executiveAccountId
        }
    }

    suspend fun getAppConfigResponse(
        configVersion: String? = "1.0",
        filterId: Long? = environmentRepository.fetchEnvironmentFiltersList()
            .firstOrNull(),
    ): AppConfig {
        // The config version is only sent when no filter id is given
        val appConfig =
            applicationClient.getAppConfigResponse((if (filterId != null) null else configVersion),filterId)
        Utility.getSettingsDataStore(application).updateData { settings ->
            val settingsBuilder = settings.toBuilder()
            // Each repeated field is cleared before addAll, so every refresh replaces the stored
            // list instead of appending to it.
            settingsBuilder.clearHideAudienceIdsSubtitle()
            settingsBuilder.addAllHideAudienceIdsSubtitle(appConfig.hideAudienceIdsSubtitle)

            settingsBuilder.brandBackgroundImageAssetUrl =
                appConfig.brandBackgroundImageAssetUrl
            settingsBuilder.charityBackgroundImageAssetUrl =
                appConfig.charityBackgroundImageAssetUrl
            settingsBuilder.shareUrl = appConfig.applicationInvitePageUrl
            settingsBuilder.clearQuizLevelAssets()
            settingsBuilder.addAllQuizLevelAssets(appConfig.quizLevelAssets)
            settingsBuilder.clearBadgesDefaultAssets()
            settingsBuilder.addAllBadgesDefaultAssets(appConfig.badgesDefaultImages)
            settingsBuilder.clearTextPostAssets()
            settingsBuilder.addAllTextPostAssets(appConfig.textPostAssets)
            // The nested message is rebuilt from its stored copy, so fields not set here keep
            // their earlier values, while active and items come from the config.
            settingsBuilder.quizLevelAssetsClickable = settingsBuilder.quizLevelAssetsClickable
                .toBuilder()
                .apply {
                    active = appConfig.quizLevelAssetsClickable.active
                    clearItems()
                    addAllItems(appConfig.quizLevelAssetsClickable.items.map {
                        Settings.QuizLevelAssetsClickable.AssetsClickable.newBuilder().setActive(false)
                            .setActive(it.active)
                            .setImage(it.image)
                            .setUrl(it.url)
                            .build()
                    })
                }
                .build()
            settingsBuilder.badgeFileUrl = appConfig.badgeFileUrl
            settingsBuilder.appContentCategoryId = appConfig.appContentCategoryId
            settingsBuilder.appContentFilterId = appConfig.appContentFilterId
            settingsBuilder.homeTabItemName = appConfig.homeTabItem
            settingsBuilder.hideStatCounts = appConfig.hideStatCounts
            settingsBuilder.userProfileInterestsAssetUrl = appConfig.userProfileInterestsAssetUrl
            settingsBuilder.propertiesAssetUrl = appConfig.propertiesAssetUrl
            settingsBuilder.build()
        }
        // Runs only after updateData has finished writing, and takes the retailer location from
        // the current account profile so the app-wide current property matches it.
        val retailerLocationId = User.from(AccountHelp.profile()).appBlobObject.selectedRetailerLocationId
        AppCommonApplication.updateCurrentProperty(retailerLocationId)
        return appConfig
    }
}
