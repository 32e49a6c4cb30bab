/*
 * Drawable resource IDs for the default images and the search view icons, plus a function form of
 * the profile image ID.
 */
package com.altazo.common.compose.ui.theme

import androidx.annotation.DrawableRes

import com.altazo.common.compose.R

/**
 * The get: target puts DrawableRes on each property getter, so every read carries the drawable ID
 * annotation.
 */
@get:DrawableRes
val defaultProfileImage =  R.drawable.img_default_avatar

@get:DrawableRes
val defaultEditImage =  R.drawable.icn_edit_profile

@get:DrawableRes
val defaultHeyYepImage =  R.drawable.icn_hey_yep

@get:DrawableRes
val defaultSearchListIcon = R.drawable.icn_list_view
@get:DrawableRes
val defaultSearchMapIcon = R.drawable.icn_map_view

/**
 * Function form of defaultProfileImage.
 */
@DrawableRes
@JvmName("defaultProfileImageId")
fun getDefaultProfileImage(): Int = defaultProfileImage
