package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToConversation
import com.altazo.views.utility.navigation.INavigateToConversationParameters

class DefaultNavigateToConversation(
    val navController: NavController
) : INavigateToConversation {
    /**
     * userIds are turned into JSON with the Gson from Altazo.getInstance(), so the list travels as
     * one route argument.
     */
    override val toConversation: ((parameters: INavigateToConversationParameters) -> Unit)
        = { parameters ->
            navController.navigate(Screen.Conversation.createRoute(parameters.chatId, parameters.contentId, Altazo.getInstance().gson.toJson(parameters.userIds), parameters.placeholderTitle, parameters.placeholderImageUrl, parameters.sendHeyyepLinkAtStartup))
        }
}
