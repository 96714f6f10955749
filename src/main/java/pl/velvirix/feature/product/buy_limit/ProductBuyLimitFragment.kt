/*
 * Drawer fragment that shows the buy-limit dialog for a maximum purchase count taken from its
 * arguments. It picks the plural message for that count and forwards the dialog's callbacks to
 * drawerRouter. Build instances through newInstance so the bundle holds the count under ARGS_KEY.
 */
package pl.velvirix.feature.product.buy_limit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.buy_limit2.BuyLimitRoute

internal class ProductBuyLimitFragment : BaseDrawerFragment<BuyLimitRoute>() {

    /**
     * Read lazily on first composition, after arguments are attached. A missing key yields 0.
     */
    private val maxBuyCount: Int by lazy {
        requireArguments().getInt(ARGS_KEY)
    }

    @Composable
    override fun FragmentContent() {
        ProductBuyLimitDialog(
            limitText = pluralStringResource(R.plurals.product_buy_limit_info, maxBuyCount, *emptyArray<Any>()),
            close = drawerRouter::close,
            closeWithResult = drawerRouter::closeWithResult,
        )
    }

    companion object {
        private const val ARGS_KEY = "argsKey"

        fun newInstance(maxBuyCount: Int) = ProductBuyLimitFragment().apply {
            arguments = bundleOf(ARGS_KEY to maxBuyCount)
        }
    }
}
