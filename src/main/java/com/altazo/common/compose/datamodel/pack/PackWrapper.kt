package com.altazo.common.compose.datamodel.pack

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.responses.PackResponse

/**
 * A quiz pack as content: the pack's response, identified by its pack id.
 */
class PackWrapper(val packResponse: PackResponse = PackResponse()) : ISourceableContent {
    /**
     * The pack id, or -1 when the response has none (as an empty wrapper does).
     */
    override val id: Long
        get() = packResponse.packId ?: -1L
}
