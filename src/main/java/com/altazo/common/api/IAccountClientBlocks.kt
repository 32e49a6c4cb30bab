/*
 * Each function here turns one account operation's arguments into a fresh MutableMap keyed by
 * strings, asks client.altazo.api().accountApi() for the matching call, and returns what
 * processCall makes of it, typed by the response constructor reference it passes. No state is
 * shared between calls: a block reads only its arguments and client. Keys are entered in argument
 * order and mostly repeat the parameter names, so renaming a parameter does not change the
 * request, but editing a key string does. Blocks that take accountId take it as a non-null Long,
 * so that key always reaches add with a value.
 */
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
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.PaymentTypesResponse
import com.altazo.sdk.responses.ProfileInfoResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ProfileSearchResponse
import com.altazo.sdk.responses.UserLocationSearchResponse

/*
 * The blocks behind IAccountClient's default bodies. Each builds the parameter map (nulls left
 * out by add), makes the accountApi call and hands it to processCall; the caller has already
 * moved onto the client's dispatcher.
 */

fun createAccountBlock(
    client: IAccountClient,
    name: String?,
    prefixName: String?,
    firstName: String?,
    middleName: String?,
    lastName: String?,
    suffixName: String?,
    title: String?,
    username: String?,
    password: String?,
    emailAddress: String?,
    assetId: Long?,
    streetAddress: String?,
    zipcode: String?,
    gender: AudienceGender?,
    birthday: Long?,
    homePhone: String?,
    cellPhone: String?,
    cellPhoneCarrier: CellPhoneCarrierMap?,
    businessPhone: String?,
    role: AccountType?,
    platforms: List<PlatformType>?,
    tags: List<String>?,
    aboutUs: String?,
    gameExperience: String?,
    categoryIds: List<Long>?,
    hometown: String?,
    height: String?,
    heightIndex: Int?,
    ethnicity: String?,
    bodyType: String?,
    maritalStatus: String?,
    children: String?,
    religion: String?,
    education: String?,
    educationIndex: Int?,
    smoke: String?,
    drink: String?,
    companionship: String?,
    companionshipIndex: Int?,
    preferredMinAge: Int?,
    preferredMaxAge: Int?,
    preferredMinHeight: Int?,
    preferredMaxHeight: Int?,
    preferredGender: AudienceGender?,
    preferredEducation: String?,
    preferredEducationIndex: Int?,
    preferredBodyType: String?,
    preferredEthnicity: String?,
    preferredLocation: String?,
    preferredLocationRange: Double?,
    latitude: Double?,
    longitude: Double?,
    acceptedTerms: Boolean?,
    inviteToken: String?,
    referralAccountId: Long?,
    sendValidation: Boolean?,
    appKey: String?,
    appVersion: AppVersion?,
    responseType: String?,
    audienceIdsToAdd: List<Long>?,
    appBlob: String?,
    appEnablePush: Boolean?,
    appEnableSMS: Boolean?,
    appEnableEmail: Boolean?,
    locationVisibility: String?,
    homeLatitude: Double?,
    homeLongitude: Double?,
    appNickname: String?,
    personalAudienceId: Long?
): AccountLoginResponse {
    // mutableMapOf gives a LinkedHashMap, so the map keeps the order in which add is called;
    // createAccountBlock sends neither a deviceId nor an accountId key.
    val map = mutableMapOf<String, Any?>()
    client.add(map, "name", name)
    client.add(map, "prefixName", prefixName)
    client.add(map, "firstName", firstName)
    client.add(map, "middleName", middleName)
    client.add(map, "lastName", lastName)
    client.add(map, "suffixName", suffixName)
    client.add(map, "title", title)
    client.add(map, "username", username)
    client.add(map, "password", password)
    client.add(map, "emailAddress", emailAddress)
    // assetId is a nullable Long id passed as is; nothing here checks that it names an existing
    // asset.
    client.add(map, "assetId", assetId)
    client.add(map, "streetAddress", streetAddress)
    client.add(map, "zipcode", zipcode)
    // Enum, list and object values such as gender, platforms and appVersion go to add as the
    // objects themselves; any conversion to request text is left to add or the API layer.
    client.add(map, "gender", gender)
    client.add(map, "birthday", birthday)
    client.add(map, "homePhone", homePhone)
    client.add(map, "cellPhone", cellPhone)
    client.add(map, "cellPhoneCarrier", cellPhoneCarrier)
    client.add(map, "businessPhone", businessPhone)
    client.add(map, "role", role)
    client.add(map, "platforms", platforms)
    client.add(map, "tags", tags)
    client.add(map, "aboutUs", aboutUs)
    client.add(map, "gameExperience", gameExperience)
    client.add(map, "categoryIds", categoryIds)
    client.add(map, "hometown", hometown)
    client.add(map, "height", height)
    // height and heightIndex are sent side by side, and nothing here checks that they agree; the
    // same holds for education, companionship and preferredEducation with their index fields.
    client.add(map, "heightIndex", heightIndex)
    client.add(map, "ethnicity", ethnicity)
    client.add(map, "bodyType", bodyType)
    client.add(map, "maritalStatus", maritalStatus)
    client.add(map, "children", children)
    client.add(map, "religion", religion)
    client.add(map, "education", education)
    client.add(map, "educationIndex", educationIndex)
    client.add(map, "smoke", smoke)
    client.add(map, "drink", drink)
    client.add(map, "companionship", companionship)
    client.add(map, "companionshipIndex", companionshipIndex)
    // preferredMinAge and preferredMaxAge are not compared here, so a minimum above the maximum,
    // say 40 and 30, is handed on as given.
    client.add(map, "preferredMinAge", preferredMinAge)
    client.add(map, "preferredMaxAge", preferredMaxAge)
    client.add(map, "preferredMinHeight", preferredMinHeight)
    client.add(map, "preferredMaxHeight", preferredMaxHeight)
    client.add(map, "preferredGender", preferredGender)
    client.add(map, "preferredEducation", preferredEducation)
    client.add(map, "preferredEducationIndex", preferredEducationIndex)
    client.add(map, "preferredBodyType", preferredBodyType)
    client.add(map, "preferredEthnicity", preferredEthnicity)
    client.add(map, "preferredLocation", preferredLocation)
    client.add(map, "preferredLocationRange", preferredLocationRange)
    // latitude and longitude are separate keys from homeLatitude and homeLongitude below, and
    // either pair may be sent without the other.
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "acceptedTerms", acceptedTerms)
    client.add(map, "inviteToken", inviteToken)
    client.add(map, "referralAccountId", referralAccountId)
    client.add(map, "sendValidation", sendValidation)
    client.add(map, "appKey", appKey)
    client.add(map, "appVersion", appVersion)
    client.add(map, "responseType", responseType)
    // audienceIdsToAdd is a list of Long ids; an empty list is a value, not null, so it is handed
    // to add like any other list.
    client.add(map, "audienceIdsToAdd", audienceIdsToAdd)
    client.add(map, "appBlob", appBlob)
    client.add(map, "appEnablePush", appEnablePush)
    client.add(map, "appEnableSMS", appEnableSMS)
    client.add(map, "appEnableEmail", appEnableEmail)
    client.add(map, "locationVisibility", locationVisibility)
    client.add(map, "homeLatitude", homeLatitude)
    client.add(map, "homeLongitude", homeLongitude)
    client.add(map, "appNickname", appNickname)
    client.add(map, "personalAudienceId", personalAudienceId)
    // The block returns what processCall makes of this call with the AccountLoginResponse
    // constructor reference, so its result type follows that reference.
    val call = client.altazo.api().accountApi().createAccount(map)
    return client.processCall(call, ::AccountLoginResponse)
}

/**
 * accountId is a non-null Long, so its key always gets a value; connectionAccountEmail and
 * connectionAccountId are both optional, and nothing here checks that at most one of them is set.
 */
fun getProfileBlock(
    client: IAccountClient,
    returnNulls: Boolean?,
    deviceId: String?,
    accountId: Long,
    connectionAccountEmail: String?,
    connectionAccountId: Long?,
    responseFilters: List<ProfileFilters>?,
    appKey: String?,
    purchaseType: PurchaseType?,
    updateViewedDate: Boolean?,
    latitude: Double?,
    longitude: Double?
): ProfileResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "connectionAccountEmail", connectionAccountEmail)
    client.add(map, "connectionAccountId", connectionAccountId)
    // responseFilters is a list of ProfileFilters passed whole; an empty list goes on as a list,
    // distinct from null.
    client.add(map, "responseFilters", responseFilters)
    client.add(map, "appKey", appKey)
    client.add(map, "purchaseType", purchaseType)
    // updateViewedDate is a nullable Boolean, so null, true and false are three distinct inputs to
    // add.
    client.add(map, "updateViewedDate", updateViewedDate)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().accountApi().getProfile(map)
    return client.processCall(call, ::ProfileResponse)
}

/**
 * loginBlock sends username and password with no accountId key, and returns the same
 * ProfileResponse type as getProfileBlock.
 */
fun loginBlock(
    client: IAccountClient,
    deviceId: String?,
    username: String?,
    password: String?,
    latitude: Double?,
    longitude: Double?,
    app: String?,
    appKey: String?,
    returnProfile: Boolean?,
    responseFilters: List<ProfileFilters>?
): ProfileResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "username", username)
    client.add(map, "password", password)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "app", app)
    client.add(map, "appKey", appKey)
    // returnProfile and responseFilters are independent; filters given with returnProfile false or
    // null are still handed to add.
    client.add(map, "returnProfile", returnProfile)
    client.add(map, "responseFilters", responseFilters)
    val call = client.altazo.api().accountApi().login(map)
    return client.processCall(call, ::ProfileResponse)
}

/**
 * The map stays empty, so loginShort gets no parameters from this block, and the result type is
 * PaymentTypesResponse rather than a profile type.
 */
fun loginShortBlock(client: IAccountClient): PaymentTypesResponse {
    val map = mutableMapOf<String, Any?>()
    val call = client.altazo.api().accountApi().loginShort(map)
    return client.processCall(call, ::PaymentTypesResponse)
}

fun logoutBlock(
    client: IAccountClient,
    deviceId: String?,
    accountId: Long,
    latitude: Double?,
    longitude: Double?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    // Latitude and longitude go in as two separate keys; passing only one of them is not prevented
    // here.
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().accountApi().logout(map)
    return client.processCall(call, ::AltazoResponse)
}

fun passwordResetRequestBlock(client: IAccountClient, email: String?): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    // email is the only key, and nothing here checks its format.
    client.add(map, "email", email)
    val call = client.altazo.api().accountApi().passwordResetRequest(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Of the two search blocks this one takes the most filters; none is validated in this function, so
 * ranges, ages and paging values reach accountApi as passed.
 */
fun searchConnectionsByRangeAndNameBlock(
    client: IAccountClient,
    deviceId: String?,
    accountId: Long,
    filter: List<ConnectionApiMap>?,
    keyword: String?,
    postalCode: String?,
    latitude: Double?,
    longitude: Double?,
    appKey: String?,
    range: Double?,
    locationLastUpdated: Long?,
    gender: AudienceGender?,
    minAge: Int?,
    maxAge: Int?,
    companionshipIndex: Int?,
    start: Int?,
    limit: Int?,
    searchIndexMode: SearchIndexMode?,
    sortField: String?,
    descending: Boolean?,
    roles: List<String>?,
    tags: String?,
    experience: GameExperienceLevel?,
    categoryIds: List<Long>?,
    audienceIds: List<Long>?,
    audienceOperator: AudienceOperator?,
    updateCurrentLocation: Boolean?,
    updatePreferredSettings: Boolean?,
    showExactLocations: Boolean?,
    showConnectionToSearcher: Boolean?,
    flagCountMinimum: Long?,
    verifiedUserOnly: Boolean?,
    contentAdminOnly: Boolean?
): UserLocationSearchResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "filter", filter)
    client.add(map, "keyword", keyword)
    client.add(map, "postalCode", postalCode)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "appKey", appKey)
    // range is a Double with no unit or sign check here; 0.0 or a negative value is passed as is.
    client.add(map, "range", range)
    client.add(map, "locationLastUpdated", locationLastUpdated)
    client.add(map, "gender", gender)
    // minAge and maxAge are neither ordered nor bounded here; for example 50 and 18 are sent
    // unchanged.
    client.add(map, "minAge", minAge)
    client.add(map, "maxAge", maxAge)
    client.add(map, "companionshipIndex", companionshipIndex)
    // start and limit get no bounds check, so a negative start or a zero limit reaches accountApi
    // unchanged.
    client.add(map, "start", start)
    client.add(map, "limit", limit)
    // The key is searchMode, not the parameter name searchIndexMode; it is the only key in this
    // file that differs from its parameter, so keep the two apart when editing.
    client.add(map, "searchMode", searchIndexMode)
    client.add(map, "sortField", sortField)
    client.add(map, "descending", descending)
    client.add(map, "roles", roles)
    // tags is one String here, while the create and update blocks send a List<String> under the
    // same key.
    client.add(map, "tags", tags)
    // experience is a GameExperienceLevel enum, unlike the String gameExperience that the other
    // blocks send.
    client.add(map, "experience", experience)
    client.add(map, "categoryIds", categoryIds)
    client.add(map, "audienceIds", audienceIds)
    client.add(map, "audienceOperator", audienceOperator)
    // updateCurrentLocation and updatePreferredSettings travel in this search request, so a search
    // call can also carry these update flags; the block itself changes nothing locally.
    client.add(map, "updateCurrentLocation", updateCurrentLocation)
    client.add(map, "updatePreferredSettings", updatePreferredSettings)
    client.add(map, "showExactLocations", showExactLocations)
    client.add(map, "showConnectionToSearcher", showConnectionToSearcher)
    client.add(map, "flagCountMinimum", flagCountMinimum)
    client.add(map, "verifiedUserOnly", verifiedUserOnly)
    client.add(map, "contentAdminOnly", contentAdminOnly)
    val call = client.altazo.api().accountApi().searchConnectionsByRangeAndName(map)
    return client.processCall(call, ::UserLocationSearchResponse)
}

/**
 * shortResponse is the only non-null Boolean argument; it never goes into the map and only picks
 * the endpoint and response type below.
 */
fun updateAccountBlock(
    client: IAccountClient,
    deviceId: String?,
    accountId: Long,
    role: AccountType?,
    assetId: Long?,
    name: String?,
    prefixName: String?,
    firstName: String?,
    middleName: String?,
    lastName: String?,
    suffixName: String?,
    title: String?,
    gender: AudienceGender?,
    birthday: Long?,
    homePhone: String?,
    cellPhone: String?,
    cellPhoneCarrier: CellPhoneCarrierMap?,
    businessPhone: String?,
    emailAddress: String?,
    streetAddress: String?,
    streetAddress2: String?,
    city: String?,
    state: String?,
    zipcode: String?,
    country: String?,
    makeProfileInfoPublic: Boolean?,
    makeGameInfoPublic: Boolean?,
    makeFriendsInfoPublic: Boolean?,
    hometown: String?,
    height: String?,
    heightIndex: Int?,
    ethnicity: String?,
    bodyType: String?,
    maritalStatus: String?,
    children: String?,
    religion: String?,
    education: String?,
    educationIndex: Int?,
    smoke: String?,
    drink: String?,
    companionship: String?,
    companionshipIndex: Int?,
    preferredMinAge: Int?,
    preferredMaxAge: Int?,
    preferredMinHeight: Int?,
    preferredMaxHeight: Int?,
    preferredGender: AudienceGender?,
    preferredEducation: String?,
    preferredEducationIndex: Int?,
    preferredBodyType: String?,
    preferredEthnicity: String?,
    preferredLocation: String?,
    preferredLocationRange: Double?,
    platforms: List<PlatformType>?,
    tags: List<String>?,
    aboutUs: String?,
    businessName: String?,
    matchToken: String?,
    gameExperience: String?,
    categoryIds: List<Long>?,
    responseFilters: List<ProfileFilters>?,
    showAsZipcode: Boolean?,
    showExactLocation: Boolean?,
    showOthersExactLocation: Boolean?,
    acceptedTerms: Boolean?,
    locationVisibility: String?,
    appBlob: String?,
    appEnablePush: Boolean?,
    appEnableSMS: Boolean?,
    appEnableEmail: Boolean?,
    appKey: String?,
    latitude: Double?,
    longitude: Double?,
    homeLatitude: Double?,
    homeLongitude: Double?,
    verifiedUser: Boolean?,
    contentAdmin: Boolean?,
    shortResponse: Boolean,
    audienceIdsToAdd: List<Long>?,
    audienceIdsToRemove: List<Long>?,
    referralAccountId: Long?,
    appNickname: String?,
    personalAudienceId: Long?,
    nonGuestUsername: String?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    // accountId is a non-null Long, so an update always names an account, even when every nullable
    // argument is null.
    client.add(map, "accountId", accountId)
    client.add(map, "role", role)
    client.add(map, "assetId", assetId)
    client.add(map, "name", name)
    client.add(map, "prefixName", prefixName)
    client.add(map, "firstName", firstName)
    client.add(map, "middleName", middleName)
    client.add(map, "lastName", lastName)
    client.add(map, "suffixName", suffixName)
    client.add(map, "title", title)
    client.add(map, "gender", gender)
    client.add(map, "birthday", birthday)
    client.add(map, "homePhone", homePhone)
    client.add(map, "cellPhone", cellPhone)
    client.add(map, "cellPhoneCarrier", cellPhoneCarrier)
    client.add(map, "businessPhone", businessPhone)
    client.add(map, "emailAddress", emailAddress)
    client.add(map, "streetAddress", streetAddress)
    // streetAddress2, city, state and country are keys that only this update block sends;
    // createAccountBlock has no such parameters.
    client.add(map, "streetAddress2", streetAddress2)
    client.add(map, "city", city)
    client.add(map, "state", state)
    client.add(map, "zipcode", zipcode)
    client.add(map, "country", country)
    client.add(map, "makeProfileInfoPublic", makeProfileInfoPublic)
    client.add(map, "makeGameInfoPublic", makeGameInfoPublic)
    client.add(map, "makeFriendsInfoPublic", makeFriendsInfoPublic)
    client.add(map, "hometown", hometown)
    client.add(map, "height", height)
    client.add(map, "heightIndex", heightIndex)
    client.add(map, "ethnicity", ethnicity)
    client.add(map, "bodyType", bodyType)
    client.add(map, "maritalStatus", maritalStatus)
    client.add(map, "children", children)
    client.add(map, "religion", religion)
    client.add(map, "education", education)
    client.add(map, "educationIndex", educationIndex)
    client.add(map, "smoke", smoke)
    client.add(map, "drink", drink)
    client.add(map, "companionship", companionship)
    client.add(map, "companionshipIndex", companionshipIndex)
    client.add(map, "preferredMinAge", preferredMinAge)
    client.add(map, "preferredMaxAge", preferredMaxAge)
    client.add(map, "preferredMinHeight", preferredMinHeight)
    client.add(map, "preferredMaxHeight", preferredMaxHeight)
    client.add(map, "preferredGender", preferredGender)
    client.add(map, "preferredEducation", preferredEducation)
    client.add(map, "preferredEducationIndex", preferredEducationIndex)
    client.add(map, "preferredBodyType", preferredBodyType)
    client.add(map, "preferredEthnicity", preferredEthnicity)
    client.add(map, "preferredLocation", preferredLocation)
    client.add(map, "preferredLocationRange", preferredLocationRange)
    // platforms is a List<PlatformType> and tags a List<String>, the same shapes
    // createAccountBlock sends.
    client.add(map, "platforms", platforms)
    client.add(map, "tags", tags)
    client.add(map, "aboutUs", aboutUs)
    client.add(map, "businessName", businessName)
    client.add(map, "matchToken", matchToken)
    client.add(map, "gameExperience", gameExperience)
    client.add(map, "categoryIds", categoryIds)
    client.add(map, "responseFilters", responseFilters)
    // showAsZipcode, showExactLocation and showOthersExactLocation are sent side by side; nothing
    // here rules out a combination such as showAsZipcode and showExactLocation both true.
    client.add(map, "showAsZipcode", showAsZipcode)
    client.add(map, "showExactLocation", showExactLocation)
    client.add(map, "showOthersExactLocation", showOthersExactLocation)
    client.add(map, "acceptedTerms", acceptedTerms)
    client.add(map, "locationVisibility", locationVisibility)
    client.add(map, "appBlob", appBlob)
    client.add(map, "appEnablePush", appEnablePush)
    client.add(map, "appEnableSMS", appEnableSMS)
    client.add(map, "appEnableEmail", appEnableEmail)
    client.add(map, "appKey", appKey)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "homeLatitude", homeLatitude)
    client.add(map, "homeLongitude", homeLongitude)
    client.add(map, "verifiedUser", verifiedUser)
    client.add(map, "contentAdmin", contentAdmin)
    // audienceIdsToAdd and audienceIdsToRemove go in the same request, and an id present in both
    // lists is not detected here.
    client.add(map, "audienceIdsToAdd", audienceIdsToAdd)
    client.add(map, "audienceIdsToRemove", audienceIdsToRemove)
    client.add(map, "referralAccountId", referralAccountId)
    client.add(map, "appNickname", appNickname)
    client.add(map, "personalAudienceId", personalAudienceId)
    // The map is complete before the branch, so both endpoints receive exactly the same keys.
    client.add(map, "nonGuestUsername", nonGuestUsername)
    // shortResponse = true asks for the full ProfileResponse; false for the ProfileInfoResponse
    // that updateAccountShort answers. The two callers cast to these types.
    return if (shortResponse) {
        // Each branch builds its own call from the shared map, so only one of updateAccount and
        // updateAccountShort is requested per invocation.
        client.processCall(client.altazo.api().accountApi().updateAccount(map), ::ProfileResponse)
    } else {
        client.processCall(client.altazo.api().accountApi().updateAccountShort(map), ::ProfileInfoResponse)
    }
}

/**
 * searchAccountsBlock needs a non-null accountId but takes no deviceId, and its result type is
 * ProfileSearchResponse.
 */
fun searchAccountsBlock(
    client: IAccountClient,
    accountId: Long,
    appKey: String?,
    keyword: String?,
    emailAddress: String?,
    phoneNumber: String?,
    latitude: Double?,
    longitude: Double?,
    radius: Double?,
    roles: List<String>?,
    gender: AudienceGender?,
    gameExperience: String?,
    age: Int?,
    categoryIds: List<Long>?,
    returnNulls: Boolean?,
    responseFilters: List<ProfileFilters>?,
    purchaseType: PurchaseType?,
    sortField: String?,
    descending: Boolean?,
    start: Int?,
    limit: Int?,
    activeOnly: Boolean?,
    flagCountMinimum: Long?,
    verifiedUserOnly: Boolean?,
    contentAdminOnly: Boolean?
): ProfileSearchResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "appKey", appKey)
    client.add(map, "keyword", keyword)
    client.add(map, "emailAddress", emailAddress)
    client.add(map, "phoneNumber", phoneNumber)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    // radius is this block's distance key, where the connections search uses range; the two blocks
    // cannot share keys here.
    client.add(map, "radius", radius)
    client.add(map, "roles", roles)
    client.add(map, "gender", gender)
    client.add(map, "gameExperience", gameExperience)
    client.add(map, "age", age)
    client.add(map, "categoryIds", categoryIds)
    // returnNulls here, as in getProfileBlock, is a nullable Boolean passed straight to add.
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "responseFilters", responseFilters)
    client.add(map, "purchaseType", purchaseType)
    client.add(map, "sortField", sortField)
    client.add(map, "descending", descending)
    // As in the connections search, start and limit are passed without any checks.
    client.add(map, "start", start)
    client.add(map, "limit", limit)
    client.add(map, "activeOnly", activeOnly)
    client.add(map, "flagCountMinimum", flagCountMinimum)
    client.add(map, "verifiedUserOnly", verifiedUserOnly)
    client.add(map, "contentAdminOnly", contentAdminOnly)
    // The call and the ProfileSearchResponse constructor reference go to processCall together, as
    // in every block here.
    val call = client.altazo.api().accountApi().searchAccounts(map)
    return client.processCall(call, ::ProfileSearchResponse)
}

/**
 * deleteAccountBlock sends two keys, deviceId and the always-present accountId, and returns the
 * plain AltazoResponse that logout and password reset also return.
 */
fun deleteAccountBlock(client: IAccountClient, deviceId: String?, accountId: Long): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    // deleteAccount receives the same deviceId and accountId keys that logout sends, without the
    // coordinates.
    val call = client.altazo.api().accountApi().deleteAccount(map)
    return client.processCall(call, ::AltazoResponse)
}
