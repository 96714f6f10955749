/*
 * Shows the promotion dialog inside a drawer. The three values are rebuilt from the fragment
 * arguments that newInstance stores, and the drawer router closes the drawer when the dialog asks.
 */
package pl.velvirix.feature.product.product_promotion

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import java.time.Instant

class ProductPromotionInfoDrawerFragment : BaseDrawerFragment<ProductPromotionInfoBase>() {
    companion object {
        private const val ARG_CODE = "code"
        private const val ARG_CUSTOMER_LIMIT = "customerLimit"
        private const val ARG_PROMOTION_END_DATE = "promotionEndDate"

        /**
         * The end date is passed as epoch milliseconds and turned back into an Instant when it is
         * read.
         */
        fun newInstance(
            codeArg: String,
            customerLimitArg: Int,
            promotionEndDateArg: Long,
        ) = ProductPromotionInfoDrawerFragment().apply {
            arguments =
                bundleOf(
                    ARG_CODE to codeArg,
                    ARG_CUSTOMER_LIMIT to customerLimitArg,
                    ARG_PROMOTION_END_DATE to promotionEndDateArg,
                )
        }
    }

    /**
     * Read lazily, so arguments are touched only on first use; a missing code key fails at the
     * non-null assertion.
     */
    private val codeArg by lazy { this.requireArguments().getString(ARG_CODE)!! }
    /**
     * A missing limit reads as 0, which the dialog treats as no limit.
     */
    private val customerLimitArg by lazy { this.requireArguments().getInt(ARG_CUSTOMER_LIMIT) }
    private val promotionEndDateArg by lazy {
        Instant.ofEpochMilli(this.requireArguments().getLong(ARG_PROMOTION_END_DATE))
    }

    @Composable
    override fun FragmentContent() {
        ProductPromotionInfoDialog(
            codeArg,
            customerLimitArg,
            promotionEndDateArg,
            onClose = { drawerRouter.close() },
        )
    }
}
