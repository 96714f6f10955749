/*
 * Wraps a ProductsApi client in suspend functions that each move onto an injected dispatcher (IO
 * by default), make one request and turn the raw response into a ResponseResult. Most methods
 * forward their arguments unchanged, while a few reshape them first: id lists become
 * comma-separated strings, an empty sort Optional becomes -1, and an uploaded file becomes a named
 * multipart part. queryProducts flattens a RawProductQuery into one wide getProducts call, and
 * getProducts builds such a query from plain ids and reuses queryProducts. The class keeps no
 * mutable state between calls, so its methods can be called in any order.
 */
package pl.velvirix.lib_service.service.products

import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.AddAnswerRequest
import pl.velvirix.lib_service.model.AddQuestionRequest
import pl.velvirix.lib_service.model.AnswerVm
import pl.velvirix.lib_service.model.CarouselProductQueryResult
import pl.velvirix.lib_service.model.Comment
import pl.velvirix.lib_service.model.CommentUpdate
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_service.model.DeliveryDateForProductsQueryResult
import pl.velvirix.lib_service.model.EvaluatedProductsQueryResult
import pl.velvirix.lib_service.model.FeatureValueData
import pl.velvirix.lib_service.model.HintType
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.model.ProductCatalog
import pl.velvirix.lib_service.model.ProductCommentPhotoDataQueryResult
import pl.velvirix.lib_service.model.ProductCommentQueryResult
import pl.velvirix.lib_service.model.ProductDepartmentAvailability
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductInfoRequest
import pl.velvirix.lib_service.model.ProductPhysicalParameters
import pl.velvirix.lib_service.model.ProductQueryResultProduct
import pl.velvirix.lib_service.model.ProductsToEvaluateQueryResult
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult
import pl.velvirix.lib_service.model.SearchHint
import pl.velvirix.lib_service.model.UserCommentStatus
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponse
import pl.velvirix.lib_service.util.toGenericResponseWithErrors
import search.query.RawProductQuery

/**
 * Holds only the API client and the dispatcher. Passing another dispatcher, such as a test
 * dispatcher, changes where every request in this class runs, because each method wraps its call
 * in withContext(ioDispatcher).
 */
class ProductsApiService2(
    private val productsApi: ProductsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getProductsCatalog(productIds: List<Int>): ResponseResult<Map<String, ProductCatalog>> =
        withContext(ioDispatcher) {
            // Ids are sent as one comma-joined string, so [3, 7, 12] becomes "3,7,12". An empty
            // list sends "". The result map is keyed by String, not by the Int ids passed in.
            val ids = productIds.joinToString(",")
            productsApi.getCatalog(ids).toGenericErrorCollectionResponse()
        }


    /**
     * Takes the question id as a String, unlike getQuestionAnswers, which takes an Int. It is
     * forwarded as it is.
     */
    suspend fun getQuestion(
        questionId: String,
        productId: Int,
    ): ResponseResult<QuestionVm> =
        withContext(ioDispatcher) {
            productsApi
                .getQuestion(
                    questionId,
                    productId,
                ).toGenericErrorCollectionResponse()
        }

    /**
     * A null page or limit is passed straight to the API call. No default is filled in here.
     */
    suspend fun getQuestionAnswers(
        productId: Int,
        questionId: Int,
        page: Int?,
        limit: Int?,
    ): ResponseResult<QueryResult<AnswerVm>> =
        withContext(ioDispatcher) {
            productsApi
                .getAnswers(
                    productId,
                    questionId,
                    page,
                    limit,
                ).toGenericErrorCollectionResponse()
        }

    /**
     * The answered flag and the order string go out unchanged. This layer does not check the order
     * value.
     */
    suspend fun getQuestions(
        productId: Int,
        page: Int?,
        limit: Int?,
        answered: Boolean,
        order: String,
    ): ResponseResult<QuestionsQueryResult<QuestionVm>> =
        withContext(ioDispatcher) {
            productsApi
                .getQuestionList(
                    productId,
                    page,
                    limit,
                    answered,
                    order,
                ).toGenericErrorCollectionResponse()
        }

    /**
     * Returns the endpoint's list of suggested query strings, wrapped in ResponseResult.
     */
    suspend fun getSearchCorrections(query: String): ResponseResult<List<String>> =
        withContext(ioDispatcher) {
            productsApi
                .getSearchCorrections(
                    query,
                ).toGenericErrorCollectionResponse()
        }

    /**
     * Returns the full status object. checkCanPostComment calls the same endpoint but keeps only
     * one flag.
     */
    suspend fun getUserCommentStatus(productId: String): ResponseResult<UserCommentStatus> =
        withContext(ioDispatcher) {
            productsApi
                .getUserCommentStatus(
                    productId,
                ).toGenericErrorCollectionResponse()
        }

    /**
     * customListingSortOrder has three states: null (no sort sent), None (availability sort only)
     * and Some (availability sort, then the given order). pageSize defaults to 10 and page to 1.
     */
    suspend fun queryProducts(
        query: RawProductQuery,
        customListingSortOrder: Optional<String>? = null,
        pageSize: Int = 10,
        page: Int = 1,
    ): ResponseResult<ProductQueryResultProduct> =
        withContext(ioDispatcher) {
            // Each query field is copied into a local in the same order as the getProducts
            // parameters. List fields are joined with commas, so an empty list sends "".
            val useAutoFuzziness = query.useAutoFuzziness
            val groupIds = query.groupIds.joinToString(",")
            val categoryIds = query.categoryIds.joinToString(",")
            val producerIds = query.producerIds.joinToString(",")
            val productIds = query.productIds.joinToString(",")
            val searchText = query.searchText
            val searchInDescription = query.searchInDescription
            // featureValueIds is a map of lists. The map keys are dropped: each list is joined
            // with commas and the groups with semicolons, so {a=[1,2], b=[5]} becomes "1,2;5".
            // Group order follows the map's iteration order.
            val featureValueIds = query.featureValueIds.values.joinToString(";") { it.joinToString(",") }
            val featureRanges = query.featureRanges
            val minPrice = query.priceRangeMinValue
            val maxPrice = query.priceRangeMaxValue
            val guaranteeLengths = query.guaranteeLengths.joinToString(",")
            val ean = query.ean
            // A missing availability status sends null rather than a status name.
            val availabilityStatus = query.availabilityStatus?.statusName
            val productMarks = query.productMarks.joinToString(",")
            val departmentIds = query.departmentIds.joinToString(",")
            val groupByAlternatives = query.groupByAlternatives
            val expand = query.expand.joinToString(",")
            val useRedirect = query.useRedirect
            // Only the filter's name is sent. A null filter sends null.
            val customListingFilterName = query.customListingFilter?.name
            val availabilityDates = query.availabilityDateFilter.joinToString(",")
            val badgesIds = query.badgesIds.joinToString(",")
            val alternativeGroupIds = query.alternativeGroupIds.joinToString(",")
            // Availability always sorts first; a selected order is appended after it.
            val sort =
                customListingSortOrder?.let {
                    // A Some order yields the availability sort followed by its own value, so
                    // "Price asc" becomes "AvailabilityStatus desc,Price asc". None yields
                    // DEFAULT_SORT alone. When customListingSortOrder is null, sort stays null and
                    // no sort string is built.
                    if (it is Some) {
                        "$DEFAULT_SORT,${it.value}"
                    } else {
                        DEFAULT_SORT
                    }
                }
            // The arguments are positional and many are Strings. Swapping two of them would still
            // compile but would send values under the wrong parameters, so this order must match
            // ProductsApi.getProducts.
            productsApi
                .getProducts(
                    useAutoFuzziness,
                    groupIds,
                    categoryIds,
                    producerIds,
                    productIds,
                    searchText,
                    searchInDescription,
                    featureValueIds,
                    featureRanges,
                    minPrice,
                    maxPrice,
                    guaranteeLengths,
                    ean,
                    availabilityStatus,
                    productMarks,
                    departmentIds,
                    groupByAlternatives,
                    expand,
                    useRedirect,
                    customListingFilterName,
                    availabilityDates,
                    badgesIds,
                    alternativeGroupIds,
                    sort,
                    pageSize,
                    page,
                ).toGenericErrorCollectionResponse()
        }

    /**
     * Sends the request body and reports only success or failure, because the result carries Unit.
     */
    suspend fun sendProductInfoRequest(request: ProductInfoRequest): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            productsApi.sendProductInfoRequest(request).toGenericErrorCollectionResponse()
        }

    /**
     * The vote value is forwarded as a String, with no check on it here.
     */
    suspend fun voteOnComment(
        productId: String,
        commentId: String,
        value: String,
    ): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            productsApi.voteComment(productId, commentId, value).toGenericErrorCollectionResponse()
        }

    suspend fun addCommentToProduct(
        productId: String,
        newComment: CommentUpdate,
    ): ResponseResult<Comment> =
        withContext(ioDispatcher) {
            productsApi.addComment(productId, newComment).toGenericErrorCollectionResponse()
        }

    suspend fun addPhotoToProduct(
        productId: String,
        file: File,
        fileName: String,
        contentType: String,
    ): ResponseResult<List<String>> =
        withContext(ioDispatcher) {
            // The file is wrapped as a single-entry part map whose key embeds fileName. When
            // contentType is not a valid media type, toMediaType throws, and the exception escapes
            // this method instead of becoming a ResponseResult.
            val body = createFilePart(file, fileName, contentType)
            productsApi.uploadPhotoAttachments(productId, body).toGenericErrorCollectionResponse()
        }

    /**
     * The new question is posted under the given product. The API's QuestionVm is returned.
     */
    suspend fun addQuestion(
        productId: Int,
        request: AddQuestionRequest,
    ): ResponseResult<QuestionVm> =
        withContext(ioDispatcher) {
            productsApi.addQuestion(productId, request).toGenericErrorCollectionResponse()
        }

    /**
     * The answer is posted under both the product and the question ids.
     */
    suspend fun addQuestionAnswer(
        productId: Int,
        questionId: Int,
        request: AddAnswerRequest,
    ): ResponseResult<AnswerVm> =
        withContext(ioDispatcher) {
            productsApi.addAnswer(productId, questionId, request).toGenericErrorCollectionResponse()
        }

    suspend fun addQuestionAnswerVote(
        productId: Int,
        questionId: Int,
        vote: Int,
        sessionToken: String,
    ): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            // Unlike most methods here, this one converts with toGenericResponse and then toUnit,
            // so any body the API returns is discarded. The sessionToken is passed straight
            // through.
            productsApi
                .voteAnswer(
                    productId,
                    questionId,
                    vote,
                    sessionToken,
                ).toGenericResponse()
                .toUnit()
        }

    suspend fun addQuestionVote(
        productId: Int,
        vote: Int,
        sessionToken: String,
    ): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            // Uses the same toGenericResponse-then-toUnit path as addQuestionAnswerVote. It takes
            // no question id, only the product id.
            productsApi
                .voteQuestion(
                    productId,
                    vote,
                    sessionToken,
                ).toGenericResponse()
                .toUnit()
        }


    suspend fun checkCanPostComment(productId: String): ResponseResult<Boolean> =
        withContext(ioDispatcher) {
            // Calls the same endpoint as getUserCommentStatus. mapCatching then narrows a
            // successful status to its canCreateComments flag, and a failed result keeps its
            // failure.
            productsApi.getUserCommentStatus(productId)
                .toGenericErrorCollectionResponse()
                .mapCatching {
                    it.canCreateComments
                }
        }

    suspend fun compareProducts(
        productIds: List<String>,
        sortOrder: Optional<Int>,
    ): ResponseResult<List<ComparisonGroup>> =
        withContext(ioDispatcher) {
            // An empty Optional becomes -1, so Some(4) sends 4 and None sends -1.
            val sortOrderId = sortOrder.toNullable() ?: -1
            // The platform string is fixed to "Android" for every comparison request.
            productsApi.compareProducts(productIds, "Android", sortOrderId).toGenericErrorCollectionResponse()
        }

    suspend fun deleteProductReviewToEvaluate(productId: String): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            // Removes the product from the to-evaluate list. Nothing but success or failure is
            // returned.
            productsApi.removeProductToEvaluate(productId).toGenericErrorCollectionResponse()
        }

    suspend fun getCarouselByProductIds(productIds: List<String>): ResponseResult<CarouselProductQueryResult> =
        withContext(ioDispatcher) {
            // The id list is passed as a list, not joined into a string as in getProductsCatalog.
            productsApi.getCarouselProducts(productIds).toGenericErrorCollectionResponse()
        }

    suspend fun getCommentsPhotos(
        productId: String,
        includeUserCommentPhotos: Boolean = true,
    ): ResponseResult<ProductCommentPhotoDataQueryResult> =
        withContext(ioDispatcher) {
            // Photos from the user's own comments are included unless the caller passes false.
            productsApi.getCommentPhotos(productId, includeUserCommentPhotos).toGenericErrorCollectionResponse()
        }

    suspend fun getDeliveryDates(productIds: List<String>): ResponseResult<DeliveryDateForProductsQueryResult> =
        withContext(ioDispatcher) {
            // Delivery dates for every listed product come back together in one query result.
            productsApi.getDeliveryDate(productIds).toGenericErrorCollectionResponse()
        }

    suspend fun getDepartmentAvailability(productId: String): ResponseResult<List<ProductDepartmentAvailability>> =
        withContext(ioDispatcher) {
            // Returns per-department availability for a single product.
            productsApi
                .getDepartmentsAvailability(
                    productId,
                ).toGenericErrorCollectionResponse()
        }

    suspend fun getDeviceFeatureValues(
        productId: String,
        featureId: String,
    ): ResponseResult<List<FeatureValueData>> =
        withContext(ioDispatcher) {
            // Fetches the values of one feature for one product.
            productsApi.getFeatureValues(productId, featureId).toGenericErrorCollectionResponse()
        }

    suspend fun getDimensions(productIds: List<String>): ResponseResult<List<ProductPhysicalParameters>> =
        withContext(ioDispatcher) {
            // Physical parameters come back as a list, one entry per product the API returns.
            productsApi.getDimensions(productIds).toGenericErrorCollectionResponse()
        }

    suspend fun getEvaluatedProductReviews(
        productId: String?,
        page: Int?,
        pageSize: Int?,
    ): ResponseResult<Optional<EvaluatedProductsQueryResult>> =
        withContext(ioDispatcher) {
            // This uses toGenericResponseWithErrors, so a success is wrapped in Optional, unlike
            // the error-collection conversions used elsewhere. A null productId, page or pageSize
            // is forwarded as null.
            productsApi
                .getEvaluatedProducts(
                    productId,
                    page,
                    pageSize,
                ).toGenericResponseWithErrors()
        }

    suspend fun getProduct(
        productId: String,
        includeDescription: Boolean,
        sortOrder: Optional<Int>,
    ): ResponseResult<ProductDetails> =
        withContext(ioDispatcher) {
            // Uses the same -1 fallback for an empty sort Optional as compareProducts. The 0 and
            // "Android" arguments are fixed for every call.
            val sortOrderId = sortOrder.toNullable() ?: -1
            productsApi
                .getProductDetails(
                    productId,
                    includeDescription,
                    sortOrderId,
                    0,
                    "Android",
                ).toGenericErrorCollectionResponse()
        }

    suspend fun getProductComments(
        productId: String,
        onlyConfirmed: Boolean?,
        ratings: List<Int>,
        onlyAccount: Boolean?,
        sortOrder: String?,
        page: Int?,
        pageSize: Int?,
    ): ResponseResult<ProductCommentQueryResult> =
        withContext(ioDispatcher) {
            // The fourth argument is always true and cannot be set by callers. The other filters
            // are forwarded, so null values and an empty ratings list reach the API unchanged.
            productsApi
                .getComments(
                    productId,
                    onlyConfirmed,
                    ratings,
                    true,
                    onlyAccount,
                    sortOrder,
                    page,
                    pageSize,
                ).toGenericErrorCollectionResponse()
        }

    suspend fun getProductReviewsToEvaluate(
        productId: String?,
        page: Int?,
        pageSize: Int?,
    ): ResponseResult<Optional<ProductsToEvaluateQueryResult>> =
        withContext(ioDispatcher) {
            // Like getEvaluatedProductReviews, this returns an Optional-wrapped result through
            // toGenericResponseWithErrors.
            productsApi
                .getProductsToEvaluate(
                    productId,
                    page,
                    pageSize,
                ).toGenericResponseWithErrors()
        }

    /**
     * hintTypes has no default but follows parameters that do, so callers who skip limit or
     * category must pass hintTypes by name.
     */
    suspend fun getProductSearchHints(
        query: String,
        limit: Int? = null,
        category: String? = null,
        hintTypes: List<HintType>,
    ): ResponseResult<List<SearchHint>> =
        withContext(ioDispatcher) {
            // Hint types go out as their value strings joined by commas. An empty hintTypes list
            // sends an empty string.
            productsApi
                .getSearchHints(
                    query,
                    limit,
                    category,
                    hintTypes.joinToString(",") { it.value },
                ).toGenericErrorCollectionResponse()
        }

    suspend fun getProducts(productIds: List<String>): ResponseResult<List<Product>> =
        withContext(ioDispatcher) {
            // Only ids and an expand list are set, so every other query field keeps the
            // RawProductQuery default.
            val productQuery =
                RawProductQuery(
                    productIds = productIds,
                    expand = listOf("NoProducers", "NoGroups", "ProductMarks"),
                )

            // pageSize is set to the number of ids so that they can all fit on page 1: three ids
            // give pageSize 3, and an empty list gives pageSize 0. No sort order is passed, so no
            // sort string is sent. A null items list becomes an empty list.
            queryProducts(productQuery, pageSize = productIds.size, page = 1).mapCatching {
                it.items ?: emptyList()
            }
        }

    // The part name carries the filename into the multipart Content-Disposition header.
    private fun createFilePart(
        file: File,
        fileName: String,
        contentType: String,
    ) = mapOf(
        "file\"; filename=\"$fileName" to
            file.asRequestBody(contentType.toMediaType()),
    )

    companion object {
        // Prefixes every sort that queryProducts builds, and it is sent on its own when the sort
        // Optional is empty.
        private const val DEFAULT_SORT = "AvailabilityStatus desc"
    }
}
