/*
 * Wraps the note endpoints of the altazo API as suspend functions that turn typed Kotlin arguments
 * into a string-keyed parameter map and hand it to the matching noteApi() call. Every body runs
 * inside withContext(dispatcher), so a caller on any coroutine suspends while the map is built and
 * the call is processed there. processCall receives the pending API call together with a
 * constructor reference (::AltazoResponse, ::NoteFullResponse or ::NoteSearchResponse), and its
 * result is what each method returns. The map is created fresh inside each call and never stored,
 * so concurrent calls share no parameter state here; the only shared inputs are altazo and
 * dispatcher.
 */
package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.NotableBatchOperation
import com.altazo.sdk.enums.NoteApiMap
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.NoteFullResponse
import com.altazo.sdk.responses.NoteSearchResponse
import com.altazo.sdk.responses.AltazoResponse

import kotlinx.coroutines.withContext

/**
 * The annotation only silences the IDE spell-check inspection on this interface, whose names such
 * as notable and permissionable would otherwise be flagged; it has no effect on the compiled
 * behaviour.
 */
@Suppress("SpellCheckingInspection")

interface INoteClient : IClient {

    /**
     * Targets one notable object, identified by the notableId and notableType pair. Because
     * deviceId is defaulted yet comes first, a caller relying on altazo.deviceId must name the
     * later arguments, e.g. batchOperation(accountId = 7, notableId = 3, notableType = t). Kotlin
     * evaluates that default on every call, so a changed altazo.deviceId is picked up without
     * rebuilding anything. batchOperation may be left null, and it is still passed to add under
     * its key.
     */
    suspend fun batchOperation(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        notableId: Long,
        notableType: ClassNameApiMap,
        batchOperation: NotableBatchOperation? = null
    ): AltazoResponse {
        // withContext returns the value of the block's last expression, here the processCall
        // result, so the method's return value is exactly what processCall builds.
        return withContext(dispatcher) {
            // Keys are string literals independent of the Kotlin parameter names, so renaming a
            // parameter leaves the map unchanged, while editing a literal changes the key handed
            // to noteApi().
            val params = mutableMapOf<String, Any>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "notableId", notableId)
            add(params, "notableType", notableType)
            add(
                params,
                "batchOperation",
                batchOperation
            )
            // The noteApi() method is called first to produce the pending call, and only then does
            // processCall receive it along with the AltazoResponse constructor that shapes the
            // result.
            processCall(altazo.api().noteApi().batchOperation(params), ::AltazoResponse)
        }
    }

    /**
     * Required arguments are accountId, notableType, notableId and comment; every other parameter
     * is nullable or defaulted. notableType precedes notableId here, the reverse of
     * batchOperation, so positional calls must follow each method's own order.
     */
    suspend fun createNote(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        notableType: ClassNameApiMap,
        notableId: Long,
        comment: String,
        noteType: String? = null,
        assetIds: List<Long>? = null,
        tags: List<String>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        appKey: String = altazo.appKey,
        locationDescription: String? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        metaData: String? = null,
        receiverAccountIds: List<Long>? = null,
        returnFullResponse: Boolean? = null,
        initializeAsset: Boolean? = null,
        assetReturnNulls: Boolean? = null,
        assetAlbumId: Long? = null,
        assetAddToDefaultAlbum: String? = null,
        assetAddToMediaLibrary: Boolean? = null,
        assetVersionCode: Int? = null,
        assetVersionName: String? = null,
        assetMetaData: String? = null,
        assetCaption: String? = null,
        assetMedia: String? = null,
        assetMediaUrl: String? = null,
        assetMediaString: String? = null,
        assetMediaStringFileName: String? = null,
        assetMediaStringContentType: String? = null,
        assetAttachedMedia: String? = null,
        assetAttachedMediaUrl: String? = null,
        assetAttachedMediaString: String? = null,
        assetAttachedMediaStringFileName: String? = null,
        assetAttachedMediaStringContentType: String? = null,
        assetLocationDescription: String? = null,
        assetSearchTags: List<String>? = null,
        assetLocation: Location? = null,
        assetLatitude: Double? = null,
        assetLongitude: Double? = null
    ): NoteFullResponse {
        // Every parameter goes into the map under a key spelled exactly like it, 42 in all, in
        // declaration order; a new parameter does nothing until a matching add line is written
        // here.
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "notableType", notableType)
            add(params, "notableId", notableId)
            // comment is a non-null String in this method, while updateNote accepts it as
            // nullable.
            add(params, "comment", comment)
            add(params, "noteType", noteType)
            add(params, "assetIds", assetIds)
            add(params, "tags", tags)
            add(
                params,
                "permissionableType",
                permissionableType
            )
            add(params, "permissionableId", permissionableId)
            add(params, "appKey", appKey)
            add(
                params,
                "locationDescription",
                locationDescription
            )
            // A Location and explicit latitude and longitude are all passed through side by side;
            // nothing here reconciles them or picks one over the other.
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            add(params, "metaData", metaData)
            add(
                params,
                "receiverAccountIds",
                receiverAccountIds
            )
            // returnFullResponse is nullable, so leaving it out passes null rather than a false
            // value to add.
            add(
                params,
                "returnFullResponse",
                returnFullResponse
            )
            add(
                params,
                "initializeAsset",
                initializeAsset
            )
            add(
                params,
                "assetReturnNulls",
                assetReturnNulls
            )
            // The asset-prefixed arguments go in under their own keys, separate from the note's
            // fields, so metaData and assetMetaData, or location and assetLocation, become two
            // distinct entries.
            add(params, "assetAlbumId", assetAlbumId)
            add(
                params,
                "assetAddToDefaultAlbum",
                assetAddToDefaultAlbum
            )
            add(
                params,
                "assetAddToMediaLibrary",
                assetAddToMediaLibrary
            )
            add(
                params,
                "assetVersionCode",
                assetVersionCode
            )
            add(
                params,
                "assetVersionName",
                assetVersionName
            )
            add(
                params,
                "assetMetaData",
                assetMetaData
            )
            add(params, "assetCaption", assetCaption)
            add(params, "assetMedia", assetMedia)
            add(params, "assetMediaUrl", assetMediaUrl)
            add(
                params,
                "assetMediaString",
                assetMediaString
            )
            add(
                params,
                "assetMediaStringFileName",
                assetMediaStringFileName
            )
            add(
                params,
                "assetMediaStringContentType",
                assetMediaStringContentType
            )
            add(
                params,
                "assetAttachedMedia",
                assetAttachedMedia
            )
            add(
                params,
                "assetAttachedMediaUrl",
                assetAttachedMediaUrl
            )
            add(
                params,
                "assetAttachedMediaString",
                assetAttachedMediaString
            )
            add(
                params,
                "assetAttachedMediaStringFileName",
                assetAttachedMediaStringFileName
            )
            add(
                params,
                "assetAttachedMediaStringContentType",
                assetAttachedMediaStringContentType
            )
            add(
                params,
                "assetLocationDescription",
                assetLocationDescription
            )
            add(
                params,
                "assetSearchTags",
                assetSearchTags
            )
            // assetLocation, assetLatitude and assetLongitude mirror the note-level trio above and
            // are likewise passed through without any check between them.
            add(params, "assetLocation", assetLocation)
            add(params, "assetLatitude", assetLatitude)
            add(params, "assetLongitude", assetLongitude)
            // The note-level create call is paired with NoteFullResponse, the same response type
            // that getNote and updateNote produce.
            processCall(altazo.api().noteApi().createNote(params), ::NoteFullResponse)
        }
    }

    /**
     * appKey keeps its altazo.appKey default even though it comes last, so callers may leave out
     * every optional argument.
     */
    suspend fun deleteNote(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        noteId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        appKey: String = altazo.appKey
    ): AltazoResponse {
        // Only noteId identifies the note here; no notableType or notableId is needed, and the
        // result is the plain AltazoResponse rather than a note response.
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "noteId", noteId)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            add(params, "appKey", appKey)
            processCall(altazo.api().noteApi().deleteNote(params), ::AltazoResponse)
        }
    }

    /**
     * returnFullResponse sits between accountId and noteId, so getNote(d, 5L, 9L) does not
     * compile, because 9L lands in the Boolean? slot; pass noteId by name.
     */
    suspend fun getNote(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        returnFullResponse: Boolean? = null,
        noteId: Long
    ): NoteFullResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(
                params,
                "returnFullResponse",
                returnFullResponse
            )
            add(params, "noteId", noteId)
            processCall(altazo.api().noteApi().getNote(params), ::NoteFullResponse)
        }
    }

    /**
     * notableType and notableId are required and scope the search; the remaining filters are
     * nullable. sortField is typed as NoteApiMap, so only that enum's values can be given, and
     * start and limit are Int while updatedSince and updatedBefore are Long.
     */
    suspend fun searchNotes(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        notableType: ClassNameApiMap,
        notableId: Long,
        noteTypes: List<String>? = null,
        appKey: String? = null,
        keyword: String? = null,
        flagCountMinimum: Long? = null,
        flagsExceedThreshold: Boolean? = null,
        includeInactive: Boolean? = null,
        sortField: NoteApiMap? = null,
        descending: Boolean? = null,
        returnFullResponse: Boolean? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): NoteSearchResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "notableType", notableType)
            add(params, "notableId", notableId)
            // noteTypes is a list of strings here, whereas createNote and updateNote take a single
            // noteType.
            add(params, "noteTypes", noteTypes)
            // Unlike the other methods, appKey here is nullable and defaults to null rather than
            // altazo.appKey, so no app key is filled in unless the caller passes one.
            add(params, "appKey", appKey)
            // keyword, flagCountMinimum, flagsExceedThreshold and includeInactive are each passed
            // independently, and this method places no constraint between them.
            add(params, "keyword", keyword)
            add(
                params,
                "flagCountMinimum",
                flagCountMinimum
            )
            add(
                params,
                "flagsExceedThreshold",
                flagsExceedThreshold
            )
            add(
                params,
                "includeInactive",
                includeInactive
            )
            // sortField and descending are separate entries; a descending value is passed even
            // when no sortField is given.
            add(params, "sortField", sortField)
            add(params, "descending", descending)
            add(
                params,
                "returnFullResponse",
                returnFullResponse
            )
            add(params, "updatedSince", updatedSince)
            add(params, "updatedBefore", updatedBefore)
            // start and limit are forwarded as given, with no range check, so a negative or zero
            // value reaches noteApi() unchanged.
            add(params, "start", start)
            add(params, "limit", limit)
            // The search returns NoteSearchResponse instead of NoteFullResponse, built by
            // processCall from the searchNotes call.
            processCall(altazo.api().noteApi().searchNotes(params), ::NoteSearchResponse)
        }
    }

    /**
     * Identifies the note by noteId alone, and comment becomes optional. Compared with createNote
     * it drops notableType, notableId and receiverAccountIds, swaps initializeAsset for
     * updateAsset, and adds active.
     */
    suspend fun updateNote(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        noteId: Long,
        comment: String? = null,
        noteType: String? = null,
        assetIds: List<Long>? = null,
        tags: List<String>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        appKey: String = altazo.appKey,
        locationDescription: String? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        metaData: String? = null,
        returnFullResponse: Boolean? = null,
        active: Boolean? = null,
        updateAsset: Boolean? = null,
        assetReturnNulls: Boolean? = null,
        assetAlbumId: Long? = null,
        assetAddToDefaultAlbum: String? = null,
        assetAddToMediaLibrary: Boolean? = null,
        assetVersionCode: Int? = null,
        assetVersionName: String? = null,
        assetMetaData: String? = null,
        assetCaption: String? = null,
        assetMedia: String? = null,
        assetMediaUrl: String? = null,
        assetMediaString: String? = null,
        assetMediaStringFileName: String? = null,
        assetMediaStringContentType: String? = null,
        assetAttachedMedia: String? = null,
        assetAttachedMediaUrl: String? = null,
        assetAttachedMediaString: String? = null,
        assetAttachedMediaStringFileName: String? = null,
        assetAttachedMediaStringContentType: String? = null,
        assetLocationDescription: String? = null,
        assetSearchTags: List<String>? = null,
        assetLocation: Location? = null,
        assetLatitude: Double? = null,
        assetLongitude: Double? = null
    ): NoteFullResponse {
        // The body mirrors createNote's apart from those differences; a key added to one method's
        // map is not added to the other's automatically.
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "noteId", noteId)
            // comment may be null here, and it is still handed to add under the "comment" key like
            // every other nullable argument.
            add(params, "comment", comment)
            add(params, "noteType", noteType)
            add(params, "assetIds", assetIds)
            add(params, "tags", tags)
            add(
                params,
                "permissionableType",
                permissionableType
            )
            add(params, "permissionableId", permissionableId)
            add(params, "appKey", appKey)
            add(
                params,
                "locationDescription",
                locationDescription
            )
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            add(params, "metaData", metaData)
            add(
                params,
                "returnFullResponse",
                returnFullResponse
            )
            // active appears only in updateNote; no other method in this interface passes it.
            add(params, "active", active)
            // updateAsset stands where createNote has initializeAsset and is placed before the
            // asset-prefixed arguments, just as initializeAsset is there.
            add(
                params,
                "updateAsset",
                updateAsset
            )
            add(
                params,
                "assetReturnNulls",
                assetReturnNulls
            )
            add(params, "assetAlbumId", assetAlbumId)
            add(
                params,
                "assetAddToDefaultAlbum",
                assetAddToDefaultAlbum
            )
            add(
                params,
                "assetAddToMediaLibrary",
                assetAddToMediaLibrary
            )
            add(
                params,
                "assetVersionCode",
                assetVersionCode
            )
            add(
                params,
                "assetVersionName",
                assetVersionName
            )
            add(
                params,
                "assetMetaData",
                assetMetaData
            )
            add(params, "assetCaption", assetCaption)
            add(params, "assetMedia", assetMedia)
            add(params, "assetMediaUrl", assetMediaUrl)
            add(
                params,
                "assetMediaString",
                assetMediaString
            )
            add(
                params,
                "assetMediaStringFileName",
                assetMediaStringFileName
            )
            add(
                params,
                "assetMediaStringContentType",
                assetMediaStringContentType
            )
            add(
                params,
                "assetAttachedMedia",
                assetAttachedMedia
            )
            add(
                params,
                "assetAttachedMediaUrl",
                assetAttachedMediaUrl
            )
            add(
                params,
                "assetAttachedMediaString",
                assetAttachedMediaString
            )
            add(
                params,
                "assetAttachedMediaStringFileName",
                assetAttachedMediaStringFileName
            )
            add(
                params,
                "assetAttachedMediaStringContentType",
                assetAttachedMediaStringContentType
            )
            add(
                params,
                "assetLocationDescription",
                assetLocationDescription
            )
            add(
                params,
                "assetSearchTags",
                assetSearchTags
            )
            // The asset location trio again travels alongside the note's own location entries,
            // with no precedence set between them.
            add(params, "assetLocation", assetLocation)
            add(params, "assetLatitude", assetLatitude)
            add(params, "assetLongitude", assetLongitude)
            // Both the update and the create calls end in NoteFullResponse, so callers can treat
            // the results of updating and creating a note the same way.
            processCall(altazo.api().noteApi().updateNote(params), ::NoteFullResponse)
        }
    }
}
