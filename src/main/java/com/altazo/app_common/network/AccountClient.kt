/*
 * Wraps the account, credential, audience, billing, asset and flag calls inherited from the client
 * interfaces it implements, and turns raw SDK responses into app results such as TypedApiResult,
 * BaseApiResult, TPCResult, User or a Boolean. Most profile calls ask for the filter set from
 * profileFiltersForCaching, and a successful response about the signed-in account is passed to
 * AccountHelp.updateProfile so the cached profile follows the server. Some flows chain calls:
 * account creation logs in on success, credential lookup may set an avatar or call itself again
 * for a single associated account, and audience edits go through syncAudiences. The handle check
 * builds its own parameter map and runs the audience search synchronously on the IO dispatcher.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IAudienceClient
import com.altazo.common.api.IBillingInfoClient
import com.altazo.common.api.IFacebookClient
import com.altazo.common.api.IFlagClient
import com.altazo.common.api.IThirdPartyClient
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.compose.repository.user.TPCResult
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.AudienceApiMap
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.ErrorCode
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.FlagResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ProfileSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ThirdPartyProfileResponse
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * altazo overrides the property that IAltazoClient requires, and this class also reads the app
 * key, the device id and the API directly from it.
 */
class AccountClient @Inject constructor(
    override val altazo: Altazo,
    val application: Application,
    val userClient: UserClient
) : IAccountClient, IAssetClient, IThirdPartyClient, IFacebookClient, IAudienceClient, IBillingInfoClient, IFlagClient,
    IAltazoClient {

    companion object {
        val TAG = AccountClient::class.java.simpleName

        /**
         * Keeps every ProfileFilters value except the three named ones, in the enum's declaration
         * order, so the list always has three fewer entries than the enum. This same list is sent
         * with login, update and credential calls so the profile that comes back can feed
         * AccountHelp.updateProfile.
         */
        fun profileFiltersForCaching(): List<ProfileFilters> {
            return ProfileFilters.values().filter {
                it != ProfileFilters.APPS_ACHIEVEMENTS &&
                        it != ProfileFilters.NULL &&
                        it != ProfileFilters.CONNECTIONS_EVERYONE
            }
        }
    }

    // region Facebook
    suspend fun loginWithFacebook(token: String): ProfileResponse {
        // Calls the inherited overload that takes explicit filters, so a Facebook login returns a
        // profile with the same fields as the other login paths.
        return loginWithFacebook(
            token = token,
            responseFilters = profileFiltersForCaching()
        )
    }
    // endregion

    // region User Account

    suspend fun performUpdate(user: User, updateUsername: Boolean, location: Location?): TypedApiResult<User> {
        // A photoId of -1 is sent as no asset, and the email is sent only when updateUsername is
        // true, so a normal profile edit leaves the username alone. A null location sends null
        // latitude and longitude.
        val response = updateAccount(
            accountId = user.id,
            assetId = if (user.photoId == -1L) null else user.photoId,
            firstName = user.firstName,
            lastName = user.lastName,
            aboutUs = user.bio,
            cellPhone = user.contactPhoneNumber,
            appBlob = gson.toJson(user.appBlobObject),
            responseFilters = profileFiltersForCaching(),
            emailAddress = if (updateUsername) user.contactEmail else null,

            latitude = location?.latitude,
            longitude = location?.longitude,
        )

        // Only when the edited user is the signed-in account is the shared cached profile
        // replaced. On failure the caller's own User is returned unchanged, with success false and
        // the server's message and code attached.
        val updatedUser = if (response.isValid) {
            if (user.id == AccountHelp.accountId()) {
                AccountHelp.updateProfile(response, true)
            }

            User.from(response)
        } else {
            user
        }

        return TypedApiResult(
            response = updatedUser,
            success = response.isValid,
            errorMsg = response.message,
            errorCode = response.errorCode,
        )
    }

    /**
     * Either list may be null, so the same call can only add, only remove, or do both. The cache
     * is refreshed only for the signed-in account. A failure returns the server message and no
     * error code.
     */
    suspend fun syncAudiences(userId: Long, audiencesToAdd: List<Long>? = null, audiencesToRemove: List<Long>? = null): BaseApiResult {
        val response = updateAccount(
            accountId = userId,
            responseFilters = profileFiltersForCaching(),
            audienceIdsToAdd = audiencesToAdd,
            audienceIdsToRemove = audiencesToRemove
        )

        return if (response.isValid) {
            if (userId == AccountHelp.accountId()) {
                AccountHelp.updateProfile(response, true)
            }

            BaseApiResult(true)
        } else {
            BaseApiResult(false, response.message)
        }
    }

    /**
     * Asks for the CONNECTIONS filter alone. A failed call still returns a non-null, empty
     * ConnectionInfoResponse along with the error message, so callers can read counts without a
     * null check.
     */
    suspend fun getConnectionCounts(userId: Long): TypedApiResult<ConnectionInfoResponse> {
        val apiResult = getProfile(accountId = userId, responseFilters = arrayListOf(ProfileFilters.CONNECTIONS))

        return if (apiResult.isValid) {
            TypedApiResult(
                response = apiResult.friendInfo,
                success = apiResult.isValid
            )
        } else {
            TypedApiResult(
                response = ConnectionInfoResponse(),
                success = apiResult.isValid,
                errorMsg = apiResult.message
            )
        }
    }

    suspend fun getConnection(userId: Long, connectionToUserId: Long) : TypedApiResult<ConnectionStatus> {
        val apiResult = getProfile(
            accountId = userId,
            connectionAccountId = connectionToUserId,
            responseFilters = arrayListOf(ProfileFilters.CONNECTIONS)
        )

        return if (apiResult.isValid) {
            // The flags are seen from the requesting user: the response's isFollower means the
            // other user follows the requester, and isFollowing means the requester follows them.
            // Swapping these lines would invert what the UI shows.
            TypedApiResult(
                response = ConnectionStatus(
                    -1L,
                    requestingUserId = userId,
                    aboutUserId = connectionToUserId,
                    isAboutUserFollowing = apiResult.isFollower,
                    isRequestorAFollowerOfAboutUser = apiResult.isFollowing,
                    isAboutUserAFriend = apiResult.isFriend,
                    isRequestorRequestingFriendship = apiResult.isFriendRequested,
                    isAboutUserRequestingFriendship = apiResult.isFriendRequestPending
                ),
                success = apiResult.isValid
            )
        } else {
            // A failure returns a default ConnectionStatus, so callers must check success before
            // trusting its flags.
            TypedApiResult(
                response = ConnectionStatus(),
                success = apiResult.isValid,
                errorMsg = apiResult.message
            )
        }
    }

    /**
     * A null networkUID is sent as an empty string. Only validity is returned, so the server's
     * error message is dropped here.
     */
    suspend fun performSendMFACode(thirdPartyToken: String?, thirdPartyCredentialId: Long?, networkUID: String?): Boolean {
        val result = sendMFAChallenge(thirdPartyToken, thirdPartyCredentialId, networkUID.orEmpty())
        return result.isValid
    }

    // region pictures

    suspend fun performUpdateProfileImage(user: User, uri: String, location: Location?) : User {
        // Moves the work onto the IO dispatcher. Note that runUpdateProfileImage takes the uri
        // before the user, unlike the public signature.
        return withContext(Dispatchers.IO) {
            runUpdateProfileImage(uri, user, location)
        }
    }

    suspend fun performUpdateProfileHandle(user: User, updatedHandle: String, location: Location?) : User {
        // Same IO-dispatcher pattern as the image update, with the arguments passed in the order
        // the public method receives them.
        return withContext(Dispatchers.IO) {
            runUpdateProfileHandle(user, updatedHandle, location)
        }
    }

    suspend fun updateProfileWithPersonalAudienceId(user: User, audienceResponse: AudienceResponse, location: Location? = null) : User {
        // Same pattern. Location defaults to null here, unlike the other two update wrappers.
        return withContext(Dispatchers.IO) {
            runUpdateProfileWithPersonalAudienceId(audienceResponse, user, location)
        }
    }

    suspend fun performValidateHandleIsAvailable(user: User, handle: String) : Boolean {
        // Searches active user-mention audiences for an exact, case-as-given match on the name
        // field, asking for at most one result sorted by name. Any hit means the handle is taken.
        return withContext(Dispatchers.IO) {
            // Check to see if another user exists with that handle
            val params: MutableMap<String, Any?> = LinkedHashMap()
            add(params, "accountId", user.id)
            add(params, "appKey", altazo.appKey)
            add(params, "keywordFields", listOf(AudienceApiMap.NAME))
            add(params, "exactKeyword", true)
            add(params, "keyword", handle)
            add(params, "sortField", AudienceApiMap.NAME)
            add(params, "descending", false)
            add(params, "start", 0)
            add(params, "limit", 1)
            add(params, "activeOnly", true)
            add(params, "audienceTypes", listOf(Constants.AUDIENCE_TYPE_USER_MENTION))

            var handleAvailable = true
            val call = altazo.api().audienceApi().getAudienceList(params)
            // Every Throwable from the synchronous call is swallowed and turned into null, which
            // the checks below treat as unavailable.
            val searchResponse = try { call.executeSynchronously() } catch (e: Throwable) { null }
            // A handle counts as free only when the call returned, the response is valid and count
            // is 0. A network error, an invalid response or a count of 1 all yield false, so the
            // check fails closed.
            if (searchResponse != null) {
                if (searchResponse.isValid) {
                    if (searchResponse.count == 0) {
                        // They do not collide
                        handleAvailable = true
                    } else {
                        // They do collide
                        handleAvailable = false
                    }
                } else {
                    handleAvailable = false
                }
            } else {
                handleAvailable = false
            }
            handleAvailable
        }
    }



    // endregion

    // region Third Party Credential
    suspend fun performCreateTPC(
        userId: Long? = null,
        signinOnlyMode: Boolean,
        thirdPartyId: String = UUID.randomUUID().toString(),
        thirdPartyName: String?,
        thirdPartyToken: String?,
        networkUID: String?,
        emailAddress: String? = null,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null
    ): ThirdPartyProfileResponse {
        // Unless the caller passes one, thirdPartyId is a fresh random UUID on each call. Null
        // token and networkUID are sent as empty strings, while a null userId goes through as
        // null.
        return createCredential(
            accountId = userId,
            thirdPartyId = thirdPartyId,
            thirdPartyName = thirdPartyName,
            thirdPartyToken = thirdPartyToken.orEmpty(),
            networkUID = networkUID.orEmpty(),
            responseFilters = responseFilters,
            emailAddress = emailAddress,
            signinOnlyMode = signinOnlyMode,
            location = location
        )
    }

    suspend fun performGetTPC(
        accountId: Long?,
        thirdPartyToken: String?,
        thirdPartyCredentialId: Long?,
        thirdPartySecret: String?,
        createNewAccount: Boolean = false,
        networkUID: String?,
        assetId: Long? = null
    ): TPCResult {
        // The filter list is kept in a local variable because the same list is reused for the
        // optional avatar update below.
        val responseFilters: List<ProfileFilters> = profileFiltersForCaching()
        val apiResult = getCredential(
            accountId = accountId,
            thirdPartySecret = thirdPartySecret,
            thirdPartyToken = thirdPartyToken,
            thirdPartyCredentialId = thirdPartyCredentialId,
            networkUID = networkUID.orEmpty(),
            responseFilters = responseFilters,
            createNewAccount = createNewAccount
        )

        TPCResult(success = false)

        if (apiResult.isValid) {
            // A positive accountId means the credential resolved to one account, and its profile
            // is cached whichever branch runs.
            if (apiResult.profileInfo.accountId > 0) {
                // If that account has no avatar (asset id 0 or less) and the caller supplied an
                // assetId, it is attached with updateAccount. If that update fails, the credential
                // response is cached instead, so the login still succeeds without the image.
                if (apiResult.profileInfo.profileAvatar.assetId <= 0 && assetId != null) {
                    val updateResponse = updateAccount(
                        accountId = apiResult.profileInfo.accountId,
                        assetId = assetId,
                        responseFilters = responseFilters
                    )

                    if (updateResponse.isValid) {
                        AccountHelp.updateProfile(updateResponse, true)
                    } else {
                        AccountHelp.updateProfile(apiResult, true)
                    }
                } else {
                    AccountHelp.updateProfile(apiResult, true)
                }
                return TPCResult(true)
            } else {
                // With exactly one associated account, the method calls itself with that account's
                // id and otherwise the same arguments. For example, accountId null with one
                // associated account 42 leads to a second lookup with accountId 42, which should
                // then take the branch above.
                if (apiResult.associatedAccounts.size == 1) {
                    // Null out the associated assetId if a custom image already exists
                    return performGetTPC(apiResult.associatedAccounts[0].accountId, thirdPartyToken, thirdPartyCredentialId, thirdPartySecret, createNewAccount, networkUID, if (apiResult.associatedAccounts[0].profileImage != null) null else assetId)
                } else {
                    // Hand the associated accounts back so one can be picked
                    return TPCResult(false, apiResult.message,
                        apiResult.associatedAccounts)
                }
            }
        } else {
            // An invalid lookup returns only the message, with no associated accounts.
            return TPCResult(false, apiResult.message)
        }
    }
    // endregion

    // region Standard Login

    suspend fun performLogin(email: String?, password: String?): Boolean {
        val responseFilters = profileFiltersForCaching()
        // Uses the caching filters so the login response can replace the cached profile directly.
        // The result is only a Boolean, so callers never see the failure message.
        val apiResult = login(username = email, password = password, responseFilters = responseFilters)

        if (apiResult.isValid) {
            AccountHelp.updateProfile(apiResult, true)
        }

        return apiResult.isValid

    }
    // endregion

    // region Account Creation/Update
    suspend fun performCreateAccount(email: String,
                                     password: String?,
                                     assetId: Long?,
                                     userName: String? = email,
                                     accountType: AccountType? = null,
                                     audiencesToAdd: List<Long>? = null
    ): BaseApiResult {
        // The display name is always "Guest" and the username is always the email.
        val apiResult = createAccount(
            name = "Guest",
            username = email,
            password =  password,
            emailAddress = email,
            assetId = assetId,
            audienceIdsToAdd = audiencesToAdd,
            role = accountType)

        // After a successful create, the method logs in with the same email and password, so the
        // result reflects the login as well as the creation. Error code 1006 is replaced by a
        // localized duplicate-email message, and any other failure passes the server message
        // through.
        if (apiResult.isValid) {
            return BaseApiResult(performLogin(email, password))
        } else if (apiResult.errorCode == ErrorCode._1006.code) {
            return BaseApiResult(false, AppHelp.string(R.string.an_account_with_that_email_already_exists))
        } else {
            return BaseApiResult(false, apiResult.message)
        }
    }
    // endregion

    // region Log Out
    suspend fun performLogout(user: User, location: Location?) : Boolean {
        // A null location sends null coordinates, and only validity is reported.
        val response = logout(accountId = user.id, latitude = location?.latitude, longitude = location?.longitude)
        return response.isValid
    }

    // endregion

    suspend fun addOrRemoveAudienceIdsToLoggedInUser(toAdd: List<Long>, toRemove: List<Long>, finishListener: (User) -> Unit) : Boolean {
        // Needs a signed-in session because the user is built from the cached profile.
        if (AccountHelp.isSignedOut()) {
            LogCat.e(TAG, "Failed to addOrRemoveAudienceIdsToLoggedInUser: not logged in")
            return false
        }

        val user = User.from(AccountHelp.profile())

        // Only ids that would change something are kept. If the user has audience 5, toAdd [5, 7]
        // and toRemove [5, 9] become add [7] and remove [5].
        val newToAdd = ArrayList<Long>()
        toAdd.forEach {
            if (!user.hasAudience(it)) {
                newToAdd.add(it)
            }
        }

        val newToRemove = ArrayList<Long>()
        toRemove.forEach {
            if (user.hasAudience(it)) {
                newToRemove.add(it)
            }
        }

        val hasAudiencesToUpdate = newToRemove.isNotEmpty() || newToAdd.isNotEmpty()

        // Skips the network call when both filtered lists are empty. That case returns false, the
        // same as a failure, and the listener is not called.
        if (hasAudiencesToUpdate) {
            val baseResponse = syncAudiences(user.id, newToAdd, newToRemove)

            if (baseResponse.success) {
                // The profile is read again from AccountHelp because syncAudiences has just
                // updated it, so the listener receives the post-sync user.
                finishListener(User.from(AccountHelp.profile()))
            }

            return baseResponse.success
        } else {
            LogCat.i(TAG, "No audienceIds left that to add or remove. Not updating account")
            return false
        }
    }

    suspend fun upload3dAvatar(accountId: Long, assetId: Long, avatarUrl: String?): AssetResponse {
        // An assetId of -1 means no existing asset, so a new one is created. Any other id updates
        // that asset in place. Both calls label the content as binary glTF and send avatarUrl in
        // the encodedImage field.
        return if (assetId != -1L) {
            updateAsset(
                assetId = assetId,
                accountId = accountId,
                mimeType = "model/gltf-binary",
                encodedImage = avatarUrl
            )
        } else {
            createAsset(
                accountId = accountId,
                mimeType = "model/gltf-binary",
                encodedImage = avatarUrl
            )
        }
    }
    // endregion

    // region Billing Info
    suspend fun searchPaymentMethods(accountId: Long, type: String? = null, keyword: String? = null, sortField: PaymentMethodApiMap? = null, descending: Boolean? = null, start: Int? = null, limit: Int? = null): List<PaymentMethod>? {
        // The provider is always AUTHORIZE_NET. A failure returns null rather than an empty list,
        // so callers can tell an error apart from having no saved methods.
        val response = searchPaymentMethod(accountId, PaymentMethodProvider.AUTHORIZE_NET, type, keyword, sortField, descending, start, limit)

        return if (response.isValid) {
            response.items.map { PaymentMethod(response = it) }
        } else {
            null
        }
    }

    suspend fun updatePaymentMethod(accountId: Long,
                                    paymentMethodId: Long,
                                    firstName: String? = null,
                                    lastName: String? = null,
                                    address: String? = null,
                                    city: String? = null,
                                    state: String? = null,
                                    postalCode: String? = null,
                                    creditCardNumber: String? = null,
                                    creditCardExpYear: String? = null,
                                    creditCardExpMonth: String? = null,
                                    creditCardCCV: String? = null,
                                    defaultPaymentMethod: Boolean? = null,
                                    nickname: String? = null
    ): TypedApiResult<PaymentMethod> {
        // Only send an expiration date when both parts are given
        val expDate = if (creditCardExpYear != null && creditCardExpMonth != null) "$creditCardExpYear-$creditCardExpMonth" else null
        // The expiration is sent as year and month joined by a hyphen, and the named arguments
        // resolve to the inherited overload, not this method.
        val response = updatePaymentMethod(
            accountId = accountId, paymentMethodId = paymentMethodId, firstName = firstName, lastName = lastName, address = address,
            city = city, state = state, postalCode = postalCode, creditCardNumber = creditCardNumber, expirationDate = expDate,
            ccv = creditCardCCV, defaultPaymentMethod = defaultPaymentMethod, paymentMethodNickname = nickname
        )

        // Even on failure a non-null, empty PaymentMethod is returned with success false and the
        // server message.
        return if (response.isValid) {
            TypedApiResult(PaymentMethod(response = response), response.isValid, response.message)
        } else {
            TypedApiResult(PaymentMethod(), response.isValid, response.message)
        }
    }

    suspend fun createPaymentMethod(accountId: Long,
                                    firstName: String?,
                                    lastName: String?,
                                    address: String?,
                                    city: String?,
                                    state: String?,
                                    postalCode: String?,
                                    creditCardNumber: String?,
                                    creditCardExpYear: String?,
                                    creditCardExpMonth: String?,
                                    creditCardCCV: String?,
                                    defaultPaymentMethod: Boolean,
                                    nickname: String? = null
    ): TypedApiResult<PaymentMethod> {
        // Builds the same year-hyphen-month expiration format as the update call, but here it is
        // always sent.
        val expDate = "$creditCardExpYear-$creditCardExpMonth"

        val response = addPaymentMethod(accountId = accountId, firstName = firstName, lastName = lastName, address = address,
            city = city, state = state, postalCode = postalCode, creditCardNumber = creditCardNumber, expirationDate = expDate,
            ccv = creditCardCCV, defaultPaymentMethod = defaultPaymentMethod, paymentMethodNickname = nickname, provider = PaymentMethodProvider.AUTHORIZE_NET)

        // Mirrors the update result: a mapped PaymentMethod on success, an empty one on failure,
        // with the message carried in both cases.
        return if (response.isValid) {
            TypedApiResult(PaymentMethod(response = response), response.isValid, response.message)
        } else {
            TypedApiResult(PaymentMethod(), response.isValid, response.message)
        }
    }
    // endregion

    // region Account Search
    suspend fun getAccounts(accountId: Long, keyword: String?, emailAddress: String?, phoneNumber: String?, responseFilters: List<ProfileFilters>?, start: Int?, limit: Int?) : TypedApiResult<ProfileSearchResponse> {
        // The raw search response is returned as is. Success, message and error code are copied
        // from it so callers can check them without reading the response.
        val response = searchAccounts(accountId = accountId, keyword = keyword, emailAddress = emailAddress, phoneNumber = phoneNumber, start = start, responseFilters = responseFilters, limit = limit)

        return TypedApiResult(
            response = response,
            success = response.isValid,
            errorMsg = response.message,
            errorCode = response.errorCode
        )
    }
    // endregion

    // region Flags
    suspend fun flagUser(accountId: Long, flagableId: Long, location: Location?): AltazoResponse {
        // Flag, unflag and lookup all fix the flagged type to ACCOUNT, so flagableId is always
        // read as an account id.
        return createFlag(accountId = accountId, flagableId = flagableId, flagableType = ClassNameApiMap.ACCOUNT, location = location)
    }

    suspend fun unflagUser(accountId: Long, flagableId: Long, location: Location?): AltazoResponse {
        return deleteFlag(accountId = accountId, flagableId = flagableId, flagableType = ClassNameApiMap.ACCOUNT, location = location)
    }

    suspend fun getAccountFlags(accountId: Long, theirAccountId: Long, location: Location?): FlagResponse {
        return getFlag(accountId = accountId, flagableId = theirAccountId, flagableType = ClassNameApiMap.ACCOUNT, location = location)
    }
    // endregion

    // region Delete Account
    suspend fun deleteAccount(accountId: Long): AltazoResponse {
        // Adds the SDK's device id and calls the two-argument inherited overload, not this method
        // again.
        return deleteAccount(altazo.deviceId, accountId)
    }

}
