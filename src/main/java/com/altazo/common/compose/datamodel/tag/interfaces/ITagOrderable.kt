/*
 * Exposes a tag's order as a non-null integer.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagOrderable {
    val order: Int
}
