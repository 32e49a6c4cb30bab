/*
 * Heyyep chat domain and token, plus a suspending call that creates a link result.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.common.compose.datamodel.interfaces.HeyyepResult

interface IHeyyepChat {

    val heyyep_domain_url: String
    val heyyep_authorization_token: String

    suspend fun createHeyyepLink(): HeyyepResult
}
