/*
 * Wraps the server's note endpoints as typed calls that create, fetch, update, delete, search and
 * batch-process notes attached to another object. Each public method passes the inherited
 * createCall a path, RequestType.POST, a response class and a lambda that declares the accepted
 * parameters, together with the caller's override map and callbacks, and returns the AltazoApiCall
 * it gets back. The methods share no fields of their own, so they can be called in any order.
 * Every call declares deviceId and accountId as required, and each names the other through
 * orRequired.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NotableBatchOperation;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.NoteSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class NoteApi extends AltazoApi {

    public NoteApi(Altazo altazo) {
        super(altazo);
        // TAG is assigned only after super(altazo) returns, so any use of TAG inside the AltazoApi
        // constructor still sees the value it had before this line.
        this.TAG = "NoteApi";
    }

    /**
     * Creates a new note and attaches it to the specified object.
     */
    public AltazoApiCall<NoteFullResponse> createNote(Map<String,Object> overrideParams, Object... callbacks) {
        // NoteApi.this inside the lambda is the same object as this, since a lambda does not
        // introduce its own this. The note is tied to its owner by notableType, a ClassNameApiMap
        // value, and notableId, which are both required along with comment. The asset parameters
        // further down describe media that goes with the note, and initializeAsset defaults to
        // false.
        return createCall(NoteApi.this, overrideParams, AltazoTaskObjects.g(""), "/note/create", RequestType.POST, NoteFullResponse.class, (builder) -> {
            // deviceId and accountId each name the other in orRequired, so the declaration pairs
            // them as alternative forms of the required caller identity rather than simply
            // demanding both.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("notableType", ClassNameApiMap.class).isRequired();
            builder.buildParam("notableId", Long.class).isRequired();
            builder.buildParam("comment", String.class).isRequired();
            builder.buildParam("noteType", String.class);
            builder.buildParam("assetIds", Long.class).isList();
            builder.buildParam("tags", String.class).isList();
            builder.buildParam("permissionableType", PermissionableType.class);
            builder.buildParam("permissionableId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("locationDescription", String.class);
            // The caller may give a Location object in location or raw coordinates in latitude and
            // longitude; both forms are declared side by side.
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("receiverAccountIds", Long.class).isList();
            builder.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
            builder.buildParam("initializeAsset", Boolean.class).defaultValue(false);
            builder.buildParam("assetReturnNulls", Boolean.class).defaultValue(true);
            builder.buildParam("assetAlbumId", Long.class);
            // assetCollectionId is still accepted but is marked deprecated; assetAlbumId just
            // above is the album parameter that is not deprecated.
            builder.buildParam("assetCollectionId", Long.class).isDeprecated();
            builder.buildParam("assetAddToDefaultAlbum", String.class);
            builder.buildParam("assetAddToMediaLibrary", Boolean.class);
            builder.buildParam("assetVersionCode", Integer.class);
            builder.buildParam("assetVersionName", String.class);
            builder.buildParam("assetMetaData", String.class);
            builder.buildParam("assetCaption", String.class);
            // assetMedia is flagged as a file upload. assetMediaUrl, and assetMediaString with its
            // FileName and ContentType companions, are plain strings that offer other ways to
            // supply the same media. The assetAttachedMedia group below follows the same pattern.
            builder.buildParam("assetMedia", String.class).isFileUpload();
            builder.buildParam("assetMediaUrl", String.class);
            builder.buildParam("assetMediaString", String.class);
            builder.buildParam("assetMediaStringFileName", String.class);
            builder.buildParam("assetMediaStringContentType", String.class);
            builder.buildParam("assetAttachedMedia", String.class).isFileUpload();
            builder.buildParam("assetAttachedMediaUrl", String.class);
            builder.buildParam("assetAttachedMediaString", String.class);
            builder.buildParam("assetAttachedMediaStringFileName", String.class);
            builder.buildParam("assetAttachedMediaStringContentType", String.class);
            builder.buildParam("assetLocationDescription", String.class);
            builder.buildParam("assetApp", String.class).isDeprecated();
            builder.buildParam("assetSearchTags", String.class).isList();
            builder.buildParam("assetLocation", Location.class);
            builder.buildParam("assetLatitude", Double.class);
            builder.buildParam("assetLongitude", Double.class);
            // Each lambda ends by returning the builder it received, so every declaration made
            // above is part of the value it yields.
            return builder;
        }, callbacks);
    }

    /**
     * Retrieve the note by its ID
     */
    public AltazoApiCall<NoteFullResponse> getNote(Map<String,Object> overrideParams, Object... callbacks) {
        // getNote needs only the identity pair and noteId; returnFullResponse defaults to false,
        // as it does in the other note calls that declare it.
        return createCall(NoteApi.this, overrideParams, AltazoTaskObjects.g(""), "/note/get", RequestType.POST, NoteFullResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
            builder.buildParam("noteId", Long.class).isRequired();
            return builder;
        }, callbacks);
    }

    /**
     * Deletes a note.
     */
    public AltazoApiCall<AltazoResponse> deleteNote(Map<String,Object> overrideParams, Object... callbacks) {
        // Unlike createNote and getNote, this call's response type is the generic AltazoResponse,
        // so no note body is typed into the result. Only noteId and the identity pair are
        // required; location, coordinates and appKey are optional.
        return createCall(NoteApi.this, overrideParams, PFEvent.g(""), "/note/delete", RequestType.POST, AltazoResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("noteId", Long.class).isRequired();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("appKey", String.class);
            return builder;
        }, callbacks);
    }

    /**
     * Search for Notes on an object. The object id and object type are required parameters. 
     * You can optionally specify the note types and any keywords also.
     */
    public AltazoApiCall<NoteSearchResponse> searchNotes(Map<String,Object> overrideParams, Object... callbacks) {
        // The search is scoped to one owner object by the required notableType and notableId.
        // noteTypes narrows the results by several types at once, and keyword narrows them by
        // text.
        return createCall(NoteApi.this, overrideParams, PFEvent.g(""), "/note/search", RequestType.POST, NoteSearchResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("notableType", ClassNameApiMap.class).isRequired();
            builder.buildParam("notableId", Long.class).isRequired();
            builder.buildParam("noteTypes", String.class).isList();
            builder.buildParam("appKey", String.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("flagCountMinimum", Long.class);
            // flagsExceedThreshold and includeInactive both default to false, while
            // flagCountMinimum has no default.
            builder.buildParam("flagsExceedThreshold", Boolean.class).defaultValue(false);
            builder.buildParam("includeInactive", Boolean.class).defaultValue(false);
            // With no overrides, the request sorts on NoteApiMap.ID with descending set to true.
            builder.buildParam("sortField", NoteApiMap.class).defaultValue(NoteApiMap.ID);
            builder.buildParam("descending", Boolean.class).defaultValue(true);
            builder.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
            // updatedSince and updatedBefore take Long values and have no default.
            builder.buildParam("updatedSince", Long.class);
            builder.buildParam("updatedBefore", Long.class);
            // The paging defaults are start 0 and limit 20; override either one in overrideParams
            // to change the window.
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, callbacks);
    }

    /**
     * Updates an existing note.
     */
    public AltazoApiCall<NoteFullResponse> updateNote(Map<String,Object> overrideParams, Object... callbacks) {
        // updateNote identifies the note by the required noteId instead of notableType and
        // notableId. Here comment is optional, so a call may carry only some of the fields. This
        // call adds active, and it declares updateAsset, default false, where createNote declares
        // initializeAsset.
        return createCall(NoteApi.this, overrideParams, PFEvent.g(""), "/note/update", RequestType.POST, NoteFullResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("noteId", Long.class).isRequired();
            builder.buildParam("comment", String.class);
            builder.buildParam("noteType", String.class);
            builder.buildParam("assetIds", Long.class).isList();
            builder.buildParam("tags", String.class).isList().defaultValue("");
            builder.buildParam("permissionableType", PermissionableType.class);
            builder.buildParam("permissionableId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("locationDescription", String.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
            // active is a nullable Boolean with no default, and updateNote is the only call in
            // this class that declares it.
            builder.buildParam("active", Boolean.class);
            builder.buildParam("updateAsset", Boolean.class).defaultValue(false);
            builder.buildParam("assetReturnNulls", Boolean.class).defaultValue(true);
            builder.buildParam("assetAlbumId", Long.class);
            builder.buildParam("assetCollectionId", Long.class).isDeprecated();
            builder.buildParam("assetAddToDefaultAlbum", String.class);
            builder.buildParam("assetAddToMediaLibrary", Boolean.class);
            builder.buildParam("assetVersionCode", Integer.class);
            builder.buildParam("assetVersionName", String.class);
            builder.buildParam("assetMetaData", String.class);
            builder.buildParam("assetCaption", String.class);
            builder.buildParam("assetMedia", String.class).isFileUpload();
            builder.buildParam("assetMediaUrl", String.class);
            builder.buildParam("assetMediaString", String.class);
            builder.buildParam("assetMediaStringFileName", String.class);
            builder.buildParam("assetMediaStringContentType", String.class);
            builder.buildParam("assetAttachedMedia", String.class).isFileUpload();
            builder.buildParam("assetAttachedMediaUrl", String.class);
            builder.buildParam("assetAttachedMediaString", String.class);
            builder.buildParam("assetAttachedMediaStringFileName", String.class);
            builder.buildParam("assetAttachedMediaStringContentType", String.class);
            builder.buildParam("assetLocationDescription", String.class);
            builder.buildParam("assetApp", String.class).isDeprecated();
            builder.buildParam("assetSearchTags", String.class).isList();
            builder.buildParam("assetLocation", Location.class);
            builder.buildParam("assetLatitude", Double.class);
            builder.buildParam("assetLongitude", Double.class);
            return builder;
        }, callbacks);
    }




    /**
     * Performs a batch operation on the notes of an object.
     */
    public AltazoApiCall<AltazoResponse> batchOperation(Map<String,Object> overrideParams, Object... callbacks) {
        // This is the only call here whose third argument is the string literal "batchOperation";
        // the other calls pass a computed value in that position.
        return createCall(NoteApi.this, overrideParams, "batchOperation", "/note/batch", RequestType.POST, AltazoResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // As in searchNotes, the target object is required through notableId and notableType.
            // The operation itself is a NotableBatchOperation value that is declared with no
            // required flag and no default.
            builder.buildParam("notableId", Long.class).isRequired();
            builder.buildParam("notableType", ClassNameApiMap.class).isRequired();
            builder.buildParam("batchOperation", NotableBatchOperation.class);
            return builder;
        }, callbacks);
    }
    
}
