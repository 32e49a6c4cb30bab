/*
 * Wraps ordered provider entries behind one active flag, inactive by default.
 */
package com.altazo.app_common.datamodel.appconfig

data class MultiverseProvidersResponse(
    override val active: Boolean = false,
    val items: List<MultiverseProviderOrderedResponse> = emptyList()
) : HardcodedActiveItem
