/*
 * Defines the view model for one product screen, built on NavigationViewModel with analytics, a
 * comparator repository and a screen tracker as dependencies, plus nested value types grouping
 * toolbar, action, energy-label and loaded product data.
 */
package pl.velvirix.feature.product

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList

/**
 * productId is a constructor val, so each instance stays bound to one product.
 */
internal class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val manager: ScreenTracker,
    private val productId: String
) : NavigationViewModel() {

    /**
     * Private, so these two source kinds are never visible outside this class.
     */
    private enum class ProductSource {
        HOTSHOT, PRODUCT
    }

    /**
     * photoUrl is nullable, so the toolbar state can exist without an image.
     */
    internal data class ProductToolbarState(
        val name: String,
        val photoUrl: String?,
        val price: DeferrableString
    )

    internal data class ProductActionsState(
        val inComparator: ProductInComparator,
        val mainAction: ProductMainAction,
        val mainActionLoading: Boolean,
        val onShoppingList: ProductOnShoppingList
    )

    /**
     * Both URLs are non-null, so a tag can only be built when both links are known.
     */
    internal data class EnergyLabelTag(
        val energyLabelImageUrl: String,
        val energyLabelInfoUrl: String,
    )

    /**
     * Every field is nullable, so each part of the loaded data can be absent independently of the
     * others.
     */
    private data class ProductData(
        val defaultProductDepartment: Department?,
        val featuredComments: List<ProductComment>?,
        val questionsResult: QuestionsQueryResult<QuestionVm>?,
        val commentsPhotos: List<ProductCommentPhotoData>?
    )
}
