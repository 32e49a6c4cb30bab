/*
 * Builds a StreamingMetaData out of Gson JSON trees or strings: a YouTube live broadcast, its live
 * stream, a Streamer and a few scalar settings. The companion's parse walks a JsonObject from the
 * top down. It hands each nested object to its own parser, which fills one YouTube API model
 * through its setters and returns an empty model when given null, so a missing branch never stops
 * the rest of the tree. Every model timestamp goes through parseDateString, which falls back to a
 * fixed default instant. The two secondary constructors run either Gson reflection or parse as a
 * default argument, then copy the result into the primary constructor with defaults for anything
 * null; isValid and liveStreamOrientation read only the scalar fields.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.api.client.util.DateTime
import com.google.api.services.youtube.model.CdnSettings
import com.google.api.services.youtube.model.IngestionInfo
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastContentDetails
import com.google.api.services.youtube.model.LiveBroadcastSnippet
import com.google.api.services.youtube.model.LiveBroadcastStatistics
import com.google.api.services.youtube.model.LiveBroadcastStatus
import com.google.api.services.youtube.model.LiveStream
import com.google.api.services.youtube.model.LiveStreamConfigurationIssue
import com.google.api.services.youtube.model.LiveStreamContentDetails
import com.google.api.services.youtube.model.LiveStreamHealthStatus
import com.google.api.services.youtube.model.LiveStreamSnippet
import com.google.api.services.youtube.model.LiveStreamStatus
import com.google.api.services.youtube.model.MonitorStreamInfo
import com.google.api.services.youtube.model.Thumbnail
import com.google.api.services.youtube.model.ThumbnailDetails
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.altazo.sdk.Altazo
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * STREAMING METADATA
 */
data class StreamingMetaData(
    val liveBroadcast: LiveBroadcast = LiveBroadcast(),
    val liveStream: LiveStream = LiveStream(),
    val streamer: Streamer = Streamer(),
    val boundAlbumIds: String = "",
    val liveStreamAccountId: Long = -1L,
    @SerializedName("timeStamp") val timestamp: Long = 0,
    @SerializedName("isChat") val isChatEnabled: Boolean = false,
    val chatPlatform: String = "",
    val orientation: String = "",
) {
    companion object {
        val TAG = "StreamingMetaData"
        /**
         * Fallback instant for every timestamp that cannot be read. It must stay valid RFC 3339,
         * because the last line of parseDateString parses it outside any try.
         */
        val DEFAULT_TIME_RFC3339 = "2019-10-12T07:20:50.52Z"

        /**
         * Each top-level key is read with get(...)?.as..., so an absent key gives the same value
         * as the primary constructor's default (a missing liveStreamAccountId gives -1L). That
         * keeps isValid consistent across both construction paths. The ?. only covers absent keys:
         * an explicit JSON null is stored as a JsonNull element whose accessors throw, and
         * getAsJsonObject on a member that is not an object throws too. Neither is caught here. A
         * null argument returns an all-default instance.
         */
        fun parse(jsonObject: JsonObject?): StreamingMetaData {
            return if (jsonObject != null) {
                val liveBroadcast = parseLiveBroadcast(jsonObject.getAsJsonObject("liveBroadcast"))
                val liveStream = parseLiveStream(jsonObject.getAsJsonObject("liveStream"))
                // Unlike the other branches, the nested streamer object, possibly null, goes
                // straight to Streamer's constructor instead of a local parser.
                val streamer = Streamer(jsonObject.getAsJsonObject("streamer"))
                val boundAlbumIds: String = jsonObject.get("boundAlbumIds")?.asString ?:""
                val altazoStreamAccountId: Long =
                    jsonObject.get("liveStreamAccountId")?.asLong ?: -1L
                // The keys timeStamp and isChat match the @SerializedName names, so this manual
                // path and the Gson path in the string constructor read the same JSON keys into
                // the same properties.
                val timestamp = jsonObject.get("timeStamp")?.asLong ?: 0
                val isChat: Boolean = jsonObject.get("isChat")?.asBoolean ?: false
                val chatPlatform = jsonObject.get("chatPlatform")?.asString ?: ""
                val orientation = jsonObject.get("orientation")?.asString ?: ""
                StreamingMetaData(
                    liveBroadcast,
                    liveStream,
                    streamer,
                    boundAlbumIds,
                    altazoStreamAccountId,
                    timestamp,
                    isChat,
                    chatPlatform,
                    orientation
                )
            } else
                StreamingMetaData()
        }

        /**
         * Fills a fresh LiveBroadcast field by field. Each nested parser gets getAsJsonObject's
         * result, which is null for an absent key, so a missing contentDetails, snippet,
         * statistics or status becomes an empty model rather than null.
         */
        fun parseLiveBroadcast(jsonObject: JsonObject?): LiveBroadcast {
            return if (jsonObject != null) {
                val liveBroadcast = LiveBroadcast()
                liveBroadcast.contentDetails =
                    parseContentDetails(jsonObject.getAsJsonObject("contentDetails"))
                liveBroadcast.etag = jsonObject.get("etag")?.asString ?: ""
                liveBroadcast.id = jsonObject.get("id")?.asString ?: ""
                liveBroadcast.kind = jsonObject.get("kind")?.asString ?: ""
                liveBroadcast.snippet =
                    parseLiveBroadcastSnippet(jsonObject.getAsJsonObject("snippet"))
                liveBroadcast.statistics =
                    parseLiveBroadcastStatistics(jsonObject.getAsJsonObject("statistics"))
                liveBroadcast.status =
                    parseLiveBroadcastStatus(jsonObject.getAsJsonObject("status"))
                liveBroadcast
            } else
                LiveBroadcast()
        }

        /**
         * Booleans default to false and strings to "" when absent, so callers cannot tell a
         * missing flag from an explicit false or an empty value.
         */
        fun parseContentDetails(jsonObject: JsonObject?): LiveBroadcastContentDetails {
            return if (jsonObject != null) {
                val contentDetails = LiveBroadcastContentDetails()
                contentDetails.boundStreamId = jsonObject.get("boundStreamId")?.asString ?: ""
                // Although the name ends in Ms, the model holds this field as a DateTime and it is
                // read like the other timestamps, so a missing value becomes the default instant.
                contentDetails.boundStreamLastUpdateTimeMs =
                    parseDateString(jsonObject, "boundStreamLastUpdateTimeMs")
                contentDetails.closedCaptionsType =
                    jsonObject.get("closedCaptionsType")?.asString ?: ""
                contentDetails.enableAutoStart =
                    jsonObject.get("enableAutoStart")?.asBoolean ?: false
                contentDetails.enableAutoStop = jsonObject.get("enableAutoStop")?.asBoolean ?: false
                contentDetails.enableClosedCaptions =
                    jsonObject.get("enableClosedCaptions")?.asBoolean ?: false
                contentDetails.enableContentEncryption =
                    jsonObject.get("enableContentEncryption")?.asBoolean ?: false
                contentDetails.enableDvr = jsonObject.get("enableDvr")?.asBoolean ?: false
                contentDetails.enableEmbed = jsonObject.get("enableEmbed")?.asBoolean ?: false
                contentDetails.enableLowLatency =
                    jsonObject.get("enableLowLatency")?.asBoolean ?: false
                contentDetails.latencyPreference =
                    jsonObject.get("latencyPreference")?.asString ?: ""
                contentDetails.mesh = jsonObject.get("mesh")?.asString ?: ""
                contentDetails.monitorStream =
                    parseMonitorStream(jsonObject.getAsJsonObject("monitorStream"))
                contentDetails.projection = jsonObject.get("projection")?.asString ?: ""
                contentDetails.recordFromStart =
                    jsonObject.get("recordFromStart")?.asBoolean ?: false
                contentDetails.startWithSlate =
                    jsonObject.get("startWithSlate")?.asBoolean ?: false
                contentDetails.stereoLayout = jsonObject.get("stereoLayout")?.asString ?: ""
                contentDetails
            } else
                LiveBroadcastContentDetails()
        }

        /**
         * -1 marks a missing broadcastStreamDelayMs and keeps it apart from a real delay of zero.
         */
        fun parseMonitorStream(jsonObject: JsonObject?): MonitorStreamInfo {
            return if (jsonObject != null) {
                val monitorStreamInfo = MonitorStreamInfo()
                monitorStreamInfo.broadcastStreamDelayMs =
                    jsonObject.get("broadcastStreamDelayMs")?.asLong ?: -1
                monitorStreamInfo.embedHtml = jsonObject.get("embedHtml")?.asString ?: ""
                monitorStreamInfo.enableMonitorStream =
                    jsonObject.get("enableMonitorStream")?.asBoolean ?: false
                monitorStreamInfo
            } else MonitorStreamInfo()
        }

        /**
         * Every snippet time goes through parseDateString, so none is ever null. A broadcast
         * without actualEndTime therefore carries the fixed default instant, not an absent end,
         * and code checking whether it ended must compare against that default.
         */
        fun parseLiveBroadcastSnippet(jsonObject: JsonObject?): LiveBroadcastSnippet {
            return if (jsonObject != null) {
                val snippet = LiveBroadcastSnippet()
                snippet.actualEndTime = parseDateString(jsonObject, "actualEndTime")
                snippet.actualStartTime = parseDateString(jsonObject, "actualStartTime")
                snippet.channelId = jsonObject.get("channelId")?.asString ?: ""
                snippet.description = jsonObject.get("description")?.asString ?: ""
                snippet.isDefaultBroadcast = jsonObject.get("isDefaultBroadcast")?.asBoolean ?: false
                snippet.liveChatId = jsonObject.get("liveChatId")?.asString ?: ""
                snippet.publishedAt = parseDateString(jsonObject, "publishedAt")
                snippet.scheduledEndTime = parseDateString(jsonObject, "scheduledEndTime")
                snippet.scheduledStartTime = parseDateString(jsonObject, "scheduledStartTime")
                snippet.thumbnails =
                    parseLiveBroadcastSnippetThumbnails(jsonObject.getAsJsonObject("thumbnails"))
                snippet.title = jsonObject.get("title")?.asString ?: ""
                snippet
            } else LiveBroadcastSnippet()
        }

        /**
         * Each of the five size slots is parsed on its own; an absent slot becomes an empty
         * Thumbnail rather than null, so callers still need to check its url for "".
         */
        fun parseLiveBroadcastSnippetThumbnails(jsonObject: JsonObject?): ThumbnailDetails {
            return if (jsonObject != null) {
                val thumbnailDetails = ThumbnailDetails()
                thumbnailDetails.default =
                    parseThumbnailDetail(jsonObject.getAsJsonObject("default"))
                thumbnailDetails.high =
                    parseThumbnailDetail(jsonObject.getAsJsonObject("high"))
                thumbnailDetails.maxres =
                    parseThumbnailDetail(jsonObject.getAsJsonObject("maxres"))
                thumbnailDetails.medium =
                    parseThumbnailDetail(jsonObject.getAsJsonObject("medium"))
                thumbnailDetails.standard =
                    parseThumbnailDetail(jsonObject.getAsJsonObject("standard"))
                thumbnailDetails
            } else
                ThumbnailDetails()
        }

        fun parseThumbnailDetail(jsonObject: JsonObject?): Thumbnail {
            return if (jsonObject != null) {
                val thumbnail = Thumbnail()
                // Long.MIN_VALUE flags a missing size, so testing for a positive height or width
                // separates real sizes from absent ones.
                thumbnail.height = jsonObject.get("height")?.asLong ?: Long.MIN_VALUE
                thumbnail.width = jsonObject.get("width")?.asLong ?: Long.MIN_VALUE
                thumbnail.url = jsonObject.get("url")?.asString ?: ""
                thumbnail
            } else Thumbnail()
        }

        fun parseLiveBroadcastStatistics(jsonObject: JsonObject?): LiveBroadcastStatistics {
            return if (jsonObject != null) {
                val liveBroadcastStatistics = LiveBroadcastStatistics()
                // Read as BigInteger, the type the API gives counts. The served model class no
                // longer declares totalChatCount, so it is kept as an extra key of the model. A
                // missing count becomes zero, indistinguishable from a real count of zero.
                liveBroadcastStatistics["totalChatCount"] =
                    jsonObject.get("totalChatCount")?.asBigInteger ?: BigInteger.ZERO
                liveBroadcastStatistics
            } else
                LiveBroadcastStatistics()
        }

        /**
         * Status strings such as lifeCycleStatus and privacyStatus are copied as given, with no
         * check against known values; absent ones become "" and absent flags false.
         */
        fun parseLiveBroadcastStatus(jsonObject: JsonObject?): LiveBroadcastStatus {
            return if (jsonObject != null) {
                val liveBroadcastStatus = LiveBroadcastStatus()
                liveBroadcastStatus.lifeCycleStatus =
                    jsonObject.get("lifeCycleStatus")?.asString ?: ""
                liveBroadcastStatus.liveBroadcastPriority =
                    jsonObject.get("liveBroadcastPriority")?.asString ?: ""
                liveBroadcastStatus.madeForKids =
                    jsonObject.get("madeForKids")?.asBoolean ?: false
                liveBroadcastStatus.privacyStatus =
                    jsonObject.get("privacyStatus")?.asString ?: ""
                liveBroadcastStatus.recordingStatus =
                    jsonObject.get("recordingStatus")?.asString ?: ""
                liveBroadcastStatus.selfDeclaredMadeForKids =
                    jsonObject.get("selfDeclaredMadeForKids")?.asBoolean ?: false
                liveBroadcastStatus
            } else LiveBroadcastStatus()
        }

        /**
         * Does for the ingest side what parseLiveBroadcast does for the broadcast: cdn,
         * contentDetails, snippet and status each go to their own parser and default to empty
         * models, while etag, id and kind default to "".
         */
        fun parseLiveStream(jsonObject: JsonObject?): LiveStream {
            return if (jsonObject != null) {
                val liveStream = LiveStream()
                liveStream.cdn = parseLiveStreamCdn(jsonObject.getAsJsonObject("cdn"))
                liveStream.contentDetails =
                    parseLiveStreamContentDetails(jsonObject.getAsJsonObject("contentDetails"))
                liveStream.etag = jsonObject.get("etag")?.asString ?: ""
                liveStream.id = jsonObject.get("id")?.asString ?: ""
                liveStream.kind = jsonObject.get("kind")?.asString ?: ""
                liveStream.snippet = parseLiveStreamSnippet(jsonObject.getAsJsonObject("snippet"))
                liveStream.status = parseLiveStreamStatus(jsonObject.getAsJsonObject("status"))
                liveStream
            } else LiveStream()
        }

        /**
         * format, frameRate, resolution and ingestionType stay plain strings; only ingestionInfo
         * is nested and parsed into its own model.
         */
        fun parseLiveStreamCdn(jsonObject: JsonObject?): CdnSettings {
            return if (jsonObject != null) {
                val cdnSettings = CdnSettings()
                cdnSettings.format = jsonObject.get("format")?.asString ?: ""
                cdnSettings.frameRate = jsonObject.get("frameRate")?.asString ?: ""
                cdnSettings.ingestionInfo =
                    parseIngestionInfo(jsonObject.getAsJsonObject("ingestionInfo"))
                cdnSettings.ingestionType = jsonObject.get("ingestionType")?.asString ?: ""
                cdnSettings.resolution = jsonObject.get("resolution")?.asString ?: ""
                cdnSettings
            } else CdnSettings()
        }

        /**
         * Addresses and streamName are copied verbatim, and a missing one is "" rather than null,
         * so code that builds an ingest target from them should check for the empty string.
         */
        fun parseIngestionInfo(jsonObject: JsonObject?): IngestionInfo {
            return if (jsonObject != null) {
                val ingestionInfo = IngestionInfo()
                ingestionInfo.backupIngestionAddress =
                    jsonObject.get("backupIngestionAddress")?.asString ?: ""
                ingestionInfo.ingestionAddress =
                    jsonObject.get("ingestionAddress")?.asString ?: ""
                ingestionInfo.rtmpsBackupIngestionAddress =
                    jsonObject.get("rtmpsBackupIngestionAddress")?.asString ?: ""
                ingestionInfo.rtmpsIngestionAddress =
                    jsonObject.get("rtmpsIngestionAddress")?.asString ?: ""
                ingestionInfo.streamName = jsonObject.get("streamName")?.asString ?: ""
                ingestionInfo
            } else IngestionInfo()
        }

        /**
         * A missing isReusable reads as false and a missing closedCaptionsIngestionUrl as "".
         */
        fun parseLiveStreamContentDetails(jsonObject: JsonObject?): LiveStreamContentDetails {
            return if (jsonObject != null) {
                val liveStreamContentDetails = LiveStreamContentDetails()
                liveStreamContentDetails.closedCaptionsIngestionUrl =
                    jsonObject.get("closedCaptionsIngestionUrl")?.asString ?: ""
                liveStreamContentDetails.isReusable = jsonObject.get("isReusable")?.asBoolean ?: false
                liveStreamContentDetails
            } else LiveStreamContentDetails()
        }

        /**
         * publishedAt uses the same date fallback as the broadcast snippet, so it is never null.
         */
        fun parseLiveStreamSnippet(jsonObject: JsonObject?): LiveStreamSnippet {
            return if (jsonObject != null) {
                val liveStreamSnippet = LiveStreamSnippet()
                liveStreamSnippet.channelId = jsonObject.get("channelId")?.asString ?: ""
                liveStreamSnippet.description = jsonObject.get("description")?.asString ?: ""
                liveStreamSnippet.isDefaultStream =
                    jsonObject.get("isDefaultStream")?.asBoolean ?: false
                liveStreamSnippet.publishedAt = parseDateString(jsonObject, "publishedAt")
                liveStreamSnippet.title = jsonObject.get("title")?.asString ?: ""
                liveStreamSnippet
            } else LiveStreamSnippet()
        }

        /**
         * healthStatus is always set, to an empty model when the key is absent, so
         * status.healthStatus can be read without a null check.
         */
        fun parseLiveStreamStatus(jsonObject: JsonObject?): LiveStreamStatus {
            return if (jsonObject != null) {
                val liveStreamStatus = LiveStreamStatus()
                liveStreamStatus.healthStatus =
                    parseLiveStreamHealthStatus(jsonObject.getAsJsonObject("healthStatus"))
                liveStreamStatus.streamStatus = jsonObject.get("streamStatus")?.asString ?: ""
                liveStreamStatus
            } else LiveStreamStatus()
        }

        fun parseLiveStreamHealthStatus(jsonObject: JsonObject?): LiveStreamHealthStatus {
            return if (jsonObject != null) {
                val liveStreamHealthStatus = LiveStreamHealthStatus()
                liveStreamHealthStatus.configurationIssues =
                    parseLiveStreamConfigurationIssuesArray(
                        jsonObject.getAsJsonArray("configurationIssues")
                    )
                // Read as BigInteger to match the model's type; an absent value becomes zero, the
                // same as a real zero.
                liveStreamHealthStatus.lastUpdateTimeSeconds =
                    jsonObject.get("lastUpdateTimeSeconds")?.asBigInteger ?: BigInteger.ZERO
                liveStreamHealthStatus.status = jsonObject.get("status")?.asString ?: ""
                liveStreamHealthStatus
            } else LiveStreamHealthStatus()
        }

        /**
         * Maps the elements in order to configuration issues. Each element must be a JSON object,
         * since asJsonObject throws on anything else. An absent array gives an empty list, so
         * configurationIssues is never null.
         */
        fun parseLiveStreamConfigurationIssuesArray(
            jsonArray: JsonArray?
        ): List<LiveStreamConfigurationIssue> {
            return if (jsonArray != null) {
                jsonArray.map {
                    parseLiveStreamConfigurationIssue(it.asJsonObject)
                }
            } else
                emptyList()
        }

        /**
         * Each of the four issue fields defaults to "" when absent.
         */
        fun parseLiveStreamConfigurationIssue(jsonObject: JsonObject?): LiveStreamConfigurationIssue {
            return if (jsonObject != null) {
                val liveStreamConfigurationIssue = LiveStreamConfigurationIssue()
                liveStreamConfigurationIssue.description =
                    jsonObject.get("description")?.asString ?: ""
                liveStreamConfigurationIssue.reason =
                    jsonObject.get("reason")?.asString ?: ""
                liveStreamConfigurationIssue.severity =
                    jsonObject.get("severity")?.asString ?: ""
                liveStreamConfigurationIssue.type =
                    jsonObject.get("type")?.asString ?: ""
                liveStreamConfigurationIssue
            } else LiveStreamConfigurationIssue()
        }

        /**
         * Tries RFC 3339 first. An absent key substitutes DEFAULT_TIME_RFC3339, which succeeds. If
         * the value fails that parse or is not a string primitive, it retries with
         * SimpleDateFormat, which takes seconds followed directly by a numeric offset such as
         * +0900. If that also throws, or jsonObject is null, the default instant is returned. So
         * the result is never null, and an unreadable value looks the same as the default.
         */
        fun parseDateString(jsonObject: JsonObject?, key: String): DateTime {
            try {
                if (jsonObject != null) {
                    return DateTime.parseRfc3339(
                        jsonObject.get(key)?.asString ?: DEFAULT_TIME_RFC3339
                    )
                }
            } catch (throwable: Throwable) {
                try {
                    // Locale.ROOT keeps the parse independent of the device locale. The formatter
                    // is created per call, so no SimpleDateFormat state is shared between threads.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.ROOT)
                    return DateTime(format.parse(jsonObject?.get(key)?.asString ?: ""));
                } catch (throwable: Throwable) {
                    // nothing : default below
                }
            }
            return DateTime.parseRfc3339(DEFAULT_TIME_RFC3339)
        }
    }

    constructor (
            gson: Gson = Altazo.getInstance().gson,
            jsonString: String,
            streamMetaData: StreamingMetaData? = try {
                // Gson returns null for an empty document; the ?: defaults below then supply every
                // field.
                gson.fromJson(
                    jsonString,
                    StreamingMetaData::class.java
                )
            } catch (ignore: Throwable) {
                // Any exception from fromJson, such as malformed JSON, gives an all-default
                // instance instead of escaping the constructor.
                StreamingMetaData()
            }
    ) : this(
            liveBroadcast = streamMetaData?.liveBroadcast ?: LiveBroadcast(),
            liveStream = streamMetaData?.liveStream ?: LiveStream(),
            streamer = streamMetaData?.streamer ?: Streamer(),
            boundAlbumIds = streamMetaData?.boundAlbumIds ?: "",
            liveStreamAccountId = streamMetaData?.liveStreamAccountId ?: -1L,
            streamMetaData?.timestamp ?: 0L,
            streamMetaData?.isChatEnabled ?: false,
            streamMetaData?.chatPlatform ?: "",
            orientation = streamMetaData?.orientation ?: ""
    )

    /**
     * Expects the metadata nested under a streaming key and hands it to parse. An absent key makes
     * getAsJsonObject return null, and a non-object value throws the cast, which is caught as
     * null. Either way parse yields all defaults. Exceptions raised inside parse for deeper
     * members are not caught by this try.
     */
    constructor(
        jsonObject: JsonObject,
        streamMetaData: StreamingMetaData? = parse(
            try {
                jsonObject.getAsJsonObject("streaming")
                // child object under the streaming key
            } catch (throwable: Throwable) {
                // nothing to do
                null
            }
        ),
    ) : this(
        liveBroadcast = streamMetaData?.liveBroadcast ?: LiveBroadcast(),
        liveStream = streamMetaData?.liveStream ?: LiveStream(),
        streamer = streamMetaData?.streamer ?: Streamer(),
        boundAlbumIds = streamMetaData?.boundAlbumIds ?: "",
        liveStreamAccountId = streamMetaData?.liveStreamAccountId ?: -1L,
        streamMetaData?.timestamp ?: 0L,
        streamMetaData?.isChatEnabled ?: false,
        streamMetaData?.chatPlatform ?: "",
        orientation = streamMetaData?.orientation ?: ""
    )

    /**
     * Only the scalar fields count; the nested broadcast, stream and streamer are ignored. Each is
     * compared with its constructor default, so an all-default instance, for example from a
     * missing streaming key, is invalid, while one whose only non-default field is orientation
     * "portrait" is valid.
     */
    fun isValid(): Boolean =
        chatPlatform != "" || orientation != "" || timestamp != 0L || liveStreamAccountId != -1L || boundAlbumIds != ""

    /**
     * Kotlin's lowercase() ignores the device locale, so the match does not depend on the case of
     * the input: "Landscape" gives LANDSCAPE, while "portrait", "" or any other text gives
     * PORTRAIT. Portrait is therefore the fallback orientation.
     */
    fun liveStreamOrientation(): LiveStreamOrientation {
        val ori = orientation.lowercase()
        return if (ori == "landscape") {
            LiveStreamOrientation.LANDSCAPE
        } else if (ori == "portrait") {
            LiveStreamOrientation.PORTRAIT
        } else {
            LiveStreamOrientation.PORTRAIT
        }
    }
}
