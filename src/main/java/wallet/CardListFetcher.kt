/*
 * Fetches the merchant's card list from CardsApi, maps it with CardListMapper and reports success
 * or failure to a callback.
 */
package wallet

import android.content.Context
import api.model.McwCardListRequest
import app.api.CardsApi
import app.extensions.asApiAsyncRequest
import app.extensions.subscribeApiAsyncRequest
import app.extensions.toErrorStatus
import app.session.SessionPrefs
import callbacks.CardListCallback
import mapper.CardListMapper
import pl.weldarex.masterpass.error.MCWErrorStatus

class CardListFetcher(
    private val context: Context,
    private val configuration: SessionPrefs,
    private val cardsRepository: CardsApi
) {

    /**
     * An error whose status is UNEXPECTED clears the session before onCardListFetchedFailure is
     * called. Any other error only reports the failure.
     */
    fun fetchCardList(cardListCallback: CardListCallback) {
        // Read before the request starts, so the mapper uses the last-used card id from call time
        // even if the stored value changes meanwhile.
        val lastUsedCardId = configuration.lastUsedCardId
        cardsRepository.listCards(McwCardListRequest(configuration.merchantId))
            .asApiAsyncRequest()
            .subscribeApiAsyncRequest(
                onSuccess = {
                    cardListCallback.onCardListFetchedSuccess(
                        CardListMapper.map(it, context, lastUsedCardId)
                    )
                },
                onError = {
                    if (it.toErrorStatus() == MCWErrorStatus.UNEXPECTED) configuration.clearSession()
                    cardListCallback.onCardListFetchedFailure()
                }
            )
    }
}
