/*
 * Exposes nullable rowName and viewType strings; implementers may return null for either.
 */
package com.altazo.common.compose.paging

interface IKeyable {
    val rowName: String?
    val viewType: String?
}
