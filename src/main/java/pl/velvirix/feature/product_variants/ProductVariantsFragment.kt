/*
 * Fragment that shows the variants sheet inside a drawer. Factory.create packs the route data and
 * the requester into the arguments bundle. The two lazy properties read them back on first use.
 * Taps in the dialog go to drawerRouter.closeWithResult with the key and item chosen by
 * ProductVariantsDialog.
 */
package pl.velvirix.feature.product_variants

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes

public class ProductVariantsFragment : BaseDrawerFragment<ProductVariantsRoutes>() {
    /**
     * Read lazily on first composition. The !! throws if the fragment was built without create(),
     * or if the bundle lacks this key.
     */
    private val data: ProductVariantsRoutes.ProductVariants.Data by lazy {
        requireArguments().getParcelable<ProductVariantsRoutes.ProductVariants.Data>(DATA_KEY_ARG)!!
    }
    private val requestingFragment: ProductVariantsRequestingFragment by lazy {
        requireArguments().getParcelable<ProductVariantsRequestingFragment>(REQUESTING_FRAGMENT_KEY_ARG)!!
    }

    /**
     * title and items both come from the route data; requestingFragment decides which result key a
     * tap uses.
     */
    @Composable
    override fun FragmentContent() {
        ProductVariantsDialog(
            title = data.name,
            variants = data.items,
            requestingFragment = requestingFragment,
            closeWithResult = { key, value -> drawerRouter.closeWithResult(key, value) },
        )
    }

    /**
     * The argument key strings are private, so create() is the only way to fill the bundle that
     * the lazy properties expect.
     */
    companion object Factory {
        private const val DATA_KEY_ARG = "dataKey"
        private const val REQUESTING_FRAGMENT_KEY_ARG = "requestingFragmentKey"

        fun create(
            data: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = ProductVariantsFragment().apply {
            arguments = bundleOf(
                DATA_KEY_ARG to data,
                REQUESTING_FRAGMENT_KEY_ARG to requestingFragment,
            )
        }
    }
}
