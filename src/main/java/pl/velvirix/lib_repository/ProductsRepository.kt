/*
 * Wraps a products API service: most methods forward their arguments unchanged, and several turn
 * string product ids into Int with toInt, which throws NumberFormatException for non-numeric ids.
 * Two in-memory maps cache products and product details. getProduct goes through getProducts, so
 * single and batch lookups share one product cache. A string-list preference remembers commented
 * product ids: addCommentToProduct reads it with getCommentIds and rewrites it with
 * saveCommentIds. Delivery-date responses can be reduced to one optional item chosen by
 * destination kind.
 */
package pl.velvirix.lib_repository

import app.data.Destination
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import java.io.File
import pl.velvirix.lib_common.preferences.StringListPreferences
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_service.model.AddAnswerRequest
import pl.velvirix.lib_service.model.AddQuestionRequest
import pl.velvirix.lib_service.model.CommentUpdate
import pl.velvirix.lib_service.model.ConsentValue
import pl.velvirix.lib_service.model.DeliveryDateQueryItem
import pl.velvirix.lib_service.model.HintType
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductInfoRequest
import pl.velvirix.lib_service.service.products.ProductsApiService2
import search.query.RawProductQuery

class ProductsRepository(
    private val productsApiService: ProductsApiService2,
    private val commentsPreferencesDataStore: StringListPreferences
) {

    /**
     * Keyed by Product.id and filled only by getProducts when allowCache is true. Entries last as
     * long as this instance and are replaced only when a later fetch returns the same id.
     */
    private val productCache = mutableMapOf<String, Product>()
    /**
     * Keyed by the id string passed to getProductDetails, not by any field of the response.
     */
    private val productDetailsCache = mutableMapOf<String, ProductDetails>()

    suspend fun getProductCatalogs(productIds: List<Int>) = productsApiService.getProductsCatalog(productIds)

    suspend fun getQuestion(productId: String, questionId: Int) = productsApiService.getQuestion(productId, questionId)

    /**
     * productId is parsed with toInt, so an id such as "abc" throws before any request is made.
     */
    suspend fun getAnswers(
        productId: String,
        questionId: Int,
        page: Int? = null,
        pageSize: Int? = null
    ) = productsApiService.getQuestionAnswers(
        productId.toInt(),
        questionId,
        page,
        pageSize
    )

    suspend fun getQuestions(
        productId: String,
        page: Int? = null,
        pageSize: Int? = null,
        includeAlternatives: Boolean,
        filterType: String
    ) = productsApiService.getQuestions(
        productId.toInt(),
        page,
        pageSize,
        includeAlternatives,
        filterType
    )

    suspend fun getQuerySuggestions(query: String) =
        productsApiService.getSearchCorrections(query)

    suspend fun getUserCommentStatus(productId: String) =
        productsApiService.getUserCommentStatus(productId)

    /**
     * With the defaults this requests page 1 with 10 items and no sort value.
     */
    suspend fun searchProducts(
        query: RawProductQuery,
        sortValue: Optional<String> = None,
        pageSize: Int = 10,
        currentPage: Int = 1,
    ) = productsApiService.queryProducts(
        query,
        sortValue,
        pageSize,
        currentPage
    )

    suspend fun sendProductInfoRequest(
        consents: List<ConsentValue>,
        email: String,
        phoneNumber: String,
        productId: String
    ) = productsApiService.sendProductInfoRequest(
        ProductInfoRequest(
            productId = productId,
            phoneNumber = phoneNumber,
            emailAddress = email,
            consents = consents
        )
    )

    /**
     * Replaces the whole stored list rather than appending to it.
     */
    fun saveCommentIds(value: List<String>) {
        commentsPreferencesDataStore.favorites = value
    }

    suspend fun voteForComment(
        productId: String,
        commentId: String,
        vote: Vote
    ) = productsApiService.voteOnComment(
        productId,
        commentId,
        vote.value
    )

    /**
     * The service result is returned as is; the local bookkeeping below is only a side effect of
     * success.
     */
    suspend fun addCommentToProduct(
        productId: String,
        comment: CommentUpdate,
        isLoggedIn: Boolean
    ) = productsApiService.addCommentToProduct(
        productId,
        comment
    ).onSuccess {
        // Anonymous users get their commented product ids remembered locally
        if (isLoggedIn.not()) {
            // Ids are appended without checking for duplicates, so commenting twice on product "5"
            // turns ["5"] into ["5", "5"].
            saveCommentIds(getCommentIds() + listOf(productId))
        }
    }

    suspend fun uploadCommentPhotos(
        productId: String,
        file: File,
        fileName: String,
        mimeType: String
    ) = productsApiService.addPhotoToProduct(productId, file, fileName, mimeType)

    suspend fun addQuestion(
        productId: String,
        question: String,
        authorName: String,
        authorEmail: String
    ) = productsApiService.addQuestion(
        productId = productId.toInt(),
        request = AddQuestionRequest(question, authorName, authorEmail)
    )

    suspend fun addAnswer(
        productId: String,
        questionId: Int,
        answer: String,
        authorName: String,
        authorEmail: String
    ) = productsApiService.addQuestionAnswer(
        productId.toInt(),
        questionId,
        AddAnswerRequest(answer, authorName, authorEmail)
    )

    suspend fun voteForAnswer(
        productId: String,
        questionId: Int,
        answerId: Int,
        vote: Vote
    ) = productsApiService.addQuestionAnswerVote(
        productId.toInt(),
        questionId,
        answerId,
        vote.value
    )

    suspend fun voteForQuestion(
        productId: String,
        questionId: Int,
        vote: Vote
    ) = productsApiService.addQuestionVote(
        productId.toInt(),
        questionId,
        vote.value
    )

    /**
     * Returns whatever checkCanPostComment reports for the product.
     */
    suspend fun isProductAvailable(productId: String) =
        productsApiService.checkCanPostComment(productId)

    suspend fun getCarouselProducts(productIds: List<String>) =
        productsApiService.getCarouselByProductIds(productIds)

    fun getCommentIds() = commentsPreferencesDataStore.favorites

    /**
     * Keeps only the items list of a successful photos response.
     */
    suspend fun getCommentsPhotos(
        productId: String,
        includeCommentDetails: Boolean = true
    ) = productsApiService.getCommentsPhotos(productId, includeCommentDetails)
        .mapCatching { it.items }

    /**
     * Traced example: if the response lists department items with ids 3 and 7 and the destination
     * is a Department with id 7, the result wraps item 7, while id 9 gives None.
     */
    suspend fun getDeliveryDateFor(
        productIds: List<String>,
        deliveryDateShipment: Destination
    ): ResponseResult<Optional<DeliveryDateQueryItem>> {
        return productsApiService.getDeliveryDates(productIds).mapCatching {
            // Each destination picks its own list. Courier and post use the first entry, while
            // department and InPost match by id. A missing list or no match gives None.
            when (deliveryDateShipment) {
                is Destination.AllLocations -> it.polishPostDeliveryPoint?.firstOrNull().toOptional()
                is Destination.Department -> it.department?.find { item -> item.id == deliveryDateShipment.id }.toOptional()
                is Destination.NoSelection -> it.courier?.firstOrNull().toOptional()
                is Destination.InPostPackStation -> it.inPost?.find { item -> item.id == deliveryDateShipment.id }.toOptional()
            }
        }
    }

    /**
     * Returns the full response for every destination, and each call makes a new request because
     * nothing here is cached.
     */
    suspend fun getDeliveryDates(productIds: List<String>) =
        productsApiService.getDeliveryDates(productIds)

    suspend fun getFeatureValues(
        producer: String,
        model: String
    ) = productsApiService.getDeviceFeatureValues(
        producer,
        model
    )

    suspend fun getPhysicalParameters(productIds: List<String>) =
        productsApiService.getDimensions(productIds)

    /**
     * Uses fixed filters: alternatives included, every rating, purchases not required to be
     * confirmed, no sort value and page 1.
     */
    suspend fun getFeaturedComments(
        productId: String,
        pageSize: Int
    ) = getProductComments(
        productId = productId,
        includeAlternatives = true,
        rating = emptyList(),
        onlyConfirmedPurchase = false,
        pageSize = pageSize,
        sortValue = null
    ).mapCatching { it.items }

    /**
     * Asks getProducts for a one-item list and takes its first element, so a cached product is
     * returned without a request.
     */
    suspend fun getProduct(id: String, allowCache: Boolean = true): ResponseResult<Product> =
        getProducts(listOf(id), allowCache = allowCache).mapCatching { it.first() }

    suspend fun getProductComments(
        productId: String,
        includeAlternatives: Boolean?,
        rating: List<Int>?,
        onlyConfirmedPurchase: Boolean?,
        sortValue: String?,
        pageSize: Int = 10,
        currentPage: Int = 1,
    ) = productsApiService.getProductComments(
        productId,
        includeAlternatives,
        rating.orEmpty(),
        onlyConfirmedPurchase,
        sortValue,
        pageSize,
        currentPage
    )

    suspend fun getDepartmentAvailability(productId: String) =
        productsApiService.getDepartmentAvailability(productId)

    suspend fun getProductDetails(
        id: String,
        getFromCache: Boolean,
        includeAlternativesComments: Boolean = false,
        defaultProductDepartment: Optional<Int> = None
    ): ResponseResult<ProductDetails> {
        // The cache is consulted only on request. A miss, or getFromCache false, falls through to
        // the network.
        if (getFromCache) {
            productDetailsCache[id]?.let { return ResponseResult.Success(it) }
        }
        return productsApiService.getProduct(
            id,
            includeAlternativesComments,
            defaultProductDepartment
        ).onSuccess {
            // Every successful fetch overwrites the cached entry, even when getFromCache was
            // false, so later cached reads see the newest details.
            productDetailsCache[id] = it
        }
    }

    suspend fun searchHints(
        query: String,
        limit: Int? = null,
        groupId: String? = null,
        types: List<HintType>
    ) = productsApiService.getProductSearchHints(query, limit, groupId, types)

    /**
     * An empty ids list passes containsAll, so with allowCache it returns an empty success without
     * any request.
     */
    suspend fun getProducts(ids: List<String>, allowCache: Boolean): ResponseResult<List<Product>> {
        // The cache is used only when every requested id is already cached
        if (allowCache && productCache.keys.containsAll(ids)) {
            // The !! cannot throw here because containsAll has just confirmed each key. The result
            // keeps the order of ids.
            return ResponseResult.Success(ids.map { productCache[it]!! })
        } else {
            // A partial cache hit still fetches every id. For example, with "1" cached, a request
            // for ["1", "2"] sends both ids.
            return productsApiService.getProducts(ids).onSuccess {
                // With allowCache false the cache is neither read nor written. Ids the service
                // does not return stay uncached, so the next call fetches again.
                if (allowCache) it.forEach { product -> productCache[product.id] = product }
            }
        }
    }
}
