/*
 * Runs one quiz level for a Compose screen. The init block loads the app config and the cover
 * image list, then calls loadLevel. That method fills content and quiz from stored or fetched
 * data. startQuiz then serves questions in rotation until every one is answered correctly. Each
 * correct answer is scored from the config rules and sent to the game repository, and the ticket
 * count is refreshed. Hint use spends tickets. A Timer updates the elapsed-time text.
 * navigationSettings must be assigned before the final navigation in toGameComplete runs.
 */
package com.altazo.views.ui.quiz

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnUser
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.game.GameRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.compose.datamodel.quiz.AnswerItem
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.datamodel.quiz.QuizWrapper
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Scoring, hints and ticket refreshes dereference gameRepository with !!. Fetching content does
 * the same with contentRepository. Those two must therefore be supplied whenever those paths run.
 */
@HiltViewModel
class QuizQuestionViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val userRepository: UserRepository? = null,
    val contentRepository: ContentRepository? = null,
    val activityRepository: ActivityRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    val gameRepository: GameRepository? = null,
    application: Application? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(), IViewModelScope {
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Read only in toGameComplete. Using it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationSettings: MasterNavigationSettings

    /**
     * When the navigation argument is absent, -1L is used for the ids. An empty storage key makes
     * loadLevel fetch instead of reading stored content.
     */
    val packId: Long = savedStateHandle["PACK_ID"] ?: -1L
    val levelId: Long = savedStateHandle["LEVEL_ID"] ?: -1L
    val quizStorageKey: String = savedStateHandle["CONTENT"] ?: ""

    /**
     * This class only ever sets these two flags to true, once per answer.
     */
    var playWrongAnswerAudio by mutableStateOf(false)
    var playCorrectAnswerAudio by mutableStateOf(false)
    var showLoading by mutableStateOf(false)
    var showDoesntHaveEnoughDialog by mutableStateOf(false)
    var showUseHintDialog by mutableStateOf(false)

    /**
     * Becomes Playing only when startQuiz finds at least one question.
     */
    var state: QuizQuestionViewModel.State by mutableStateOf(QuizQuestionViewModel.State.NotStarted)
    var content: Content by mutableStateOf(Content())
    /**
     * Plain field, not Compose state. loadLevel replaces it only when the content carries a
     * levelResponse.
     */
    var quiz: QuizWrapper = QuizWrapper(GameLevelResponse())
    var currentQuestion by mutableStateOf(QuizQuestionWrapper())
    /**
     * Stays -1 until the first question starts. getNextQuestion rotates by this value.
     */
    var questionIndex by mutableStateOf(-1)
    var quizTimeTaken by mutableStateOf("00:00")
    var pointsEarned = 0

    enum class State {
        NotStarted, Playing, Finished
    }

    //    🕹️ Timer 🕹️
    val quizTimer: Timer = Timer()
    /**
     * Epoch milliseconds recorded when the quiz starts, used by calculateElapsedTime.
     */
    var startTime: Long = 0

    //    🖼️🎲🎯 Images 🖼️🎲🎯
    var optionalCoverImages = emptyList<String>()
    /**
     * Remembers the last random pick so the next pick can exclude it.
     */
    var lastRandomCoverImage = ""

    //  🌐  AppConfig 🌐
    var appConfig: AppConfig = AppConfig()

    //   🎟️ Tickets 🎟️
    var currentTicketCount by mutableStateOf(0L)

    /**
     * The config is awaited first because loadLevel and scoring read appConfig.
     */
    init {
        scope.launch {
            appConfig = applicationRepository?.getAppConfigResponse() ?: AppConfig()
            optionalCoverImages = Utility.getSettingsDataStore(Altazo.getInstance().appContext)
                .data.first().quizLevelAssetsList
            // loadLevel() is called here so that we can be sure the appConfig object is initialized before loading in any data
            loadLevel(quizStorageKey, packId, levelId)
        }
    }

    private suspend fun getQuiz(accountId: Long, packId: Long, levelId: Long): Content {
        return contentRepository!!.fetchQuizById(accountId, packId, levelId, true)
    }

    /**
     * A blank key always fetches. Otherwise the stored content is used, with a fetch as fallback
     * when the repository returns null. Without an application repository the executive id falls
     * back to -1.
     */
    fun loadLevel(storageKey: String, pack: Long, level: Long) {
        scope.launch {
            showLoading = true
            val executiveId = applicationRepository?.getExecutiveId() ?: -1L
            content = if(storageKey.isBlank()) {
                getQuiz(executiveId, pack, level)
            } else {
                contentRepository?.getStoredContent(quizStorageKey) ?: getQuiz(executiveId, pack, level)
            }
            // With no levelResponse, quiz keeps its previous value. Initially that value has no
            // questions, so startQuiz will not start.
            content.levelResponse?.let { quiz = QuizWrapper(it) }
            // Gives the level a random fallback image when it has no cover of its own.
            if(content.coverImage.isNullOrBlank())  content.defaultCoverImage = getRandomOptionalImage(lastRandomCoverImage)
            updateCurrentTicketCount()

            showLoading = false
        }
    }

    /**
     * Excludes the previous pick before choosing. For example, with [a, b] and last a, the result
     * is b. The result is "" when the list is empty or holds only the last image, and the pick is
     * stored either way.
     */
    private fun getRandomOptionalImage(lastCoverImage: String?): String {
        return (optionalCoverImages
            .filter { it != lastCoverImage }
            .randomOrNull()
            ?: "")
            .also {
                lastRandomCoverImage = it
            }
    }

    /**
     * Resets the quiz and the points before starting. The Timer task first runs after 100 ms, then
     * every 200 ms, and writes quizTimeTaken from the Timer's thread.
     */
    fun startQuiz(startQuestionNumber: Int = 0) {
        quiz.reset()
        pointsEarned = 0

        if (startQuestion(startQuestionNumber)) {
            state = QuizQuestionViewModel.State.Playing
            scope.launch {
                startTime = System.currentTimeMillis()
                quizTimer.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        quizTimeTaken = calculateElapsedTime(quizTimer)
                    }
                }, 100, 200)
            }
        }
    }

    /**
     * An index at or beyond the size wraps to 0. For example, size 3 with index 5 starts question
     * 0. The question gets a random cover if it has none. Returns false for an empty quiz.
     */
    private fun startQuestion(questionNumberIndex: Int): Boolean {
        val size = quiz.questions.size
        if (size > 0) {
            questionIndex = if (questionNumberIndex < size) questionNumberIndex else 0
            currentQuestion = quiz.questions[questionIndex]
            if(currentQuestion.defaultCoverImage.isNullOrBlank()) {
                currentQuestion.defaultCoverImage = getRandomOptionalImage(lastRandomCoverImage)
            }
            currentQuestion.start()
            return true
        }
        return false
    }

    /**
     * Increments questionIndex itself and wraps. For example, size 3 at index 2 becomes 3, which
     * is stored and then 0 is returned. Returns -1 for an empty quiz.
     */
    private fun getNextQuestionIndex(oldIndex: Int): Int {
        val size = quiz.questions.size
        return if (size > 0) {
            questionIndex++
            if (questionIndex >= size) {
                questionIndex % size
            } else {
                questionIndex
            }
        } else {
            -1
        }
    }

    /**
     * Rotates a copy left so the current question comes first. For example, with 4 questions at
     * index 2 the order is [2, 3, 0, 1], and dropping the head leaves [3, 0, 1]. Returns the first
     * of those not yet answered correctly, or null.
     */
    private fun getNextQuestion(): QuizQuestionWrapper? {
        return quiz.questions.toMutableList().apply {
            Collections.rotate(this, -questionIndex)
        }.drop(1).firstOrNull { it.answeredCorrectly.not() }  // Skip the current question in rotation
    }

    /**
     * The next question is chosen before scoring starts, and it starts at once while scoring is
     * still in flight. When the answer is correct and nothing remains, no question starts and the
     * scoring callback completes the game. When the answer is wrong and nothing else remains, the
     * current question repeats.
     */
    fun selectAnswer(answer: AnswerItem) {
        val answerSuccest = currentQuestion.selectedAnswer(answer)

        var nextQuestion = getNextQuestion()

        if(answerSuccest) {
            playCorrectAudio()
            scoreQuestion(currentQuestion) {
                pointsEarned = quiz.questions.sumOf { it.score }
                if(nextQuestion == null) {
                    toGameComplete()
                }
            }
        } else {
            playWrongAudio()
            nextQuestion = nextQuestion ?: currentQuestion
        }

        nextQuestion?.let { startQuestion(quiz.questions.indexOf(it)) }
    }

    private fun playCorrectAudio() {
        playCorrectAnswerAudio = true
    }

    /**
     * Scores asynchronously and invokes callback after the server reply or after a skipped send.
     * The score is baseScore × attempts multiplier × time multiplier × hint factor, truncated
     * toInt. For example, 100 × 2 × 3 × 0.5 gives 300.
     */
    private fun scoreQuestion(
        questionWrapper: QuizQuestionWrapper,
        callback: () -> Unit = {}
    ) {
        scope.launch {
            val rules = appConfig.quizScoreRules.let {
                // With invalid rules, nothing is sent. The tickets still refresh and callback
                // still runs, so the game can still complete.
                if(it.isValid().not()) { updateCurrentTicketCount(); callback(); return@launch }
                it
            }

            // The multiplier comes from the attempts count, defaulting to 1 when that count has no
            // entry.
            val ticketsFromAttempts = rules.attempts[questionWrapper.attempts] ?: 1

            val timeBased = when {
                // Takes the value of the smallest key above timeTaken. For example, with {10:3,
                // 30:2} and maxTime 30, 5 gives 3, 12 gives 2, and 40 gives 1.
                questionWrapper.timeTaken <= rules.maxTime -> rules.time.toSortedMap().filter { it.key > questionWrapper.timeTaken }.values.firstOrNull() ?: 1
                else -> 1
            }

            // A zero penalty means no penalty. Otherwise the factor is hintPenalty raised to
            // hintsUsed, so 0.5 with two hints gives 0.25.
            val hintPen = when (rules.hintPenalty == 0F) {
                true -> 1F
                else -> rules.hintPenalty.pow(questionWrapper.hintsUsed)
            }

            val score = (rules.baseScore * ticketsFromAttempts * timeBased * hintPen).toInt()

            val result = gameRepository!!.sendScoreForQuestion(
                loggedInUserProvider.loggedInUser.id,
                packId,
                questionWrapper.quizId,
                questionWrapper.questionId,
                score,
                questionWrapper.timeTaken
            )
            // Server points and tickets replace the question's values only on a valid reply.
            // Otherwise score keeps its earlier value.
            if(result.isValid() && result.item != null) {
                questionWrapper.score = result.item!!.points
                questionWrapper.ticketsEarned = result.item!!.ticketsEarned?.toInt() ?: 0
            }

            updateCurrentTicketCount()

            callback()
        }
    }

    private fun playWrongAudio() {
        playWrongAnswerAudio = true
    }

     /**
      * Compares the locally cached ticket count, not a fresh server value, with the hint cost,
      * then opens one of the two dialogs.
      */
     fun onClickedHintButton() {
        scope.launch {
            when (userHasEnoughTickets(appConfig.quizScoreRules.hintTicketCost)) {
                true -> showUseHintDialog = true
                else -> showDoesntHaveEnoughDialog = true
            }
        }


    }

    /**
     * A null result hides loading and leaves the question unchanged. Otherwise the user is
     * reloaded and the hint is recorded. The ticket count then takes the returned value.
     */
    fun useHint() {
        scope.launch {
            showLoading = true
            val uid = loggedInUserProvider.loggedInUser.id
            val questionId = currentQuestion.questionId
            gameRepository!!.useHintForQuestion(uid, questionId)
                ?.also { newTicketCount -> (userRepository as IWorksOnUser?)?.getUser(uid, true); currentQuestion.hintUsed(); currentTicketCount = newTicketCount }
                ?: run { showLoading = false; return@launch }

            showLoading = false
        }
    }

    private fun userHasEnoughTickets(hintTicketCost: Int): Boolean {
        return currentTicketCount >= hintTicketCost
    }

    /**
     * Priority order: question image, level image, content cover, then the question's random
     * fallback. The first non-blank wins; if none, "" is returned.
     */
    fun getQuestionCoverImageSafe(): String {
        return listOf(
            currentQuestion.quizQuestion.image?.fullURL,
            content.levelResponse?.image?.fullURL,
            content.coverImage,
            currentQuestion.defaultCoverImage
        ).filterNot { it.isNullOrBlank() }.firstOrNull() ?: ""
    }

    /**
     * The launch returns at once, so the count arrives later and callers do not wait for it.
     */
    private fun updateCurrentTicketCount() {
        scope.launch {
            currentTicketCount = gameRepository!!.getCurrentTicketCount(loggedInUserProvider.loggedInUser.id)
        }
    }

    /**
     * Shows loading for 500 ms before navigating. The stars are the value of the highest threshold
     * at or below pointsEarned. For example, {100:1, 200:2} with 250 points gives 2, and 50 points
     * gives 0.
     */
    fun toGameComplete() {
        scope.launch {
            showLoading = true
            delay(500)
            navigationSettings.toGameComplete(
                GameResults(
                    true,
                    packId = packId,
                    levelId = levelId,
                    pointsEarned = pointsEarned.toLong(),
                    quizzesCorrectAnswered = quiz.questions.sumOf { it.ticketsEarned }.toLong(),
                    gamePackId = packId,
                    nextLevelId = quiz.quiz.nextLevelId,
                    stars = appConfig.quizScoreRules.stars.toSortedMap().filter { it.key <= pointsEarned }.values.lastOrNull() ?: 0)
            )
            showLoading = false
        }
    }

    /**
     * Converts milliseconds to whole seconds, so 125000 ms becomes "02:05". Beyond 99 minutes the
     * minutes field grows to three digits.
     */
    fun calculateElapsedTime(timer: Timer): String {
        val elapsed = (System.currentTimeMillis() - startTime) / 1000
        val minutes = DecimalFormat("00").format(elapsed / 60)
        val seconds = DecimalFormat("00").format(elapsed % 60)
        return "$minutes:$seconds"
    }

    /**
     * Cancelling stops the repeating task from running after the ViewModel is gone.
     */
    override fun onCleared() {
        quizTimer.cancel()
        super.onCleared()
    }
}
