package cardlist

import api.model.CardListResponse
import api.model.McwCardListRequest
import app.api.CardsApi
import app.creditcard.MCWCreditCard
import app.extensions.asApiAsyncRequest
import app.extensions.doOnProgressChanged
import app.extensions.subscribeApiAsyncRequest
import app.extensions.toErrorStatus
import app.wallet.CreditCardItem
import app.wallet.toToastMessageString
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import timber.log.Timber
import wallet.PaymentInitializer

/**
 * The wallet's cards: one is selected (at first the last used one) and paid with.
 */
class CardListViewModel(
    private val paymentData: MCWPaymentData,
    private val cardListData: MCWCardListData,
    private val cardRepository: CardsApi,
    private val paymentManager: PaymentInitializer
) : PaymentViewModel() {

    private var cards: List<MCWCreditCard> = emptyList()
    private var cardListLoaded = false
    private var selectedCardId: Long? = null

    private val navigationRelay = PublishRelay.create<CardListNavigation>()
    val navigationObs: Observable<CardListNavigation> = navigationRelay.hide()

    /**
     * The toast names the step that led here.
     */
    val initialCardListToastMessageObs: Observable<Int> =
        Observable.just(cardListData.flowPreviousStep.toToastMessageString())

    private val cardListItemRelay = BehaviorRelay.create<List<CreditCardItem>>()
    val cardListItemObs: Observable<List<CreditCardItem>> = cardListItemRelay.hide()

    private val isPaymentButtonEnabledRelay = BehaviorRelay.createDefault(false)
    val isPaymentButtonEnabledObs: Observable<Boolean> = isPaymentButtonEnabledRelay.hide()

    fun isCardListLoaded() = cardListLoaded

    fun loadCardList() {
        if (!isStarted) startFlow()
        cardRepository.listCards(McwCardListRequest(sessionPrefs.merchantId))
            .asApiAsyncRequest()
            .subscribeApiAsyncRequest(
                onSuccess = ::showCards,
                onError = ::handleError,
                onProgressChanged = ::showLoading
            )
            .addTo(disposables)
    }

    private fun showCards(response: List<CardListResponse>) {
        cardListLoaded = true
        cards = response.map(MCWCreditCard::fromResponse)
        // The stored last used card (also a card just added) wins over the reply's own flag.
        selectedCardId = (cards.firstOrNull { it.id == sessionPrefs.lastUsedCardId }
            ?: cards.firstOrNull { it.isLastUsed })?.id
        publishCards()
    }

    private fun publishCards() {
        cardListItemRelay.accept(cards.map {
            CreditCardItem(it.id, it.cardNumber, it.description, it.isDefault, it.type, it.id == selectedCardId)
        })
        isPaymentButtonEnabledRelay.accept(selectedCardId != null)
    }

    private fun handleError(error: Throwable) {
        Timber.e(error)
        val errorStatus = error.toErrorStatus()
        if (errorStatus == MCWErrorStatus.UNEXPECTED) {
            sessionPrefs.clearSession()
            navigationRelay.accept(CardListNavigation.PhoneNumber)
        } else if (errorStatus != MCWErrorStatus.CANCELED_REQUEST) {
            showError(errorStatus)
        }
    }

    /**
     * Tapping the card that is already selected changes nothing.
     */
    fun selectCard(cardId: Long, isLastUsed: Boolean) {
        if (isLastUsed) return
        selectedCardId = cardId
        publishCards()
    }

    fun onPaymentButtonClicked() {
        val card = cards.firstOrNull { it.id == selectedCardId } ?: return
        sessionPrefs.lastUsedCardId = card.id
        paymentManager.initPayment(card.id, card.strongVerification, paymentData)
            .doOnProgressChanged { showLoading(it) }
            .subscribeBy(onError = ::handleError, onSuccess = ::finishPayment)
            .addTo(disposables)
    }

    fun onAddCardClicked() {
        navigationRelay.accept(
            CardListNavigation.AddCard(MCWAddCardData(MCWFlowPreviousStep.ADD_CARD, paymentData))
        )
    }

    fun onAddCardResult() = loadCardList()

    fun handleBackPressed() = backButtonClicked.accept(Unit)
}
