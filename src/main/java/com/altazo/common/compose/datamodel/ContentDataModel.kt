/*
 * Describes one content item and can build itself from a JSON string with Gson. A failed parse
 * never throws and falls back to defaults. The helper methods sort the item by type and
 * completion.
 */
package com.altazo.common.compose.datamodel

import com.google.gson.Gson

data class ContentDataModel(

    val isPublished: Boolean = false,

    val file_path: String = "",

    val file_name: String = "",

    var summary: String = "",

    var text: String = "",

    val like_count: Long = 0,

    val liked: Boolean = false,

    val active: Boolean = false,

    var percent_complete: Int = 0,

    val visibility_show: Boolean = false,

    val order: Int = Int.MAX_VALUE,

    val content_type_id: ContentType = ContentType.UNDEFINED,

    val linkto: CTAModel = CTAModel()
) {

    /**
     * Gson can leave non-null Kotlin fields null when the JSON holds explicit nulls, and it
     * returns null for empty input. Each field therefore falls back to its default through the
     * elvis operator.
     */
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: ContentDataModel? = try {
            // Parsing into a temporary instance lets the primary constructor reapply safe values
            // afterwards.
            gson.fromJson(jsonString, ContentDataModel::class.java)
        } catch (e: Throwable) {
            // Any Throwable, including malformed JSON, yields an all-default instance instead of
            // an exception.
            ContentDataModel()
        },
    ): this(
        isPublished = parsed?.isPublished ?: false,
        file_path = parsed?.file_path ?: "",
        file_name = parsed?.file_name ?: "",
        summary = parsed?.summary ?: "",
        text = parsed?.text ?: "",
        like_count = parsed?.like_count ?: 0,
        liked = parsed?.liked ?: false,
        active = parsed?.active ?: false,
        percent_complete = parsed?.percent_complete ?: 0,
        visibility_show = parsed?.visibility_show ?: false,
        order = parsed?.order ?: Int.MAX_VALUE,
        content_type_id = parsed?.content_type_id ?: ContentType.UNDEFINED,
        linkto = parsed?.linkto ?: CTAModel(),
    )

    /**
     * Reaching 100 or more counts as complete: 100 gives true, 99 gives false.
     */
    val isCompleted get() = percent_complete >= 100

    fun isImageContentType(): Boolean { return ContentType.IMAGE.equals(content_type_id) }
    /**
     * Three separate types are grouped as video: VIDEO, VIMEO and S3VIDEO.
     */
    fun isVideoContentType(): Boolean { return (ContentType.VIDEO.equals(content_type_id) || ContentType.VIMEO.equals(content_type_id) || ContentType.S3VIDEO.equals(content_type_id)) }
    fun isQuizContentType(): Boolean { return (ContentType.QUIZ.equals(content_type_id)) }
    fun isAudioContentType(): Boolean { return (ContentType.MP3.equals(content_type_id)) }
    fun isUndefinedContentType(): Boolean { return (ContentType.UNDEFINED.equals(content_type_id)) }

    /**
     * Covers the audio, video and quiz types, but leaves out IMAGE and UNDEFINED.
     */
    fun isInteractiveContentType(): Boolean { return (ContentType.MP3.equals(content_type_id) || ContentType.VIDEO.equals(content_type_id) || ContentType.VIMEO.equals(content_type_id) || ContentType.S3VIDEO.equals(content_type_id) || ContentType.QUIZ.equals(content_type_id) ) }

}
