/*
 * Shows a drawer screen with a title and a wrapping set of product variant chips, and reports the
 * tapped variant back to the screen that opened it. newInstance packs a Data (title plus items)
 * and a ProductVariantsRequestingFragment into the arguments bundle. The lazy properties read both
 * back on first use, and FragmentContent hands the data to Content for drawing. When a chip is
 * tapped, the item goes to resultSink under a result key chosen by the requester value, so each
 * requesting screen listens under its own key.
 */
package pl.velvirix.ui.feature.product_variants

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.microsoft.clarity.z60.j0
import kotlinx.parcelize.Parcelize
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment2
import pl.velvirix.lib_composables.ProductVariantItem
import pl.velvirix.lib_ui_common.letPlatformString
import pl.velvirix.ui.composable.XDProductVariant

class ProductVariantsFragment : BaseDrawerFragment2<ProductVariantsViewModel>() {

    @Parcelize
    data class Data(
        val name: String,
        val items: List<ProductVariantItem>,
    ) : Parcelable

    companion object {

        /**
         * Only one of these two keys receives a given tap, decided by the requestingFragment
         * argument in the onClick inside Content.
         */
        const val resultKeyProducts = "ProductVariantsDialogFragmentResultForProducts"
        const val resultKeyProduct = "ProductVariantsDialogFragmentResultForProduct"

        /**
         * Only newInstance writes these keys and only the lazy properties below read them, so a
         * rename has to change both sides together.
         */
        private const val dataKeyName = "dataKey"
        private const val requestingFragmentKeyName = "requestingFragmentKey"

        /**
         * This is the construction path the lazy properties depend on: without these arguments,
         * requireArguments throws IllegalStateException, or the !! throws NullPointerException on
         * first access.
         */
        fun newInstance(
            data: Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): ProductVariantsFragment =
            ProductVariantsFragment()
                .apply {
                    arguments = bundleOf(
                        dataKeyName to data,
                        requestingFragmentKeyName to requestingFragment,
                    )
                }
    }

    /**
     * Being lazy, the bundle is read only after the fragment is created with its arguments, and at
     * most once, instead of on every recomposition.
     */
    private val data: Data by lazy { requireArguments().getParcelable<Data>(dataKeyName)!! }
    private val requestingFragment: ProductVariantsRequestingFragment by lazy {
        requireArguments()
            .getParcelable<ProductVariantsRequestingFragment>(requestingFragmentKeyName)!!
    }

    /**
     * This unpacks the parcelled Data into plain parameters, so Content does not depend on the
     * fragment arguments and the preview can call it directly.
     */
    @Composable
    override fun FragmentContent() {
        Content(
            name = data.name,
            items = data.items,
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Content(name: String,
                        items: List<ProductVariantItem>) {
        com.microsoft.clarity.y20.a {
            // The sides and bottom get 16dp of padding while the top gets none, so the title sits
            // directly under whatever the drawer places above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = j0.b().w())
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = name,
                    color = j0.b().R0(),
                    fontWeight = FontWeight.Bold,
                    style = j0.g().x(),
                )

                com.microsoft.clarity.z60.a(8.dp)

                // FlowRow starts a new line when the chips run out of width. The 8dp vertical
                // spacing separates those lines, while the horizontal gaps come from each chip's
                // end padding.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement =
                    Arrangement.spacedBy(space = 8.dp),
                ) {
                    // The index only decides end padding: with 3 items, indices 0 and 1 get 8dp
                    // and index 2 (lastIndex) gets 0, leaving no trailing gap. An empty list draws
                    // no chips, only the title. The subtext is resolved with the composition's
                    // context, and a null subtext stays null.
                    items.forEachIndexed { indexItem, item ->
                        XDProductVariant(
                            data = XDProductVariant.Data(
                                text = item.text,
                                subtext = item.subtext?.resolve(LocalContext.current),
                                state = item.state,
                                price = item.price,
                                priceBeforeDiscount = item.priceBeforeDiscount,
                            ),
                            onClick = {
                                // the result key depends on which screen asked for the variant
                                resultSink.b(
                                    when (requestingFragment) {
                                        // The when is used as an expression, so it must cover
                                        // every value of ProductVariantsRequestingFragment, and a
                                        // new value would need its own key branch here.
                                        ProductVariantsRequestingFragment.Product ->
                                            resultKeyProduct
                                        ProductVariantsRequestingFragment.Products ->
                                            resultKeyProducts
                                    },
                                    item,
                                )
                            },
                            height = 36.dp,
                            modifier = Modifier
                                .padding(
                                    end = if (indexItem < items.lastIndex)
                                        8.dp
                                    else
                                        0.dp,
                                ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Five sample items cover three State values and both null and non-null subtexts, with prices
     * passed as plain strings. This lets the wrapping and per-state look be checked without a
     * fragment bundle.
     */
    @com.microsoft.clarity.a70.n
    @Composable
    private fun ContentPreview() {
        Content(
            name = "Zainstalowany system operacyjny",
            items = listOf(
                ProductVariantItem(
                    text = "Windows 3.11",
                    subtext = null,
                    state = XDProductVariant.Data.State.Selected,
                    price = "123",
                    priceBeforeDiscount = "234",
                ),
                ProductVariantItem(
                    text = "Windows 95",
                    subtext = "-69 zł".letPlatformString(),
                    state = XDProductVariant.Data.State.Available,
                    price = "123",
                    priceBeforeDiscount = "234",
                ),
                ProductVariantItem(
                    text = "Windows 98",
                    subtext = "za darmo".letPlatformString(),
                    state = XDProductVariant.Data.State.AvailableWithOtherParameterChanges,
                    price = "123",
                    priceBeforeDiscount = "234",
                ),
                ProductVariantItem(
                    text = "Windows NT",
                    subtext = null,
                    state = XDProductVariant.Data.State.Selected,
                    price = "123",
                    priceBeforeDiscount = "234",
                ),
                ProductVariantItem(
                    text = "Windows XP",
                    subtext = null,
                    state = XDProductVariant.Data.State.Selected,
                    price = "123",
                    priceBeforeDiscount = "234",
                ),
            ),
        )
    }
}
