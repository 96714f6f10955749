/*
 * Implements the session service by passing each call to RecommendationSessionApi and turning the
 * NetworkResponse it returns into a ResponseResult. Each method first switches to the injected
 * dispatcher, then awaits the Retrofit call, then maps the outcome through one shared extension.
 * That extension always uses the same error mapper, so an error body, HTTP code and URL become a
 * RecommendationSessionApiException in the same way for all three operations.
 */
package pl.velvirix.lib_virtual_assistant_service

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service_common.NetworkResponse
import pl.velvirix.lib_service_common.util.toResponseResult
import pl.velvirix.lib_virtual_assistant_service.error.RecommendationSessionApiException
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionRequest
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionResponse
import pl.velvirix.lib_virtual_assistant_service.model.ErrorResponse
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionDto
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionRequest
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionResponse

/**
 * The dispatcher defaults to IO. Passing a different one changes where all three calls run.
 */
class RecommendationSessionApiServiceImpl(
    private val recommendationSessionApi: RecommendationSessionApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RecommendationSessionApiService {
    /**
     * The mapper receives its arguments as body, code, url, but the exception constructor takes
     * code, url, body. Keep this reordering if either signature changes.
     */
    private val errorMapper: (ErrorResponse, Int, String) -> RecommendationSessionApiException = { body, code, url ->
        RecommendationSessionApiException(code, url, body)
    }

    /**
     * The receiver is fixed to ErrorResponse so that the one mapper fits every endpoint. T : Any
     * rules out nullable success types.
     */
    private fun <T : Any> NetworkResponse<T, ErrorResponse>.toResult(): ResponseResult<T> {
        return toResponseResult(errorMapper)
    }

    /**
     * withContext returns the lambda's ResponseResult, so the request and the conversion run on
     * the dispatcher, and only the finished result comes back to the caller.
     */
    override suspend fun startSession(request: StartRecommendationSessionRequest): ResponseResult<StartRecommendationSessionResponse> =
        withContext(coroutineDispatcher) {
            recommendationSessionApi.startSession(request).toResult()
        }

    override suspend fun getSession(id: String): ResponseResult<RecommendationSessionDto> =
        withContext(coroutineDispatcher) {
            recommendationSessionApi.getSession(id).toResult()
        }

    override suspend fun answerQuestion(request: AnswerRecommendationQuestionRequest): ResponseResult<AnswerRecommendationQuestionResponse> =
        withContext(coroutineDispatcher) {
            recommendationSessionApi.answerQuestion(request).toResult()
        }
}
