/*
 * Defines the closed set of basket events. Each subtype is an immutable data class carrying only
 * the ids or values for one event, so a `when` over BasketAction can cover every case without an
 * else branch.
 */
package pl.velvirix.ui.feature.checkout.basket

import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.ui.feature.product_count.ProductData

sealed class BasketAction {
    data class SetPromotionCode(val promotionCode: String) : BasketAction()
    data class AdditionalServiceRemoveConfirmed(val serviceId: String) : BasketAction()

    data class RelatedProductsUpdated(
        val productId: String,
        val selectedOptions: List<String>,
    ) : BasketAction()

    data class AddAdditionalServiceToBasket(val serviceId: String) : BasketAction()

    /**
     * additionProductId, additionCategoryName and additionProducerName are nullable, while the
     * ids, name, price and update flag must always be given.
     */
    data class ComplexAdditionOptionSelected(
        val additionId: String,
        val additionProductId: String?,
        val additionName: String,
        val additionPrice: Double,
        val selectedOptionId: String,
        val parentProductId: String,
        val update: Boolean,
        val additionCategoryName: String?,
        val additionProducerName: String?,
    ) : BasketAction()

    data class InsuranceSelected(val selectedInsuranceData: SelectedInsuranceData) : BasketAction()

    data class ProductCountChange(val productData: ProductData) : BasketAction()

    data class HandleLoginResult(val result: LoginResult) : BasketAction()
}
