/*
 * Declares, through Retrofit annotations, the product endpoints: listing and search, details,
 * catalog and comparison data, reviews and comments, questions with answers and votes, delivery,
 * stock and dimension data, and photo uploads. Each suspend function maps its arguments onto path
 * segments, query keys, a body or multipart parts, and yields a NetworkResponse whose error side
 * is always ErrorCollection. The methods hold no state and need no call order. Retrofit leaves a
 * null query argument out of the URL, and it turns a list argument into one repeated key per
 * element.
 */
package pl.velvirix.lib_service.service.products

import okhttp3.RequestBody

import pl.velvirix.lib_service.model.AddAnswerRequest
import pl.velvirix.lib_service.model.AddQuestionRequest
import pl.velvirix.lib_service.model.AnswerVm
import pl.velvirix.lib_service.model.CarouselProductQueryResult
import pl.velvirix.lib_service.model.Comment
import pl.velvirix.lib_service.model.CommentUpdate
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_service.model.DeliveryDateForProductsQueryResult
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.EvaluatedProductsQueryResult
import pl.velvirix.lib_service.model.FeatureValueData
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

import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paging keys differ between endpoints (Pagination.PageSize, PageSize,
 * commentQuery.pagination.pageSize, productQuery.pagination.pageSize), so a new parameter must use
 * the names of its own endpoint.
 */
interface ProductsApi {

    /**
     * Sort, page size and current page are all nullable, and passing null for one leaves that key
     * out of the request.
     */
    @GET("/api/v1/{shop}/Products/Reviews/Evaluated")
    suspend fun getEvaluatedProducts(
        @Query("Sort") sort: String?,
        @Query("Pagination.PageSize") pageSize: Int?,
        @Query("Pagination.CurrentPage") currentPage: Int?
    ): NetworkResponse<EvaluatedProductsQueryResult, ErrorCollection>

    /**
     * Uses the same optional query keys as getEvaluatedProducts; removeProductToEvaluate deletes
     * one entry under this same path.
     */
    @GET("/api/v1/{shop}/Products/Reviews/ToEvaluate")
    suspend fun getProductsToEvaluate(
        @Query("Sort") sort: String?,
        @Query("Pagination.PageSize") pageSize: Int?,
        @Query("Pagination.CurrentPage") currentPage: Int?
    ): NetworkResponse<ProductsToEvaluateQueryResult, ErrorCollection>

    /**
     * Each id is sent as its own ids key, e.g. ["12", "34"] gives ids=12&ids=34; an empty list
     * sends no ids key at all.
     */
    @GET("/api/v1/{shop}/Products/Carousels/Singles")
    suspend fun getCarouselProducts(@Query("ids") productIds: List<String>): NetworkResponse<CarouselProductQueryResult, ErrorCollection>

    @GET("/api/v1/{shop}/Products/{id}/UserCommentStatus")
    suspend fun getUserCommentStatus(@Path("id") productId: String): NetworkResponse<UserCommentStatus, ErrorCollection>

    /**
     * This DELETE returns no body, so success carries Unit.
     */
    @DELETE("/api/v1/{shop}/Products/Reviews/ToEvaluate/{id}")
    suspend fun removeProductToEvaluate(@Path("id") productId: String): NetworkResponse<Unit, ErrorCollection>

    /**
     * productId is an Int here but a String in getQuestion, though both fill the {id} segment
     * under Questions. includeAlternatives is not nullable, so it is always sent as true or false;
     * page, pageSize and filterType are dropped when null.
     */
    @GET("/api/v1/{shop}/Products/{id}/Questions")
    suspend fun getQuestionList(
        @Path("id") productId: Int,
        @Query("Page") page: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("IncludeAlternatives") includeAlternatives: Boolean,
        @Query("FilterType") filterType: String?
    ): NetworkResponse<QuestionsQueryResult<QuestionVm>, ErrorCollection>

    /**
     * Returns the same QuestionVm shape that addQuestion returns after posting.
     */
    @GET("/api/v1/{shop}/Products/{id}/Questions/{questionId}")
    suspend fun getQuestion(
        @Path("id") productId: String,
        @Path("questionId") questionId: Int
    ): NetworkResponse<QuestionVm, ErrorCollection>

    /**
     * Answers come back in a QueryResult, not the QuestionsQueryResult used by getQuestionList;
     * paging uses the bare keys Page and PageSize.
     */
    @GET("/api/v1/{shop}/Products/{id}/Questions/{questionId}/Answers")
    suspend fun getAnswers(
        @Path("id") productId: Int,
        @Path("questionId") questionId: Int,
        @Query("Page") page: Int?,
        @Query("PageSize") pageSize: Int?
    ): NetworkResponse<QueryResult<AnswerVm>, ErrorCollection>

    /**
     * includeCommentDetails is not nullable, so it is always sent.
     */
    @GET("/api/v1/{shop}/Products/{id}/Comments/Photos")
    suspend fun getCommentPhotos(
        @Path("id") productId: String,
        @Query("includeCommentDetails") includeCommentDetails: Boolean
    ): NetworkResponse<ProductCommentPhotoDataQueryResult, ErrorCollection>

    /**
     * Unlike getCatalog, the ids travel as a list, with one ProductIds key per element.
     */
    @GET("/api/v1/{shop}/Products/DeliveryDate") // todo: do we need default paarms?
    suspend fun getDeliveryDate(
        @Query("ProductIds") productIds: List<String>
    ): NetworkResponse<DeliveryDateForProductsQueryResult, ErrorCollection>

    /**
     * The Retrofit instance's converter writes addQuestionRequest as the request body, and the
     * created question is returned as a QuestionVm.
     */
    @POST("/api/v1/{shop}/Products/{id}/Questions")
    suspend fun addQuestion(
        @Path("id") productId: Int,
        @Body addQuestionRequest: AddQuestionRequest
    ): NetworkResponse<QuestionVm, ErrorCollection>

    /**
     * Both productId and questionId go into the path, so the answer is posted under that question;
     * the saved answer returns as an AnswerVm.
     */
    @POST("/api/v1/{shop}/Products/{id}/Questions/{questionId}/Answers")
    suspend fun addAnswer(
        @Path("id") productId: Int,
        @Path("questionId") questionId: Int,
        @Body addAnswerRequest: AddAnswerRequest
    ): NetworkResponse<AnswerVm, ErrorCollection>

    /**
     * vote is sent as a plain query string, not as a body, and success carries Unit; voteAnswer
     * and voteComment follow the same pattern.
     */
    @POST("/api/v1/{shop}/Products/{id}/Questions/{questionId}/Votes")
    suspend fun voteQuestion(@Path("id") productId: Int, @Path("questionId") questionId: Int, @Query("vote") vote: String): NetworkResponse<Unit, ErrorCollection>

    /**
     * The three path ids select the answer in the order the URL nests them: product, then
     * question, then answer.
     */
    @POST("/api/v1/{shop}/Products/{id}/Questions/{questionId}/Answers/{answerId}/Votes")
    suspend fun voteAnswer(
        @Path("id") productId: Int,
        @Path("questionId") questionId: Int,
        @Path("answerId") answerId: Int,
        @Query("vote") vote: String
    ): NetworkResponse<Unit, ErrorCollection>


    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root used by the /api/... endpoints; the two forms reach the same URL only
     * when the base URL has no path. text is required, while limit, groupID and withType are
     * dropped when null.
     */
    @GET("api/v1/{shop}/Products/SearchHints")
    suspend fun getSearchHints(
        @Query("text") text: String,
        @Query("limit") limit: Int?,
        @Query("groupID") groupId: String?,
        @Query("withType") withType: String?
    ): NetworkResponse<List<SearchHint>, ErrorCollection>

    /**
     * Uses the same relative path form as getSearchHints and sends only the text key.
     */
    @GET("api/v1/{shop}/Products/SearchCorrections")
    suspend fun getSearchCorrections(
        @Query("text") text: String
    ): NetworkResponse<List<String>, ErrorCollection>


    /**
     * productIds is a single String, so the caller must build any list format itself; the result
     * is a map with String keys and ProductCatalog values.
     */
    @GET("/api/v1/{shop}/Products/Catalog")
    suspend fun getCatalog(@Query("productIds") productIds: String): NetworkResponse<Map<String, ProductCatalog>, ErrorCollection>

    /**
     * rating is a non-null list: each value becomes its own commentQuery.criteria.rating key, e.g.
     * [4, 5] gives rating=4&rating=5, and an empty list adds none. The other criteria, sort and
     * paging are left out when null.
     */
    @GET("api/v1/{shop}/Products/{id}/Comments")
    suspend fun getComments(
        @Path("id") id: String,
        @Query("commentQuery.criteria.includeAlternatives") includeAlternatives: Boolean?,
        @Query("commentQuery.criteria.rating") rating: List<Int>,
        @Query("commentQuery.criteria.isFivePointRated") isFivePointRated: Boolean?,
        @Query("commentQuery.criteria.onlyConfirmedPurchase") onlyConfirmedPurchase: Boolean?,
        @Query("commentQuery.sort") sort: String?,
        @Query("commentQuery.pagination.pageSize") pageSize: Int?,
        @Query("commentQuery.pagination.currentPage") currentPage: Int?,
    ): NetworkResponse<ProductCommentQueryResult, ErrorCollection>

    /**
     * Every filter here is a single String rather than a List, so the caller must join ids and
     * ranges in the form the server reads. useAutoFuzziness, groupByAlternatives and useRedirect
     * are non-null and always sent, and each other argument is omitted when null, so a call with
     * only those three set sends just those three keys.
     */
    @GET("api/v1/{shop}/Products")
    suspend fun getProducts(
        @Query("productQuery.criteria.useAutoFuzziness") productQueryCriteriaUseAutoFuzziness: Boolean,
        @Query("productQuery.criteria.groupIds") productQueryCriteriaGroupIds: String?,
        @Query("productQuery.criteria.categoryIds") productQueryCriteriaCategoryIds: String?,
        @Query("productQuery.criteria.producerIds") productQueryCriteriaProducerIds: String?,
        @Query("productQuery.criteria.productIds") productQueryCriteriaProductIds: String?,
        @Query("productQuery.criteria.searchText") productQueryCriteriaSearchText: String?,
        @Query("productQuery.criteria.searchInDescription") productQueryCriteriaSearchInDescription: Boolean?,
        @Query("productQuery.criteria.featureValueIds") productQueryCriteriaFeatureValueIds: String?,
        @Query("productQuery.criteria.featureRanges") productQueryCriteriaFeatureRanges: String?,
        @Query("productQuery.criteria.priceRange.minValue") productQueryCriteriaPriceRangeMinValue: Double?,
        @Query("productQuery.criteria.priceRange.maxValue") productQueryCriteriaPriceRangeMaxValue: Double?,
        @Query("productQuery.criteria.guaranteeLengths") productQueryCriteriaGuaranteeLengths: String?,
        @Query("productQuery.criteria.ean") productQueryCriteriaEan: String?,
        @Query("productQuery.criteria.availabilityStatus") productQueryCriteriaAvailabilityStatus: String?,
        @Query("productQuery.criteria.productMarks") productQueryMarks: String?,
        @Query("productQuery.criteria.departmentIds") departmentIds: String?,
        @Query("productQuery.criteria.groupByAlternatives") groupByAlternatives: Boolean,
        @Query("productQuery.criteria.expand") productQueryExpand: String?,
        @Query("productQuery.criteria.useRedirect") useRedirect: Boolean,
        @Query("productQuery.criteria.customListingFilter") customListingFilter: String?,
        @Query("productQuery.criteria.availabilityDateFilter") availabilityDateFilter: String?,
        @Query("productQuery.criteria.badgesIds") badgesIds: String?,
        @Query("productQuery.criteria.alternativeGroupIds") alternativeGroupIds: String?,
        @Query("productQuery.sort") productQuerySort: String?,
        @Query("productQuery.pagination.pageSize") productQueryPaginationPageSize: Int?,
        @Query("productQuery.pagination.currentPage") productQueryPaginationCurrentPage: Int?,
    ): NetworkResponse<ProductQueryResultProduct, ErrorCollection>

    /**
     * includeAlternativesComments, selectedDepartmentId and commentAmount are non-null types and
     * always go into the query; only displayProfile can be left out, by passing null.
     */
    @GET("api/v1/{shop}/Products/{id}")
    suspend fun getProductDetails(
        @Path("id") id: String,
        @Query("Criteria.IncludeAlternativesComments") includeAlternativesComments: Boolean,
        @Query("SelectedDepartmentId") selectedDepartmentId: Int,
        @Query("CommentAmount") commentAmount: Int,
        @Query("displayProfile") displayProfile: String?,
    ): NetworkResponse<ProductDetails, ErrorCollection>

    /**
     * The whole request is the posted ProductInfoRequest, and success has no body (Unit).
     */
    @POST("/api/v1/{shop}/Products/ProductInfoRequest")
    suspend fun sendProductInfoRequest(
        @Body productInfoRequest: ProductInfoRequest
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * producer and model are both required query keys; no product id is sent.
     */
    @GET("/api/v1/{shop}/Products/FeatureValues")
    suspend fun getFeatureValues(
        @Query("producer") producer: String,
        @Query("model") model: String
    ): NetworkResponse<List<FeatureValueData>, ErrorCollection>

    /**
     * Returns a list for the one product named in the path.
     */
    @GET("/api/v1/{shop}/Products/{id}/DepartmentsAvailability")
    suspend fun getDepartmentsAvailability(
        @Path("id") productId: String
    ): NetworkResponse<List<ProductDepartmentAvailability>, ErrorCollection>

    /**
     * As in getDeliveryDate, each id becomes its own productIds key.
     */
    @GET("/api/v1/{shop}/Products/Dimensions")
    suspend fun getDimensions(
        @Query("productIds") productIds: List<String>
    ): NetworkResponse<List<ProductPhysicalParameters>, ErrorCollection>

    /**
     * This is the only api/v2 path in this interface; the CommentUpdate body is posted and a
     * Comment is returned.
     */
    @POST("api/v2/{shop}/Products/{id}/Comments")
    suspend fun addComment(
        @Path("id") id: String,
        @Body commentUpdate: CommentUpdate
    ): NetworkResponse<Comment, ErrorCollection>

    /**
     * commentId is a String, while question and answer ids are Ints; vote goes in the query, as in
     * voteQuestion.
     */
    @POST("api/v1/{shop}/Products/{id}/Comments/{commentId}/Votes")
    suspend fun voteComment(
        @Path("id") productId: String,
        @Path("commentId") commentId: String,
        @Query("vote") vote: String,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * The query key is productsIds, with an extra s, not the productIds used elsewhere;
     * selectedDepartmentId is always sent, and displayProfile only when it is non-null.
     */
    @GET("/api/v1/{shop}/Products/CompareProducts")
    suspend fun compareProducts(
        @Query("productsIds") productsIds: List<String>,
        @Query("displayProfile") displayProfile: String?,
        @Query("selectedDepartmentId") selectedDepartmentId: Int
    ): NetworkResponse<List<ComparisonGroup>, ErrorCollection>

    // no wildcards in the generated signature, so the part map keeps its exact value type
    @JvmSuppressWildcards
    @Multipart
    @POST("api/v1/{shop}/Products/{id}/PhotoAttachments")
    suspend fun uploadPhotoAttachments(
        @Path("id") productId: String,
        @PartMap map: Map<String, RequestBody>
    ): NetworkResponse<List<String>, ErrorCollection>
}
