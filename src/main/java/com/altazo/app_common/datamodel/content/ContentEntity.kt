/*
 * Holds only a numeric id; equality and hashing come from that one value.
 */
package com.altazo.app_common.datamodel.content

data class ContentEntity(
    val id: Long
)
