/*
 * Declares whether results are ordered in descending direction.
 */
package com.altazo.common.compose.paging

interface IOrderableDirection {
    val descending: Boolean
}
