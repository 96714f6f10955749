/*
 * Keeps one in-memory copy of the shopping basket and exposes it, its server messages and the ids
 * of dismissed messages as StateFlows. Nearly every operation starts with fetchBasket, which
 * returns the cached basket or loads one by the token stored in checkoutRepository.checkoutId,
 * creating a basket when that token is empty. Most operations then rebuild a complete update
 * (items, options or services) from the current basket, send it, and either publish the response
 * or force a reload. publishBasket is the only place that stores a loaded basket, and
 * clearBasketToken is the only place that resets the three flows. Failures that point at an
 * unusable token drop both the token and the state, so the next fetch starts a new basket.
 */
package pl.velvirix.lib_manager

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.BasketRepository
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.SalesMaster2Repository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItemUpdate
import pl.velvirix.lib_service.model.BasketItemValidationType
import pl.velvirix.lib_service.model.BasketMessage
import pl.velvirix.lib_service.model.BasketOptionRequest
import pl.velvirix.lib_service.model.BasketUpdate
import pl.velvirix.lib_service.model.CalculateOffersResponseV2DTO
import pl.velvirix.lib_service.model.ChildBasketItem
import pl.velvirix.lib_service.model.ChildBasketItemUpdate
import pl.velvirix.lib_service.model.PromotionCode
import pl.velvirix.lib_service.model.SalesMaster2UpdateBasket
import pl.velvirix.lib_ui_common.BasketAdder
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.default_data.DefaultDataHandler
import pl.velvirix.lib_ui_common.error.toUIError
import pl.velvirix.lib_ui_common.extensions.toAnalyticsAdditionalService
import pl.velvirix.lib_ui_common.extensions.toAnalyticsBasketItem
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.extensions.toPurchaseItem
import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData

/**
 * The basket is cached here, but its token lives in checkoutRepository.checkoutId and survives
 * clearing of the flows; basketMessagesDataUUIDProvider supplies a fresh identity string for each
 * published message list and defaults to a random UUID.
 */
class BasketManager(
    private val analytics: AnalyticsEvents,
    private val basketRepository: BasketRepository,
    private val checkoutRepository: CheckoutRepository,
    private val productsRepository: ProductsRepository,
    private val globalMessageDispatcher: UiEventBus,
    private val accountRepository: AccountRepository,
    private val defaultDataCompletenessVerifier: DefaultDataHandler,
    private val errorReporter: ErrorHandler,
    private val salesMaster2Repository: SalesMaster2Repository,
    private val basketMessagesDataUUIDProvider: () -> String = { UUID.randomUUID().toString() }
) : BasketAdder {

    // Private for storing state internally
    private val _basketState = MutableStateFlow<Optional<Basket>>(None)

    // Public for exposing read-only flow
    override val stateFlow: StateFlow<Optional<Basket>> = _basketState

    // Set on every publish from basket.messages; it is null when the basket has no messages or
    // after clearBasketToken.
    private val _basketMessagesState = MutableStateFlow<BasketMessagesData?>(null)

    val basketMessagesFlow: StateFlow<BasketMessagesData?> = _basketMessagesState

    // Ids passed to dismissMessages accumulate here across publishes and are reset only by
    // clearBasketToken.
    private val _dismissedMessageIdsState = MutableStateFlow<List<String>>(emptyList())

    val dismissedMessageIdsFlow: StateFlow<List<String>> = _dismissedMessageIdsState

    // Sends a partial update against the current token and publishes the returned basket, so
    // callers that use this need no extra reload to refresh the state.
    private suspend fun updateBasket(
        basketUpdate: BasketUpdate
    ): ResponseResult<Basket> {
        // ResponseResult.map here takes a lambda that returns another ResponseResult, so each step
        // chains the next network call and a failure skips the remaining steps.
        return fetchBasket()
            .mapCatching { it.basketToken }
            .map { currentBasketToken -> basketRepository.updateBasket(currentBasketToken, basketUpdate) }
            .map {
                publishBasket(it)
                ResponseResult.Success(it)
            }.onFailure {
                clearBasketOnNotRecoverableError(it)
            }
    }

    // Without forceReload this makes a network call only when nothing is cached, so operations
    // that call it first usually cost no extra request; the write operations pass true afterwards
    // to pick up server-side changes.
    suspend fun fetchBasket(
        forceReload: Boolean = false
    ): ResponseResult<Basket> {
        val currentState = _basketState.value
        // Reuse the already loaded basket unless a reload is forced
        if (currentState is Some && !forceReload) {
            return ResponseResult.Success(currentState.value)
        }

        val basketToken = checkoutRepository.checkoutId
        // An empty token means no basket exists yet: one is created from an empty BasketUpdate and
        // its token is stored before publishing, so later calls reuse it.
        if (basketToken.isEmpty()) {
            return basketRepository.createBasket(BasketUpdate())
                .onSuccess {
                    // The new token has to be saved here; otherwise every later fetch with an
                    // empty cache would create yet another basket.
                    checkoutRepository.checkoutId = it.basketToken
                }.map {
                    publishBasket(it)
                    ResponseResult.Success(it)
                }.onFailure {
                    clearBasketOnNotRecoverableError(it)
                }
        }

        return basketRepository.getBasket(basketToken)
            .map {
                publishBasket(it)
                ResponseResult.Success(it)
            }.onFailure {
                clearBasketOnNotRecoverableError(it)
            }
    }

    // With the default argument the stored token becomes empty, so the next fetchBasket creates a
    // new basket; with a token argument, that basket is loaded by the next fetch instead.
    fun clearBasketToken(basketToken: String = "") {
        checkoutRepository.checkoutId = basketToken

        // Only gift cards tied to the token being set are kept. For example, switching to token T
        // keeps the cards whose basketToken is T and drops the rest.
        val giftCards = checkoutRepository.giftCards.filter {
            it.basketToken == basketToken
        }
        checkoutRepository.giftCards = giftCards

        // The cached basket is dropped as well, so the next fetchBasket cannot return a basket
        // that belongs to the old token.
        _basketState.value = None
        _basketMessagesState.value = null
        _dismissedMessageIdsState.value = emptyList()
    }

    // Makes the given token the active one. When another basket is already loaded, the sales
    // service is first told to move from the given token to the current one; the given token is
    // adopted whether or not that call succeeds.
    private suspend fun ensureBasketTokenUsed(token: String) {
        val basket = _basketState.value.toNullable()
        val currentBasketToken = basket?.basketToken
        if (token == currentBasketToken) {
            return
        }

        // Nothing loaded means there is nothing to hand over, so the token is just stored and the
        // state reset.
        if (currentBasketToken == null) {
            // No basket loaded -> just take over the given token.
            clearBasketToken(token)
            return
        }

        // set basket from SM to api
        salesMaster2Repository.updateBasket(
            SalesMaster2UpdateBasket(
                oldBasketToken = token,
                newBasketToken = currentBasketToken
            )
        ).onSuccess {
            // Adopting the token also clears the cached basket, so the next fetchBasket loads the
            // basket behind this token.
            clearBasketToken(token)
        }.onFailure {
            errorReporter.handleError(it)
            clearBasketToken(token)
        }
    }

    // Lets an external token replace the basket only when no basket is cached or the cached one
    // reports zero products, so a basket holding products is never switched here.
    suspend fun ensureBasketTokenIfEmpty(token: String) {
        val basket = _basketState.value.toNullable()
        if (basket == null || basket.productsCount == 0) {
            ensureBasketTokenUsed(token)
        }
    }

    // Sets absolute counts, not deltas, for products already in the basket; a count of zero or
    // below removes that item.
    suspend fun setProductsCounts(
        productsCounts: Map<String, Int>,
        skipValidations: List<BasketItemValidationType>? = null
    ): ResponseResult<Unit> {
        return updateProductsCounts(productsCounts, skipValidations)
    }

    private suspend fun updateProductsCounts(
        productsCounts: Map<String, Int>,
        skipValidations: List<BasketItemValidationType>? = null
    ): ResponseResult<Unit> {
        // The whole item list is rebuilt from the current basket, because the update sends every
        // item and any item left out of the list would be lost.
        return fetchBasket()
            .mapCatching { basket ->
                val basketItemsUpToDate =
                    basket.items.orEmpty().map { basketItem ->
                        BasketItemUpdate(
                            productId = basketItem.productId,
                            count = basketItem.count,
                            childItems = basketItem.childItems?.map {
                                it.toChildBasketItemUpdate()
                            },
                            skipValidations = skipValidations,
                        )
                    }.toMutableList()

                // Only the first item with a matching productId is changed. An id that is not in
                // the basket throws, which aborts the chain before any update is sent.
                productsCounts.forEach { (productId, count) ->
                    val basketItemToUpdateIdx =
                        basketItemsUpToDate.indexOfFirst { it.productId == productId }
                    if (basketItemToUpdateIdx == -1) {
                        throw UnsupportedOperationException("No product with id $productId in basket")
                    }

                    // Example: basket A:2, B:1 with counts {B: 0} gives A:2, B:0; B is then logged
                    // as removed and the update sends only A:2.
                    basketItemsUpToDate[basketItemToUpdateIdx] =
                        basketItemsUpToDate[basketItemToUpdateIdx].copy(count = count)
                }

                // Removals are logged to analytics before the request is sent, so they are
                // recorded even if the update fails.
                val itemsRemovedFromBasket = basketItemsUpToDate.filter { it.count <= 0 }

                if (itemsRemovedFromBasket.isNotEmpty()) {
                    // The !! cannot fail here, because every entry of basketItemsUpToDate was
                    // built from basket.items.
                    val deletedItems = itemsRemovedFromBasket.map { deletedBasketItem ->
                        basket.items!!.first { it.productId == deletedBasketItem.productId }
                            .toAnalyticsBasketItem(EventLocation.Basket)
                    }

                    analytics.logBasketContents(deletedItems)
                }

                basketItemsUpToDate.filter { it.count > 0 }
            }.map {
                // When no item has a positive count, the basket is cleared through clearBasket
                // rather than sent as an empty item update, which also empties the promotion
                // codes.
                if (it.isEmpty()) {
                    clearBasket()
                } else {
                    val basketUpdate = BasketUpdate(
                        items = Some(it)
                    )

                    updateBasket(basketUpdate).toUnit()
                }
            }
    }

    // Removes one insurance code from one basket item and then forces a reload, because the
    // removal call does not publish a basket.
    suspend fun removeInsurance(basketItemId: String, insuranceCode: String): ResponseResult<Unit> {
        return fetchBasket()
            .map { basket ->
                basketRepository.removeInsurance(
                    basket.basketToken,
                    basketItemId,
                    insuranceCode
                )
            }
            .map { fetchBasket(true) }.toUnit()
    }

    // Map keys are product ids as strings and are parsed with toInt, so a key that is not numeric
    // throws inside mapCatching and nothing is sent.
    suspend fun updateBasketOptions(productsWithOptions: Map<String, List<BasketProductOption>>): ResponseResult<Unit> {
        return fetchBasket()
            .mapCatching { basket ->
                val basketOptionsUpToDate =
                    basket.selectedOptions.orEmpty().toMutableList()
                productsWithOptions.forEach { (productId, options) ->
                    syncOptionRequests(
                        requests = basketOptionsUpToDate,
                        productId = productId.toInt(),
                        options = options
                    )
                }
                // Option requests whose product list has become empty are dropped, while requests
                // with a null list are passed through unchanged.
                basket.basketToken to basketOptionsUpToDate.filter {
                    it.assignedProductIds == null || it.assignedProductIds!!.isNotEmpty()
                }
            }.map { (basketToken, updatedOptions) ->
                basketRepository.updateOptions(basketToken = basketToken, options = updatedOptions)
            }.map { fetchBasket(true) }.toUnit()
    }

    // Rewrites the product-id lists of the option requests so that productId appears exactly
    // option.count times in each requested option and in no other. Requests with a null product
    // list are skipped entirely.
    private fun syncOptionRequests(
        requests: MutableList<BasketOptionRequest>,
        productId: Int,
        options: List<BasketProductOption>
    ) {
        val newOptions = options.map { it.code }

        requests.forEachIndexed { i, request ->
            val assignedProducts = request.assignedProductIds ?: return@forEachIndexed

            // Example: request X with [1, 1, 2] and options [X count 3] for product 1 gives [2, 1,
            // 1, 1]. With no X in the options it gives [2].
            val updatedProducts = if (assignedProducts.contains(productId)) {
                if (newOptions.contains(request.code)) {
                    val option = options.firstOrNull { it.code == request.code }!!
                    // Only the first option with a matching code is used, so duplicate codes in
                    // options count once. A count of zero leaves the product out of the list.
                    assignedProducts.filter { it != productId } + List(option.count) { productId }
                } else {
                    assignedProducts.filter { it != productId }
                }
            } else if (newOptions.contains(request.code)) {
                val option = options.firstOrNull { it.code == request.code }!!
                assignedProducts + List(option.count) { productId }
            } else {
                // Null means the request does not involve this product and stays as it is.
                null
            }

            if (updatedProducts != null) {
                requests[i] = request.copy(assignedProductIds = updatedProducts)
            }
        }

        // Codes not yet present in any request are appended with count copies of productId. This
        // check looks at every request, including those skipped above because their product list
        // is null.
        newOptions
            .filter { it !in requests.map(BasketOptionRequest::code) }
            .forEach { optionCode ->
                val option = options.firstOrNull { it.code == optionCode }!!
                requests.add(
                    BasketOptionRequest(
                        code = optionCode,
                        assignedProductIds = List(option.count) { productId }
                    )
                )
            }
    }

    // A new identity string is drawn on every publish, so an unchanged message list still produces
    // a new BasketMessagesData; StateFlow drops values equal to the current one, and without the
    // new string the same messages would not be emitted again.
    private fun publishBasket(basket: Basket) {
        _basketState.value = Some(basket)
        _basketMessagesState.value = basket.messages?.let { BasketMessagesData(it, basketMessagesDataUUIDProvider()) }

        // Log analytics whenever basket is retrieved
        analytics.logCartItems(basket.items?.map { basketItem -> basketItem.toPurchaseItem() } ?: emptyList())
    }

    // Sends empty lists for items and promotion codes. The arguments are positional, so a change
    // in BasketUpdate's parameter order changes what this request sends.
    private suspend fun clearBasket(): ResponseResult<Unit> {
        return updateBasket(
            BasketUpdate(
                Some(""),
                Some(emptyList<BasketItemUpdate>()),
                None,
                Some(emptyList<PromotionCode>()),
                None
            )
        ).toUnit()
    }

    /**
     * Reports [error]. When it is an [ApiErrorsException] with an error in context `basketToken`,
     * or an [ApiHttpException] with code 401 or 404, the basket token is dropped so that
     * a new basket gets created; for everything but 404 the user is informed as well.
     */
    private suspend fun clearBasketOnNotRecoverableError(error: Throwable) {
        // Every error is reported first. Errors that do not match the three cases below leave the
        // token and the cached basket in place.
        errorReporter.handleError(error)
        val containsBasketTokenInContext = error is ApiErrorsException
            && error.errors.any { it.context == "basketToken" }
        val isUnauthorizedError = error is ApiHttpException && error.code == 401
        val isGoneError = error is ApiHttpException && error.code == 404
        if (containsBasketTokenInContext || isUnauthorizedError || isGoneError) {
            // A 404 is cleared without a UI event; 401 and basketToken context errors also notify
            // the user through the global event bus.
            if (!isGoneError) globalMessageDispatcher.sendEvent(UiEvent.BackgroundError(error.toUIError()))
            clearBasketToken()
        }
    }

    // A blank code sends an empty promotion list, so calling this with a blank string removes the
    // codes instead of adding one.
    private fun createPromotionUpdate(code: String) = BasketUpdate(
        promotionCodes = if (code.isNotBlank()) {
            Some(listOf(PromotionCode(null, null, code)))
        } else {
            Some(emptyList<PromotionCode>())
        }
    )

    // Same update as applyPromotionCode, but the caller only learns success or failure.
    suspend fun setPromotionCode(code: String): ResponseResult<Unit> {
        return updateBasket(createPromotionUpdate(code)).toUnit()
    }

    suspend fun applyPromotionCode(code: String): ResponseResult<Basket> {
        return updateBasket(createPromotionUpdate(code))
    }

    // Adds through a dedicated endpoint and then forces a reload, because the add call does not
    // publish the basket itself.
    override suspend fun addProduct(
        productId: String,
        count: Int,
        eventLocation: EventLocation,
        nonLoggedUserRolledBoxId: String?,
        skipValidations: List<BasketItemValidationType>?,
        campaignId: String?,
        experienceId: String?
    ): ResponseResult<Unit> {
        return fetchBasket()
            .mapCatching { it.basketToken }
            .map { basketToken ->
                basketRepository.addProduct(
                    basketToken,
                    productId,
                    count,
                    nonLoggedUserRolledBoxId,
                    skipValidations,
                    campaignId,
                    experienceId
                )
            }
            .map { fetchBasket(forceReload = true) }
            .onSuccess { basket ->
                basket.items.orEmpty().firstOrNull { it.productId == productId }?.let { basketItem ->
                    analytics.logRecommendationsView(
                        eventLocation,
                        listOf(basketItem.toAnalyticsBasketItem(eventLocation).copy(quantity = count))
                    )
                }
            }.onFailure {
                clearBasketOnNotRecoverableError(it)
            }.toUnit()
    }

    // Existing items come first and are merged with the added ones by productId, with counts
    // summed. Example: basket A:2 plus {A: 1, C: 3} sends A:3 and C:3.
    override suspend fun addProducts(
        productsToAdd: Map<String, Int>,
        eventLocation: EventLocation,
        skipValidations: List<BasketItemValidationType>?
    ): ResponseResult<Unit> {
        return fetchBasket()
            .mapCatching { basket ->
                val basketItemsUpToDate = basket.items.orEmpty().map { basketItem ->
                    BasketItemUpdate(
                        productId = basketItem.productId,
                        count = basketItem.count,
                        childItems = basketItem.childItems?.map { it.toChildBasketItemUpdate() },
                        skipValidations = skipValidations
                    )
                }

                val addedItems = productsToAdd.map { (id, count) ->
                    BasketItemUpdate(
                        productId = id,
                        count = count,
                        skipValidations = skipValidations
                    )
                }

                basketItemsUpToDate + addedItems
            }.mapCatching { basketItemsUpToDate ->
                val processedItems = mutableListOf<BasketItemUpdate>()
                basketItemsUpToDate.forEach { basketItem ->
                    val containedItemIdx =
                        processedItems.indexOfFirst { it.productId == basketItem.productId }
                    if (containedItemIdx == -1) {
                        processedItems.add(basketItem)
                    } else {
                        val existingBasketItem = processedItems[containedItemIdx]
                        processedItems[containedItemIdx] =
                            existingBasketItem.copy(count = basketItem.count + existingBasketItem.count)
                    }
                }

                processedItems
            }.map { basketItemsUpdates ->
                val basketUpdate = BasketUpdate(
                    items = Some(basketItemsUpdates)
                )

                updateBasket(basketUpdate)
            }
            .map {
                // This runs after the basket update has succeeded and only feeds analytics; if it
                // fails, the method still returns a failure even though the basket was already
                // changed.
                productsRepository.getProducts(productsToAdd.keys.toList(), true)
            }.mapCatching { products ->
                products.associateWith {
                    // Products returned with an id that is not in productsToAdd make this !!
                    // throw, which turns the result into a failure after the basket was updated.
                    productsToAdd[it.id]!!
                }
            }.onSuccess { productsWithCount ->
                val analyticsRecommendedProducts =
                    productsWithCount.map { (product, count) ->
                        product.toAnalyticsProduct(
                            eventLocation,
                            count
                        )
                    }
                analytics.logRecommendationsView(
                    eventLocation,
                    analyticsRecommendedProducts
                )
            }.toUnit()
    }

    suspend fun addAddition(
        additionId: String,
        additionProductId: String?,
        parentProductId: String?
    ): ResponseResult<Unit> {
        return addAdditionToBasket(additionId, additionProductId, parentProductId = parentProductId)
    }

    // When additionProductId is set, the related product is nested under it. When it is null, the
    // related product becomes the addition's product and no nested child is added. Example: (null,
    // R) gives product R with no children, while (P, R) gives P with child R.
    suspend fun addAdditionWithRelatedProduct(
        additionId: String,
        additionProductId: String?,
        additionRelatedProductId: String?,
        parentProductId: String?
    ): ResponseResult<Unit> {
        return addAdditionToBasket(
            additionId,
            additionProductId ?: additionRelatedProductId,
            additionProductId?.let { additionRelatedProductId },
            parentProductId
        )
    }

    // Adds a child to every basket item whose productId equals parentProductId; if none match, the
    // unchanged item list is still sent.
    private suspend fun addAdditionToBasket(
        additionId: String,
        additionProductId: String?,
        additionRelatedProductId: String? = null,
        parentProductId: String?
    ): ResponseResult<Unit> {
        return fetchBasket()
            .map { basket ->
                val basketItemsUpToDate = basket.items.orEmpty().map { basketItem ->
                    val childItems = basketItem.childItems.orEmpty().map {
                        it.toChildBasketItemUpdate()
                    }
                    // Existing children are kept and the new child is appended after them, so
                    // adding the same addition twice creates two children.
                    val addedChildItem = if (basketItem.productId == parentProductId) {
                        ChildBasketItemUpdate(
                            additionId = additionId,
                            productId = additionProductId,
                            childItems = additionRelatedProductId?.let {
                                listOf(
                                    ChildBasketItemUpdate(
                                        additionId = additionId,
                                        productId = it
                                    )
                                )
                            }
                        )
                    } else {
                        null
                    }
                    BasketItemUpdate(
                        productId = basketItem.productId,
                        count = basketItem.count,
                        childItems = childItems + listOfNotNull(addedChildItem)
                    )
                }

                updateBasket(
                    BasketUpdate(items = Some(basketItemsUpToDate))
                )
            }
            .map {
                // updateBasket has already published its response; this reload still fetches the
                // basket again before returning.
                fetchBasket(true)
            }.toUnit()
    }

    // Copies only two levels of children, so children below the second level are not carried into
    // the update. A null additionId becomes an empty string.
    private fun ChildBasketItem.toChildBasketItemUpdate() = ChildBasketItemUpdate(
        additionId = additionId.orEmpty(),
        productId = productId,
        childItems = childItems?.map { childItem ->
            ChildBasketItemUpdate(
                additionId = childItem.additionId.orEmpty(),
                productId = childItem.productId
            )
        },
    )

    // Changes product ids inside the additions of the parent item. A first-level child is switched
    // to additionRelatedProductId only when additionProductId is null, while second-level children
    // with a matching additionId are switched in every case.
    suspend fun updateAddition(
        additionId: String,
        additionProductId: String?,
        additionRelatedProductId: String?,
        parentProductId: String?
    ): ResponseResult<Unit> {
        return fetchBasket()
            .map { basket ->
                val basketItemsUpToDate = basket.items.orEmpty().map { basketItem ->
                    BasketItemUpdate(
                        productId = basketItem.productId,
                        count = basketItem.count,
                        childItems = (basketItem.childItems ?: emptyList()).map { childItem ->
                            val newChildItemId =
                                if (additionProductId == null && basketItem.productId == parentProductId && childItem.additionId == additionId) {
                                    additionRelatedProductId
                                } else {
                                    childItem.productId
                                }
                            ChildBasketItemUpdate(
                                additionId = childItem.additionId.orEmpty(),
                                productId = newChildItemId,
                                childItems = childItem.childItems?.map {
                                    val newChildChildItemProductId =
                                        if (it.additionId == additionId && basketItem.productId == parentProductId) {
                                            additionRelatedProductId
                                        } else {
                                            it.productId
                                        }
                                    ChildBasketItemUpdate(
                                        additionId = it.additionId.orEmpty(),
                                        productId = newChildChildItemProductId,
                                    )
                                },
                            )
                        },
                    )
                }

                updateBasket(
                    BasketUpdate(
                        items = Some(basketItemsUpToDate)
                    )
                ).map { fetchBasket(true) }
            }.toUnit()
    }

    // For each allowed service group, the first variant with a requested id wins, otherwise the
    // variant already selected; groups with neither are dropped. The request sends this complete
    // list and replaces the previous selection. Selected services that appear in no allowed group
    // are therefore removed.
    suspend fun addAdditionalServicesToBasket(additionalServicesIds: List<String>): ResponseResult<Unit> {
        return fetchBasket()
            .map { basket ->
                val allowedAdditionalServices = basket.allowedAdditionalServices.orEmpty()
                val selectedAdditionalServicesIds = basket.selectedAdditionalServices.orEmpty().mapNotNull {
                    it.id
                }

                // Per service prefer a requested variant, otherwise keep the already selected one
                val basketAdditionalServices = allowedAdditionalServices.mapNotNull { additionalServices ->
                    additionalServices.variants.firstOrNull { additionalService ->
                        additionalServicesIds.contains(additionalService.id)
                    } ?: additionalServices.variants.firstOrNull { additionalService ->
                        selectedAdditionalServicesIds.contains(additionalService.id)
                    }
                }.distinct()

                // The logged list holds every resulting service, including ones that were already
                // selected before this call.
                analytics.logRecommendationsView(
                    EventLocation.Basket,
                    basketAdditionalServices.map { it.toAnalyticsAdditionalService(EventLocation.Basket) }
                )
                val selectedIds = basketAdditionalServices.mapNotNull { additionalService ->
                    additionalService.id
                }

                updateBasket(
                    BasketUpdate(
                        additionalServicesIds = Some(selectedIds)
                    )
                )
            }.toUnit()
    }

    // Sends the remaining selected ids as the new full list. Services without an id are dropped
    // from it.
    suspend fun removeAdditionalServicesFromBasket(additionalServicesIds: List<String>): ResponseResult<Unit> {
        return fetchBasket()
            .map { basket ->
                val additionalServices = basket.selectedAdditionalServices.orEmpty()

                val removedAdditionalServices = additionalServices.filter { additionalService ->
                    additionalServicesIds.contains(additionalService.id)
                }

                // Only the services actually selected and named for removal are logged; requested
                // ids that are not selected are ignored.
                analytics.logBasketContents(
                    removedAdditionalServices.map { it.toAnalyticsAdditionalService(EventLocation.Basket) }
                )

                val notRemoved = additionalServices.filter { additionalService ->
                    !additionalServicesIds.contains(additionalService.id)
                }

                updateBasket(
                    BasketUpdate(
                        additionalServicesIds = Some(notRemoved.mapNotNull { it.id })
                    )
                )
            }
            .toUnit()
    }

    // Logs every current item as removed before clearing, so the log is written even if the clear
    // request fails.
    suspend fun removeAllProducts(): ResponseResult<Unit> {
        return fetchBasket()
            .onSuccess { basket ->
                analytics.logBasketContents(
                    basket.items.orEmpty().map { it.toAnalyticsBasketItem(EventLocation.Basket) }
                )
            }
            .map {
                clearBasket()
            }
    }

    // Precondition: the product must already be in the basket, otherwise the !! below throws. The
    // request uses the first basket item for that product and sends its current count.
    suspend fun addInsurances(
        productId: String,
        variants: List<SelectedInsuranceData.VariantData>
    ): ResponseResult<Unit> {
        return fetchBasket()
            .map { basket ->
                val insuranceCodes = buildList {
                    // Example: variants V1 with extras E1 and E2, then V2, give the codes [V1, E1,
                    // E2, V2].
                    for (selectedData in variants) {
                        // The variant's own code is sent together with its extra coverage codes.
                        add(selectedData.code)
                        addAll(selectedData.extraCoverageData.orEmpty().map { it.code })
                    }
                }

                val basketItemToAddInsurancesTo = basket
                    .items
                    .orEmpty().firstOrNull { it.productId == productId }!!

                basketRepository.updateInsurance(
                    basketToken = basket.basketToken,
                    productId = productId,
                    basketItemId = basketItemToAddInsurancesTo.id,
                    insuranceCodes = insuranceCodes,
                    productCount = basketItemToAddInsurancesTo.count
                )
            }
            .map { fetchBasket(true) }.toUnit()
    }

    // Reads offers for the current basket token without changing or reloading the basket.
    suspend fun getInsurance(productId: String): ResponseResult<CalculateOffersResponseV2DTO> {
        return fetchBasket()
            .map { basket ->
                basketRepository.calculateOffers(basket.basketToken, productId)
            }
    }

    // Reads one addition by the current basket token; the cached basket is left untouched.
    suspend fun getAddition(additionId: String): ResponseResult<Addition> {
        return fetchBasket()
            .map { basket ->
                basketRepository.getAddition(basket.basketToken, additionId)
            }
    }

    // Removes all children with this additionId from items whose productId matches the parent. The
    // children of other items are resent unchanged, and the basket is reloaded after a successful
    // update.
    suspend fun removeAdditionFromBasket(additionId: String, parentProductId: String): ResponseResult<Unit> {
        return fetchBasket()
            .map { basket ->
                val basketItemsUpToDate = basket.items.orEmpty().map { basketItem ->
                    val childBasketItems = if (basketItem.productId == parentProductId) {
                        basketItem.childItems.orEmpty().filterNot { it.additionId == additionId }
                    } else {
                        basketItem.childItems.orEmpty()
                    }.map { it.toChildBasketItemUpdate() }
                    BasketItemUpdate(
                        productId = basketItem.productId,
                        count = basketItem.count,
                        childItems = childBasketItems
                    )
                }

                updateBasket(
                    BasketUpdate(
                        items = Some(basketItemsUpToDate)
                    )
                ).map { fetchBasket(true) }
            }.toUnit()
    }

    // One option code for a product together with how many times the product is assigned to it;
    // see syncOptionRequests.
    data class BasketProductOption(
        val code: String,
        val count: Int
    )

    // basketMessageDataIdentityHash comes from basketMessagesDataUUIDProvider and makes otherwise
    // equal message lists differ.
    data class BasketMessagesData(
        val messages: List<BasketMessage>,
        val basketMessageDataIdentityHash: String
    )

    data class BasketReadyForSummaryData(
        val readyForSummary: Boolean,
        val basketUpdated: Boolean,
    )

    // Appends without removing duplicates. The ids stay after later publishes and are reset only
    // by clearBasketToken.
    fun dismissMessages(messagesUniqueIds: List<String>) {
        _dismissedMessageIdsState.value = _dismissedMessageIdsState.value + messagesUniqueIds
    }
}
