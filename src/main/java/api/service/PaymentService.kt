package api.service

import api.model.McwInitPaymentRequest
import api.model.McwInitPaymentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentService {

    /**
     * Pays with the wallet card [orderId].
     */
    @POST("cards/{cardId}/payment")
    fun initPayment(
        @Path("cardId") orderId: Long,
        @Body initPaymentRequest: McwInitPaymentRequest
    ): Single<McwInitPaymentResponse>
}
