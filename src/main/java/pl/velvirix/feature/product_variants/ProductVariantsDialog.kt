/*
 * Shows a scrollable drawer sheet with a bold title over a wrapping row of product variant chips,
 * and reports the tapped variant through the closeWithResult callback. On each tap, the requester
 * value picks one of the two result keys, and the whole ProductVariantItem is passed as the value.
 * This lets the Product and Products screens get results under separate keys. Whatever listens for
 * the result must use the same key string. The preview renders five sample variants with a
 * callback that does nothing.
 */
package pl.velvirix.feature.product_variants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.spacer

/**
 * Result key used when the sheet was opened for ProductVariantsRequestingFragment.Product. The
 * listener must read the result under exactly this string.
 */
internal const val RESULT_KEY_FOR_PRODUCT =
    "ProductVariantsDialogFragmentResultForProduct"
/**
 * Result key used when the sheet was opened for ProductVariantsRequestingFragment.Products.
 */
internal const val RESULT_KEY_FOR_PRODUCTS =
    "ProductVariantsDialogFragmentResultForProducts"

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ProductVariantsDialog(
    title: String,
    variants: List<ProductVariantItem>,
    requestingFragment: ProductVariantsRequestingFragment,
    closeWithResult: (String, Any?) -> Unit,
) {
    DrawerContent {
        // Modifier order matters here. The background is drawn before scrolling, so it fills the
        // whole sheet. The padding comes after verticalScroll, so it sits inside the scrolled
        // content and scrolls with it. There is no top padding, so the title starts at the top
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.colors.background)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.textStyle,
            )
            spacer(8.dp)
            // Chips wrap onto new rows when they run out of width. spacedBy only sets the 8dp gap
            // between rows; the gap between chips in a row comes from each item's end padding
            // below.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The index is kept only to choose the trailing padding of each chip.
                variants.forEachIndexed { index, item ->
                    with(item) {
                        // priceDifference is resolved to text against the current Context during
                        // composition. A null difference stays null.
                        XDProductVariant(
                            data = XDProductVariant.Data(
                                name = name,
                                priceDifference = priceDifference?.resolve(
                                    LocalContext.current,
                                ),
                                state = state,
                                mainProductId = mainProductId,
                                variantProductId = variantProductId,
                            ),
                            onClick = {
                                val key = when (requestingFragment) {
                                    // The when has no else branch, so adding a new requester value
                                    // will not compile until a key is chosen for it here.
                                    ProductVariantsRequestingFragment.Product -> RESULT_KEY_FOR_PRODUCT
                                    ProductVariantsRequestingFragment.Products ->
                                        RESULT_KEY_FOR_PRODUCTS
                                }
                                closeWithResult(key, item)
                            },
                            maxHeight = 36.dp,
                            modifier = Modifier.padding(
                                end = if (index < variants.lastIndex) {
                                    8.dp
                                } else {
                                    0.dp
                                },
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview data covers null and non-null price differences and all three states used here. Every
 * item shares the same product ids.
 */
@MethodMarker
@Composable
private fun ProductVariantsDialogPreview() {
    ProductVariantsDialog(
        title = "Zainstalowany system operacyjny",
        variants = listOf(
            ProductVariantItem(
                name = "Windows 3.11",
                priceDifference = null,
                state = XDProductVariant.Data.State.Selected,
                mainProductId = "123",
                variantProductId = "234",
            ),
            ProductVariantItem(
                name = "Windows 95",
                priceDifference = "-69 zł".toDeferrableString(),
                state = XDProductVariant.Data.State.Available,
                mainProductId = "123",
                variantProductId = "234",
            ),
            ProductVariantItem(
                name = "Windows 98",
                priceDifference = "za darmo".toDeferrableString(),
                state = XDProductVariant.Data.State.AvailableWithOtherParameterChanges,
                mainProductId = "123",
                variantProductId = "234",
            ),
            ProductVariantItem(
                name = "Windows NT",
                priceDifference = null,
                state = XDProductVariant.Data.State.Selected,
                mainProductId = "123",
                variantProductId = "234",
            ),
            ProductVariantItem(
                name = "Windows XP",
                priceDifference = null,
                state = XDProductVariant.Data.State.Selected,
                mainProductId = "123",
                variantProductId = "234",
            ),
        ),
        requestingFragment = ProductVariantsRequestingFragment.Product,
        closeWithResult = { _, _ -> },
    )
}
