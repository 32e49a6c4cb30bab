package com.altazo.app_common.repository.game

import com.altazo.app_common.network.GameClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.responses.WrappedScoreResponse
import javax.inject.Inject

/**
 * Repository for quiz game play: the account's tickets, question scores and hints.
 */
class GameRepository @Inject constructor(private val gameClient: GameClient) : IRepository {

    /**
     * The tickets the account has; 0 when they cannot be read.
     */
    suspend fun getCurrentTicketCount(accountId: Long): Long {
        return gameClient.fetchTicketsAvailable(accountId) ?: 0L
    }

    /**
     * Sends the score of an answered question; the response's item holds the points the server
     * counted and the tickets earned.
     */
    suspend fun sendScoreForQuestion(
        accountId: Long,
        packId: Long,
        quizId: Long,
        questionId: Long,
        score: Int,
        timeTaken: Int
    ): WrappedScoreResponse {
        return gameClient.sendScore(
            accountId = accountId,
            packId = packId,
            gameLevelId = quizId,
            gameObjectId = questionId,
            points = score,
            timeTaken = timeTaken
        )
    }

    /**
     * Pays for a hint on the question with the account's tickets.
     * @return the tickets left, or null when the hint could not be paid for
     */
    suspend fun useHintForQuestion(accountId: Long, questionId: Long, ticketCost: Long? = null): Long? {
        return gameClient.spendTickets(accountId, questionId, ticketCost)
    }
}
