package com.altazo.app_common.datamodel.content

/*
 * The JSON parts of a content object ([ContentObject]) and of its metadata
 * ([Content.ContentMetaData]). Only the members that the app reads are declared.
 */

class Genre

class Stars

class Video(val zype_video_url: String = "")

class VideoSource

class ProfileBasic

class ContentProduct

class AnalyticsAggregate

/**
 * Keys of the values that a content object's metadata provides.
 */
enum class Options { ASSET_ID, CATEGORY_ID, AUDIENCE_ID, COMPLETED_CONTENT }

/**
 * The media kind of a content object.
 */
enum class EntityType { VideoEntity, AudioEntity }
