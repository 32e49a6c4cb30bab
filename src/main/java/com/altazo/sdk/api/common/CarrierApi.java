package com.altazo.sdk.api.common;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.CellCarrierSearchResponse;

import java.util.Map;

/**
 * The Carrier API provides commands for requesting Carrier related data packets.
 * Carriers are cell phone carriers.
 * <h2>Carrier Commands</h2><ul>
 * <li>{@link #searchCarriers(Map, Object...) Carrier list data packet}</li></ul>
 */
public class CarrierApi extends AltazoApi {

    public CarrierApi(Altazo altazo) {
        super(altazo);
        TAG = "CarrierApi";
    }

    /**
     * Get a list of carrier data objects
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>keyword</td><td>string</td><td>Search keyword to filter carriers with</td></tr>
     *     <tr><td>descending</td><td>boolean</td><td>When <code>true</code> sort results in descending order</td></tr>
     *     <tr><td>start</td><td>int</td><td>Offset value to specify a starting point for search results to achieve
     *      pagination of results</td></tr>
     *     <tr><td>limit</td><td>int</td><td>Maximum number of records to return</td></tr>
     *     <tr><td>activeOnly</td><td>boolean</td><td>Return only active carriers</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi
     *
     * @return {@link CellCarrierSearchResponse CellCarrierSearchResponse}
     */
    public AltazoApiCall<CellCarrierSearchResponse> searchCarriers(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PFMessageOutputStream.decodeXorString(""), "/carrier/search", AltazoApi.RequestType.POST, CellCarrierSearchResponse.class, (builder) -> {
            builder.buildParam("keyword", String.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("activeOnly", Boolean.class);
            return builder;
        }, extras);
    }
}
