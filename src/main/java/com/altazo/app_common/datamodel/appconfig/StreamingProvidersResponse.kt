/*
 * Groups ordered streaming provider entries under one active flag; items default to empty.
 */
package com.altazo.app_common.datamodel.appconfig

data class StreamingProvidersResponse(
    override val active: Boolean = false,
    val items: List<StreamingProviderOrderedResponse> = listOf()
) : HardcodedActiveItem
