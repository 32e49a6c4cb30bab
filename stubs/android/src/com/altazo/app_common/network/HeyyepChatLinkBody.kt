/*
 * Stand-in for the Heyyep video chat link service (an outside host named by heyyep_domain_url):
 * it is not reached from here, so every request for a chat link answers that the service is not
 * available, and the chat sends no link.
 */
package com.altazo.app_common.network

import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient

/**
 * Asks the Heyyep service at heyyep_domain_url for a new chat link (see the note at the top of
 * this file): the answer is always a failed [HeyyepResult].
 */
internal fun generateHeyyepChatLinkBody(
    heyyep_domain_url: String,
    heyyep_authorization_token: String,
    iAltazoClient: IAltazoClient
): HeyyepResult {
    return HeyyepResult(
        success = false,
        errorMessage = "The Heyyep chat service at $heyyep_domain_url is not available"
    )
}
