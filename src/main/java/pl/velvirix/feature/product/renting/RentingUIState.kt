/*
 * Holds the immutable state of a product renting screen: a product summary, selectable rental
 * periods with their cost, FAQ entries, bottom button labels, a loading flag and an optional
 * message. Nested data classes group each section, and DEFAULT gives a blank starting value.
 * Because every type here is a data class, changes are made by building new instances with copy()
 * rather than by mutating fields.
 */
package pl.velvirix.feature.product.renting

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class RentingUIState(
    val toolbarTitle: DeferrableString,
    val productData: ProductData,
    val rentingPeriodData: RentingPeriodData,
    val faqQuestions: List<FaqQuestion>,
    val bottomButtonCancelLabel: DeferrableString,
    val bottomButtonContinueLabel: DeferrableString,
    val loading: Boolean,
    val uiMessage: UIMessage?
) {

    data class ProductData(
        val photoUrl: String?,
        val name: String,
        val price: DeferrableString,
    )

    data class RentingPeriodData(
        val periodMonths: List<PeriodMonths>,
        val rentCost: DeferrableString
    ) {
        /**
         * Each period carries its own isSelected flag, and nothing here limits how many entries
         * can be selected at once.
         */
        data class PeriodMonths(
            val months: Int,
            val isSelected: Boolean
        )
    }

    /**
     * Expansion is kept per question, so toggling one means replacing that entry in faqQuestions;
     * tag is an untyped extra value that defaults to null.
     */
    data class FaqQuestion(
        val title: DeferrableString,
        val description: DeferrableString,
        val isExpanded: Boolean,
        val tag: Any? = null,
    )

    companion object {
        /**
         * Starts not loading, with no message, empty period and FAQ lists, and a null photoUrl.
         */
        val DEFAULT = RentingUIState(
            toolbarTitle = emptyDeferrableString(),
            productData = ProductData(
                photoUrl = null,
                name = "",
                price = emptyDeferrableString()
            ),
            rentingPeriodData = RentingPeriodData(
                periodMonths = emptyList(),
                rentCost = emptyDeferrableString()
            ),
            faqQuestions = emptyList(),
            bottomButtonCancelLabel = emptyDeferrableString(),
            bottomButtonContinueLabel = emptyDeferrableString(),
            loading = false,
            uiMessage = null
        )
    }
}
