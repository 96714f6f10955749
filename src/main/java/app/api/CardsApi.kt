/*
 * Delegates card adding and card listing to the injected CardsService, and each method returns the
 * service's result as is.
 */
package app.api

import api.model.McwAddCardRequest
import api.model.McwCardListRequest
import api.service.CardsService

class CardsApi(
    private val cardsService: CardsService,
) {

    fun addCard(
        addCardRequest: McwAddCardRequest
    ) = cardsService.addCard(addCardRequest)

    fun listCards(
        cardListRequest: McwCardListRequest
    ) = cardsService.listCards(cardListRequest)
}
