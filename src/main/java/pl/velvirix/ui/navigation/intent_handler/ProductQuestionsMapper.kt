/*
 * Combines fetched product details and a question into a two-step navigation. The product view
 * opens first, then either the question with its answers or the answer form. Basic product data
 * comes from the processor's factory, and question data is copied from the question model. Both
 * are passed to the second route. The resulting Actions command is handed to ua.c_2.a, and what
 * that call returns is the result.
 */
package pl.velvirix.ui.navigation.intent_handler

import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType

/**
 *  Builds the navigation for product question deep links
 * */
private class ProductQuestionsMapper(
    private val processor: DeepLinkProcessor,
    private val productId: String,
    private val questionId: Int
) : (ProductDetails, QuestionVm) -> ua.b {
    override operator fun invoke(
        productDetails: ProductDetails,
        question: QuestionVm
    ): ua.b {
        // The thumbnail is picked by orDefault from the photo's thumbnail URL and its full URL;
        // the name alias fills both the product name and the visible name.
        val productData = processor.productBasicDataFactory.createBasicData(
            productId = productId,
            thumbnail = orDefault(productDetails.mainPhoto?.thumbnailUrl, productDetails.mainPhoto?.url),
            producerName = productDetails.producerAlias.name.orEmpty(),
            productName = productDetails.nameAlias,
            productVisibleName = productDetails.nameAlias,
            productPrice = productDetails.priceInfoAlias.price,
            gaPrice = productDetails.priceInfoAlias.gaPrice,
        )
        // The productId field here receives the question id given to this mapper, not the product
        // id string.
        val questionData = ProductQuestionData(
            productId = questionId,
            authorName = question.author.name,
            createDate = question.createTime,
            body = question.body,
            thumbsDownCount = question.votes.thumbsDown,
            thumbsUpCount = question.votes.thumbsUp
        )
        return ua.c_2.a(
            NavigationCommand.Actions(
                actions = listOf(
                    // Go to the product first
                    NavigationRoutes.productView(
                        productViewType = ProductViewType.Product(product = productId),
                        eventLocation = EventLocation.DeepLink
                    ),
                    when {
                        // Question has answers, show them
                        question.answers.count > 0 -> NavigationRoutes.productQuestion(
                            productData = productData,
                            productQuestion = questionData,
                            inewaIds = question.product.id.toString(),
                            false
                        )
                        else -> NavigationRoutes.askOrAnswer(
                            askOrAnswerViewType = AskOrAnswerViewType.Answer(product = questionData),
                            productData = productData,
                            inewaIds = question.product.id.toString()
                        )
                    }
                )
            )
        )
    }
}
