/*
 * Runs account operations for the app; most methods pass straight through to AccountClient and
 * turn its responses into booleans, User objects or result wrappers. Logout also wipes the push
 * tokens, the signed-in status and the locally stored worlds and chats. Facebook login goes
 * through a LiveData state machine that the class observes as its own always-started
 * LifecycleOwner, and a Facebook success leads to a token exchange with the backend. Phone login
 * takes two steps: createPhoneTPC stores a credential id that loginPhoneTPC and resendPhoneMFACode
 * send later. A shared in-progress flag decides whether the logins hand off to
 * continueTPCLoginOrSignUpProcess.
 */
package com.altazo.app_common.repository.user

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.compose.repository.user.TPCResult
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.ErrorCode
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.ConnectionInfoResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as its own LifecycleOwner so loginWithFacebook can observe LiveData without a screen; the
 * injected provider supplies the default account id for several AccountClient calls and the user
 * check in loginPhoneTPC.
 */
class AccountRepository @Inject constructor(
    private val application: Application,
    private val accountClient: AccountClient,
    val dbHelper: DatabaseHelper,
    private val loggedInUserProvider: ILoggedInUserProvider
): LifecycleOwner, IRepository, IWorksOnAccount {

    companion object {
        val TAG: String = AccountRepository::class.java.simpleName
        /**
         * Kept in the companion object, so every instance shares one CallbackManager; the Facebook
         * SDK routes login results through it to the callback registered in invokeFacebookLogin.
         */
        var callbackManager: CallbackManager = CallbackManager.Factory.create()
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The lifecycle is moved to STARTED and never further, so LiveData treats observers attached
     * with this owner as active at once and never removes them on its own; loginWithFacebook
     * removes them itself.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override suspend fun performUpdate(
        user: User,
        updateUsername: Boolean,
        location: Location?
    ): TypedApiResult<User> {
        return accountClient.performUpdate(user, updateUsername, location)
    }

    override suspend fun performUpdateProfileImage(
        user: User,
        uri: String,
        location: Location?
    ): User {
        return accountClient.performUpdateProfileImage(user, uri, location)
    }

    override suspend fun performUpdateProfileHandle(
        user: User,
        updatedHandle: String,
        location: Location?
    ): User {
        return accountClient.performUpdateProfileHandle(user, updatedHandle, location)
    }

    override suspend fun performValidateHandleIsAvailable(user: User, handle: String): Boolean {
        return accountClient.performValidateHandleIsAvailable(user, handle)
    }

    override suspend fun performLogout(user: User, location: Location?): Boolean {
        // The server result is only returned; the local cleanup below runs whether or not the
        // logout call succeeded.
        val success = accountClient.performLogout(user, location)
        // Removes both stored FCM token values from the settings DataStore; updateData suspends
        // until the change is written.
        Utility.getSettingsDataStore(application).updateData {
            it.toBuilder().apply {
                clearFcmToken()
                clearSentFcmToken()
            }.build()
        }
        AccountHelp.removeSignedInStatus(true)
        resetTPCLoginSignupState()
        // Key and cross-reference tables are cleared before the world, message, chat and
        // attachment rows they point at.
        dbHelper.appDatabase.activeWorldsDao().clearRemoteWorldKeys()
        dbHelper.appDatabase.activeWorldsDao().clearWorlds()
        dbHelper.appDatabase.chatDao().run {
            clearRemoteChatKeys()
            clearRemoteMessageKeys()
            clearChatConnectionCrossRefs()
            clearMessageAttachmentCrossRefs()

            clearMessages()
            clearChats()
            clearAllAttachments()
        }
        return success
    }

    override suspend fun addOrRemoveAudienceIdsToLoggedInUser(
        toAdd: List<Long>,
        toRemove: List<Long>,
        finishListener: ((User) -> Unit)
    ): Boolean {
        // finishListener is handed to the client, which decides when it is called with the updated
        // user.
        return accountClient.addOrRemoveAudienceIdsToLoggedInUser(
            toAdd,
            toRemove,
            finishListener
        )
    }

    //region FB Support
    sealed class FacebookLoginState {
        /**
         * Initial is only the starting value; Processing is set just before the SDK login starts;
         * Canceled, Error and Success carry the SDK outcome.
         */
        object Initial : FacebookLoginState()
        object Processing : FacebookLoginState()
        object Canceled : FacebookLoginState()
        data class Error(val error: FacebookException) : FacebookLoginState()
        data class Success(val result: LoginResult) : FacebookLoginState()
    }

    /**
     * Shared by all login attempts on this instance; it holds the last outcome until
     * invokeFacebookLogin sets Processing again.
     */
    var facebookLoginState: MutableLiveData<FacebookLoginState> = MutableLiveData(FacebookLoginState.Initial)

    /**
     * Returns a new LiveData that gets false on cancel or SDK error, and after a Facebook success
     * gets the outcome of exchanging the access token with the backend.
     */
    suspend fun loginWithFacebook(context: Context, coroutineScope: CoroutineScope): MutableLiveData<BaseApiResult> {
        val result = MutableLiveData<BaseApiResult>()
        // The observer is attached after invokeFacebookLogin has already set Processing (or
        // Error), so its first delivery is that value and never a terminal state left from an
        // earlier attempt.
        // Observers left by earlier attempts are dropped so only this attempt handles the result.
        facebookLoginState.removeObservers(this)
        invokeFacebookLogin(context).observe(this) { state ->
            when (state) {
                is FacebookLoginState.Error ->{
                    // An SDK error gives false with no message, so callers cannot tell it from a
                    // cancel by the result alone.
                    result.value = BaseApiResult(
                        false
                    )
                }
                FacebookLoginState.Canceled -> {
                    result.value = BaseApiResult(false)
                }
                FacebookLoginState.Processing,
                FacebookLoginState.Initial -> return@observe
                is FacebookLoginState.Success -> {
                    // The token exchange runs in the caller's scope, and result.value is set from
                    // inside it, so that scope must run on the main thread, as LiveData's setValue
                    // requires.
                    coroutineScope.launch {
                        val response = accountClient.loginWithFacebook(state.result.accessToken.token)
                        if (response.isValid) {
                            // The response is passed to AccountHelp.updateProfile before true is
                            // set, so observers reacting to true run after that update.
                            AccountHelp.updateProfile(response, true)
                            result.value = BaseApiResult(true)
                        } else {
                            result.value = BaseApiResult(false, response.message)
                        }
                    }
                }
            }
        }

        return result
    }
    private fun invokeFacebookLogin(context: Context): MutableLiveData<FacebookLoginState> {
        // Clears the SDK's current access token, so each attempt goes through a new login.
        LoginManager.getInstance().logOut()
        // The callback is registered for each attempt and removed by finish() on any outcome, so
        // repeated calls do not stack callbacks on the shared CallbackManager.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    facebookLoginState.value = FacebookLoginState.Success(result)
                    finish()
                }

                override fun onCancel() {
                    facebookLoginState.value = FacebookLoginState.Canceled
                    finish()
                }

                override fun onError(error: FacebookException) {
                    facebookLoginState.value = FacebookLoginState.Error(error)
                    finish()
                }

                private fun finish() {
                    LoginManager.getInstance().unregisterCallback(callbackManager)
                }
            })
        facebookLoginState.value = FacebookLoginState.Processing
        // An Activity or Fragment target starts the SDK login, which answers through the callback
        // above; any other value sets Error at once, before this method returns.
        when (val target: Any = context) {
            is Fragment -> LoginManager.getInstance().logIn(target, listOf("email", "public_profile"))
            is Activity -> LoginManager.getInstance().logIn(target, listOf("email", "public_profile"))
            else -> facebookLoginState.value = FacebookLoginState.Error(FacebookException("Needs to be called from an Activity or Fragment context"))
        }
        return facebookLoginState
    }
    //endregion

    //region TPC logic
    private var thirdPartyCredentialId: Long? = null
    /**
     * Read by loginPhoneTPC, loginEmail and createAccount to decide whether to hand off to
     * continueTPCLoginOrSignUpProcess; resetTPCLoginSignupState clears it, logout included.
     */
    var tpcLoginOrSignUpInProgress: Boolean = false
        private set
    /**
     * Registers the phone number as a third-party credential under network PHONE_V2; on success
     * the returned credential id is kept for loginPhoneTPC and resendPhoneMFACode, so this call
     * has to come first.
     */
    suspend fun createPhoneTPC(
        displayName: String,
        phoneNumber: String,
        isSigningIn: Boolean
    ): Boolean {
        return accountClient.performCreateTPC(
            signinOnlyMode = isSigningIn,
            thirdPartyName = displayName,
            thirdPartyToken = phoneNumber,
            networkUID = "PHONE_V2",
        ).let { response ->
            if (response.isValid) {
                thirdPartyCredentialId = response.thirdPartyCredential.thirdPartyCredentialId
                return true
            }

            // On error code 1063 the request is repeated with isSigningIn set to false, which is
            // passed as signinOnlyMode.
            return if (response.errorCode == ErrorCode._1063.code) {
                // Retry with signing in turned off
                createPhoneTPC(displayName, phoneNumber, isSigningIn = false)
            } else {
                // Any other failure returns false and leaves the stored credential id as it was.
                false
            }
        }
    }

    /**
     * "Forgot password"
     */
    suspend fun forgotPassword(email: String): Boolean {
        // Only whether the reset request was accepted is returned; any server message is dropped.
        return accountClient.passwordResetRequest(email).isValid
    }

    suspend fun loginPhoneTPC(
        accountId: Long?,
        phoneNumber: String?,
        thirdPartySecret: String?,
        assetId: Long? = null
    ): TPCResult {
        // Sends the credential id saved by createPhoneTPC, which is null if none was created yet;
        // createNewAccount is always true here.
        return accountClient.performGetTPC(
            accountId = accountId,
            thirdPartyToken = phoneNumber,
            thirdPartyCredentialId = thirdPartyCredentialId,
            thirdPartySecret = thirdPartySecret,
            createNewAccount = true,
            networkUID = "PHONE_V2",
            assetId = assetId
        ).also { tpcResult ->
            if (tpcResult.success) {
                // When the login worked, a valid logged-in user exists and a TPC flow is active,
                // the continuation's outcome overwrites success, message and code on the same
                // result object, which is then returned.
                if (loggedInUserProvider.getLoggedInUser().isValidUser() &&
                    tpcLoginOrSignUpInProgress
                ) {
                    continueTPCLoginOrSignUpProcess().also { result ->
                        tpcResult.success = result.success
                        tpcResult.errorMsg = result.errorMsg
                        tpcResult.errorCode = result.errorCode
                    }
                }
            }
        }
    }

    suspend fun resendPhoneMFACode(fullUnformattedNumber: String): BaseApiResult {
        // The BaseApiResult is built from the client's return value; without an earlier
        // createPhoneTPC the credential id sent is null.
        return BaseApiResult(accountClient.performSendMFACode(
            thirdPartyToken = fullUnformattedNumber,
            thirdPartyCredentialId = thirdPartyCredentialId,
            networkUID = "PHONE_V2"
        ))
    }

    suspend fun loginEmail(email: String?, password:String?): BaseApiResult {
        return accountClient.performLogin(email, password)
            .let { success ->
                return if (success) {
                    // A successful email login during a TPC flow returns the continuation's result
                    // in place of a plain success; a failure carries no message.
                    if (tpcLoginOrSignUpInProgress) {
                        continueTPCLoginOrSignUpProcess()
                    } else {
                        BaseApiResult(true)
                    }
                } else {
                    BaseApiResult(false)
                }
            }
    }
    fun fetchCreateAccountAudienceIds(): List<Long>? {
        return try {
            // Wraps the configured guest audience id in a one-element list; if the integer
            // resource lookup throws, null is returned instead.
            listOf(application.resources.getInteger(R.integer.create_guest_audience_id).toLong())
        } catch (err: Throwable) {
            null
        }
    }

    suspend fun createAccount(
        email: String,
        password: String?,
        assetId: Long?,
        userName: String? = null,
        accountType: AccountType? = null,
        audiencesToAdd: List<Long>? = null
    ): BaseApiResult {
            // The return inside also leaves createAccount, so a successful creation during a TPC
            // flow yields the continuation's result; in every other case the client's result comes
            // back unchanged.
            return accountClient.performCreateAccount(
                email,
                password,
                assetId,
                userName,
                accountType,
                audiencesToAdd
            ).also {
                if (it.success) {
                    if (tpcLoginOrSignUpInProgress) {
                        return continueTPCLoginOrSignUpProcess()
                    }
                }
            }

    }

    suspend fun continueTPCLoginOrSignUpProcess(): BaseApiResult {
        // Outside a TPC flow this only logs an error; the result is BaseApiResult(true) either
        // way.
        if (!tpcLoginOrSignUpInProgress) {
            LogCat.e(TAG, "not currently in tcp login/signup flow ($tpcLoginOrSignUpInProgress)")
        }

        return BaseApiResult(true)
    }

    suspend fun syncAudiences(userId: Long, audiencesToAdd: List<Long>? = null, audiencesToRemove: List<Long>? = null): BaseApiResult {
        return accountClient.syncAudiences(userId, audiencesToAdd, audiencesToRemove)
    }

    fun resetTPCLoginSignupState() {
        // performLogout calls this too, so a logout ends any TPC flow.
        tpcLoginOrSignUpInProgress = false
    }

    suspend fun getProfileConnectionCounts(userId: Long): TypedApiResult<ConnectionInfoResponse>{
        return accountClient.getConnectionCounts(userId)
    }

    suspend fun getProfileConnection(
        userId: Long,
        connectionToUserId: Long,
    ): TypedApiResult<ConnectionStatus> {
        return accountClient.getConnection(userId, connectionToUserId)
    }
    //endregion

    //region AccountClient methods

    /**
     * @param accountId: Defaults to the current logged in user.
     * @param assetId: Defaults to -1.
     */
    suspend fun upload3dAvatar(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        assetId: Long = -1L,
        avatarUrl: String?,
    ): AssetResponse {
        // The accountId default is read from the provider each time the method is called, not once
        // at construction.
        return accountClient.upload3dAvatar(
            accountId = accountId,
            assetId = assetId,
            avatarUrl = avatarUrl
        )
    }

    suspend fun searchPaymentMethods(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        type: String?= null,
        keyword: String?= null,
        sortField: PaymentMethodApiMap?= null,
        descending: Boolean?= null,
        start: Int?= null,
        limit: Int?= null,
    ): List<PaymentMethod>? {
        // Every filter and paging argument is passed through, nulls included, and the list is
        // returned as the client gives it.
        return accountClient.searchPaymentMethods(
            accountId,
            type,
            keyword,
            sortField,
            descending,
            start,
            limit
        )
    }

    suspend fun updatePaymentMethod(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        paymentMethodId: Long,
        firstName: String? = null,
        lastName: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        creditCardNumber: String?,
        creditCardExpYear: String?,
        creditCardExpMonth: String?,
        creditCardCCV: String?,
        defaultPaymentMethod: Boolean? = null,
        nickname: String? = null,
    ): TypedApiResult<PaymentMethod> {
        // Named arguments keep the many String parameters matched to the client's; swapping two
        // positional ones would still compile.
        return accountClient.updatePaymentMethod(
            accountId = accountId,
            paymentMethodId = paymentMethodId,
            firstName = firstName,
            lastName = lastName,
            address = address,
            city = city,
            state = state,
            postalCode = postalCode,
            creditCardNumber = creditCardNumber,
            creditCardExpYear = creditCardExpYear,
            creditCardExpMonth = creditCardExpMonth,
            creditCardCCV = creditCardCCV,
            defaultPaymentMethod = defaultPaymentMethod,
            nickname = nickname,
        )
    }

    suspend fun createPaymentMethod(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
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
        nickname: String? = null,
    ): TypedApiResult<PaymentMethod> {
        return accountClient.createPaymentMethod(
            accountId = accountId,
            firstName = firstName,
            lastName = lastName,
            address = address,
            city = city,
            state = state,
            postalCode = postalCode,
            creditCardNumber = creditCardNumber,
            creditCardExpYear = creditCardExpYear,
            creditCardExpMonth = creditCardExpMonth,
            creditCardCCV = creditCardCCV,
            defaultPaymentMethod = defaultPaymentMethod,
            nickname = nickname,
        )
    }

    /**
     * The location default is read from AppCommonApplication.lastLocation at each call and can be
     * null.
     */
    suspend fun flagUser(accountId: Long, user: User, location: Location? = AppCommonApplication.lastLocation): Boolean {
        return accountClient.flagUser(accountId = accountId, flagableId = user.id, location = location).isValid
    }

    suspend fun unflagUser(accountId: Long, user: User, location: Location? = AppCommonApplication.lastLocation): Boolean {
        return accountClient.unflagUser(accountId = accountId, flagableId = user.id, location = location).isValid
    }

    suspend fun isUserFlaggedByMe(accountId: Long, user: User, location: Location? = AppCommonApplication.lastLocation): Boolean {
        // The answer is the validity of the flags lookup between the two accounts, not a field
        // read from the response body.
        return accountClient.getAccountFlags(accountId = accountId, theirAccountId = user.id, location = location).isValid
    }

    suspend fun deleteAccount(accountId: Long): Boolean {
        // Only the server call happens here; unlike performLogout, no local data or signed-in
        // state is cleared.
        return accountClient.deleteAccount(accountId).isValid
    }

    suspend fun getUser(accountId: Long, updateLoggedInUser: Boolean, location: Location?): User {
        // Requests every profile filter except NULL and APPS_ACHIEVEMENTS; for filters NULL, A,
        // APPS_ACHIEVEMENTS and B, the request carries A and B.
        return accountClient.getProfile(
            accountId = accountId,
            responseFilters = ProfileFilters.values()
                .filter { it != ProfileFilters.NULL }
                .filterNot { it == ProfileFilters.APPS_ACHIEVEMENTS }
                .toList(),
            latitude = location?.latitude,
            longitude = location?.longitude,
        ).let { response ->
            if (response.isValid) {
                // The logged-in profile is updated only on a valid response and only when the
                // caller asks for it.
                if (updateLoggedInUser) {
                    AccountHelp.updateProfile(response, true)
                }
                User.from(response)
            } else {
                // A failed lookup returns a default User rather than null, so callers tell failure
                // apart only by inspecting that user.
                User()
            }
        }
    }
    //endregion
}
