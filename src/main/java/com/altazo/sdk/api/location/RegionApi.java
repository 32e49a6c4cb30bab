/*
 * Exposes the /region endpoints for creating, reading, searching, updating and deleting regions.
 * Each method returns an AltazoApiCall from the inherited createCall with POST, a fixed path, a
 * response class and a builder lambda that declares the accepted parameters. createRegion and
 * updateRegion declare nearly the same fields, so a field added to one likely needs adding to the
 * other. updateRegion adds regionId and clearLists, and drops the required flags on regionClass
 * and shortName. searchRegions declares the most defaults, covering range, sort order, inclusion
 * flags, active and deleted filtering, and paging.
 */
package com.altazo.sdk.api.location;

import android.location.Location;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.enums.RegionApiMap;
import com.altazo.sdk.enums.RegionClass;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.RegionSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedRegionResponse;

import java.util.Map;

public class RegionApi extends AltazoApi {
    /**
     * Hands the Altazo instance to AltazoApi and sets TAG to the class name.
     */
    public RegionApi(Altazo altazo){
        super(altazo);
        this.TAG = "RegionApi";
    }
    /**
     * accountId, regionClass and shortName are required. root defaults to false and active to
     * true, so leaving both out falls back to the declared defaults of an active, non-root region.
     */
    public AltazoApiCall<WrappedRegionResponse> createRegion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, MachTimer.decodeString(""), "/region/create",
                RequestType.POST, WrappedRegionResponse.class, (builder)->{
                    builder.buildParam("accountId",         Long       .class).isRequired();
                    builder.buildParam("regionClass",       RegionClass.class).isRequired();
                    builder.buildParam("shortName",         String     .class).isRequired();
                    builder.buildParam("fullName",          String     .class);
                    // parentIds, childrenIds and postalCodeIds are Long lists, as are categoryIds
                    // and filterIds below.
                    builder.buildParam("parentIds",         Long       .class).isList();
                    builder.buildParam("childrenIds",       Long       .class).isList();
                    builder.buildParam("postalCodeIds",     Long       .class).isList();
                    // locations and polygon are plain Strings, while location is an android
                    // Location, with latitude and longitude declared as separate Doubles.
                    builder.buildParam("locations",         String     .class);
                    builder.buildParam("retailerLocationId",Long       .class);
                    builder.buildParam("visibility",        Visibility .class);
                    builder.buildParam("categoryIds",       Long       .class).isList();
                    builder.buildParam("filterIds",         Long       .class).isList();
                    // start here is a Long, while searchRegions declares start as an Integer with
                    // a default of 0, so the two should not be fed the same value without checking
                    // the type.
                    builder.buildParam("start",             Long       .class);
                    builder.buildParam("end",               Long       .class);
                    builder.buildParam("polygon",           String     .class);
                    builder.buildParam("metaData",          String     .class);
                    builder.buildParam("location",          Location   .class);
                    builder.buildParam("latitude",          Double     .class);
                    builder.buildParam("longitude",         Double     .class);
                    builder.buildParam("versionCode",       Integer    .class);
                    builder.buildParam("root",              Boolean    .class).defaultValue(false);
                    builder.buildParam("active",            Boolean    .class).defaultValue(true);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * Both accountId and regionId are required, and the call is typed to the plain AltazoResponse.
     */
    public AltazoApiCall<AltazoResponse> deleteRegion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, MachTimer.decodeString(""), "/region/delete",
                RequestType.POST, AltazoResponse.class, (builder)->{
                    builder.buildParam("accountId",       Long       .class).isRequired();
                    builder.buildParam("regionId",        Long       .class).isRequired();
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * Only regionId is required. accountId is optional here, unlike deleteRegion and updateRegion.
     */
    public AltazoApiCall<WrappedRegionResponse> getRegion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, AltazoBaseObject.xorDecode(""), "/region/get",
                RequestType.POST, WrappedRegionResponse.class, (builder)->{
                    builder.buildParam("accountId",       Long       .class);
                    builder.buildParam("regionId",        Long       .class).isRequired();
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    public AltazoApiCall<RegionSearchResponse> searchRegions(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, AltazoBaseObject.xorDecode(""), "/region/search",
                RequestType.POST, RegionSearchResponse.class, (builder)->{
                    builder.buildParam("accountId",         Long        .class);
                    // query is flagged isDeprecated, and keyword is declared right after it with
                    // the same String type.
                    builder.buildParam("query",             String      .class).isDeprecated();
                    builder.buildParam("keyword",           String      .class);
                    builder.buildParam("location",          Location    .class);
                    builder.buildParam("latitude",          Double      .class);
                    builder.buildParam("longitude",         Double      .class);
                    // range defaults to 50.0; no unit is declared for it.
                    builder.buildParam("range",             Double      .class).defaultValue(50.0);
                    builder.buildParam("regionClass",       RegionClass .class);
                    builder.buildParam("visibility",        Visibility  .class);
                    builder.buildParam("searchMode",        SearchIndexMode.class);
                    builder.buildParam("sortField",         RegionApiMap.class);
                    // descending defaults to true here, the reverse of searchQuestions, where it
                    // defaults to false.
                    builder.buildParam("descending",        Boolean     .class).defaultValue(true);
                    // The three include* flags default to false, so a plain search declares no
                    // parent, child or postal code inclusion.
                    builder.buildParam("includeParent",     Boolean     .class).defaultValue(false);
                    builder.buildParam("includeChildren",   Boolean     .class).defaultValue(false);
                    builder.buildParam("includePostalCodes",Boolean     .class).defaultValue(false);
                    builder.buildParam("categoryIds",       Long        .class).isList();
                    builder.buildParam("filterIds",         Long        .class).isList();
                    builder.buildParam("versionCode",       Integer     .class);
                    // activeOnly defaults to true and showDeleted to false; searchQuestions
                    // defaults activeOnly the other way, to false.
                    builder.buildParam("activeOnly",        Boolean     .class).defaultValue(true);
                    builder.buildParam("showDeleted",       Boolean     .class).defaultValue(false);
                    builder.buildParam("lastUpdatedSince",  Long        .class);
                    // The paging defaults match searchQuestions: start 0 and limit 20.
                    builder.buildParam("start",             Integer     .class).defaultValue(0);
                    builder.buildParam("limit",             Integer     .class).defaultValue(20);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * Requires accountId and regionId. regionClass and shortName, which are required in
     * createRegion, are optional here. root and active still declare the same defaults as in
     * createRegion (false and true).
     */
    public AltazoApiCall<WrappedRegionResponse> updateRegion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, AltazoBaseObject.xorDecode(""), "/region/update",
                AltazoApi.RequestType.POST, WrappedRegionResponse.class, (builder)->{
                    builder.buildParam("accountId",          Long          .class).isRequired();
                    builder.buildParam("regionId",           Long          .class).isRequired();
                    builder.buildParam("regionClass",        RegionClass   .class);
                    builder.buildParam("shortName",          String        .class);
                    builder.buildParam("fullName",           String        .class);
                    builder.buildParam("parentIds",          Long          .class).isList();
                    builder.buildParam("childrenIds",        Long          .class).isList();
                    builder.buildParam("postalCodeIds",      Long          .class).isList();
                    builder.buildParam("locations",          String        .class);
                    builder.buildParam("retailerLocationId", Long          .class);
                    builder.buildParam("visibility",         Visibility    .class);
                    builder.buildParam("categoryIds",        Long          .class).isList();
                    builder.buildParam("filterIds",          Long          .class).isList();
                    builder.buildParam("start",              Long          .class);
                    builder.buildParam("end",                Long          .class);
                    builder.buildParam("polygon",            String        .class);
                    builder.buildParam("metaData",           String        .class);
                    builder.buildParam("location",           Location      .class);
                    builder.buildParam("latitude",           Double        .class);
                    builder.buildParam("longitude",          Double        .class);
                    builder.buildParam("versionCode",        Integer       .class);
                    builder.buildParam("root",               Boolean       .class).defaultValue(false);
                    builder.buildParam("active",             Boolean       .class).defaultValue(true);
                    // Apart from regionId, clearLists is the only parameter with no counterpart in
                    // createRegion; it defaults to false.
                    builder.buildParam("clearLists",         Boolean       .class).defaultValue(false);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }
}
