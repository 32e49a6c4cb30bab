package com.altazo.app_common.network

import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IScoreClient
import com.altazo.common.api.ITicketClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.TicketActionType
import com.altazo.sdk.enums.TicketObjectType
import com.altazo.sdk.responses.WrappedScoreResponse
import javax.inject.Inject

/**
 * Network Client for the game play of quizzes: scores and tickets.
 */
class GameClient @Inject constructor(override val altazo: Altazo) :
    IAltazoClient, IScoreClient, ITicketClient, IAccountClient {

    /**
     * The tickets the account has, as its profile tells; null when the profile cannot be read.
     */
    suspend fun fetchTicketsAvailable(accountId: Long): Long? {
        val profile = getProfile(accountId = accountId)
        return if (profile.isValid) profile.appInfo?.ticketsAvailable else null
    }

    /**
     * Scores one answered question of a quiz: the question is the game object, the quiz the game
     * level, in the pack. Only the best score of a question counts.
     */
    suspend fun sendScore(
        accountId: Long,
        packId: Long,
        gameLevelId: Long,
        gameObjectId: Long,
        points: Int,
        timeTaken: Int
    ): WrappedScoreResponse {
        return createScore(
            accountId = accountId,
            packId = packId,
            gameLevelId = gameLevelId,
            gameObjectId = gameObjectId,
            points = points,
            timeTaken = timeTaken,
            highest = true
        )
    }

    /**
     * Spends count tickets on the game object (a question's hint).
     * @return the tickets left, or null when the tickets could not be spent
     */
    suspend fun spendTickets(accountId: Long, gameObjectId: Long, count: Long? = null): Long? {
        val profile = updateTicketProfileResponse(
            accountId = accountId,
            actionType = TicketActionType.SPEND,
            ticketObjectType = TicketObjectType.GAME_OBJECT,
            objectId = gameObjectId,
            count = count,
            returnProfileResponse = true
        )
        return if (profile.isValid) profile.appInfo?.ticketsAvailable else null
    }
}
