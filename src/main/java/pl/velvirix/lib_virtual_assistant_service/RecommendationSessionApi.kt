/*
 * Declares the Retrofit endpoints for recommendation sessions: starting a session, fetching one by
 * id, and posting an answer to a question. Each call suspends and returns a NetworkResponse typed
 * with its own success body and a shared ErrorResponse error body.
 * RecommendationSessionApiServiceImpl calls these endpoints and converts each response for the
 * service layer.
 */
package pl.velvirix.lib_virtual_assistant_service

import pl.velvirix.lib_service_common.NetworkResponse
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionRequest
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionResponse
import pl.velvirix.lib_virtual_assistant_service.model.ErrorResponse
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionDto
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionRequest
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RecommendationSessionApi {
    @POST("recommendation-session/start")
    suspend fun startSession(
        @Body request: StartRecommendationSessionRequest,
    ): NetworkResponse<StartRecommendationSessionResponse, ErrorResponse>

    /**
     * The id fills the {recommendationSessionId} segment, and Retrofit URL-encodes it by default.
     */
    @GET("recommendation-session/{recommendationSessionId}")
    suspend fun getSession(
        @Path("recommendationSessionId") id: String,
    ): NetworkResponse<RecommendationSessionDto, ErrorResponse>

    @POST("recommendation-session/answer-question")
    suspend fun answerQuestion(
        @Body request: AnswerRecommendationQuestionRequest,
    ): NetworkResponse<AnswerRecommendationQuestionResponse, ErrorResponse>
}
