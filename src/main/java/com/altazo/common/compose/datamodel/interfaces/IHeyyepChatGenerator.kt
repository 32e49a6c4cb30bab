/*
 * A suspending source of a chat link, given a domain URL and an authorization token.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IHeyyepChatGenerator {
    suspend fun generateHeyyepChatLink(heyyep_domain_url: String, heyyep_authorization_token: String): HeyyepResult
}
