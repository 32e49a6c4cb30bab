/*
 * A parcelable account model that is built from a stored entity or from several API responses
 * through the companion's from overloads. The update methods pass this instance to IWorksOnAccount
 * inside a coroutine. They hand back a MutableLiveData at once and post the result to it later.
 * Pending audience edits sit in audiencesToAdd and audiencesToRemove until an update whose
 * response passes isValidUser() clears them. appBlobObject is built from appBlob on first read and
 * cached. isEquivalent compares users field by field, including that parsed blob.
 */
package com.altazo.app_common.datamodel.user

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.google.common.collect.Sets
import com.altazo.app_common.datamodel.interfaces.IUser
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.helpers.StringHelper
import com.altazo.sdk.responses.AccountShortResponse
import com.altazo.sdk.responses.ConnectionResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.UserLocationResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes, and the data-class equals, hashCode and generated copy use, only the
 * primary-constructor properties, so the body fields below (isBlocked, isFlagged, location,
 * pending audiences, cached blob) are neither parceled nor compared.
 */
@Parcelize
data class User(
    override var id: Long = -1L,
    override var firstName: String = "",
    override var lastName: String = "",
    override var handle: String = "",
    override var handleId: Long = -1L,
    override var isVerified: Boolean = false,
    override var bio: String = "",
    override var photoId: Long = -1L,
    override var photoUrl: String = "",
    override var audiences: List<Long> = emptyList(),
    override val appBlob: String = "",
    override val contactEmail: String = "",
    override val contactPhoneNumber: String = "",
    override val ticketsAvailable: Long = -1,
    override val isAdmin: Boolean = false,
    override val accountType: AccountType = AccountType.MEMBER
) : IUser, Parcelable


{

    ////////////////////////////////////
    // IUser
    override var isBlocked: Boolean = false
    // Body-level state like this starts at its default on every new instance, including one made
    // by copy or restored from a parcel.
    override var isFlagged: Boolean = false
    override var location: AppLocation? = null
    // Audience ids queued for the next performUpdate; they are cleared only after that update
    // returns a valid user.
    override var audiencesToAdd: MutableList<Long> = mutableListOf()
    override var audiencesToRemove: MutableList<Long> = mutableListOf()

    // The AppBlob object member is potentially MUTABLE, so it is allocated on access.
    // It is not allocated at instantiation.
    private var _appBlobObject: AppBlob? = null
    // The first read builds the object and caches it, so later reads return the same instance and
    // any change made to it is kept. appBlob is a val, so the cached object cannot fall out of
    // step with the string it came from.
    override val appBlobObject: AppBlob
        get() {
            if (_appBlobObject == null) {
                _appBlobObject = generateAppBlobObject()
            }
            return _appBlobObject!!
        }

    // Read last by requiresWhoAreYou; while it is false it never forces that result on its own.
    @Transient
    internal val ForceWhoAreYou = false

    ////////////////////////////////////
    // IFlagable
    override val flagableId: Long
        get() = id
    // Flagging and blocking both identify this user by id under the same account type string.
    override val flagableType: String
        get() = ClassNameApiMap.ACCOUNT.toString()

    ////////////////////////////////////
    // IBlockable
    override val blockableId: Long
        get() = id
    override val blockableType: String
        get() = ClassNameApiMap.ACCOUNT.toString()

    ////////////////////////////////////
    // Public Methods
    override fun performUpdate(scope: CoroutineScope, worksOnAccount: IWorksOnAccount): MutableLiveData<IUser> {
        // The LiveData is returned before the coroutine runs, so callers must observe it;
        // postValue delivers the value on the main thread once the update finishes.
        val mutableLiveData = MutableLiveData<IUser>()
        scope.launch {
            // The cast to TypedApiResult<User> is unchecked, and if the result has no response the
            // !! throws inside the coroutine and nothing is posted.
            val apiResult = worksOnAccount.performUpdate(this@User) as TypedApiResult<User>
            // A response that fails isValidUser() leaves the queued audience changes in place for
            // the next call.
            if (apiResult.response!!.isValidUser()) {
                // on success, clear set changes
                audiencesToAdd!!.clear()
                audiencesToRemove!!.clear()
            }

            // Observers receive the server's user, not this instance, and they receive it even
            // when it is not valid.
            mutableLiveData.postValue(apiResult.response!!)
        }

        return mutableLiveData
    }

    override fun performUpdateProfileImage(
        scope: CoroutineScope,
        worksOnAccount: IWorksOnAccount,
        uri: String
    ): MutableLiveData<IUser> {
        // The returned IUser must be a User, or the cast throws inside the coroutine and no value
        // is posted; the result is posted whether or not it is valid.
        val mutableLiveData = MutableLiveData<IUser>()
        scope.launch {
            val user = worksOnAccount.performUpdateProfileImage(this@User, uri) as User

            if (user.isValidUser()) {

            }

            mutableLiveData.postValue(user)
        }

        return mutableLiveData
    }

    override fun performUpdateProfileHandle(
        scope: CoroutineScope,
        worksOnAccount: IWorksOnAccount,
        updatedHandle: String
    ): MutableLiveData<IUser> {

        // Works like the image update: the User from worksOnAccount is posted unchanged, valid or
        // not.
        val mutableLiveData = MutableLiveData<IUser>()
        scope.launch {
            val user = worksOnAccount.performUpdateProfileHandle(this@User, updatedHandle) as User

            if (user.isValidUser()) {

            }

            mutableLiveData.postValue(user)
        }

        return mutableLiveData
    }

    override fun performValidateHandleIsAvailable(
        scope: CoroutineScope,
        worksOnAccount: IWorksOnAccount,
        updatedHandle: String
    ): MutableLiveData<Boolean> {

        // Posts the availability answer from worksOnAccount for updatedHandle as it is.
        val mutableLiveData = MutableLiveData<Boolean>()
        scope.launch {

            val isValid = worksOnAccount.performValidateHandleIsAvailable(this@User, updatedHandle)

            mutableLiveData.postValue(isValid)
        }

        return mutableLiveData
    }

    // Copies the profile fields; handle, handleId, isVerified, ticketsAvailable and isAdmin take their defaults
    fun copy(
        id: Long = this.id,
        firstName: String = this.firstName,
        lastName: String = this.lastName,
        photoId: Long = this.photoId,
        photoUrl: String = this.photoUrl,
        bio: String = this.bio,
        audiences: List<Long> = this.audiences,
        appBlob: String = this.appBlob,
        contactPhoneNumber: String = this.contactPhoneNumber,
        contactEmail: String = this.contactEmail,
        accountType: AccountType = this.accountType
    ): User {
        // The new instance also gets fresh body state: no location, no flags, empty pending
        // audiences and no cached blob.
        return User(
            id = id,
            firstName = firstName,
            lastName = lastName,
            bio = bio,
            photoId = photoId,
            photoUrl = photoUrl,
            audiences = audiences,
            appBlob = appBlob,
            contactEmail = contactEmail,
            contactPhoneNumber = contactPhoneNumber,
            accountType = accountType
        )
    }

    // Only identity, names, photo, handle, bio, audiences and the parsed blob count; isVerified,
    // contact fields, ticketsAvailable, isAdmin, accountType and location are ignored.
    fun isEquivalent(other: User): Boolean {
        if (id != other.id) {
            return false
        }
        if (!firstName.equals(other.firstName)) {
            return false
        }
        if (!lastName.equals(other.lastName)) {
            return false
        }
        if (photoId != other.photoId) {
            return false
        }
        if (!photoUrl.equals(other.photoUrl)) {
            return false
        }
        if (!handle.equals(other.handle)) {
            return false
        }
        if (handleId != other.handleId) {
            return false
        }
        if (!bio.equals(other.bio)) {
            return false
        }

        // Audiences are compared as sets of ids, so order does not matter. For example, [1, 2]
        // against [2, 1] keeps the users equivalent.
        if (!Sets.symmetricDifference(
                audiences.toSet(),
                other.audiences.toSet()
            ).isEmpty()
        ) {
            return false
        }

        // Both blob objects are built on demand here, so equality rests on AppBlob's equals and
        // not on the raw appBlob strings.
        if (!appBlobObject.equals(other.appBlobObject)) {
            return false
        }

        return true
    }

    fun requiresWhoAreYou(): Boolean {
        // Guest detection ignores case, so "guestX" in either name field returns true, as does an
        // empty name, handle or contactEmail.
        return firstName.isNullOrEmpty()
                || firstName.startsWith(GuestName, true)
                || lastName.isNullOrEmpty()
                || lastName.startsWith(GuestName, true)
                || handle.isNullOrEmpty()
                || contactEmail.isNullOrEmpty()
                || ForceWhoAreYou
    }


    // A linear search of the list; a repeated id makes no difference to the answer.
    fun hasAudience(audience: Long): Boolean {
        return audiences.contains(audience)
    }

    // Looks only at accountType, unlike requiresWhoAreYou, which also treats guest-style names as
    // incomplete.
    fun hasGuestRole(): Boolean {
        return this.accountType== AccountType.GUEST;
    }

    companion object {
        /**
         * Name prefix that requiresWhoAreYou matches case-insensitively.
         */
        const val GuestName = "Guest"
        const val GuestPassword = "<guest-password>"

        /**
         * Answers false unless the user built from AccountHelp.profile() passes isValidUser().
         */
        fun loggedInHasAudience(audience: Long): Boolean {
            val user = from(AccountHelp.profile())

            if (user.isValidUser()) {
                return user.hasAudience(audience)
            } else {
                return false
            }
        }

        fun from(userEntity: UserEntity): User {
            // An accountType string that does not match the enum becomes AccountType.NULL instead
            // of failing.
            val acctType = AccountType.valueOfOrNull(userEntity.accountType) ?: AccountType.NULL

            val user = User(
                userEntity.userId,
                userEntity.firstName,
                userEntity.lastName,
                userEntity.handle,
                userEntity.handleId,
                userEntity.isVerified,
                userEntity.bio,
                userEntity.photoId,
                userEntity.photoUrl,
                userEntity.audiences,
                userEntity.appBlob,
                userEntity.contactEmail,
                userEntity.contactPhoneNumber,
                -1,
                userEntity.isAdmin,
                accountType = acctType
            )

            // Location is set only when both coordinates exist; otherwise it stays null, unlike
            // the response-based overloads, which always assign one.
            if (userEntity.latitude != null && userEntity.longitude != null) {
                user.location = AppLocation(
                    userEntity.locationDisplay ?: "",
                    userEntity.latitude,
                    userEntity.longitude
                )
            }

            return user
        }

        fun from(connection: ConnectionResponse?): User {

            // limit = 2 keeps everything after the first space as the last name, so "A B C" gives
            // first "A" and last "B C". A null connection gives id -1, empty strings and
            // AccountType.NULL.
            val names = connection?.getDisplay()?.split(" ", ignoreCase = true, limit = 2)
            val namesSize = names?.size ?: 0

            val user = User(
                id = connection?.connectionAccountId ?: -1L,
                firstName = names?.get(0) ?: "",
                lastName = if (namesSize > 1) names?.get(namesSize - 1) ?: "" else "",
                handle = connection?.personalAudienceName ?: "",
                handleId = connection?.personalAudienceId ?: -1L,
                isVerified = connection?.verifiedUser ?: false,
                bio = connection?.aboutUs ?: "",
                photoId = -1L,
                photoUrl = connection?.profileImage ?: "",
                audiences = emptyList(),
                appBlob = "",
                contactEmail = "",
                contactPhoneNumber = "",
                isAdmin = isAdmin(connection?.connectionAccountType ?: AccountType.NULL),
                accountType = connection?.connectionAccountType ?: AccountType.NULL
            )

            // This is assigned even when both coordinates are null, so location is never null for
            // a user built here.
            user.location = AppLocation(
                connection?.locationDisplay ?: "",
                connection?.latitude,
                connection?.longitude
            )

            return user
        }

        fun from(user: UserLocationResponse): User {

            // Same two-part name split as for connections. profileAvatar is read without a null
            // check, so it must be present in the response.
            val names = user.display?.split(" ", ignoreCase = true, limit = 2)
            val namesSize = names?.size ?: 0

            val newUser = User(
                id = user.accountId ?: -1L,
                firstName = names?.get(0) ?: "",
                lastName = if (namesSize > 1) names?.get(namesSize - 1) ?: "" else "",
                handle = user.personalAudienceName ?: "",
                handleId = user.personalAudienceId ?: -1L,
                isVerified = user.verifiedUser ?: false,
                bio = user.aboutUs ?: "",
                photoId = user.profileAvatar.assetId,
                photoUrl = user.profileAvatar.fullURL,
                audiences = emptyList(),
                appBlob = "",
                contactEmail = "",
                contactPhoneNumber = "",
                isAdmin = isAdmin(user.accountType),
                accountType = user.accountType
            )

            newUser.location = AppLocation(
                user.locationDisplay ?: "",
                user.latitude,
                user.longitude
            )

            return newUser
        }

        fun from(profile: ProfileResponse?): User {
            val names = profile?.profileInfo?.contact?.firstName?.split(" ", ignoreCase = true, limit = 2)
            val namesSize = names?.size ?: 0

            // A single firstName field is split into two names only when lastName is empty. For
            // example, firstName "A B" with lastName "" gives "A" and "B", while a non-empty
            // lastName keeps both fields unchanged.
            val firstName = if (profile?.profileInfo?.contact?.lastName.isNullOrEmpty()) names?.get(0) ?: "" else (profile?.profileInfo?.contact?.firstName ?: "")
            val lastName = if (profile?.profileInfo?.contact?.lastName.isNullOrEmpty()) if (namesSize > 1) names?.get(namesSize - 1) ?: "" else "" else (profile?.profileInfo?.contact?.lastName ?: "")

            // ticketsAvailable falls back to 0 here, while the other builders leave it at -1.
            // audiences come from the comma-separated audienceIds string.
            val user = User(
                id = profile?.profileInfo?.accountId ?: -1L,
                firstName = firstName,
                lastName = lastName,
                handle = profile?.appInfo?.personalAudience?.name ?: "",
                handleId = profile?.appInfo?.personalAudience?.id ?: -1L,
                isVerified = profile?.profileInfo?.isValid ?: false,
                bio = profile?.profileInfo?.aboutUs ?: "",
                photoId = profile?.profileInfo?.profileAvatar?.assetId?.toLong() ?: -1L,
                photoUrl = profile?.profileInfo?.profileAvatar?.fullURL ?: "",
                audiences = StringHelper.extractCommaSeparatedLongs(profile?.audienceIds ?: ""),
                appBlob = profile?.appInfo?.appBlob ?: "",
                contactEmail = profile?.profileInfo?.contact?.contactInfo?.emailAddress ?: "",
                contactPhoneNumber = profile?.profileInfo?.contact?.contactInfo?.cellPhone ?: "",
                ticketsAvailable = profile?.appInfo?.ticketsAvailable ?: 0,
                isAdmin = isAdmin(profile?.profileInfo?.accountType ?: AccountType.NULL),
                accountType = profile?.profileInfo?.accountType ?: AccountType.NULL
            )

            // As with the other response builders, location is always set, with null coordinates
            // when the profile lacks them.
            user.location = AppLocation(
                profile?.profileInfo?.locationDisplay ?: "",
                profile?.profileInfo?.latitude,
                profile?.profileInfo?.longitude
            )

            return user
        }

        fun from(account: AccountShortResponse?): User {

            // Without a limit the last name is only the final word, so "A B C" gives first "A" and
            // last "C" and drops "B". handleId, isVerified and bio keep their defaults and no
            // location is set.
            val names = account?.getDisplay()?.split(" ")
            val namesSize = names?.size ?: 0

            val user = User(
                id = account?.accountId ?: -1L,
                firstName = names?.get(0) ?: "",
                lastName = if (namesSize > 1) names?.get(namesSize - 1) ?: "" else "",
                handle = account?.personalAudienceName ?: "",
                photoId = -1L,
                photoUrl = account?.profileImage ?: "",
                audiences = emptyList(),
                appBlob = "",
                contactEmail = account?.contactEmail ?: "",
                contactPhoneNumber = "",
                isAdmin = isAdmin(account?.accountType ?: AccountType.NULL),
                accountType = account?.accountType ?: AccountType.NULL
            )

            return user
        }

        /**
         * Only EXECUTIVE counts as admin for the response-based builders; from(UserEntity) takes
         * isAdmin from the entity instead.
         */
        fun isAdmin(accountType: AccountType) = accountType == AccountType.EXECUTIVE

    }

}
