/*
 * Holds the string keys for mention audiences, list content types and list header titles, plus a
 * few layout sizes and ids. Most are instance properties of an open class, so callers need an
 * instance or a subclass to read them. Only the companion's values are reachable through the class
 * name.
 */
package com.altazo.common.compose.datamodel

import androidx.compose.ui.unit.dp

open class SharedConstants {

  val AUDIENCE_TYPE_USER_MENTION = "USER_MENTION"
  val AUDIENCE_TYPE_GROUP_MENTION = "GROUP_MENTION"
  val AUDIENCE_TYPE_PAGE_MENTION = "PAGE_MENTION"
  val AUDIENCE_TYPE_HASHTAG = "HASHTAG"

  val LIST_CONTENT_TYPE_HOME = "home"
  val LIST_CONTENT_TYPE_FEATURED = "featured"
  val LIST_CONTENT_TYPE_SERIES = "series"
  val LIST_CONTENT_TYPE_SEASONS = "seasons"
  val LIST_CONTENT_TYPE_EPISODES = "episodes"
  val LIST_CONTENT_TYPE_STARS = "star"
  val LIST_CONTENT_TYPE_BRANDS = "brand"
  val LIST_CONTENT_TYPE_CHARITIES = "charities"
  val LIST_CONTENT_TYPE_PRODUCERS = "producers"
  val LIST_CONTENT_TYPE_PERSON = "people"
  val LIST_CONTENT_TYPE_CATEGORY = "category"
  val LIST_CONTENT_TYPE_FEED = "feed"
  val LIST_CONTENT_TYPE_GROUPS = "group"
  val LIST_CONTENT_TYPE_POST = "textpost"
  val LIST_CONTENT_TYPE_NEWS = "news"
  val LIST_CONTENT_TYPE_QUIZ = "quiz"
  val LIST_CONTENT_TYPE_QUESTION = "question"
  val LIST_CONTENT_TYPE_TOPIC_CATEGORY = "topic_category"
  val LIST_CONTENT_TYPE_TOPIC = "topic"
  val LIST_CONTENT_TYPE_TOPIC_POST = "topic_post"
  /**
   * Header titles equal their types for series, seasons, episodes, charities, producers and
   * people, but are plural where the type is singular, e.g. "star" against "stars" and "category"
   * against "categories".
   */
  val LIST_CONTENT_HEADER_TITLE_SERIES = "series"
  val LIST_CONTENT_HEADER_TITLE_SEASONS = "seasons"
  val LIST_CONTENT_HEADER_TITLE_EPISODES = "episodes"
  val LIST_CONTENT_HEADER_TITLE_STARS = "stars"
  val LIST_CONTENT_HEADER_TITLE_BRANDS = "brands"
  val LIST_CONTENT_HEADER_TITLE_CHARITIES = "charities"
  val LIST_CONTENT_HEADER_TITLE_PRODUCERS = "producers"
  val LIST_CONTENT_HEADER_TITLE_PERSON = "people"
  val LIST_CONTENT_HEADER_TITLE_CATEGORIES = "categories"
  val LIST_CONTENT_HEADER_TITLE_GROUPS = "groups"
  val LIST_CONTENT_TYPE_CUSTOM_LIST = "customlist"
  val LIST_CONTENT_TYPE_LIVE_STREAM = "livestream"
  val LIST_CONTENT_TYPE_ACTIVITY = "activity"
  /**
   * Two types joined by a comma in one value.
   */
  val LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST = "activity,textpost"
  val LIST_CONTENT_TYPE_ACTIVITY_WILDCARD = "activity*"
  val LIST_CONTENT_TYPE_TEXTPOST_WILDCARD = "textpost*"
  /**
   * Builds "activity,textpost*", which differs from the plain joined value above only by the
   * asterisk on textpost.
   */
  val LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST_WILDCARD = StringBuilder().append("activity")
    .append(",").append("textpost*").toString()
  /**
   * Builds "activity*,textpost*", with the asterisk on both parts.
   */
  val LIST_CONTENT_TYPE_ACTIVITY_WILDCARD_TEXTPOST_WILDCARD = StringBuilder().append("activity*")
    .append(",").append("textpost*").toString()
  val LIST_CONTENT_TYPE_BROWSE = "browse"

  val LIST_CONTENT_TYPE_BADGE = "badges"
  /**
   * Upper-case singular and lower-case plural forms are kept as separate values, so a comparison
   * must use the form with the matching case.
   */
  val LIST_CONTENT_TYPE_EVENT = "EVENT"
  val LIST_CONTENT_TYPE_EVENTS = "events"

  val LIST_CONTENT_TYPE_PRODUCT = "PRODUCT"
  val LIST_CONTENT_TYPE_PRODUCTS = "products"

  val LIST_CONTENT_TYPE_MEDIA = "MEDIA"
  val LIST_CONTENT_TYPE_MEDIAS = "media"

  val LIST_CONTENT_TYPE_RETAILER = "RETAILER"
  val LIST_CONTENT_TYPE_RETAILER_LOCATION = "RETAILER_LOCATION"

  val LIST_CONTENT_TYPE_INSTRUCTOR = "instructor"
  val LIST_CONTENT_TYPE_INSTRUCTORS = "instructors"

  val LIST_CONTENT_TYPE_INFLUENCER = "influencer"
  val LIST_CONTENT_TYPE_INFLUENCERS = "influencers"

  val LIST_CONTENT_TYPE_TEAM = "team"
  val LIST_CONTENT_TYPE_TEAMS = "teams"

  val LIST_CONTENT_TYPE_CHAT_SINGLE = "chat_single"
  val LIST_CONTENT_TYPE_CHAT_GROUP = "chat_group"

  val LIST_CONTENT_TYPE_PROFILE = "profile"


  /**
   * Values here are shared by every instance and read as, for example,
   * SharedConstants.CARD_ROUNDED_CORNER.
   */
  companion object {

    val CARD_ROUNDED_CORNER = 10.dp
    val VIDEO_DETAIL_PORTRAIT_HEIGHT = 225.dp
    val VIMEO_DETAIL_PORTRAIT_HEIGHT = 250.dp
    val detailHeaderImageHeight = 200.dp
    val TAG = "tag"
  }

  /**
   * A Long value, unlike the string keys around it.
   */
  val DEFAULT_PROFILE_AVATAR_ID = 24003920L

  val LIVE_STREAM_TYPE_APPLICATION = "application"

}
