package pl.velvirix.lib_composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.ProductCardDefaults
import pl.velvirix.ui.XDProduct
import pl.velvirix.ui.composable.VariantGroups
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Adapts a ProductItem to XDProduct; each card callback is forwarded with the same productItem, so
 * handlers always receive the item this card was built from.
 */
@Composable
fun Product(
    productItem: ProductItem,
    onProductClick: (ProductItem) -> Unit,
    onMenuButtonClick: (ProductItem, PopupMenuCoordinates) -> Unit,
    onSeeAllVariantsClick: (ProductItem) -> Unit,
    onVariantGroupNameClick: (ProductVariantGroupItem) -> Unit,
    onVariantClick: (ProductVariantItem) -> Unit,
    onShowMoreVariantsClick: (ProductVariantGroupItem) -> Unit,
    onPromotionBadgeClick: (PromotionBadgeItem, ProductItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Needed because toProductUiModel passes the context to every v1 call.
    val context = LocalContext.current

    XDProduct(
        productUiModel = productItem.toProductUiModel(context),
        callbacks = object : ProductCardDefaults.ProductCardCallbacks {
            override fun onItemClick() {
                onProductClick(productItem)
            }

            override fun onInfoClick(popupMenuCoordinates: PopupMenuCoordinates) {
                onMenuButtonClick(productItem, popupMenuCoordinates)
            }

            override fun onAlternativesClick() {
                onSeeAllVariantsClick(productItem)
            }

            override fun onVariantGroupClick(groupData: VariantGroups.VariantGroup) {
                onVariantGroupNameClick(groupData.toModel())
            }

            // A changed variant group is reported through onShowMoreVariantsClick, not a separate
            // handler.
            override fun onVariantGroupChanged(groupData: VariantGroups.VariantGroup) {
                onShowMoreVariantsClick(groupData.toModel())
            }

            override fun onVariantClick(variantData: XDProductVariant.Data) {
                onVariantClick(variantData.toProductVariantItem())
            }

            override fun onPromotionBadgeClick(promotionBadge: PromotionBadgeItem) {
                onPromotionBadgeClick(promotionBadge, productItem)
            }
        },
        modifier = modifier
    )
}

/**
 * Both price bounds are required here, while most product text fields below are optional and
 * resolved only when present.
 */
private fun ProductItem.AlternativeVariantsData.toGroupUiData(context: Context): ProductCardDefaults.ProductCardData.AlternativeVariantsData =
    ProductCardDefaults.ProductCardData.AlternativeVariantsData(
        productVariantGroups = productVariantGroups.map { it.toUiState(context) },
        allAlternativeProductsCount = allAlternativeProductsCount,
        minVariantPrice = minVariantPrice.v1(context),
        maxVariantPrice = maxVariantPrice.v1(context)
    )

private fun ProductItem.toProductUiModel(context: Context): ProductCardDefaults.ProductCardData {
    val alternativeVariantsData = alternativeVariantsData?.toGroupUiData(context)
    // Precondition: when variant groups exist, at least one item must be Selected, because first
    // throws otherwise. Without variant data, the product's own id is used.
    val selectedVariantId = alternativeVariantsData?.productVariantGroups
        ?.map { it.items }
        ?.flatten()
        ?.first { it.state == XDProductVariant.Data.State.Selected }
        ?.variantProductId
        ?: productId
    // Badges are keyed by variant id, so a selected variant shows its own badges; a missing key
    // yields no badges.
    val promotionBadges = promotionBadges[selectedVariantId] ?: emptyList()

    return ProductCardDefaults.ProductCardData(
        photoUrl = photoUrl,
        mark = mark?.v1(context),
        promotionBadges = promotionBadges,
        name = name,
        rate = rate,
        rateCount = rateCount,
        features = features,
        productQuantityText = productQuantityText?.v1(context),
        price = price.v1(context),
        regularPrice = regularPrice?.v1(context),
        minPrice = minPrice?.v1(context),
        savePrice = savePrice?.v1(context),
        isProductClickable = isProductClickable,
        availabilityText = availabilityText?.v1(context),
        alternativeVariantsData = alternativeVariantsData,
        variantFeatures = variantFeatures,
        isSoldOut = isSoldOut,
        boxBadgeData = boxBadgeData,
        showMenuButton = showMenuButton,
        menuVerticalOffsetDp = menuVerticalOffsetDp,
        installmentMinimum = installmentMinimum?.v1(context)
    )
}
