/*
 * Describes a user profile as read-only fields plus default helpers. Callers use fullname() for
 * display and generateAppBlobObject() to turn the raw appBlob JSON into an AppBlob. The perform*
 * methods take the caller's CoroutineScope and an IWorksOnAccount, and they hand back their result
 * as a MutableLiveData instead of suspending.
 */
package com.altazo.app_common.datamodel.interfaces

import androidx.lifecycle.MutableLiveData
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AccountType
import kotlinx.coroutines.CoroutineScope

interface IUser : IFlagable, IBlockable {
    val id: Long
    val photoId: Long
    val photoUrl: String?
    val firstName: String
    val lastName: String
    val handle: String?
    val handleId: Long
    val bio: String?
    val contactEmail: String?
    val contactPhoneNumber: String?
    val location: AppLocation?

    val accountType: AccountType
    val appBlob: String
    val appBlobObject: AppBlob
    val audiences: List<Long>
    val audiencesToAdd: List<Long>
    val audiencesToRemove: List<Long>
    val isVerified: Boolean
    val isAdmin: Boolean
    val ticketsAvailable: Long

    /**
     * Joins only the non-empty name parts, with a space only when both exist: "Ann" and "Lee" give
     * "Ann Lee", "" and "Lee" give "Lee", and two empty names give "".
     */
    fun fullname(): String {
        var text = ""
        if (firstName.isEmpty().not()) {
            text += "$firstName"
        }
        if (lastName.isEmpty().not()) {
            if (text.isEmpty().not()) {
                text += " "
            }
            text += "$lastName"
        }
        return text
    }

    /**
     * An id of zero or below counts as not valid.
     */
    fun isValidUser(): Boolean {
        return id > 0
    }

    fun performUpdate(
        scope: CoroutineScope,
        worksOnAccount: IWorksOnAccount
    ): MutableLiveData<IUser>

    fun performUpdateProfileHandle(
        scope: CoroutineScope,
        worksOnAccount: IWorksOnAccount,
        updatedHandle: String
    ): MutableLiveData<IUser>

    fun performUpdateProfileImage(
        scope: CoroutineScope,
        worksOnAccount: IWorksOnAccount,
        uri: String
    ): MutableLiveData<IUser>

    fun performValidateHandleIsAvailable(
        scope: CoroutineScope,
        worksOnAccount: IWorksOnAccount,
        updatedHandle: String
    ): MutableLiveData<Boolean>

    /**
     * An empty appBlob yields a default AppBlob. Any other string is parsed with the SDK
     * singleton's Gson, and a parse error reaches the caller because nothing here catches it.
     */
    fun generateAppBlobObject(): AppBlob {
        var blob = AppBlob()
        if (appBlob.isEmpty().not()) {
            blob = Altazo.getInstance().gson.fromJson(appBlob, AppBlob::class.java)
        }
        return blob
    }
}
