/*
 * Sends friendship actions between this account and another to the Altazo connection API and turns
 * each outcome into a Boolean. Every method moves to the IO dispatcher, builds a parameter map
 * holding the app key and the two account ids, runs the call synchronously on that thread, and
 * returns false when the call throws or gives no response. The methods keep no state of their own
 * between calls besides the injected altazo instance.
 */
package com.altazo.app_common.network

import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FriendableClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IWorksOnFriendable {
    /**
     * Sends a new connection request that the other account has to approve. True means a response
     * came back and reported itself valid.
     */
    override suspend fun performRequestFriendship(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean =
        withContext(context = Dispatchers.IO) {

            val parameterMap: MutableMap<String, Any> = mutableMapOf()
            parameterMap.add("accountId", myAccountId)
            parameterMap.add("appKey", altazo.appKey)
            parameterMap.add("friendAccountId", friendable.connectionAccountId)
            // Only the new request sends approvalNeeded; the accept, reject, remove and unfriend
            // calls leave it out.
            parameterMap.add("approvalNeeded", true)
            val request: AltazoApiCall<AltazoResponse> =
                altazo.api().connectionApi().requestConnection(parameterMap)

            // Any Throwable from the synchronous call becomes null, so the method returns false
            // instead of throwing to the caller.
            val response: AltazoResponse? = try {
                request.executeSynchronously()
            } catch (throwable: Throwable) {
                null
            }

            response != null && response.isValid
        }

    /**
     * Accepts a request the other account sent. It uses the same parameters as the request call,
     * minus approvalNeeded, and sends them to acceptConnection.
     */
    override suspend fun performAcceptFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean =
        withContext(context = Dispatchers.IO) {

            val parameterMap: MutableMap<String, Any> = mutableMapOf()
            parameterMap.add("accountId", myAccountId)
            parameterMap.add("appKey", altazo.appKey)
            parameterMap.add("friendAccountId", friendable.connectionAccountId)
            val request: AltazoApiCall<AltazoResponse> =
                altazo.api().connectionApi().acceptConnection(parameterMap)

            val response: AltazoResponse? = try {
                request.executeSynchronously()
            } catch (throwable: Throwable) {
                null
            }

            response != null && response.isValid
        }

    /**
     * Rejects a request the other account sent, with this account as accountId.
     */
    override suspend fun performRejectFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean =
        withContext(context = Dispatchers.IO) {

            val parameterMap: MutableMap<String, Any> = mutableMapOf()
            parameterMap.add("accountId", myAccountId)
            parameterMap.add("appKey", altazo.appKey)
            parameterMap.add("friendAccountId", friendable.connectionAccountId)
            val request: AltazoApiCall<AltazoResponse> =
                altazo.api().connectionApi().rejectConnection(parameterMap)

            val response: AltazoResponse? = try {
                request.executeSynchronously()
            } catch (throwable: Throwable) {
                null
            }

            // A valid response is not enough here, because the message must also match Friend
            // Rejected, ignoring case. A valid response whose message is friend rejected passes,
            // while a valid one with any other text returns false.
            response != null && response.isValid && "Friend Rejected".compareTo(response.message, true) == 0
        }

    /**
     * Withdraws a request this account sent by calling rejectConnection with the two ids in the
     * reverse of their order in performRejectFriendshipRequest.
     */
    override suspend fun performRemoveFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean =
        withContext(context = Dispatchers.IO) {

            // The request was sent by this account, so the ids are swapped when rejecting it.
            val parameterMap: MutableMap<String, Any> = mutableMapOf()
            parameterMap.add("accountId", friendable.connectionAccountId)
            parameterMap.add("appKey", altazo.appKey)
            parameterMap.add("friendAccountId", myAccountId)
            val request: AltazoApiCall<AltazoResponse> =
                altazo.api().connectionApi().rejectConnection(parameterMap)

            val response: AltazoResponse? = try {
                request.executeSynchronously()
            } catch (throwable: Throwable) {
                null
            }

            // Success uses the same valid-and-message check as performRejectFriendshipRequest.
            response != null && response.isValid &&"Friend Rejected".compareTo(response.message, true) == 0
        }

    /**
     * Removes an existing connection through removeConnection, with this account as accountId. Any
     * valid response counts as success, and its message is not checked.
     */
    override suspend fun performUnfriend(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean =
        withContext(context = Dispatchers.IO) {

            val parameterMap: MutableMap<String, Any> = mutableMapOf()
            parameterMap.add("accountId", myAccountId)
            parameterMap.add("appKey", altazo.appKey)
            parameterMap.add("friendAccountId", friendable.connectionAccountId)
            val request: AltazoApiCall<AltazoResponse> =
                altazo.api().connectionApi().removeConnection(parameterMap)

            val response: AltazoResponse? = try {
                request.executeSynchronously()
            } catch (throwable: Throwable) {
                null
            }

            response != null && response.isValid
        }
}
