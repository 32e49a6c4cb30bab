/*
 * Declares the request shapes for account endpoints: signup, the login variants, profile reads and
 * writes, settings, passwords, referrals, search, location, validation and deletion. Every public
 * method hands the inherited createCall the same arguments: this instance, the caller's map m, a
 * base value, a path string, RequestType.POST, a response class, a lambda that declares the
 * accepted keys on builder r and returns it, and the caller's callbacks cb. The class keeps no
 * state of its own beyond the inherited TAG. Six methods write returnProfile into m before
 * building the call. Three paths are each shared by two methods that differ in response class and
 * in that written value.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AssetApiMap;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.CellPhoneCarrierMap;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.GameExperienceLevel;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.PlatformType;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.RetrieveType;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.AccountLoginResponse;
import com.altazo.sdk.responses.AccountReferralResponse;
import com.altazo.sdk.responses.AssetListResponse;
import com.altazo.sdk.responses.PaymentTypesResponse;
import com.altazo.sdk.responses.ProfileInfoResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.ProfileSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.UserLocationSearchResponse;
import com.altazo.sdk.responses.UserSettingsResponse;

import java.util.Collections;
import java.util.Map;

/**
 * Adding an endpoint means copying the pattern below: choose the response class, declare each
 * accepted key with its Java type and modifiers inside the lambda, and return the same builder r.
 */
public class AccountApi extends AltazoApi {
    public AccountApi(Altazo altazo) {
        super(altazo);
        // TAG is a field of AltazoApi assigned only after super(altazo) returns, so any use of TAG
        // inside the superclass constructor would still see its earlier value.
        TAG = "AccountApi";
    }

    /*
     * /account/block
     */
    public AltazoApiCall<AltazoResponse> blockConnection(Map<String, Object> m, Object... cb) {

        // createCall receives this instance, the caller's map unchanged, a base value, the path,
        // POST, the class the returned call is typed with, a lambda that must return the builder
        // it was given, and cb passed straight through.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/block", RequestType.POST, AltazoResponse.class, r->{
            // deviceId and accountId each mark the other through orRequired, so the pair is
            // declared symmetrically. The same two-line pattern recurs across most account
            // methods, and both lines must change together to keep that symmetry.
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // Unlike the identity pair, the target account has no alternative key, so the block
            // request declares it required on its own.
            r.buildParam("accountIdBeingBlocked", Long.class).isRequired();
            r.buildParam("blockFlagValue", Boolean.class);
            r.buildParam("removeFromGroupsIfBlocked", Boolean.class);
            // The location triple is an android.location.Location plus separate latitude and
            // longitude Doubles. It is declared in 22 of this class's 32 methods, and no method
            // marks any of the three with isRequired.
            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }

    /*
     * /account/create
     */
    public AltazoApiCall<AccountLoginResponse> createAccount(Map<String, Object> m, Object... cb) {

        // Only username and password are marked required here. secureSignup shares most of these
        // keys but also requires deviceId and supplies defaults for role and acceptedTerms, which
        // this method leaves without defaults.
        return this.createCall(this, m, PFPortableData.g(""), "/account/create", RequestType.POST, AccountLoginResponse.class, r-> {

            r.buildParam("name", String.class);
            r.buildParam("prefixName", String.class);
            r.buildParam("firstName", String.class);
            r.buildParam("middleName", String.class);
            r.buildParam("lastName", String.class);
            r.buildParam("suffixName", String.class);
            r.buildParam("title", String.class);

            r.buildParam("username", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();
            r.buildParam("emailAddress", String.class);
            r.buildParam("assetId", Long.class);
            r.buildParam("streetAddress", String.class);
            // alternativeKey gives zipcode a second spelling, zipCode. The same pairing appears in
            // secureSignup and in both profile update methods, so renaming it means touching all
            // four declarations.
            r.buildParam("zipcode", String.class).alternativeKey("zipCode");
            r.buildParam("gender", AudienceGender.class);
            r.buildParam("birthday", Long.class);
            r.buildParam("homePhone", String.class);
            r.buildParam("cellPhone", String.class);
            r.buildParam("cellPhoneCarrier", CellPhoneCarrierMap.class);
            r.buildParam("businessPhone", String.class);
            r.buildParam("role", AccountType.class);
            // isList marks keys whose value is a collection of the named element type, here
            // PlatformType values. tags and categoryIds below follow the same rule with String and
            // Long elements.
            r.buildParam("platforms", PlatformType.class).isList();
            r.buildParam("tags", String.class).isList();
            r.buildParam("aboutUs", String.class);
            r.buildParam("gameExperience", String.class);
            r.buildParam("categoryIds", Long.class).isList();
            r.buildParam("hometown", String.class);
            r.buildParam("height", String.class);
            r.buildParam("heightIndex", Integer.class);
            r.buildParam("ethnicity", String.class);
            r.buildParam("bodyType", String.class);
            r.buildParam("maritalStatus", String.class);
            r.buildParam("children", String.class);
            r.buildParam("religion", String.class);
            r.buildParam("education", String.class);
            r.buildParam("educationIndex", Integer.class);
            r.buildParam("smoke", String.class);
            r.buildParam("drink", String.class);
            r.buildParam("companionship", String.class);
            r.buildParam("companionshipIndex", Integer.class);
            r.buildParam("preferredMinAge", Integer.class);
            r.buildParam("preferredMaxAge", Integer.class);
            r.buildParam("preferredMinHeight", Integer.class);
            r.buildParam("preferredMaxHeight", Integer.class);
            r.buildParam("preferredGender", AudienceGender.class);
            r.buildParam("preferredEducation", String.class);
            r.buildParam("preferredEducationIndex", Integer.class);
            r.buildParam("preferredBodyType", String.class);
            r.buildParam("preferredEthnicity", String.class);
            r.buildParam("preferredLocation", String.class);
            r.buildParam("preferredLocationRange", Double.class);
            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("acceptedTerms", Boolean.class);
            r.buildParam("inviteToken", String.class);
            r.buildParam("referralAccountId", Long.class);
            r.buildParam("sendValidation", Boolean.class);

            // Here appKey takes gameType as its alternative spelling. loginSecure declares the
            // reverse, with gameType primary and appKey as its alternative, so signup and secure
            // login do not share one canonical key name.
            r.buildParam("appKey", String.class).alternativeKey("gameType");
            r.buildParam("appVersion", AppVersion.class);
            r.buildParam("responseType", String.class);
            r.buildParam("audienceIdsToAdd", Long.class).isList();
            r.buildParam("appBlob", String.class);
            r.buildParam("appEnablePush", Boolean.class);
            r.buildParam("appEnableSMS", Boolean.class);
            r.buildParam("appEnableEmail", Boolean.class);

            // locationVisibility is typed with the Visibility enum here and in secureSignup, but
            // as a String in both profile update methods, so a value must match the type declared
            // by the method it is sent through.
            r.buildParam("locationVisibility", Visibility.class);

            // Home coordinates form a second location triple, independent of the current-location
            // triple above, and both triples can appear in one request.
            r.buildParam("homeLocation", Location.class);
            r.buildParam("homeLatitude", Double.class);
            r.buildParam("homeLongitude", Double.class);

            r.buildParam("appNickname", String.class);

            r.buildParam("personalAudienceId", Long.class);

            return r;
        }, cb);
    }

    /*
     * /account/profile/get
     */
    public AltazoApiCall<ProfileResponse> getProfile(Map<String, Object> m, Object... cb) {

        // When the caller gives neither responseFilters nor purchaseType, the declared defaults
        // are a one-element list holding ProfileFilters.PROFILE and PurchaseType.ALTAZO.
        return this.createCall(this, m, PFPortableData.g(""), "/account/profile/get", RequestType.POST, ProfileResponse.class, r->{
            // returnNulls defaults to true, the same default declared by getProfileAssets and
            // searchAccounts.
            r.buildParam("returnNulls", Boolean.class).defaultValue(true);

            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            // Both connection keys are optional and separate from the caller's own identity pair,
            // so a profile read can name a second account by email or by id.
            r.buildParam("connectionAccountEmail", String.class);
            r.buildParam("connectionAccountId", Long.class);

            // Collections.singletonList yields an immutable one-element list, and the same
            // expression is the default in many methods. Code that adds further filters must copy
            // the list rather than add to it in place, since add on it throws
            // UnsupportedOperationException.
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));

            r.buildParam("appKey", String.class);

            r.buildParam("purchaseType", PurchaseType.class).defaultValue(PurchaseType.ALTAZO);

            // updateViewedDate defaults to false, so callers must set it to true explicitly for
            // this read to carry that flag.
            r.buildParam("updateViewedDate", Boolean.class).defaultValue(false);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }

    /*
     * /account/profile/assets
     */
    public AltazoApiCall<AssetListResponse> getProfileAssets(Map<String, Object> m, Object... cb) {

        // Lists assets with an optional ownerId alongside the caller's identity. The sort is
        // declared as AssetApiMap.CREATED, descending, unless the caller overrides either key.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/profile/assets", RequestType.POST, AssetListResponse.class, r->{
            r.buildParam("returnNulls", Boolean.class).defaultValue(true);

            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("ownerId", Long.class);
            // mediaTypes and mimeTypes are two independent list filters, one over the MediaType
            // enum and one over raw strings.
            r.buildParam("mediaTypes", MediaType.class).isList();
            r.buildParam("mimeTypes", String.class).isList();

            r.buildParam("sortField", AssetApiMap.class).defaultValue(AssetApiMap.CREATED);
            r.buildParam("descending", Boolean.class).defaultValue(true);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            // start and limit carry no defaults here, unlike searchAccounts, which declares 0 and
            // 20.
            r.buildParam("start", Integer.class);
            r.buildParam("limit", Integer.class);

            return r;
        }, cb);
    }

    /*
     * /account/referral/list
     */
    public AltazoApiCall<AccountReferralResponse> getReferralList(Map<String, Object> m, Object...cb) {

        // Keyed by accountId alone, with no deviceId alternative.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/referral/list", RequestType.POST, AccountReferralResponse.class, r->{
            r.buildParam("accountId", Long.class).isRequired();
            r.buildParam("appKey", String.class);
            // retrieveType is declared as a String, and its default is RetrieveType.GET_ALL
            // converted through toString, so callers should pass the string form just as the
            // default does.
            r.buildParam("retrieveType", String.class).defaultValue(RetrieveType.GET_ALL.toString());
            // levelLimit defaults to 1, while ancestorLevelLimit and childrenLevelLimit get no
            // default.
            r.buildParam("levelLimit", Integer.class).defaultValue(1);
            r.buildParam("ancestorLevelLimit", Integer.class);
            // The ancestor and children lists each take their own start and limit, both defaulting
            // to 0 and 20. For example, a caller that sets only childrenListStart to 20 keeps the
            // declared childrenListLimit of 20, and the ancestor window stays at 0 and 20.
            r.buildParam("ancestorListStart", Integer.class).defaultValue(0);
            r.buildParam("ancestorListLimit", Integer.class).defaultValue(20);
            r.buildParam("childrenLevelLimit", Integer.class);
            r.buildParam("childrenListStart", Integer.class).defaultValue(0);
            r.buildParam("childrenListLimit", Integer.class).defaultValue(20);
            r.buildParam("childrenChildren", Boolean.class).defaultValue(false);

            return r;
        }, cb);
    }

    /*
     * /account/settings/get
     */
    public AltazoApiCall<UserSettingsResponse> getSettings(Map<String, Object> m, Object... cb) {

        // Declares nothing beyond identity and location. updateSettings, further down, is the
        // write that carries the individual setting keys.
        return this.createCall(this, m, PFPortableData.g(""), "/account/settings/get", RequestType.POST, UserSettingsResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }

    /*
     * /account/get
     */
    public AltazoApiCall<ProfileResponse> login(Map<String, Object> m, Object... cb) {

        // Written into the caller's own map before the call is built, so m must be non-null and
        // mutable: put throws NullPointerException on a null map and UnsupportedOperationException
        // on an unmodifiable one.
        m.put("returnProfile", true);
        PFPortableData.g("");

        // Shares this path with loginShort. The two differ only in the response class,
        // ProfileResponse here, and in the returnProfile value each writes into m first.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/get", RequestType.POST, ProfileResponse.class, r->{
            r.buildParam("deviceId", String.class);
            r.buildParam("username", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            // app and appKey are both declared, and neither names the other as an alternative.
            r.buildParam("app", String.class);

            r.buildParam("appKey", String.class);

            // The declared default of false differs from the true this method has just put into m.
            // login therefore always hands createCall a map that already holds returnProfile set
            // to true.
            r.buildParam("returnProfile", Boolean.class).defaultValue(false);
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));

            return r;
        }, cb);
    }

    /*
     * /account/get
     */
    public AltazoApiCall<PaymentTypesResponse> loginShort(Map<String, Object> m, Object... cb) {

        // Writes false where login writes true. A map reused from an earlier login call has its
        // entry replaced, because put overwrites the existing value for the key.
        m.put("returnProfile", false);
        AltazoEndpoints.g("");

        // The parameter list is identical to login's; only the response class and the value put
        // into m differ. Any change to one declaration should be mirrored in the other.
        return this.createCall(this, m, PFPortableData.g(""), "/account/get", RequestType.POST, PaymentTypesResponse.class, r->{
            r.buildParam("deviceId", String.class);
            r.buildParam("username", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("app", String.class);

            r.buildParam("appKey", String.class);

            r.buildParam("returnProfile", Boolean.class).defaultValue(false);
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));

            return r;
        }, cb);
    }

    /*
     * /consumer/login
     */
    @Deprecated
    public AltazoApiCall<ProfileResponse> loginConsumer(Map<String, Object> m, Object... cb) {

        // Marked @Deprecated at the Java level, so calling code gets compiler deprecation
        // warnings. Unlike the /account/get variants, it writes nothing into m, leaving
        // returnProfile to the caller and the declared default.
        return this.createCall(this, m, PFPortableData.g(""), "/consumer/login", RequestType.POST, ProfileResponse.class, r->{
            r.buildParam("deviceId", String.class);
            r.buildParam("username", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("app", String.class);

            // gameType is flagged isDeprecated but still declared, and appKey sits beside it
            // without being linked as an alternative.
            r.buildParam("gameType", String.class).isDeprecated();
            r.buildParam("appKey", String.class);

            r.buildParam("returnProfile", Boolean.class).defaultValue(false);
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));

            return r;
        }, cb);
    }

    /*
     * /account/login/validate
     */
    public AltazoApiCall<ProfileResponse> loginSecure(Map<String, Object> m, Object... cb) {

        // Puts true into the caller's map before building the call, with the same mutability
        // requirement on m as login.
        m.put("returnProfile", true);

        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/login/validate", RequestType.POST, ProfileResponse.class, r->{
            r.buildParam("deviceId", String.class);
            r.buildParam("username", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();
            // The required application key is declared under gameType, with appKey as its
            // alternative spelling. This is the reverse of createAccount's pairing.
            r.buildParam("gameType", String.class).isRequired().alternativeKey("appKey");
            // charsetName defaults to UTF-8, a charset every Java platform is required to support.
            // secureSignup declares the same default.
            r.buildParam("charsetName", String.class).defaultValue("UTF-8");

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("returnProfile", Boolean.class).defaultValue(false);
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));

            return r;
        }, cb);
    }

    /*
     * /account/login/validate
     */
    public AltazoApiCall<PaymentTypesResponse> loginSecureShort(Map<String, Object> m, Object... cb) {

        // Writes false, mirroring loginSecure's true. The two methods share a path and an
        // identical parameter list and differ only here and in the response class.
        m.put("returnProfile", false);

        return this.createCall(this, m, PFPortableData.g(""), "/account/login/validate", RequestType.POST, PaymentTypesResponse.class, r->{
            r.buildParam("deviceId", String.class);
            r.buildParam("username", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();
            r.buildParam("gameType", String.class).isRequired().alternativeKey("appKey");
            r.buildParam("charsetName", String.class).defaultValue("UTF-8");

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("returnProfile", Boolean.class).defaultValue(false);
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));

            return r;
        }, cb);
    }

    /*
     * /account/login
     */
    public AltazoApiCall<ProfileResponse> loginViaToken(Map<String, Object> m, Object... cb) {

        // accessToken and appKey are both required with no alternatives. No username or password
        // is declared, so this path takes credentials only in token form.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/login", RequestType.POST, ProfileResponse.class, r->{
            r.buildParam("deviceId", String.class);
            r.buildParam("deviceIdType", String.class);
            r.buildParam("accessToken", String.class).isRequired();
            r.buildParam("accessTokenSecret", String.class);
            // The networkUID default comes from an AltazoEndpoints.g call that runs each time this
            // lambda runs, not once when the class loads.
            r.buildParam("networkUID", String.class).defaultValue(AltazoEndpoints.g(""));
            r.buildParam("appKey", String.class).isRequired();
            // ageRestriction defaults to 0, the same default loginDelegate declares.
            r.buildParam("ageRestriction", Integer.class).defaultValue(0);
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));
            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }


    /*
     * /account/login/delegate
     */
    public AltazoApiCall<ProfileResponse> loginDelegate(Map<String, Object> m, Object... cb) {

        // The caller's accessToken is required. The delegated account must be named by id or by
        // username, declared as a symmetric orRequired pair like deviceId and accountId elsewhere.
        return this.createCall(this, m, PFPortableData.g(""), "/account/login/delegate", RequestType.POST, ProfileResponse.class, r->{
            r.buildParam("deviceId", String.class);
            r.buildParam("accessToken", String.class).isRequired();
            r.buildParam("accessTokenSecret", String.class);
            r.buildParam("delegatedAccountId", Long.class).isRequired().orRequired("delegatedUsername");
            r.buildParam("delegatedUsername", String.class).isRequired().orRequired("delegatedAccountId");
            r.buildParam("networkUID", String.class).defaultValue(AltazoEndpoints.g(""));
            r.buildParam("appKey", String.class).isRequired();
            r.buildParam("ageRestriction", Integer.class).defaultValue(0);
            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }

    /*
     * /account/logout
     */
    public AltazoApiCall<AltazoResponse> logout(Map<String, Object> m, Object... cb) {

        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/logout", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            // deviceIdType is declared beside the identity pair, as it is in loginViaToken and
            // secureSignup, and it has no default.
            r.buildParam("deviceIdType", String.class);
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }

    /*
     * /account/passwordchange
     */
    public AltazoApiCall<AltazoResponse> passwordChange(Map<String, Object> m, Object... cb) {

        // Keyed by accountId only, and all four keys are marked required. confirmPassword is
        // therefore sent as its own value; nothing here derives it from newPassword.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/passwordchange", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("accountId", Long.class).isRequired();
            r.buildParam("oldPassword", String.class).isRequired();
            r.buildParam("newPassword", String.class).isRequired();
            r.buildParam("confirmPassword", String.class).isRequired();

            return r;
        }, cb);
    }

    /*
     * /account/passwordreset
     */
    public AltazoApiCall<AltazoResponse> passwordReset(Map<String, Object> m, Object... cb) {

        // A token plus the new password entered twice, all three required. No account identity is
        // declared, so within this request the token is the only link to an account.
        return this.createCall(this, m, PFPortableData.g(""), "/account/passwordreset", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("token", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();
            r.buildParam("confirm", String.class).isRequired();

            return r;
        }, cb);
    }

    /*
     * /account/requestpasswordreset
     */
    public AltazoApiCall<AltazoResponse> passwordResetRequest(Map<String, Object> m, Object... cb) {

        // Only email is required, and the other four keys are all flagged isDeprecated.
        return this.createCall(this, m, PFPortableData.g(""), "/account/requestpasswordreset", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("email", String.class).isRequired();
            // from keeps a default, computed by a PFPortableData.g call each time the lambda runs,
            // despite its deprecated flag. The other three deprecated keys have no default.
            r.buildParam("from", String.class).defaultValue(PFPortableData.g("")).isDeprecated();
            r.buildParam("domain", String.class).isDeprecated();
            r.buildParam("subUrl", String.class).isDeprecated();
            r.buildParam("referer", String.class).isDeprecated();

            return r;
        }, cb);
    }

    /*
     * /account/search
     */
    public AltazoApiCall<UserLocationSearchResponse> searchConnectionsByRangeAndName(Map<String, Object> m, Object... cb) {

        // Declared defaults include range 10.0, audienceOperator AND, and showExactLocations true.
        // updateCurrentLocation, updatePreferredSettings and showConnectionToSearcher default to
        // false.
        return this.createCall(this, m, PFPortableData.g(""), "/account/search", RequestType.POST, UserLocationSearchResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            // filter is a list of ConnectionApiMap values, so several connection filters can be
            // sent in one search.
            r.buildParam("filter", ConnectionApiMap.class).isList();

            r.buildParam("keyword", String.class);

            r.buildParam("postalCode", String.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("appKey", String.class);

            // range defaults to 10.0. searchAccounts uses a separately named radius key that
            // defaults to 5.0, so the two searches do not share a distance key.
            r.buildParam("range", Double.class).defaultValue(10.0);

            r.buildParam("locationLastUpdated", Long.class);

            r.buildParam("gender", AudienceGender.class);
            // minAge and maxAge have no defaults, so an age bound is sent only when the caller
            // supplies one.
            r.buildParam("minAge", Integer.class);
            r.buildParam("maxAge", Integer.class);
            r.buildParam("companionshipIndex", Integer.class);

            r.buildParam("sortField", String.class);
            r.buildParam("descending", Boolean.class);

            r.buildParam("start", Integer.class);
            r.buildParam("limit", Integer.class);

            r.buildParam("searchMode", SearchIndexMode.class);

            r.buildParam("sortField", String.class).defaultValue(AltazoEndpoints.g(""));
            r.buildParam("descending", Boolean.class).defaultValue(false);

            // roles is a list of plain Strings here, while signup and the update methods type the
            // single role key with the AccountType enum.
            r.buildParam("roles", String.class).isList();

            // tags is a single String here but a list in createAccount, secureSignup and both
            // profile update methods.
            r.buildParam("tags", String.class);
            r.buildParam("experience", GameExperienceLevel.class);
            r.buildParam("categoryIds", Long.class).isList();
            r.buildParam("audienceIds", Long.class).isList();
            // audienceOperator defaults to AND and is declared next to the audienceIds list it is
            // paired with.
            r.buildParam("audienceOperator", AudienceOperator.class).defaultValue(AudienceOperator.AND);

            // Both update flags default to false, so a search caller must set them to true
            // explicitly for either to be sent as true.
            r.buildParam("updateCurrentLocation", Boolean.class).defaultValue(false);
            r.buildParam("updatePreferredSettings", Boolean.class).defaultValue(false);

            r.buildParam("showExactLocations", Boolean.class).defaultValue(true);

            r.buildParam("showConnectionToSearcher", Boolean.class).defaultValue(false);

            // These three filter keys, with no defaults, are declared identically in
            // searchAccounts.
            r.buildParam("flagCountMinimum", Long.class);
            r.buildParam("verifiedUserOnly", Boolean.class);
            r.buildParam("contentAdminOnly", Boolean.class);

            return r;
        }, cb);
    }

    /*
     * /account/create/validate
     */
    public AltazoApiCall<ProfileInfoResponse> secureSignup(Map<String, Object> m, Object... cb) {

        // Requires deviceId along with username and password, unlike createAccount, and is typed
        // with ProfileInfoResponse rather than AccountLoginResponse.
        return this.createCall(this, m, PFPortableData.g(""), "/account/create/validate", RequestType.POST, ProfileInfoResponse.class, r->{
            r.buildParam("name", String.class);
            r.buildParam("prefixName", String.class);
            r.buildParam("firstName", String.class);
            r.buildParam("middleName", String.class);
            r.buildParam("lastName", String.class);
            r.buildParam("suffixName", String.class);
            r.buildParam("title", String.class);

            r.buildParam("deviceId", String.class).isRequired();
            r.buildParam("deviceIdType", String.class);
            r.buildParam("username", String.class).isRequired();
            r.buildParam("password", String.class).isRequired();
            r.buildParam("emailAddress", String.class);
            r.buildParam("assetId", Long.class);
            // The street line is declared as address here, but as streetAddress in createAccount
            // and both update methods.
            r.buildParam("address", String.class);
            r.buildParam("zipcode", String.class).alternativeKey("zipCode");
            r.buildParam("gender", AudienceGender.class);
            r.buildParam("birthday", Long.class);
            r.buildParam("homePhone", String.class);
            r.buildParam("cellPhone", String.class);
            r.buildParam("cellPhoneCarrier", CellPhoneCarrierMap.class);
            r.buildParam("businessPhone", String.class);
            // role defaults to AccountType.MEMBER, while createAccount declares role with no
            // default.
            r.buildParam("role", AccountType.class).defaultValue(AccountType.MEMBER);
            r.buildParam("platforms", PlatformType.class).isList();
            r.buildParam("tags", String.class).isList();
            r.buildParam("aboutUs", String.class);
            r.buildParam("gameExperience", String.class);
            r.buildParam("categoryIds", Long.class).isList();
            r.buildParam("hometown", String.class);
            r.buildParam("height", String.class);
            r.buildParam("heightIndex", Integer.class);
            r.buildParam("ethnicity", String.class);
            r.buildParam("bodyType", String.class);
            r.buildParam("maritalStatus", String.class);
            r.buildParam("children", String.class);
            r.buildParam("religion", String.class);
            r.buildParam("education", String.class);
            r.buildParam("educationIndex", Integer.class);
            r.buildParam("smoke", String.class);
            r.buildParam("drink", String.class);
            r.buildParam("companionship", String.class);
            r.buildParam("companionshipIndex", Integer.class);
            r.buildParam("preferredMinAge", Integer.class);
            r.buildParam("preferredMaxAge", Integer.class);
            r.buildParam("preferredMinHeight", Integer.class);
            r.buildParam("preferredMaxHeight", Integer.class);
            r.buildParam("preferredGender", AudienceGender.class);
            r.buildParam("preferredEducation", String.class);
            r.buildParam("preferredEducationIndex", Integer.class);
            r.buildParam("preferredBodyType", String.class);
            r.buildParam("preferredEthnicity", String.class);
            r.buildParam("preferredLocation", String.class);
            r.buildParam("preferredLocationRange", Double.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            // acceptedTerms defaults to true here, while createAccount declares it with no
            // default.
            r.buildParam("acceptedTerms", Boolean.class).defaultValue(true);

            r.buildParam("charsetName", String.class).defaultValue("UTF-8");

            // gameType is deprecated and unlinked here, whereas createAccount accepts it as
            // appKey's alternative spelling.
            r.buildParam("gameType", String.class).isDeprecated();
            r.buildParam("appKey", String.class);
            r.buildParam("appVersion", AppVersion.class);
            r.buildParam("inviteToken", String.class);
            r.buildParam("referralAccountId", Long.class);
            r.buildParam("responseType", String.class);
            r.buildParam("audienceIdsToAdd", Long.class).isList();
            r.buildParam("appBlob", String.class);
            r.buildParam("appEnablePush", Boolean.class);
            r.buildParam("appEnableSMS", Boolean.class);
            r.buildParam("appEnableEmail", Boolean.class);

            r.buildParam("locationVisibility", Visibility.class);

            r.buildParam("homeLocation", Location.class);
            r.buildParam("homeLatitude", Double.class);
            r.buildParam("homeLongitude", Double.class);

            r.buildParam("appNickname", String.class);

            r.buildParam("personalAudienceId", Long.class);

            return r;
        }, cb);
    }

    /*
     * /account/profile/update
     */
    public AltazoApiCall<ProfileInfoResponse> updateAccountShort(Map<String, Object> m, Object... cb) {

        // Puts false into the caller's map before building the call; m must be non-null and
        // mutable.
        m.put("returnProfile", false);

        // Shares its path and full parameter list with updateAccount. The two differ in the
        // response class and in the returnProfile value put into m, so any key added to one should
        // be added to the other.
        return this.createCall(this, m, PFPortableData.g(""), "/account/profile/update", RequestType.POST, ProfileInfoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("role", AccountType.class);
            r.buildParam("assetId", Long.class);
            r.buildParam("name", String.class);
            r.buildParam("prefixName", String.class);
            r.buildParam("firstName", String.class);
            r.buildParam("middleName", String.class);
            r.buildParam("lastName", String.class);
            r.buildParam("suffixName", String.class);
            r.buildParam("title", String.class);
            r.buildParam("gender", AudienceGender.class);
            // age is flagged deprecated and is declared beside birthday, which carries no such
            // flag.
            r.buildParam("age", Integer.class).isDeprecated();
            r.buildParam("birthday", Long.class);
            r.buildParam("homePhone", String.class);
            r.buildParam("cellPhone", String.class);
            r.buildParam("cellPhoneCarrier", CellPhoneCarrierMap.class);
            r.buildParam("businessPhone", String.class);
            r.buildParam("emailAddress", String.class);
            r.buildParam("streetAddress", String.class);
            r.buildParam("streetAddress2", String.class);
            r.buildParam("city", String.class);
            r.buildParam("state", String.class);
            r.buildParam("zipcode", String.class).alternativeKey("zipCode");
            r.buildParam("country", String.class);
            r.buildParam("makeProfileInfoPublic", Boolean.class);
            r.buildParam("makeGameInfoPublic", Boolean.class);
            r.buildParam("makeFriendsInfoPublic", Boolean.class);
            r.buildParam("hometown", String.class);
            r.buildParam("height", String.class);
            r.buildParam("heightIndex", Integer.class);
            r.buildParam("ethnicity", String.class);
            r.buildParam("bodyType", String.class);
            r.buildParam("maritalStatus", String.class);
            r.buildParam("children", String.class);
            r.buildParam("religion", String.class);
            r.buildParam("education", String.class);
            r.buildParam("educationIndex", Integer.class);
            r.buildParam("smoke", String.class);
            r.buildParam("drink", String.class);
            r.buildParam("companionship", String.class);
            r.buildParam("companionshipIndex", Integer.class);
            r.buildParam("preferredMinAge", Integer.class);
            r.buildParam("preferredMaxAge", Integer.class);
            r.buildParam("preferredMinHeight", Integer.class);
            r.buildParam("preferredMaxHeight", Integer.class);
            r.buildParam("preferredGender", AudienceGender.class);
            r.buildParam("preferredEducation", String.class);
            r.buildParam("preferredEducationIndex", Integer.class);
            r.buildParam("preferredBodyType", String.class);
            r.buildParam("preferredEthnicity", String.class);
            r.buildParam("preferredLocation", String.class);
            r.buildParam("preferredLocationRange", Double.class);
            r.buildParam("platforms", PlatformType.class).isList();
            r.buildParam("tags", String.class).isList();
            r.buildParam("aboutUs", String.class);
            r.buildParam("businessName", String.class);
            r.buildParam("matchToken", String.class);
            r.buildParam("gameExperience", String.class);
            // categories is the deprecated list form. categoryIds is declared beside it with the
            // same Long element type.
            r.buildParam("categories", Long.class).isList().isDeprecated();
            r.buildParam("categoryIds", Long.class).isList();
            // responseFilters has no default in either update method, unlike the reads and logins
            // that default it to a one-element PROFILE list.
            r.buildParam("responseFilters", ProfileFilters.class).isList();

            // These three show flags are also declared by updateSettings, so the same preferences
            // appear on two endpoints.
            r.buildParam("showAsZipcode", Boolean.class);
            r.buildParam("showExactLocation", Boolean.class);
            r.buildParam("showOthersExactLocation", Boolean.class);

            r.buildParam("acceptedTerms", Boolean.class);

            r.buildParam("locationVisibility", String.class);

            r.buildParam("appBlob", String.class);
            r.buildParam("appEnablePush", Boolean.class);
            r.buildParam("appEnableSMS", Boolean.class);
            r.buildParam("appEnableEmail", Boolean.class);

            r.buildParam("gameType", String.class).isDeprecated();
            r.buildParam("appKey", String.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);
            // Home coordinates come only as latitude and longitude here. The homeLocation key
            // declared at signup is not among the update keys.
            r.buildParam("homeLatitude", Double.class);
            r.buildParam("homeLongitude", Double.class);

            r.buildParam("verifiedUser", Boolean.class);
            r.buildParam("contentAdmin", Boolean.class);
            // returnProfile is declared without a default, but this method always puts false into
            // m first, so the map handed over already holds it.
            r.buildParam("returnProfile", Boolean.class);

            // Audience membership changes travel as two separate Long lists, one of ids to add and
            // one of ids to remove.
            r.buildParam("audienceIdsToAdd", Long.class).isList();
            r.buildParam("audienceIdsToRemove", Long.class).isList();

            r.buildParam("referralAccountId", Long.class);
            r.buildParam("appNickname", String.class);
            r.buildParam("personalAudienceId", Long.class);
            r.buildParam("nonGuestUsername", String.class);

            return r;
        }, cb);
    }

    /*
     * /account/profile/update
     */
    public AltazoApiCall<ProfileResponse> updateAccount(Map<String, Object> m, Object... cb) {

        // Puts true into the caller's map before building the call; m must be non-null and
        // mutable.
        m.put("returnProfile", true);

        // Typed with ProfileResponse where updateAccountShort uses ProfileInfoResponse, for the
        // same path and the same keys.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/profile/update", RequestType.POST, ProfileResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("role", AccountType.class);
            r.buildParam("assetId", Long.class);
            r.buildParam("name", String.class);
            r.buildParam("prefixName", String.class);
            r.buildParam("firstName", String.class);
            r.buildParam("middleName", String.class);
            r.buildParam("lastName", String.class);
            r.buildParam("suffixName", String.class);
            r.buildParam("title", String.class);
            r.buildParam("gender", AudienceGender.class);
            r.buildParam("age", Integer.class).isDeprecated();
            r.buildParam("birthday", Long.class);
            r.buildParam("homePhone", String.class);
            r.buildParam("cellPhone", String.class);
            r.buildParam("cellPhoneCarrier", CellPhoneCarrierMap.class);
            r.buildParam("businessPhone", String.class);
            r.buildParam("emailAddress", String.class);
            r.buildParam("streetAddress", String.class);
            r.buildParam("streetAddress2", String.class);
            r.buildParam("city", String.class);
            r.buildParam("state", String.class);
            r.buildParam("zipcode", String.class).alternativeKey("zipCode");
            r.buildParam("country", String.class);
            r.buildParam("makeProfileInfoPublic", Boolean.class);
            r.buildParam("makeGameInfoPublic", Boolean.class);
            r.buildParam("makeFriendsInfoPublic", Boolean.class);
            r.buildParam("hometown", String.class);
            r.buildParam("height", String.class);
            r.buildParam("heightIndex", Integer.class);
            r.buildParam("ethnicity", String.class);
            r.buildParam("bodyType", String.class);
            r.buildParam("maritalStatus", String.class);
            r.buildParam("children", String.class);
            r.buildParam("religion", String.class);
            r.buildParam("education", String.class);
            r.buildParam("educationIndex", Integer.class);
            r.buildParam("smoke", String.class);
            r.buildParam("drink", String.class);
            r.buildParam("companionship", String.class);
            r.buildParam("companionshipIndex", Integer.class);
            r.buildParam("preferredMinAge", Integer.class);
            r.buildParam("preferredMaxAge", Integer.class);
            r.buildParam("preferredMinHeight", Integer.class);
            r.buildParam("preferredMaxHeight", Integer.class);
            r.buildParam("preferredGender", AudienceGender.class);
            r.buildParam("preferredEducation", String.class);
            r.buildParam("preferredEducationIndex", Integer.class);
            r.buildParam("preferredBodyType", String.class);
            r.buildParam("preferredEthnicity", String.class);
            r.buildParam("preferredLocation", String.class);
            r.buildParam("preferredLocationRange", Double.class);
            r.buildParam("platforms", PlatformType.class).isList();
            r.buildParam("tags", String.class).isList();
            r.buildParam("aboutUs", String.class);
            r.buildParam("businessName", String.class);
            r.buildParam("matchToken", String.class);
            r.buildParam("gameExperience", String.class);
            r.buildParam("categories", Long.class).isList().isDeprecated();
            r.buildParam("categoryIds", Long.class).isList();
            r.buildParam("responseFilters", ProfileFilters.class).isList();

            r.buildParam("showAsZipcode", Boolean.class);
            r.buildParam("showExactLocation", Boolean.class);
            r.buildParam("showOthersExactLocation", Boolean.class);

            r.buildParam("acceptedTerms", Boolean.class);

            r.buildParam("locationVisibility", String.class);

            r.buildParam("appBlob", String.class);
            r.buildParam("appEnablePush", Boolean.class);
            r.buildParam("appEnableSMS", Boolean.class);
            r.buildParam("appEnableEmail", Boolean.class);

            r.buildParam("gameType", String.class).isDeprecated();
            r.buildParam("appKey", String.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);
            r.buildParam("homeLatitude", Double.class);
            r.buildParam("homeLongitude", Double.class);

            r.buildParam("verifiedUser", Boolean.class);
            r.buildParam("contentAdmin", Boolean.class);
            // Always holds true by the time createCall runs, because of the put at the top of this
            // method.
            r.buildParam("returnProfile", Boolean.class);

            r.buildParam("audienceIdsToAdd", Long.class).isList();
            r.buildParam("audienceIdsToRemove", Long.class).isList();

            r.buildParam("referralAccountId", Long.class);
            r.buildParam("appNickname", String.class);
            r.buildParam("personalAudienceId", Long.class);
            r.buildParam("nonGuestUsername", String.class);

            return r;
        }, cb);
    }

    /*
     * /account/location/update
     */
    public AltazoApiCall<AltazoResponse> updateLocation(Map<String, Object> m, Object... cb) {

        // clientTime is a Long and locationDescription a free String, neither with a default.
        // Since the location triple is not required either, the declaration accepts a request that
        // carries only the identity pair.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/location/update", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("clientTime", Long.class);
            r.buildParam("appKey", String.class);
            r.buildParam("locationDescription", String.class);

            return r;
        }, cb);
    }

    /*
     * /consumer/profile/matchToken
     */
    public AltazoApiCall<AltazoResponse> updateMatchMakingToken(Map<String, Object> m, Object... cb) {

        // Lives under the /consumer path. matchToken itself is not marked required, and both
        // profile update methods also accept the same key.
        return this.createCall(this, m, PFPortableData.g(""), "/consumer/profile/matchToken", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("matchToken", String.class);
            // gameType is both deprecated and given a default, computed by an AltazoEndpoints.g
            // call each time this lambda runs. appKey beside it has no default.
            r.buildParam("gameType", String.class).isDeprecated().defaultValue(AltazoEndpoints.g(""));
            r.buildParam("appKey", String.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }

    /*
     * /account/settings/update
     */
    public AltazoApiCall<AltazoResponse> updateSettings(Map<String, Object> m, Object... cb) {

        // The write counterpart of getSettings. Its three show flags repeat keys accepted by both
        // profile update methods.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/settings/update", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            // suggestionMethod is typed with the Conduits enum, while suggestionCount and
            // suggestionTimeFrame are Integers with no defaults.
            r.buildParam("suggestionMethod", Conduits.class);
            r.buildParam("suggestionCount", Integer.class);
            r.buildParam("suggestionTimeFrame", Integer.class);

            r.buildParam("showOthersExactLocation", Boolean.class);
            r.buildParam("showAsZipcode", Boolean.class);
            r.buildParam("showExactLocation", Boolean.class);

            // favoriteVisibility uses the same Visibility enum that signup uses for
            // locationVisibility.
            r.buildParam("favoriteVisibility", Visibility.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            return r;
        }, cb);
    }

    /*
     * /account/requestValidateAccount
     */
    public AltazoApiCall<AltazoResponse> requestValidateAccount(Map<String, Object> m, Object... cb) {

        // Declares only accountId, required, with no deviceId alternative. validateAccountSignup,
        // below, takes only a token and is typed with AccountLoginResponse.
        return this.createCall(this, m, PFPortableData.g(""), "/account/requestValidateAccount", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("accountId", Long.class).isRequired();

            return r;
        }, cb);
    }

    /*
     * /account/validateAccountSignup
     */
    public AltazoApiCall<AccountLoginResponse> validateAccountSignup(Map<String, Object> m, Object... cb) {

        // Takes a single required token and no account identity.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/validateAccountSignup", RequestType.POST, AccountLoginResponse.class, r->{
            r.buildParam("token", String.class).isRequired();

            return r;
        }, cb);
    }

    /*
     * /account/validatepasswordreset
     */
    public AltazoApiCall<AccountLoginResponse> validatePasswordReset(Map<String, Object> m, Object... cb) {

        // Declared exactly like validateAccountSignup: one required token and an
        // AccountLoginResponse. Only the path tells the two apart.
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/validatepasswordreset", RequestType.POST, AccountLoginResponse.class, r->{
            r.buildParam("token", String.class).isRequired();

            return r;
        }, cb);
    }

    /*
     * /subscription/validate
     */
    public AltazoApiCall<ProfileResponse> validateSubscription(Map<String, Object> m, Object... cb) {

        // Typed with ProfileResponse, and responseFilters gets the same one-element PROFILE
        // default as the profile reads and logins.
        return this.createCall(this, m, PFPortableData.g(""), "/subscription/validate", RequestType.POST, ProfileResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("gameType", String.class).isDeprecated();
            r.buildParam("appKey", String.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);

            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));
            return r;
        }, cb);
    }

    /**
     * Requires both accountId and appKey, with no deviceId alternative. Declared defaults include
     * returnNulls true, PurchaseType.ALTAZO, a PROFILE-only filter list, descending false and
     * activeOnly false.
     */
    public AltazoApiCall<ProfileSearchResponse> searchAccounts(Map<String, Object> m, Object...cb) {
        return this.createCall(this, m, PFPortableData.g(""), "/account/profile/search", RequestType.POST, ProfileSearchResponse.class, r->{
            r.buildParam("accountId", Long.class).isRequired();

            r.buildParam("appKey", String.class).isRequired();
            r.buildParam("keyword", String.class);
            r.buildParam("emailAddress", String.class);
            r.buildParam("phoneNumber", String.class);

            r.buildParam("location", Location.class);
            r.buildParam("latitude", Double.class);
            r.buildParam("longitude", Double.class);
            // radius defaults to 5.0 and is the distance key for this search. The other search
            // declares range instead, with a default of 10.0.
            r.buildParam("radius", Double.class).defaultValue(5.0);

            r.buildParam("roles", String.class).isList();

            r.buildParam("gender", AudienceGender.class);

            r.buildParam("gameExperience", String.class);

            r.buildParam("age", Integer.class);
            r.buildParam("categoryIds", Long.class).isList();

            r.buildParam("returnNulls", Boolean.class).defaultValue(true);

            r.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));
            r.buildParam("purchaseType", PurchaseType.class).defaultValue(PurchaseType.ALTAZO);
            r.buildParam("sortField", String.class);
            r.buildParam("descending", Boolean.class).defaultValue(false);
            // start defaults to 0 and limit to 20, matching the ancestor and children list windows
            // declared in getReferralList.
            r.buildParam("start", Integer.class).defaultValue(0);

            r.buildParam("limit", Integer.class).defaultValue(20);

            r.buildParam("activeOnly", Boolean.class).defaultValue(false);
            r.buildParam("flagCountMinimum", Long.class);
            r.buildParam("verifiedUserOnly", Boolean.class);
            r.buildParam("contentAdminOnly", Boolean.class);

            return r;
        }, cb);
    }

    /**
     * connectionAccountId is required in addition to the caller's identity pair. active has no
     * default, so the declared request may leave the flag out.
     */
    public AltazoApiCall<AltazoResponse> updateActiveStatus(Map<String, Object> m, Object...cb) {
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/active/update", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("connectionAccountId", Long.class).isRequired();

            r.buildParam("appKey", String.class);
            r.buildParam("active", Boolean.class);

            return r;
        }, cb);
    }

    /**
     * Neither emailAddress nor username is marked required, so the identity pair is the only
     * compulsory part of this declaration.
     */
    public AltazoApiCall<AltazoResponse> editUsername(Map<String, Object> m, Object...cb) {
        return this.createCall(this, m, AltazoEndpoints.g(""), "/account/username/update", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            r.buildParam("emailAddress", String.class);
            r.buildParam("username", String.class);

            return r;
        }, cb);
    }

    /**
     * The smallest identity-only request: the deviceId and accountId pair and nothing else, not
     * even the location triple that most methods accept.
     */
    public AltazoApiCall<AltazoResponse> deleteAccount(Map<String, Object> m, Object...cb) {
        return this.createCall(this, m, PFPortableData.g(""), "/account/delete", RequestType.POST, AltazoResponse.class, r->{
            r.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            r.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

            return r;
        }, cb);
    }
}
