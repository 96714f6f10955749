/*
 * Defines the service layer over the recommendation session endpoints. It offers the same three
 * operations as RecommendationSessionApi, but each returns a ResponseResult instead of a
 * NetworkResponse, so ErrorResponse does not appear in these signatures.
 */
package pl.velvirix.lib_virtual_assistant_service

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionRequest
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionResponse
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionDto
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionRequest
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionResponse

interface RecommendationSessionApiService {
    suspend fun startSession(request: StartRecommendationSessionRequest): ResponseResult<StartRecommendationSessionResponse>
    suspend fun getSession(id: String): ResponseResult<RecommendationSessionDto>
    suspend fun answerQuestion(request: AnswerRecommendationQuestionRequest): ResponseResult<AnswerRecommendationQuestionResponse>
}
