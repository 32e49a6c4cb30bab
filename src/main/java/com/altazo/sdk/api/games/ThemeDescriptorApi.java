/*
 * Exposes theme descriptor endpoints under /consumer/theme, each returning an AltazoApiCall built
 * by the inherited createCall from the caller's params, a fixed path, POST and a builder lambda
 * listing the accepted parameters. Where they are declared, the identity parameters accountId,
 * deviceId and appKey are all optional. Position can be given either as an android Location or as
 * separate latitude and longitude Doubles. Only getThemeDescriptor and removeThemeDescriptor mark
 * a parameter required (themeDescriptorId), and regenerateThemeDescriptor declares no parameters
 * at all. The class keeps no state of its own beyond the TAG set in the constructor.
 */
package com.altazo.sdk.api.games;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.ThemeDescriptorApiMap;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.responses.PurchaseItemListResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.ThemeDescriptorResponse;

import java.util.Map;

public class ThemeDescriptorApi extends AltazoApi {
    /**
     * Hands the Altazo instance to AltazoApi and sets TAG to the class name.
     */
    public ThemeDescriptorApi(Altazo altazo){
        super(altazo);
        this.TAG = "ThemeDescriptorApi";
    }
    /**
     * One endpoint serves both adding and updating. themeDescriptorId is optional and no parameter
     * here is marked required or given a default.
     */
    public AltazoApiCall<ThemeDescriptorResponse> addOrUpdateThemeDescriptor(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CompatibilityComparator.unscrambleString(""), "/consumer/theme",
                RequestType.POST, ThemeDescriptorResponse.class, (builder)->{
                    builder.buildParam("accountId",       Long       .class);
                    builder.buildParam("deviceId",        String     .class);
                    builder.buildParam("appKey",          String     .class);
                    // Optional here, unlike getThemeDescriptor and removeThemeDescriptor, where it
                    // is required.
                    builder.buildParam("themeDescriptorId",
                                                          Long      .class);
                    builder.buildParam("title",           String     .class);
                    builder.buildParam("description",     String     .class);
                    // The four public* flags and visibility are independent Boolean and Visibility
                    // parameters, and none of them declares a default.
                    builder.buildParam("publicRead",      Boolean    .class);
                    builder.buildParam("publicWrite",     Boolean    .class);
                    builder.buildParam("publicDelete",    Boolean    .class);
                    builder.buildParam("publicAdd",       Boolean    .class);
                    builder.buildParam("visibility",      Visibility .class);
                    // connectionIdsToAdd and connectionGroupIdsToAdd are lists of Long ids. No
                    // matching parameter for removing connections is declared on this endpoint.
                    builder.buildParam("connectionIdsToAdd",
                                                          Long       .class).isList();
                    builder.buildParam("connectionGroupIdsToAdd",
                                                          Long       .class).isList();
                    builder.buildParam("includeFriendGroup",
                                                          Boolean    .class);
                    // appVersion is declared as an AppVersion object, not as a String.
                    builder.buildParam("appVersion",      AppVersion .class);
                    // colorValueJson, stringReplacerJson and customJsonObjects are declared as
                    // plain Strings, so the JSON must already be serialized when placed in params.
                    builder.buildParam("colorValueJson",  String     .class);
                    builder.buildParam("stringReplacerJson",
                                                          String     .class);
                    builder.buildParam("customJsonObjects",
                                                          String     .class);
                    // iconImage, sceneAtlasImage, bgImage and bgSound are the only parameters in
                    // this file flagged isFileUpload; each is still typed as String.
                    builder.buildParam("iconImage",       String    .class).isFileUpload();
                    builder.buildParam("sceneAtlasImage", String    .class).isFileUpload();
                    builder.buildParam("bgImage",         String    .class).isFileUpload();
                    builder.buildParam("bgSound",         String    .class).isFileUpload();
                    builder.buildParam("musicSelection",  String    .class);
                    builder.buildParam("completeWithDefaultValues",
                                                          Boolean    .class);
                    builder.buildParam("locationDescription", String.class);
                    // location and the separate latitude and longitude are both declared without
                    // defaults, so a caller may supply either form.
                    builder.buildParam("location",        Location   .class);
                    builder.buildParam("latitude",        Double     .class);
                    builder.buildParam("longitude",       Double     .class);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * Requires themeDescriptorId and is typed to PurchaseItemListResponse, the same type as
     * searchThemeDescriptors, not the ThemeDescriptorResponse used by addOrUpdateThemeDescriptor.
     */
    public AltazoApiCall<PurchaseItemListResponse> getThemeDescriptor(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CompatibilityComparator.unscrambleString(""), "/consumer/theme/get",
                RequestType.POST, PurchaseItemListResponse.class, (builder)->{
                    builder.buildParam("accountId",       Long       .class);
                    builder.buildParam("deviceId",        String     .class);
                    builder.buildParam("appKey",          String     .class);
                    builder.buildParam("themeDescriptorId",
                                                          Long       .class).isRequired();
                    builder.buildParam("location",        Location   .class);
                    builder.buildParam("latitude",        Double     .class);
                    builder.buildParam("longitude",       Double     .class);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    public AltazoApiCall<AltazoResponse> regenerateThemeDescriptor(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        // The lambda returns the builder untouched, so this endpoint declares no parameters, not
        // even an id or identity field.
        return this.createCall(this, params, FieldMapper.decodeString(""), "/consumer/theme/regenerate",
                RequestType.POST, AltazoResponse.class, (builder)->{
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * Declares the same parameters as getThemeDescriptor, with themeDescriptorId required, but is
     * typed to the plain AltazoResponse.
     */
    public AltazoApiCall<AltazoResponse> removeThemeDescriptor(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, FieldMapper.decodeString(""), "/consumer/theme/remove",
                RequestType.POST, AltazoResponse.class, (builder)->{
                    builder.buildParam("accountId",       Long       .class);
                    builder.buildParam("deviceId",        String     .class);
                    builder.buildParam("appKey",          String     .class);
                    builder.buildParam("themeDescriptorId",
                                                          Long       .class).isRequired();
                    builder.buildParam("location",        Location   .class);
                    builder.buildParam("latitude",        Double     .class);
                    builder.buildParam("longitude",       Double     .class);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * No parameter is required and no defaultValue is declared. This differs from searchQuestions
     * and searchRegions, which default start to 0 and limit to 20.
     */
    public AltazoApiCall<PurchaseItemListResponse> searchThemeDescriptors(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CompatibilityComparator.unscrambleString(""), "/consumer/theme/search",
                RequestType.POST, PurchaseItemListResponse.class, (builder)->{
                    builder.buildParam("accountId",    Long    .class);
                    builder.buildParam("deviceId",     String  .class);
                    builder.buildParam("appKey",       String  .class);
                    builder.buildParam("contestType",  String  .class);
                    builder.buildParam("ownerId",      Long    .class);
                    builder.buildParam("keyword",      String  .class);
                    // filters is a list of Ownership values and sortField a single
                    // ThemeDescriptorApiMap value, so both are limited to those enum constants
                    // rather than free strings.
                    builder.buildParam("filters",      Ownership.class).isList();
                    builder.buildParam("sortField",    ThemeDescriptorApiMap.class);
                    builder.buildParam("descending",   Boolean .class);
                    builder.buildParam("start",        Integer .class);
                    builder.buildParam("limit",        Integer .class);
                    // dateCreated is declared as a Long, while start and limit above are Integers.
                    builder.buildParam("dateCreated",  Long    .class);
                    builder.buildParam("appVersion",   AppVersion.class);
                    builder.buildParam("location",     Location.class);
                    builder.buildParam("latitude",     Double  .class);
                    builder.buildParam("longitude",    Double  .class);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }
}
