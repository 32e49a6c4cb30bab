package com.altazo.common.compose.datamodel.interfaces

/**
 * This interface is used to link a particular object to a chat room.
 *
 */
interface ILinkToChat {}
