/*
 * Builds POST calls to /facebook/login through the inherited createCall. The two public methods
 * differ only in the returnProfile value they put into the caller's map, and both hand over
 * buildLogin to declare the accepted parameters.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.responses.ProfileResponse;

import java.util.Map;

public class FacebookApi extends AltazoApi {

    public FacebookApi(Altazo altazo) {
        super(altazo);
        TAG = "FacebookApi";
    }

    /**
     * Login with a Facebook token, returning the profile.
     */
    public AltazoApiCall<ProfileResponse> loginWithFacebook(Map<String, Object> params, Object... extras) {
        // Writes into the caller's own map and replaces any returnProfile it already held. A null
        // map throws NullPointerException, and an unmodifiable one, such as from Map.of, throws
        // UnsupportedOperationException.
        params.put("returnProfile", true);
        return createCall(this, params, ApiManager.decodeString(""), "/facebook/login", RequestType.POST, ProfileResponse.class, FacebookApi::buildLogin, extras);
    }

    /**
     * Login with a Facebook token without returning the profile.
     */
    public AltazoApiCall<ProfileResponse> loginWithFacebookShort(Map<String, Object> params, Object... extras) {
        // Reusing one map across both login methods leaves whichever returnProfile value was
        // written last.
        params.put("returnProfile", false);
        return createCall(this, params, ApiManager.decodeString(""), "/facebook/login", RequestType.POST, ProfileResponse.class, FacebookApi::buildLogin, extras);
    }

    /**
     * Shared by both login variants: deviceId and token carry isRequired, app carries
     * isDeprecated, and responseFilters takes a list of ProfileFilters values.
     */
    private static ParamBuilder buildLogin(ParamBuilder builder) {
        builder.buildParam("deviceId", String.class).isRequired();
        builder.buildParam("token", String.class).isRequired();
        builder.buildParam("app", String.class).isDeprecated();
        builder.buildParam("appKey", String.class);
        builder.buildParam("ageRestriction", Integer.class);
        builder.buildParam("returnProfile", Boolean.class);
        builder.buildParam("responseFilters", ProfileFilters.class).isList();
        builder.buildParam("location", Location.class);
        builder.buildParam("latitude", Double.class);
        builder.buildParam("longitude", Double.class);
        return builder;
    }
}
