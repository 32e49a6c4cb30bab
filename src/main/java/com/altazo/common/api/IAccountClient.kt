package com.altazo.common.api

import com.altazo.sdk.data.AppVersion
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.CellPhoneCarrierMap
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.GameExperienceLevel
import com.altazo.sdk.enums.PlatformType
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.PurchaseType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.responses.AccountLoginResponse
import com.altazo.sdk.responses.AccountReferralResponse
import com.altazo.sdk.responses.AssetListResponse
import com.altazo.sdk.responses.PaymentTypesResponse
import com.altazo.sdk.responses.ProfileInfoResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ProfileSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.UserLocationSearchResponse
import com.altazo.sdk.responses.UserSettingsResponse
import kotlinx.coroutines.withContext

/**
 * Account calls exposed as suspend functions with default bodies, so implementers inherit them
 * unless they override them. Each implemented call moves its work onto the client's dispatcher
 * with withContext and hands the arguments to a matching *Block function. Defaults such as
 * altazo.appKey and altazo.deviceId are evaluated on every call that omits them, not once, so
 * later changes to those values reach later calls.
 */
interface IAccountClient : IClient {

    suspend fun blockConnection(): AltazoResponse {
        TODO("Not yet implemented")
    }

    /**
     * username and password have no default, so every caller must name them, even though null is
     * accepted. Every other field defaults to null and is forwarded to createAccountBlock as null.
     * appKey falls back to altazo.appKey when the caller leaves it out.
     */
    suspend fun createAccount(
        /**
         * The name associated with the account.
         */
        name: String? = null,

        /**
         * The title/prefix associated with the account.
         */
        prefixName: String? = null,

        /**
         * The first name(s) that determines all names before the last name.  Example is the first names between a prefix and
         * last name.
         */
        firstName: String? = null,

        /**
         * The middle name(s) that determines all names between the first name, and last name.  Example is the middle names between a first
         * and last name.
         */
        middleName: String? = null,

        /**
         * The last name(s) that determine all names after the first name and middle name.
         */
        lastName: String? = null,

        /**
         * The suffix associated with an account name, ex: Junior, Doctor, etc.
         */
        suffixName: String? = null,

        /**
         * The job description or title of the account.
         */
        title: String? = null,

        /**
         * The username of the account.
         */
        username: String?,

        /**
         * The account password.
         */
        password: String?,

        /**
         * The email address associated with the account.
         */
        emailAddress: String? = null,

        /**
         * The asset identifier associated with the account.
         */
        assetId: Long? = null,

        /**
         * The corresponding street address of the account.
         */
        streetAddress: String? = null,

        /**
         * The zipcode associated with the account.
         */
        zipcode: String? = null,

        /**
         * The gender of the account.
         *
         * @see [AudienceGender] for options.
         */
        gender: AudienceGender? = null,

        /**
         * The added birthday + age that the user has entered.  Can be blank.
         */
        birthday: Long? = null,

        /**
         * The corresponding home phone number of the account.
         */
        homePhone: String? = null,

        /**
         * The corresponding cell phone number of the account.
         */
        cellPhone: String? = null,

        /**
         * The corresponding cell phone carrier map of the account.  Ex: AT&T
         *
         * @see [CellPhoneCarrierMap] for corresponding mappings.
         */
        cellPhoneCarrier: CellPhoneCarrierMap? = null,

        /**
         * The corresponding work phone number of the account.
         */
        businessPhone: String? = null,

        /**
         * The role that the account has been provided.
         *
         * @see [AccountType] for options.
         */
        role: AccountType? = null,

        /**
         * The platforms that the account has.
         *
         * @see [PlatformType] for options.
         */
        platforms: List<PlatformType>? = null,

        /**
         * The tags that the account has applied to it.
         */
        tags: List<String>? = null,

        /**
         * The about us section of the account.
         */
        aboutUs: String? = null,

        /**
         * The game experience level of the account.
         *
         * @see [GameExperienceLevel] for options.
         */
        gameExperience: String? = null,

        /**
         * The category list that will be provided.
         */
        categoryIds: List<Long>? = null,

        /**
         * The home of the account.  Can be blank.
         */
        hometown: String? = null,

        /**
         * The height in string form.
         */
        height: String? = null,
        heightIndex: Int? = null,

        /**
         * The ethnicity identifier/mapping.
         */
        ethnicity: String? = null,

        /**
         * The bodytype identifier/mapping.
         */
        bodyType: String? = null,

        /**
         * Friendship qualifiers.
         */
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,

        /**
         * The minimum age that a user wants to have for preferred age for companionship
         */
        preferredMinAge: Int? = null,

        /**
         * The max age that the user wants for companionship.
         */
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,

        /**
         * The preferred gender that will be applied to the account for the searching of other genders.
         *
         * @see [AudienceGender] for options.
         */
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        acceptedTerms: Boolean? = null,

        /**
         * A token that can be provided for 'invite code' based friendship requests
         */
        inviteToken: String? = null,

        /**
         * An account that the applicaiton can give when providing a referral account/signup invite.
         */
        referralAccountId: Long? = null,
        sendValidation: Boolean? = null,
        appKey: String? = altazo.appKey,
        appVersion: AppVersion? = null,
        responseType: String? = null,

        /**
         * A list of private audience IDs that will be provided to the user if any.
         */
        audienceIdsToAdd: List<Long>? = null,

        /**
         * The blob that is provided in the information for the application identifier.  Can be used by an implementation.
         */
        appBlob: String? = null,

        /**
         * The indicator that says the user would like to create an account with push notifications enabled
         */
        appEnablePush: Boolean? = null,

        /**
         * The indicator that says SMS notifications are enabled for the application.
         */
        appEnableSMS: Boolean? = null,

        /**
         * The indicator that says email notifications are enabled for the application.
         */
        appEnableEmail: Boolean? = null,
        locationVisibility: String? = null,

        /**
         * The home latitude for the user profile.
         */
        homeLatitude: Double? = null,

        /**
         * The home longitude for the user profile.
         */
        homeLongitude: Double? = null,

        /**
         * The app nickname that the user would like to save to their profile. Can be blank if the application would like to use their internal nicknames instead.
         */
        appNickname: String? = null,

        /**
         * The personal audience identifier of the account.
         */
        personalAudienceId: Long? = null
    ): AccountLoginResponse = withContext(dispatcher) {
        // The label this@IAccountClient is required because inside the withContext block a plain
        // `this` is the CoroutineScope, not the client. Arguments go by name, so their order here
        // does not have to follow the block's signature.
        createAccountBlock(
            client = this@IAccountClient,
            name = name,
            prefixName = prefixName,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            suffixName = suffixName,
            title = title,
            username = username,
            password = password,
            emailAddress = emailAddress,
            assetId = assetId,
            streetAddress = streetAddress,
            zipcode = zipcode,
            gender = gender,
            birthday = birthday,
            homePhone = homePhone,
            cellPhone = cellPhone,
            cellPhoneCarrier = cellPhoneCarrier,
            businessPhone = businessPhone,
            role = role,
            platforms = platforms,
            tags = tags,
            aboutUs = aboutUs,
            gameExperience = gameExperience,
            categoryIds = categoryIds,
            hometown = hometown,
            height = height,
            heightIndex = heightIndex,
            ethnicity = ethnicity,
            bodyType = bodyType,
            maritalStatus = maritalStatus,
            children = children,
            religion = religion,
            education = education,
            educationIndex = educationIndex,
            smoke = smoke,
            drink = drink,
            companionship = companionship,
            companionshipIndex = companionshipIndex,
            preferredMinAge = preferredMinAge,
            preferredMaxAge = preferredMaxAge,
            preferredMinHeight = preferredMinHeight,
            preferredMaxHeight = preferredMaxHeight,
            preferredGender = preferredGender,
            preferredEducation = preferredEducation,
            preferredEducationIndex = preferredEducationIndex,
            preferredBodyType = preferredBodyType,
            preferredEthnicity = preferredEthnicity,
            preferredLocation = preferredLocation,
            preferredLocationRange = preferredLocationRange,
            latitude = latitude,
            longitude = longitude,
            acceptedTerms = acceptedTerms,
            inviteToken = inviteToken,
            referralAccountId = referralAccountId,
            sendValidation = sendValidation,
            appKey = appKey,
            appVersion = appVersion,
            responseType = responseType,
            audienceIdsToAdd = audienceIdsToAdd,
            appBlob = appBlob,
            appEnablePush = appEnablePush,
            appEnableSMS = appEnableSMS,
            appEnableEmail = appEnableEmail,
            locationVisibility = locationVisibility,
            homeLatitude = homeLatitude,
            homeLongitude = homeLongitude,
            appNickname = appNickname,
            personalAudienceId = personalAudienceId
        )
    }

    /**
     * accountId is the only parameter without a default, so it must always be supplied. deviceId
     * and appKey fall back to the altazo values read at call time.
     */
    suspend fun getProfile(
        /**
         * Indicator that says whether null values are returned in the JSON payload.
         */
        returnNulls: Boolean? = null,
        /**
         * This is used to pass the Device ID of the user making the ProfileInfo request.
         */
        deviceId: String? = altazo.deviceId,
        /**
         * Required: The accountId associated with the profile being requested.
         */
        accountId: Long,
        /**
         * The connection email that was provided by the user when logged in with that specific account.
         */
        connectionAccountEmail: String? = null,
        /**
         * The connecton account ID that was provided by the user when logged in with that specific account.
         */
        connectionAccountId: Long? = null,
        /**
         * Filters response on the account's details, including asset on/off.
         */
        responseFilters: List<ProfileFilters>? = null,
        /**
         * Required.  This is used to pass the application's client key.
         */
        appKey: String? = altazo.appKey,
        /**
         * The Type of In App Purchase to filter by (FREE, DONATION, ETC)
         */
        purchaseType: PurchaseType? = null,
        /**
         * If true, and this profile is a connection to the user making the request, it will be updated with the current date as being last viewed
         */
        updateViewedDate: Boolean? = null,
        /**
         * The current latitude location of the accountId making the request.
         */
        latitude: Double? = null,
        /**
         * The current longitude location of the accountId making the request.
         */
        longitude: Double? = null
    ): ProfileResponse = withContext(dispatcher) {
        // The block's result becomes the value of withContext, so the caller resumes with it once
        // the work on the dispatcher has finished.
        getProfileBlock(
            client = this@IAccountClient,
            returnNulls = returnNulls,
            deviceId = deviceId,
            accountId = accountId,
            connectionAccountEmail = connectionAccountEmail,
            connectionAccountId = connectionAccountId,
            responseFilters = responseFilters,
            appKey = appKey,
            purchaseType = purchaseType,
            updateViewedDate = updateViewedDate,
            latitude = latitude,
            longitude = longitude
        )
    }

    suspend fun getProfileAssets(): AssetListResponse {
        TODO("Not yet implemented")
    }

    suspend fun getReferralList(): AccountReferralResponse {
        TODO("Not yet implemented")
    }

    suspend fun getSettings(): UserSettingsResponse {
        TODO("Not yet implemented")
    }

    /**
     * username and password must be passed explicitly, though either may be null. appKey defaults
     * to null here, not to altazo.appKey as in createAccount and getProfile. deviceId still falls
     * back to altazo.deviceId.
     */
    suspend fun login(
        /**
         * The unique identifier for the device the account request is using.
         */
        deviceId: String? = altazo.deviceId,

        /**
         * The username/account that is necessary for logging into the user's profile, or requesting data.
         */
        username: String?,

        /**
         * The password that is associated with the username/account that the user is trying to log into.
         */
        password: String?,

        /**
         * The current latitude position of the user logging in.
         */
        latitude: Double? = null,

        /**
         * The current longitude position of the user logging in.
         */
        longitude: Double? = null,
        app: String? = null,
        appKey: String? = null,
        returnProfile: Boolean? = null,

        /**
         * Filters response on the account's details, including asset on/off.
         */
        responseFilters: List<ProfileFilters>? = null
    ): ProfileResponse = withContext(dispatcher) {
        loginBlock(
            client = this@IAccountClient,
            deviceId = deviceId,
            username = username,
            password = password,
            latitude = latitude,
            longitude = longitude,
            app = app,
            appKey = appKey,
            returnProfile = returnProfile,
            responseFilters = responseFilters
        )
    }

    /**
     * Takes no arguments; loginShortBlock gets everything it uses from the client passed in.
     */
    suspend fun loginShort(): PaymentTypesResponse = withContext(dispatcher) {
        loginShortBlock(client = this@IAccountClient)
    }

    suspend fun loginSecure(): ProfileResponse {
        TODO("Not yet implemented. Use returnProfile=true forcibly? See if possible to not first.")
    }

    suspend fun loginViaToken(): ProfileResponse {
        TODO("Not yet implemented")
    }

    suspend fun loginDelegate(): ProfileResponse {
        TODO("Not yet implemented")
    }

    /**
     * accountId has no default and must be supplied. deviceId falls back to altazo.deviceId at
     * call time.
     */
    suspend fun logout(
        /**
         * The unique identifier for the device the account request is using.
         */
        deviceId: String? = altazo.deviceId,
        deviceIdType: String? = null,

        /**
         * The identifier for the user in the cloud who is trying to log out.
         */
        accountId: Long,

        /**
         * The current latitude for accountId logging out.
         */
        latitude: Double? = null,

        /**
         * The current longitude for accountId logging out.
         */
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        logoutBlock(
            client = this@IAccountClient,
            deviceId = deviceId,
            accountId = accountId,
            latitude = latitude,
            longitude = longitude
        )
    }

    suspend fun passwordChange(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun passwordReset(): AltazoResponse {
        TODO("Not yet implemented")
    }

    /**
     * Request password reset
     *
     * Request a password reset for the user.
     *
     * @param email: The necessary email that is used to send the required email to reset a password.
     */
    suspend fun passwordResetRequest(email: String?): AltazoResponse = withContext(dispatcher) {
        // email is forwarded exactly as given, null included; no check is made at this level.
        passwordResetRequestBlock(client = this@IAccountClient, email = email)
    }

    /**
     * accountId is required and deviceId and appKey fall back to the altazo values. Every filter
     * left out is forwarded to the block as null.
     */
    suspend fun searchConnectionsByRangeAndName(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        filter: List<ConnectionApiMap>? = null,
        keyword: String? = null,
        postalCode: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        appKey: String? = altazo.appKey,
        range: Double? = null,
        locationLastUpdated: Long? = null,
        gender: AudienceGender? = null,
        minAge: Int? = null,
        maxAge: Int? = null,
        companionshipIndex: Int? = null,
        start: Int? = null,
        limit: Int? = null,
        searchMode: SearchIndexMode? = null,
        sortField: String? = null,
        descending: Boolean? = null,
        roles: List<String>? = null,
        tags: String? = null,
        experience: GameExperienceLevel? = null,
        categoryIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        audienceOperator: AudienceOperator? = null,
        updateCurrentLocation: Boolean? = null,
        updatePreferredSettings: Boolean? = null,
        showExactLocations: Boolean? = null,
        showConnectionToSearcher: Boolean? = null,
        flagCountMinimum: Long? = null,
        verifiedUserOnly: Boolean? = null,
        contentAdminOnly: Boolean? = null
    ): UserLocationSearchResponse = withContext(dispatcher) {
        // searchMode is passed under the block's parameter name searchIndexMode. Renaming either
        // side means updating this line, because nothing else links the two.
        searchConnectionsByRangeAndNameBlock(
            client = this@IAccountClient,
            deviceId = deviceId,
            accountId = accountId,
            filter = filter,
            keyword = keyword,
            postalCode = postalCode,
            latitude = latitude,
            longitude = longitude,
            appKey = appKey,
            range = range,
            locationLastUpdated = locationLastUpdated,
            gender = gender,
            minAge = minAge,
            maxAge = maxAge,
            companionshipIndex = companionshipIndex,
            start = start,
            limit = limit,
            searchIndexMode = searchMode,
            sortField = sortField,
            descending = descending,
            roles = roles,
            tags = tags,
            experience = experience,
            categoryIds = categoryIds,
            audienceIds = audienceIds,
            audienceOperator = audienceOperator,
            updateCurrentLocation = updateCurrentLocation,
            updatePreferredSettings = updatePreferredSettings,
            showExactLocations = showExactLocations,
            showConnectionToSearcher = showConnectionToSearcher,
            flagCountMinimum = flagCountMinimum,
            verifiedUserOnly = verifiedUserOnly,
            contentAdminOnly = contentAdminOnly
        )
    }

    suspend fun secureSignup(): ProfileInfoResponse {
        TODO("Not yet implemented")
    }

    /**
     * Takes the same fields as updateAccount but calls _updateAccount with shortResponse = false
     * and narrows the result to ProfileInfoResponse. It has no withContext of its own; the switch
     * to the dispatcher happens inside _updateAccount. The `as` cast throws ClassCastException if
     * updateAccountBlock returns anything other than a ProfileInfoResponse for shortResponse =
     * false.
     */
    suspend fun updateAccountShort(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        role: AccountType? = null,
        assetId: Long? = null,
        name: String? = null,
        prefixName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        suffixName: String? = null,
        title: String? = null,
        gender: AudienceGender? = null,
        birthday: Long? = null,
        homePhone: String? = null,
        cellPhone: String? = null,
        cellPhoneCarrier: CellPhoneCarrierMap? = null,
        businessPhone: String? = null,
        emailAddress: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        zipcode: String? = null,
        country: String? = null,
        makeProfileInfoPublic: Boolean? = null,
        makeGameInfoPublic: Boolean? = null,
        makeFriendsInfoPublic: Boolean? = null,
        hometown: String? = null,
        height: String? = null,
        heightIndex: Int? = null,
        ethnicity: String? = null,
        bodyType: String? = null,
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,
        preferredMinAge: Int? = null,
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        platforms: List<PlatformType>? = null,
        tags: List<String>? = null,
        aboutUs: String? = null,
        businessName: String? = null,
        matchToken: String? = null,
        gameExperience: String? = null,
        categoryIds: List<Long>? = null,
        responseFilters: List<ProfileFilters>? = null,
        showAsZipcode: Boolean? = null,
        showExactLocation: Boolean? = null,
        showOthersExactLocation: Boolean? = null,
        acceptedTerms: Boolean? = null,
        locationVisibility: String? = null,

        /**
         * The blob that is provided in the information for the application identifier.  Can be used by an implementation.
         */
        appBlob: String? = null,

        /**
         * The indicator that says push notifications will be sent to the application for this.
         */
        appEnablePush: Boolean? = null,

        /**
         * The indicator that says SMS notifications are enabled for the application.
         */
        appEnableSMS: Boolean? = null,

        /**
         * The indicator that says email notifications are enabled for the application.
         */
        appEnableEmail: Boolean? = null,
        appKey: String? = altazo.appKey,
        latitude: Double? = null,
        longitude: Double? = null,
        homeLatitude: Double? = null,
        homeLongitude: Double? = null,
        verifiedUser: Boolean? = null,
        contentAdmin: Boolean? = null,

        /**
         * The list of private audience IDs that a profile can be added.
         */
        audienceIdsToAdd: List<Long>? = null,
        /**
         * The list of private audience IDs that a profile can be removed from.
         */
        audienceIdsToRemove: List<Long>? = null,
        referralAccountId: Long? = null,
        appNickname: String? = null,
        personalAudienceId: Long? = null,
        nonGuestUsername: String? = null
    ): ProfileInfoResponse =
        _updateAccount(
            deviceId = deviceId,
            accountId = accountId,
            role = role,
            assetId = assetId,
            name = name,
            prefixName = prefixName,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            suffixName = suffixName,
            title = title,
            gender = gender,
            birthday = birthday,
            homePhone = homePhone,
            cellPhone = cellPhone,
            cellPhoneCarrier = cellPhoneCarrier,
            businessPhone = businessPhone,
            emailAddress = emailAddress,
            streetAddress = streetAddress,
            streetAddress2 = streetAddress2,
            city = city,
            state = state,
            zipcode = zipcode,
            country = country,
            makeProfileInfoPublic = makeProfileInfoPublic,
            makeGameInfoPublic = makeGameInfoPublic,
            makeFriendsInfoPublic = makeFriendsInfoPublic,
            hometown = hometown,
            height = height,
            heightIndex = heightIndex,
            ethnicity = ethnicity,
            bodyType = bodyType,
            maritalStatus = maritalStatus,
            children = children,
            religion = religion,
            education = education,
            educationIndex = educationIndex,
            smoke = smoke,
            drink = drink,
            companionship = companionship,
            companionshipIndex = companionshipIndex,
            preferredMinAge = preferredMinAge,
            preferredMaxAge = preferredMaxAge,
            preferredMinHeight = preferredMinHeight,
            preferredMaxHeight = preferredMaxHeight,
            preferredGender = preferredGender,
            preferredEducation = preferredEducation,
            preferredEducationIndex = preferredEducationIndex,
            preferredBodyType = preferredBodyType,
            preferredEthnicity = preferredEthnicity,
            preferredLocation = preferredLocation,
            preferredLocationRange = preferredLocationRange,
            platforms = platforms,
            tags = tags,
            aboutUs = aboutUs,
            businessName = businessName,
            matchToken = matchToken,
            gameExperience = gameExperience,
            categoryIds = categoryIds,
            responseFilters = responseFilters,
            showAsZipcode = showAsZipcode,
            showExactLocation = showExactLocation,
            showOthersExactLocation = showOthersExactLocation,
            acceptedTerms = acceptedTerms,
            locationVisibility = locationVisibility,
            appBlob = appBlob,
            appEnablePush = appEnablePush,
            appEnableSMS = appEnableSMS,
            appEnableEmail = appEnableEmail,
            appKey = appKey,
            latitude = latitude,
            longitude = longitude,
            homeLatitude = homeLatitude,
            homeLongitude = homeLongitude,
            verifiedUser = verifiedUser,
            contentAdmin = contentAdmin,
            shortResponse = false,
            audienceIdsToAdd = audienceIdsToAdd,
            audienceIdsToRemove = audienceIdsToRemove,
            referralAccountId = referralAccountId,
            appNickname = appNickname,
            personalAudienceId = personalAudienceId,
            nonGuestUsername = nonGuestUsername
        ) as ProfileInfoResponse

    /**
     * Calls _updateAccount with shortResponse = true and narrows the result to ProfileResponse.
     * The `as` cast throws ClassCastException if updateAccountBlock returns anything other than a
     * ProfileResponse for shortResponse = true. The flag passed here and the cast type must be
     * changed together.
     */
    suspend fun updateAccount(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        role: AccountType? = null,
        assetId: Long? = null,
        name: String? = null,
        prefixName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        suffixName: String? = null,
        title: String? = null,
        gender: AudienceGender? = null,
        birthday: Long? = null,
        homePhone: String? = null,
        cellPhone: String? = null,
        cellPhoneCarrier: CellPhoneCarrierMap? = null,
        businessPhone: String? = null,
        emailAddress: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        zipcode: String? = null,
        country: String? = null,
        makeProfileInfoPublic: Boolean? = null,
        makeGameInfoPublic: Boolean? = null,
        makeFriendsInfoPublic: Boolean? = null,
        hometown: String? = null,
        height: String? = null,
        heightIndex: Int? = null,
        ethnicity: String? = null,
        bodyType: String? = null,
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,
        preferredMinAge: Int? = null,
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        platforms: List<PlatformType>? = null,
        tags: List<String>? = null,
        aboutUs: String? = null,
        businessName: String? = null,
        matchToken: String? = null,
        gameExperience: String? = null,
        categoryIds: List<Long>? = null,
        responseFilters: List<ProfileFilters>? = null,
        showAsZipcode: Boolean? = null,
        showExactLocation: Boolean? = null,
        showOthersExactLocation: Boolean? = null,
        acceptedTerms: Boolean? = null,
        locationVisibility: String? = null,

        /**
         * The blob that is provided in the information for the application identifier.  Can be used by an implementation.
         */
        appBlob: String? = null,

        /**
         * The indicator that says push notifications will be sent to the application for this.
         */
        appEnablePush: Boolean? = null,

        /**
         * The indicator that says SMS notifications are enabled for the application.
         */
        appEnableSMS: Boolean? = null,

        /**
         * The indicator that says email notifications are enabled for the application.
         */
        appEnableEmail: Boolean? = null,
        appKey: String? = altazo.appKey,
        latitude: Double? = null,
        longitude: Double? = null,
        homeLatitude: Double? = null,
        homeLongitude: Double? = null,
        verifiedUser: Boolean? = null,
        contentAdmin: Boolean? = null,

        /**
         * The list of private audience IDs that a profile can be added.
         */
        audienceIdsToAdd: List<Long>? = null,
        /**
         * The list of private audience IDs that a profile can be removed from.
         */
        audienceIdsToRemove: List<Long>? = null,
        referralAccountId: Long? = null,
        appNickname: String? = null,
        personalAudienceId: Long? = null,
        nonGuestUsername: String? = null
    ): ProfileResponse =
        _updateAccount(
            deviceId = deviceId,
            accountId = accountId,
            role = role,
            assetId = assetId,
            name = name,
            prefixName = prefixName,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            suffixName = suffixName,
            title = title,
            gender = gender,
            birthday = birthday,
            homePhone = homePhone,
            cellPhone = cellPhone,
            cellPhoneCarrier = cellPhoneCarrier,
            businessPhone = businessPhone,
            emailAddress = emailAddress,
            streetAddress = streetAddress,
            streetAddress2 = streetAddress2,
            city = city,
            state = state,
            zipcode = zipcode,
            country = country,
            makeProfileInfoPublic = makeProfileInfoPublic,
            makeGameInfoPublic = makeGameInfoPublic,
            makeFriendsInfoPublic = makeFriendsInfoPublic,
            hometown = hometown,
            height = height,
            heightIndex = heightIndex,
            ethnicity = ethnicity,
            bodyType = bodyType,
            maritalStatus = maritalStatus,
            children = children,
            religion = religion,
            education = education,
            educationIndex = educationIndex,
            smoke = smoke,
            drink = drink,
            companionship = companionship,
            companionshipIndex = companionshipIndex,
            preferredMinAge = preferredMinAge,
            preferredMaxAge = preferredMaxAge,
            preferredMinHeight = preferredMinHeight,
            preferredMaxHeight = preferredMaxHeight,
            preferredGender = preferredGender,
            preferredEducation = preferredEducation,
            preferredEducationIndex = preferredEducationIndex,
            preferredBodyType = preferredBodyType,
            preferredEthnicity = preferredEthnicity,
            preferredLocation = preferredLocation,
            preferredLocationRange = preferredLocationRange,
            platforms = platforms,
            tags = tags,
            aboutUs = aboutUs,
            businessName = businessName,
            matchToken = matchToken,
            gameExperience = gameExperience,
            categoryIds = categoryIds,
            responseFilters = responseFilters,
            showAsZipcode = showAsZipcode,
            showExactLocation = showExactLocation,
            showOthersExactLocation = showOthersExactLocation,
            acceptedTerms = acceptedTerms,
            locationVisibility = locationVisibility,
            appBlob = appBlob,
            appEnablePush = appEnablePush,
            appEnableSMS = appEnableSMS,
            appEnableEmail = appEnableEmail,
            appKey = appKey,
            latitude = latitude,
            longitude = longitude,
            homeLatitude = homeLatitude,
            homeLongitude = homeLongitude,
            verifiedUser = verifiedUser,
            contentAdmin = contentAdmin,
            shortResponse = true,
            audienceIdsToAdd = audienceIdsToAdd,
            audienceIdsToRemove = audienceIdsToRemove,
            referralAccountId = referralAccountId,
            appNickname = appNickname,
            personalAudienceId = personalAudienceId,
            nonGuestUsername = nonGuestUsername
        ) as ProfileResponse

    /**
     * Shared body behind updateAccount and updateAccountShort, and the only place the update runs
     * on the dispatcher. Kotlin allows a private member with a body in an interface, and
     * implementers can neither see nor override it. shortResponse defaults to true, but both
     * callers pass it explicitly, so that default only matters for a new caller. The flag decides
     * which response form comes back, and therefore which of the two callers' casts can succeed.
     */
    private suspend fun _updateAccount(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        role: AccountType? = null,
        assetId: Long? = null,
        name: String? = null,
        prefixName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        suffixName: String? = null,
        title: String? = null,
        gender: AudienceGender? = null,
        birthday: Long? = null,
        homePhone: String? = null,
        cellPhone: String? = null,
        cellPhoneCarrier: CellPhoneCarrierMap? = null,
        businessPhone: String? = null,
        emailAddress: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        zipcode: String? = null,
        country: String? = null,
        makeProfileInfoPublic: Boolean? = null,
        makeGameInfoPublic: Boolean? = null,
        makeFriendsInfoPublic: Boolean? = null,
        hometown: String? = null,
        height: String? = null,
        heightIndex: Int? = null,
        ethnicity: String? = null,
        bodyType: String? = null,
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,
        preferredMinAge: Int? = null,
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        platforms: List<PlatformType>? = null,
        tags: List<String>? = null,
        aboutUs: String? = null,
        businessName: String? = null,
        matchToken: String? = null,
        gameExperience: String? = null,
        categoryIds: List<Long>? = null,
        responseFilters: List<ProfileFilters>? = null,
        showAsZipcode: Boolean? = null,
        showExactLocation: Boolean? = null,
        showOthersExactLocation: Boolean? = null,
        acceptedTerms: Boolean? = null,
        locationVisibility: String? = null,

        /**
         * The blob that is provided in the information for the application identifier.  Can be used by an implementation.
         */
        appBlob: String? = null,

        /**
         * The indicator that says push notifications will be sent to the application for this.
         */
        appEnablePush: Boolean? = null,

        /**
         * The indicator that says SMS notifications are enabled for the application.
         */
        appEnableSMS: Boolean? = null,

        /**
         * The indicator that says email notifications are enabled for the application.
         */
        appEnableEmail: Boolean? = null,
        appKey: String? = altazo.appKey,
        latitude: Double? = null,
        longitude: Double? = null,
        homeLatitude: Double? = null,
        homeLongitude: Double? = null,
        verifiedUser: Boolean? = null,
        contentAdmin: Boolean? = null,
        shortResponse: Boolean = true,

        /**
         * The list of private audience IDs that a profile can be added.
         */
        audienceIdsToAdd: List<Long>? = null,
        /**
         * The list of private audience IDs that a profile can be removed from.
         */
        audienceIdsToRemove: List<Long>? = null,
        referralAccountId: Long? = null,
        appNickname: String? = null,
        personalAudienceId: Long? = null,
        nonGuestUsername: String? = null
    ): AltazoResponse = withContext(dispatcher) {
        // Returns the AltazoResponse base type; the public wrappers narrow it with a cast.
        updateAccountBlock(
            client = this@IAccountClient,
            deviceId = deviceId,
            accountId = accountId,
            role = role,
            assetId = assetId,
            name = name,
            prefixName = prefixName,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            suffixName = suffixName,
            title = title,
            gender = gender,
            birthday = birthday,
            homePhone = homePhone,
            cellPhone = cellPhone,
            cellPhoneCarrier = cellPhoneCarrier,
            businessPhone = businessPhone,
            emailAddress = emailAddress,
            streetAddress = streetAddress,
            streetAddress2 = streetAddress2,
            city = city,
            state = state,
            zipcode = zipcode,
            country = country,
            makeProfileInfoPublic = makeProfileInfoPublic,
            makeGameInfoPublic = makeGameInfoPublic,
            makeFriendsInfoPublic = makeFriendsInfoPublic,
            hometown = hometown,
            height = height,
            heightIndex = heightIndex,
            ethnicity = ethnicity,
            bodyType = bodyType,
            maritalStatus = maritalStatus,
            children = children,
            religion = religion,
            education = education,
            educationIndex = educationIndex,
            smoke = smoke,
            drink = drink,
            companionship = companionship,
            companionshipIndex = companionshipIndex,
            preferredMinAge = preferredMinAge,
            preferredMaxAge = preferredMaxAge,
            preferredMinHeight = preferredMinHeight,
            preferredMaxHeight = preferredMaxHeight,
            preferredGender = preferredGender,
            preferredEducation = preferredEducation,
            preferredEducationIndex = preferredEducationIndex,
            preferredBodyType = preferredBodyType,
            preferredEthnicity = preferredEthnicity,
            preferredLocation = preferredLocation,
            preferredLocationRange = preferredLocationRange,
            platforms = platforms,
            tags = tags,
            aboutUs = aboutUs,
            businessName = businessName,
            matchToken = matchToken,
            gameExperience = gameExperience,
            categoryIds = categoryIds,
            responseFilters = responseFilters,
            showAsZipcode = showAsZipcode,
            showExactLocation = showExactLocation,
            showOthersExactLocation = showOthersExactLocation,
            acceptedTerms = acceptedTerms,
            locationVisibility = locationVisibility,
            appBlob = appBlob,
            appEnablePush = appEnablePush,
            appEnableSMS = appEnableSMS,
            appEnableEmail = appEnableEmail,
            appKey = appKey,
            latitude = latitude,
            longitude = longitude,
            homeLatitude = homeLatitude,
            homeLongitude = homeLongitude,
            verifiedUser = verifiedUser,
            contentAdmin = contentAdmin,
            shortResponse = shortResponse,
            audienceIdsToAdd = audienceIdsToAdd,
            audienceIdsToRemove = audienceIdsToRemove,
            referralAccountId = referralAccountId,
            appNickname = appNickname,
            personalAudienceId = personalAudienceId,
            nonGuestUsername = nonGuestUsername
        )
    }

    suspend fun updateLocation(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun updateMatchMakingToken(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun updateSettings(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun requestValidateAccount(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun validateAccountSignup(): AccountLoginResponse {
        TODO("Not yet implemented")
    }

    suspend fun validatePasswordReset(): AccountLoginResponse {
        TODO("Not yet implemented")
    }

    suspend fun validateSubscription(): ProfileResponse {
        TODO("Not yet implemented")
    }

    /**
     * accountId is required and appKey falls back to altazo.appKey. start and limit are forwarded
     * for paging with no range check at this level.
     */
    suspend fun searchAccounts(
        accountId: Long,
        appKey: String? = altazo.appKey,
        keyword: String? = null,
        emailAddress: String? = null,
        phoneNumber: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Double? = null,
        roles: List<String>? = null,
        gender: AudienceGender? = null,
        gameExperience: String? = null,
        age: Int? = null,
        categoryIds: List<Long>? = null,
        returnNulls: Boolean? = null,
        responseFilters: List<ProfileFilters>? = null,
        purchaseType: PurchaseType? = null,
        sortField: String? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        activeOnly: Boolean? = null,
        flagCountMinimum: Long? = null,
        verifiedUserOnly: Boolean? = null,
        contentAdminOnly: Boolean? = null
    ): ProfileSearchResponse = withContext(dispatcher) {
        // The arguments go through unchanged and by name, one to one with the parameters above.
        searchAccountsBlock(
            client = this@IAccountClient,
            accountId = accountId,
            appKey = appKey,
            keyword = keyword,
            emailAddress = emailAddress,
            phoneNumber = phoneNumber,
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            roles = roles,
            gender = gender,
            gameExperience = gameExperience,
            age = age,
            categoryIds = categoryIds,
            returnNulls = returnNulls,
            responseFilters = responseFilters,
            purchaseType = purchaseType,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit,
            activeOnly = activeOnly,
            flagCountMinimum = flagCountMinimum,
            verifiedUserOnly = verifiedUserOnly,
            contentAdminOnly = contentAdminOnly
        )
    }

    suspend fun updateActiveStatus(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun editUsername(): AltazoResponse {
        TODO("Not yet implemented")
    }

    /**
     * accountId is required, and deviceId falls back to altazo.deviceId when it is omitted.
     */
    suspend fun deleteAccount(
        deviceId: String? = altazo.deviceId,

        /**
         * Required.  The account identifier that will be used to delete.
         */
        accountId: Long
    ): AltazoResponse = withContext(dispatcher) {
        deleteAccountBlock(
            client = this@IAccountClient,
            deviceId = deviceId,
            accountId = accountId
        )
    }

    /**
     * Constants in the companion are read as IAccountClient.MAX_RANGE, with no instance needed.
     */
    companion object {
        /**
         * Declared as val, not const val, so from Java it is read through the companion's getter.
         */
        val MAX_RANGE: Double = 50_000.0
    }

}
