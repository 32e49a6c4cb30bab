/*
 * Maps each content kind to a string code; Gson reads and writes the tagged kinds as that code,
 * and toString returns it.
 */
package com.altazo.common.compose.datamodel

import com.google.gson.annotations.SerializedName

enum class ContentType(internal val value: String) {

  /**
   * Without a SerializedName tag, Gson writes this kind by its constant name, not "-1".
   */
  UNDEFINED("-1"),

  @SerializedName(value = "0")
  TEXT("0"),

  @SerializedName(value = "1")
  IMAGE("1"),

  @SerializedName(value = "2")
  MP3("2"),

  @SerializedName(value = "3")
  VIDEO("3"),

  @SerializedName(value = "4")
  ACTION("4"),

  @SerializedName(value = "5")
  TITLE("5"),

  @SerializedName(value = "6")
  PROGRESS_TRACKER("6"),

  @SerializedName(value = "7")
  NOOTROPIC("7"),

  @SerializedName(value = "8")
  COMMENTS("8"),

  @SerializedName(value = "9")
  PDF("9"),

  @SerializedName(value = "10")
  HTML_TEXT("10"),

  @SerializedName(value = "11")
  CTA("11"),

  @SerializedName(value = "12")
  QUIZ("12"),

  @SerializedName(value = "13")
  MISSION("13"),

  @SerializedName(value = "31")
  VIMEO("31"),

  @SerializedName(value = "32")
  S3VIDEO("32");


  /**
   * String templates print the code, so "$VIDEO" gives "3", not "VIDEO".
   */
  override fun toString(): String {
    return value
  }

}
