/*
 * Wraps the single /pathing/compute endpoint. computePath passes the caller's params and
 * callback/handler pairs to the inherited createCall with POST and WrappedPathingResponse. It
 * first declares data as the one required String and units, reducePath, directions,
 * exclusionsAssetId and maxFeetPerMin as optional.
 */
package com.altazo.sdk.api.location;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MeasurementSystem;
import com.altazo.sdk.responses.WrappedPathingResponse;

import java.util.Map;

public class PathingApi extends AltazoApi {
    /**
     * Hands the Altazo instance to AltazoApi and sets TAG to the class name.
     */
    public PathingApi(Altazo altazo){
        super(altazo);
        this.TAG = "PathingApi";
    }
    public AltazoApiCall<WrappedPathingResponse> computePath(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, PFLogListener.decodeXorString(""), "/pathing/compute",
                RequestType.POST, WrappedPathingResponse.class, (builder)->{
                    // data is the only required parameter. units takes a MeasurementSystem
                    // constant, maxFeetPerMin a Double, and none of the optional parameters
                    // declares a default.
                    builder.buildParam("data",            String     .class).isRequired();
                    builder.buildParam("units",           MeasurementSystem.class);
                    builder.buildParam("reducePath",      Boolean    .class);
                    builder.buildParam("directions",      Boolean    .class);
                    builder.buildParam("exclusionsAssetId",
                                                          Long       .class);
                    builder.buildParam("maxFeetPerMin",   Double     .class);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }


}
