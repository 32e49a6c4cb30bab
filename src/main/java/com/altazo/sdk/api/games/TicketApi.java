/*
 * Builds two ticket requests through createCall: a count request, and a save request that records
 * a ticket action and expects a ProfileResponse back. Each lambda declares its keys, types and
 * requirement rules on the ParamBuilder and returns it. The methods share no state.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.TicketActionType;
import com.altazo.sdk.enums.TicketObjectType;
import com.altazo.sdk.responses.CountResponse;
import com.altazo.sdk.responses.ProfileResponse;

import java.util.Map;

/**
 * API methods for the tickets (points) a user earns and spends.
 */
public class TicketApi extends AltazoApi {

    public TicketApi(Altazo altazo) {
        super(altazo);
        TAG = "TicketApi";
    }

    /**
     * Get the user's ticket count.
     */
    public AltazoApiCall<CountResponse> getTicketCount(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/ticket/count", RequestType.POST, CountResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            // ticketType is a free String here and in the save request, not an enum.
            builder.buildParam("ticketType", String.class);
            return builder;
        }, extras);
    }

    /**
     * Save a ticket action (earning or spending tickets on an object), returning the profile.
     */
    public AltazoApiCall<ProfileResponse> updateTicketProfileResponse(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/ticket/save", RequestType.POST, ProfileResponse.class, builder -> {
            builder.buildParam("returnNulls", Boolean.class);
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            // actionType and ticketObjectType are both required with no alternative and typed by
            // enums, while objectId stays optional.
            builder.buildParam("actionType", TicketActionType.class).isRequired();
            builder.buildParam("ticketObjectType", TicketObjectType.class).isRequired();
            builder.buildParam("objectId", Long.class);
            // The purchase code, receipt token and receipt data are optional Strings.
            builder.buildParam("purchaseCode", String.class);
            builder.buildParam("receiptToken", String.class);
            builder.buildParam("receiptData", String.class);
            builder.buildParam("count", Long.class);
            builder.buildParam("ticketType", String.class);
            // purchaseProvider takes one PurchaseType, while purchaseType, marked isList, takes
            // several values of the same enum; the two keys share a type but differ in how many
            // values they hold.
            builder.buildParam("purchaseProvider", PurchaseType.class);
            builder.buildParam("purchaseType", PurchaseType.class).isList();
            builder.buildParam("returnProfileResponse", Boolean.class);
            builder.buildParam("includeProfileResponse", Boolean.class);
            // appVersion is declared here as an AppVersion object, not the String the analytics
            // requests use.
            builder.buildParam("appVersion", AppVersion.class);
            return builder;
        }, extras);
    }
}
