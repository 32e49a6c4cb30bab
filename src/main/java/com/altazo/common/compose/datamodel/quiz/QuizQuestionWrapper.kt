/*
 * Turns a game object into a playable quiz question. Its named items are parsed with Gson into a
 * QuestionResponse holding the text, image asset, video URL and answers, and the answers are then
 * mapped to AnswerItem values. Derived getters return each media field with an empty-string
 * fallback, plus flags for which media are present. Per-attempt counters are plain fields, while
 * answeredCorrectly and defaultCoverImage sit in Compose state so UI reading them recomposes. Call
 * start() before selectedAnswer() so timeTaken is measured from the start.
 */
package com.altazo.common.compose.datamodel.quiz

import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.QuestionResponse

data class QuizQuestionWrapper (val quizId: Long,
                                val quizQuestion: GameObjectResponse,
                                val gson: Gson) {

    /**
     * The no-argument form uses quiz id -1 and an empty GameObjectResponse, and builds a fresh
     * Gson when the SDK instance has none.
     */
    constructor(): this(-1, GameObjectResponse(), Altazo.getInstance().gson?: Gson().newBuilder().create())

    var attempts = 0
    var timeStarted = 0L
    var timeTaken = 0
    var hintsUsed = 0
    var score = 0
    var ticketsEarned = 0
    private val answeredCorrectlyState = mutableStateOf(false)
    private val defaultCoverImageState = mutableStateOf("")
    val questionId: Long
        get() = quizQuestion.gameObjectId
    val question = QuestionResponse()
    val answers: List<AnswerItem>

    companion object {
        const val QUESTION_TEXT = "question"
        const val QUESTION_IMAGE = "image"
        const val QUESTION_VIDEO = "video_url"
        const val QUESTION_ANSWERS = "answers"
    }

    init {
        // Items are matched by name, and a null name becomes "", so it matches no branch and is
        // skipped; if a name repeats, the later item overwrites the earlier value.
        quizQuestion.items?.forEach {
            when(it.name ?: "") {
                QUESTION_TEXT -> question.question = try {
                    gson.fromJson(it.valueString, ValueStringResponse::class.java).valueString
                } catch (ex: Throwable) {
                    ""
                }
                // The image item wraps the asset JSON inside its value string.
                QUESTION_IMAGE -> question.image = try {
                    // Two-stage parse: the inner step unwraps the value string, the outer step
                    // reads it as an AssetResponse; a throw in the outer step leaves the image
                    // null.
                    gson.fromJson(
                        try {
                            gson.fromJson(it.valueString, ValueStringResponse::class.java).valueString
                        } catch (ex: Throwable) {
                            ""
                        },
                        AssetResponse::class.java)
                } catch (ex: Throwable) {
                    null
                }
                QUESTION_VIDEO -> question.videoURL = try {
                    gson.fromJson(it.valueString, ValueStringResponse::class.java).valueString
                } catch (ex: Throwable) {
                    ""
                }
                QUESTION_ANSWERS -> {
                    val answersJson = it.valueString
                    val answerList = try {
                        // Answers are read straight from the item's value string, with no
                        // ValueStringResponse unwrap; a null result or a parse error gives an
                        // empty AnswerListResponse.
                        gson.fromJson(answersJson, AnswerListResponse::class.java) ?: AnswerListResponse()
                    } catch (ex: Throwable) {
                        AnswerListResponse()
                    }
                    question.answers = answerList.items
                }
            }
        }
        // Missing answer fields get defaults: id -1, empty text, not correct, empty video; no
        // answers at all gives an empty list.
        answers = question.answers?.map { answerResponse ->
            AnswerItem(answerResponse.answerId?: -1, answerResponse.answer?: "", answerResponse.isCorrect?: false, answerResponse.videoURL?: "")
        }?.toList() ?: emptyList()
    }

    val questionText: String
        get() = question.question ?: ""

    val questionImageUrl: String
        get() = question.image?.fullURL ?: ""

    val questionVideoUrl: String
        get() = question.videoURL ?: ""

    val hasQuestionText: Boolean
        get() = questionText.isNotBlank()

    val hasQuestionImage: Boolean
        get() = questionImageUrl.isNotBlank()

    val hasQuestionVideo: Boolean
        get() = questionVideoUrl.isNotBlank()

    /**
     * True only when exactly that one medium is present; with both text and an image, all three
     * "only" flags are false.
     */
    val hasOnlyQuestionText: Boolean
        get() = hasQuestionText && !hasQuestionImage && !hasQuestionVideo

    val hasOnlyQuestionImage: Boolean
        get() = !hasQuestionText && hasQuestionImage && !hasQuestionVideo

    val hasOnlyQuestionVideo: Boolean
        get() = !hasQuestionText && !hasQuestionImage && hasQuestionVideo

    var answeredCorrectly: Boolean
        get() = answeredCorrectlyState.value
        set(value) {
            answeredCorrectlyState.value = value
        }

    var defaultCoverImage: String
        get() = defaultCoverImageState.value
        set(value) {
            defaultCoverImageState.value = value
        }

    fun start() {
        timeStarted = System.currentTimeMillis()
        attempts++
    }

    fun selectedAnswer(answer: AnswerItem): Boolean {
        // Elapsed time is truncated to whole seconds, so 2500 ms gives 2.
        timeTaken = ((System.currentTimeMillis() - timeStarted) / 1000).toInt()
        answeredCorrectly = answer.correct
        return answeredCorrectly
    }

    /**
     * Each call marks one random wrong answer that is not yet hinted; once every wrong answer is
     * hinted, only the counter grows.
     */
    fun hintUsed() {
        hintsUsed++
        answers
            .filter { !it.correct && !it.hintProvided }
            .randomOrNull()
            ?.hintProvided = true
    }

    /**
     * Hint flags on answers and defaultCoverImage are left unchanged here.
     */
    fun reset() {
        attempts = 0
        timeStarted = 0
        timeTaken = 0
        hintsUsed = 0
        score = 0
        ticketsEarned = 0
        answeredCorrectly = false
    }
}
