package com.altazo.common.compose.datamodel.network.interfaces

import com.altazo.common.api.IClient

/**
 * The name the compose clients use for [IClient]: it adds nothing, so a client may implement it
 * together with any I*Client interface.
 */
interface IAltazoClient : IClient
