/*
 * Wraps one location id as a Parcelable, with @Parcelize generating the parcel code.
 */
package com.altazo.app_common.datamodel.location

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppLocationEntity(val id: Long) : Parcelable
