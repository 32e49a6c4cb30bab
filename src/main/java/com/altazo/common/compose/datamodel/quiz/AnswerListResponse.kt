package com.altazo.common.compose.datamodel.quiz

import com.altazo.sdk.responses.AnswerResponse

/**
 * Shape of the "answers" item's value string: the answers of a question under "items".
 */
class AnswerListResponse(val items: List<AnswerResponse> = emptyList())
