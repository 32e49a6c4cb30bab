package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.AccountType
import java.util.UUID

/**
 * IViewModelCreateGuestAccount defines the signature for a ViewModel that utilizes create guest account functionality
 */
interface IViewModelCreateGuestAccount : IViewModelScope {

    /**
     * Reference to the ApplicationRepository
     */
    val applicationRepository: ApplicationRepository?

    /**
     * Reference to the AccountRepository
     */
    val accountRepository: AccountRepository?

    /**
     * Reference to the Default Profile Image Id
     */
    var defaultProfileAvatarId: Long?

    /**
     * Indicates whether guest account should be created as a full member
     */
    var createGuestAsFullMember: Boolean

    /**
     * Create Guest Account
     */
    suspend fun createGuestAccount(next: () -> Unit) {
        // One random UUID drives both the display name and the email, so each guest gets a
        // matching, unique pair.
        val guestId = UUID.randomUUID()
        val displayName = "Guest-${guestId}"
        val email = "${guestId}@vendor.example"

        // The password is a fresh random UUID that this code never keeps. If accountRepository is
        // null, the result is null.
        val baseApiResult = accountRepository?.createAccount(
            email = email,
            password = UUID.randomUUID().toString(),
            assetId = defaultProfileAvatarId,
            userName = displayName,
            accountType = if (createGuestAsFullMember) AccountType.MEMBER else AccountType.GUEST,
            audiencesToAdd = accountRepository?.fetchCreateAccountAudienceIds()
        )

        // next runs only on a confirmed success. A failed call or a missing repository returns
        // without notice.
        if (baseApiResult?.success == true) {
            next()
        }
    }

    /**
     * Load Default Profile Image Id
     */
    suspend fun loadDefaultProfileAvatarId() {
        // Throws if applicationRepository is null.
        defaultProfileAvatarId = applicationRepository!!.getAppConfigResponse().userProfileDefaultImageAssetId
    }
}
