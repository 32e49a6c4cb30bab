/*
 * Builds the ad lookup as a POST call that parses a WrappedMissionListResponse. findAds hands the
 * caller's map, the response class and a lambda declaring every accepted parameter to the
 * inherited createCall, then returns the call object createCall produces.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.CreativeType;
import com.altazo.sdk.responses.WrappedMissionListResponse;

import java.util.Map;

public class CreativeApi extends AltazoApi {

    public CreativeApi(Altazo sdk) {
        super(sdk);
        // TAG is an inherited field set after super returns, so code in the superclass constructor
        // cannot see this value.
        TAG = "CreativeApi";
    }

    public AltazoApiCall<WrappedMissionListResponse> findAds(Map<String, Object> params, Object ... extras) {
        return createCall(this, params, AltazoTypeToken.decodeString(""), "", AltazoApi.RequestType.POST, WrappedMissionListResponse.class, builder -> {
            // Only appKey and type are marked required. Position can be given either as a Location
            // object or as separate latitude and longitude doubles, since all three are declared.
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("suffix", String.class);
            builder.buildParam("type", CreativeType.class).isRequired();
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appVersion", AppVersion.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("device", String.class);
            builder.buildParam("deviceIdentifier", Long.class);
            builder.buildParam("deviceVersion", String.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("includeAudiences", Boolean.class);
            builder.buildParam("allocatesTickets", Boolean.class);
            builder.buildParam("randomize", Boolean.class);
            builder.buildParam("targetedAdsOnly", Boolean.class);
            // missionIds is declared with isList, so it takes several Long ids rather than one.
            // audienceOperator is declared with a default of AND for when the caller leaves it
            // out.
            builder.buildParam("missionIds", Long.class).isList();
            builder.buildParam("audienceOperator", AudienceOperator.class).defaultValue(AudienceOperator.AND);
            return builder;
        }, extras);
    }

}
