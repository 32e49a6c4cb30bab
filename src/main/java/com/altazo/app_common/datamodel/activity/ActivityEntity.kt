package com.altazo.app_common.datamodel.activity

/**
 * Room row for an activity, keyed by the activity id alone.
 */
data class ActivityEntity(
    val id: Long
)
