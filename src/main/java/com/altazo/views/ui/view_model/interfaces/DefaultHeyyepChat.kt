package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult

/**
 * Takes the heyyep domain and token from the app's strings and asks the chat backend for a chat
 * link with them.
 */
class DefaultHeyyepChat(
    stringResourceProvider: IStringResourceProvider,
    private val chatRepository: ChatRepository
) : IHeyyepChat {

    override val heyyep_domain_url: String =
        stringResourceProvider.getString(R.string.heyyep_domain_url)
    override val heyyep_authorization_token: String =
        stringResourceProvider.getString(R.string.heyyep_authorization_token)

    override suspend fun createHeyyepLink(): HeyyepResult =
        chatRepository.generateHeyyepChatLink(
            heyyep_domain_url = heyyep_domain_url,
            heyyep_authorization_token = heyyep_authorization_token
        )
}
