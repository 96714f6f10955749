package api.service

import api.model.AddCardResponse
import api.model.CardListResponse
import api.model.McwAddCardRequest
import api.model.McwCardListRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface CardsService {

    @POST("cards/add")
    fun addCard(@Body addCardRequest: McwAddCardRequest): Single<AddCardResponse>

    @POST("cards")
    fun listCards(@Body cardListRequest: McwCardListRequest): Single<List<CardListResponse>>
}
