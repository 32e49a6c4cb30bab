/*
 * Builds a display name for profile screens by filling a localized format string with the first
 * and last names.
 */
package com.altazo.views.ui.profile.utility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo

/**
 * Must run in composition to read the string resource; trim drops whitespace left at either end,
 * such as by an empty name.
 */
@Composable
fun getFullDisplayName(profileInfo: IProfileUserBasicInfo) = (String.format(
    stringResource(id = R.string.format_profile_name),
    profileInfo.userFirstName, // Insert first name
    profileInfo.userLastName // insert last name
).trim())
