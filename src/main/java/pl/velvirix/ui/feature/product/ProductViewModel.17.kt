/*
 * Declares a view model tied to a single product id, built on the navigation base view model,
 * together with the nested value types it works with. Data classes hold the toolbar content, the
 * state of the product's action controls, energy label links and loaded product data. A sealed
 * class lists the actions that can be raised, each carrying only the values it needs. All these
 * types are immutable, so a change means producing a new copy.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.product.common.composables.ProductBuyCountLimitType
import pl.velvirix.ui.feature.product.model.ProductMainAction
import pl.velvirix.ui.model.ProductInComparator
import pl.velvirix.ui.model.ProductOnShoppingList

/**
 * Analytics, the comparator repository and the navigation manager are passed in with the product
 * id, which stays fixed for the life of the instance.
 */
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val manager: NavManager,
    private val productId: String) : NavigationViewModel() {

    data class EnergyLabelTag(val energyLabelImageUrl: String, val energyLabelInfoUrl: String)

    /**
     * inComparator is the only nullable field here, and mainActionLoading is a separate flag kept
     * beside mainAction.
     */
    data class ProductActionsState(
        val inComparator: ProductInComparator?,
        val mainAction: ProductMainAction,
        val mainActionLoading: Boolean,
        val onShoppingList: ProductOnShoppingList)


    /**
     * photoUrl may be null while name is required, and price is a DeferrableString rather than
     * plain text.
     */
    data class ProductToolbarState(
        val name: String,
        val photoUrl: String?,
        val price: DeferrableString)

    sealed class ProductAction {
        data class OpenPdf(val url: String) : ProductAction()

        data class CopyToClipboard(val clipDataLabel: DeferrableString,
                                   val clipDataContent: String) : ProductAction()

        data class OpenShareChooser(val shareIntentSubject: DeferrableString,
                                    val shareIntentText: String) : ProductAction()

        data object ShowLoginDialog : ProductAction()

        data object OpenChat : ProductAction()

        data object ShowProductAddedToComparatorDialog : ProductAction()

        data object ShowProductAlreadyInComparatorDialog : ProductAction()

        data object ShowComparatorFullDialog : ProductAction()

        /**
         * Carries both the kind of limit and its numeric count.
         */
        data class ShowProductBuyCountLimitDialog(
            val limitType: ProductBuyCountLimitType,
            val buyCountLimit: Int
        ) : ProductAction()

        data class InitializeTradeInWebView(
            val url: String
        ) : ProductAction()

        data class ShowEnergyLabelDialog(
            val energyLabelIconUrl: String
        ) : ProductAction()
    }

    private companion object

    // Kind of page the product view model is showing.
    internal enum class ProductType {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Every field is nullable, so each part of the loaded data may be absent on its own.
     */
    internal data class ProductData(
        val defaultProductDepartment: Department?,
        val featuredComments: List<ProductComment>?,
        val questionsResult: QuestionsQueryResult<QuestionVm>?,
        val commentsPhotos: List<ProductCommentPhotoData>?,
    )
}
