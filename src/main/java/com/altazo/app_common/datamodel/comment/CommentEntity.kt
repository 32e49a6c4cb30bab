/*
 * Parcelable holder for a comment id alone; @Parcelize generates its Parcel code.
 */
package com.altazo.app_common.datamodel.comment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentEntity(val id: Long): Parcelable
