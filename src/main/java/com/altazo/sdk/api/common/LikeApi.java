/*
 * Wraps the like endpoints as POST calls for adding a like, removing one and searching likes on an
 * item. Each method hands the caller's map, a path, a response type and a lambda declaring the
 * accepted parameters to the inherited createCall, and returns the resulting call. Adding and
 * removing parse a LikableResponse. The search parses a generic SearchResponse of LikeResponse, so
 * it passes a reflected Type instead of a Class.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.google.gson.reflect.TypeToken;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.LikeApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.responses.LikableResponse;
import com.altazo.sdk.responses.LikeResponse;
import com.altazo.sdk.responses.SearchResponse;

import java.util.Map;

public class LikeApi extends AltazoApi     {

    public LikeApi(Altazo altazo) {
        super(altazo);
        TAG = "LikeApi";
    }

    public AltazoApiCall<LikableResponse> addLike(Map<String, Object> params, Object ... extras) {
        return createCall(this, params, TimedObjectHolder.decode(""), "/like", AltazoApi.RequestType.POST, LikableResponse.class, builder -> {
            // deviceId and accountId each name the other as the alternative requirement.
            // likableType uses the ClassNameApiMap enum, and likableId is required alongside it.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("likableType", ClassNameApiMap.class).isRequired();
            builder.buildParam("likableId", Long.class).isRequired();
            builder.buildParam("permissionableType", PermissionableType.class);
            builder.buildParam("permissionableId", Long.class);
            // like is declared with a default of TRUE, so leaving it out gives the same declared
            // value as passing true.
            builder.buildParam("like", Boolean.class).defaultValue(Boolean.TRUE);
            // app and gameType are still accepted but flagged deprecated, with appKey declared
            // next to them.
            builder.buildParam("app", String.class).isDeprecated();
            builder.buildParam("gameType", String.class).isDeprecated();
            builder.buildParam("appKey", String.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<LikableResponse> removeLike(Map<String, Object> params, Object ... extras) {
        return createCall(this, params, PFLog.decodeXorString(""), "/like/delete", AltazoApi.RequestType.POST, LikableResponse.class, builder -> {
            // Takes the same identifying pair and likable fields as addLike, but no like flag, no
            // permissionable fields and no app keys.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("likableType", ClassNameApiMap.class).isRequired();
            builder.buildParam("likableId", Long.class).isRequired();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<SearchResponse<LikeResponse>> searchLikes(Map<String, Object> params, Object ... extras) {
        // The anonymous TypeToken subclass keeps the full generic type of the response for parsing.
        return createCall(this, params, PFLog.decodeXorString(""), "/like/search", AltazoApi.RequestType.POST, new TypeToken<SearchResponse<LikeResponse>>(){}.getType(), builder -> {
            builder.buildString("deviceId").isRequired().orRequired("accountId");
            builder.buildLong("accountId").isRequired().orRequired("deviceId");
            // connectionAccountIds takes a list of Long ids. likableType and likableId are both
            // required, so a search is tied to one item.
            builder.buildParam("connectionAccountIds", Long.class).isList();
            builder.buildParam("likableType", ClassNameApiMap.class).isRequired();
            builder.buildLong("likableId").isRequired();
            builder.buildParam("sortField", LikeApiMap.class);
            // descending is declared with a default of TRUE, and updatedSince and updatedBefore
            // are declared as Longs.
            builder.buildBoolean("descending").defaultValue(Boolean.TRUE);
            builder.buildLong("updatedSince");
            builder.buildLong("updatedBefore");
            builder.buildInt("start");
            builder.buildInt("limit");
            return builder;
        }, extras);
    }

}
