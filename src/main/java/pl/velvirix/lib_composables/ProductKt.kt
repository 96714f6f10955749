/*
 * Renders a product card by turning a ProductItem into the card's data model and turning the
 * card's callbacks back into the caller's own types. Product resolves every deferred text against
 * the current Context through toProductUiModel. That step also converts the variant groups and
 * picks the promotion badges of the selected variant. On the way back, card variant data is mapped
 * to ProductVariantGroupItem and ProductVariantItem before the caller's handlers run.
 */
package pl.velvirix.lib_composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.ProductCardDefaults
import pl.velvirix.ui.XDProduct
import pl.velvirix.ui.composable.VariantGroups
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Adapts a ProductItem to XDProduct; each card callback is forwarded with the same productItem, so
 * handlers always receive the item this card was built from. Internal, as the card's types are.
 */
@Composable
internal fun Product(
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
    // Needed because toProductUiModel passes the context to every resolve call.
    val context = LocalContext.current

    // The item is converted again on every recomposition, and the listener object is rebuilt each
    // time, so it always closes over the current productItem and handlers.
    XDProduct(
        data = productItem.toProductUiModel(context),
        listener = object : ProductCardDefaults.ProductCardCallbacks {
            override fun onItemClick() {
                onProductClick(productItem)
            }

            // The card has no coordinates until it is laid out; a click before that opens no menu.
            override fun onInfoClick(menuCoordinates: PopupMenuCoordinates?) {
                menuCoordinates?.let { onMenuButtonClick(productItem, it) }
            }

            override fun onAlternativesClick() {
                onSeeAllVariantsClick(productItem)
            }

            override fun onVariantGroupClick(groupData: VariantGroups.VariantGroup) {
                onVariantGroupNameClick(groupData.toModel())
            }

            override fun onVariantGroupChanged(groupData: VariantGroups.VariantGroup) {
                // A changed group is reported to the caller as a request for more variants of that
                // group, after the same toModel conversion as a group click.
                onShowMoreVariantsClick(groupData.toModel())
            }

            override fun onVariantClick(variantData: XDProductVariant.Data) {
                onVariantClick(variantData.toProductVariantItem())
            }

            override fun onPromotionBadgeClick(promotionBadge: PromotionBadgeItem) {
                // The badge is paired with this card's item so the handler knows which product the
                // badge belongs to.
                onPromotionBadgeClick(promotionBadge, productItem)
            }
        },
        modifier = modifier
    )
}

/**
 * Resolves the lowest and highest variant prices and every group's texts with the given context;
 * the alternative product count passes through unchanged.
 */
private fun ProductItem.AlternativeVariantsData.toGroupUiData(context: Context): ProductCardDefaults.ProductCardData.AlternativeVariantsData =
    ProductCardDefaults.ProductCardData.AlternativeVariantsData(
        productVariantGroups = productVariantGroups.map { it.toUiState(context) },
        allAlternativeProductsCount = allAlternativeProductsCount,
        minVariantPrice = minVariantPrice.resolve(context),
        maxVariantPrice = maxVariantPrice.resolve(context)
    )

private fun ProductItem.toProductUiModel(context: Context): ProductCardDefaults.ProductCardData {
    // Shadows the item's own property: from here on the name means the converted card data, which
    // both the variant lookup and the returned card use.
    val alternativeVariantsData = alternativeVariantsData?.toGroupUiData(context)
    // Flattens all groups and takes the id of the first Selected variant; for groups [[A, B
    // selected], [C]] it yields B's variantProductId. Without alternative data, the product's own
    // id is used.
    val selectedVariantId = alternativeVariantsData?.productVariantGroups
        ?.map { it.items }
        ?.flatten()
        ?.first { it.state == XDProductVariant.Data.State.Selected }
        ?.variantProductId
        ?: productId
    // Badges are keyed by product id, so the card shows the badges of the selected variant; an id
    // with no entry gives no badges.
    val promotionBadges = promotionBadges[selectedVariantId] ?: emptyList()

    return ProductCardDefaults.ProductCardData(
        photoUrl = photoUrl,
        mark = mark?.resolve(context),
        promotionBadges = promotionBadges,
        name = name,
        rate = rate,
        rateCount = rateCount,
        features = features,
        productQuantityText = productQuantityText?.resolve(context),
        price = price.resolve(context),
        regularPrice = regularPrice?.resolve(context),
        minPrice = minPrice?.resolve(context),
        savePrice = savePrice?.resolve(context),
        isProductClickable = isProductClickable,
        availabilityText = availabilityText?.resolve(context),
        alternativeVariantsData = alternativeVariantsData,
        variantFeatures = variantFeatures,
        isSoldOut = isSoldOut,
        boxBadgeData = boxBadgeData,
        showMenuButton = showMenuButton,
        menuVerticalOffsetDp = menuVerticalOffsetDp,
        installmentMinimum = installmentMinimum?.resolve(context)
    )
}

/**
 * Converts a domain group to the card's group, resolving each item's price difference with the
 * context; title and description are copied as they are.
 */
internal fun ProductVariantGroupItem.toUiState(context: Context): VariantGroups.VariantGroup =
    VariantGroups.VariantGroup(
        title = title,
        items = items.map { it.toUiState(context) },
        description = description,
    )

private fun ProductVariantItem.toUiState(context: Context): XDProductVariant.Data =
    XDProductVariant.Data(
        name = name,
        priceDifference = priceDifference?.resolve(context),
        state = state,
        mainProductId = mainProductId,
        variantProductId = variantProductId,
    )

/**
 * Inverse of the group conversion, used in callbacks. Items go through toProductVariantItem, so
 * their prices come back as literal text rather than the original deferred values.
 */
private fun VariantGroups.VariantGroup.toModel(): ProductVariantGroupItem =
    ProductVariantGroupItem(
        title = title,
        items = items.map { it.toProductVariantItem() },
        description = description,
    )

// The card shows the price difference already resolved, so it comes back as literal text.
internal fun XDProductVariant.Data.toProductVariantItem(): ProductVariantItem =
    ProductVariantItem(
        name = name,
        priceDifference = priceDifference?.toDeferrableString(),
        state = state,
        mainProductId = mainProductId,
        variantProductId = variantProductId,
    )
