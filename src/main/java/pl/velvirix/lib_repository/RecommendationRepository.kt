/*
 * Gives one access point for a product-recommendation flow. Session start, answers and session
 * reads go to RecommendationSessionApiService, while recommendation emails and product lookups go
 * to EvdaLiaApiService. The current session id, category id and question id live in a
 * SessionStore, so the flow's position outlasts this object. Callers must store a session id with
 * setSessionId before calling getRecommendationSession.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.preferences.SessionStore
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ProductWithRelatedConfigurator
import pl.velvirix.lib_service.model.SendEmailRecommendationRequest
import pl.velvirix.lib_service.service.virtual_assistant.EvdaLiaApiService
import pl.velvirix.lib_virtual_assistant_service.RecommendationSessionApiService
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionRequest
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionResponse
import pl.velvirix.lib_virtual_assistant_service.model.LanguageCode
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionDto
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionRequest
import pl.velvirix.lib_virtual_assistant_service.model.StartRecommendationSessionResponse

class RecommendationRepository(
    private val recommendationSessionApiService: RecommendationSessionApiService,
    private val evdaLiaApiService: EvdaLiaApiService,
    private val evdaLiaPreferencesDataStore: SessionStore
) {

    /**
     * The session always starts in Polish.
     */
    suspend fun startRecommendationSession(categoryId: String): ResponseResult<StartRecommendationSessionResponse> {
        // Nothing from the response is saved here. Callers persist the session id themselves
        // through setSessionId.
        return recommendationSessionApiService.startSession(
            StartRecommendationSessionRequest(
                productCategoryExternalId = categoryId,
                languageCode = LanguageCode.Pl
            )
        )
    }

    suspend fun answerRecommendationQuestion(request: AnswerRecommendationQuestionRequest): ResponseResult<AnswerRecommendationQuestionResponse> {
        return recommendationSessionApiService.answerQuestion(request)
    }

    suspend fun getRecommendationSession(): ResponseResult<RecommendationSessionDto> {
        val sessionId = getSessionId()
        // The id is read from the store on each call. If it is null, for example before any
        // session was stored, the !! throws NullPointerException instead of returning a result.
        return recommendationSessionApiService.getSession(sessionId!!)
    }

    suspend fun sendRecommendationEmail(request: SendEmailRecommendationRequest): ResponseResult<Unit> {
        return evdaLiaApiService.sendEmailRecommendation(request)
    }

    suspend fun fetchRelatedProducts(productIds: List<String>): ResponseResult<List<ProductWithRelatedConfigurator>> {
        return evdaLiaApiService.getProducts(productIds)
    }

    /**
     * These accessors pass straight through to the store with no caching, and passing null clears
     * the stored value.
     */
    fun getSessionId(): String? = evdaLiaPreferencesDataStore.sessionId

    fun setSessionId(value: String?) {
        evdaLiaPreferencesDataStore.sessionId = value
    }

    /**
     * This keeps the category of the running session so a caller can start it again or show it.
     */
    fun getCategoryId(): String? = evdaLiaPreferencesDataStore.sessionCategoryId

    fun setCategoryId(value: String?) {
        evdaLiaPreferencesDataStore.sessionCategoryId = value
    }

    /**
     * This tracks which question is being answered, for building the next
     * AnswerRecommendationQuestionRequest.
     */
    fun getCurrentQuestionId(): String? = evdaLiaPreferencesDataStore.currentQuestionId

    fun setCurrentQuestionId(value: String?) {
        evdaLiaPreferencesDataStore.currentQuestionId = value
    }
}
