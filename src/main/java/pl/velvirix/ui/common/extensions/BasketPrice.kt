/*
 * Computes basket price totals and an omnibus difference with BigDecimal. toBasketTotalPriceData
 * first walks the items and their nested children through toBasketItemsTotalPriceData, which
 * splits child prices into products, one-off insurance and tranche sums, and then adds the gross
 * prices of the selected additional services. calculateOmnibusPrice walks the same item tree
 * separately. For each item it asks BasketPriceResolver for a reference price and sums how far
 * that price exceeds the item's current price, times its count.
 */
package pl.velvirix.ui.common.extensions

import java.math.BigDecimal
import pl.velvirix.lib_common.bigDecimalOrZero
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItem
import pl.velvirix.lib_service.model.ChildBasketItem
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver

fun Basket.toBasketTotalPriceData(): BasketTotalPriceData {
    val basketItemsTotalPriceData = items.orEmpty().toBasketItemsTotalPriceData()

    // Each service is added once at its gross value, with no count applied.
    val servicesPrice = selectedAdditionalServices.orEmpty().fold(BigDecimal(0)) { acc, basketService ->
        acc.add(basketService.price.grossValue.toString().toBigDecimal())
    }

    val totalProductsPrice = basketItemsTotalPriceData.productsAndServicesPrice
        .add(servicesPrice)

    val insuranceTranchePrice = basketItemsTotalPriceData.insurancePrice
    val singleTranchePrice = basketItemsTotalPriceData.singleTranchePrice

    val basketTotalPrice = totalProductsPrice
        .add(insuranceTranchePrice.bigDecimalOrZero())
        .add(singleTranchePrice.bigDecimalOrZero())

    // Zero insurance and tranche sums are reported as null, while totalBasketPrice already
    // contains them.
    return BasketTotalPriceData(
        productsAndServicesTotalPrice = totalProductsPrice,
        insuranceTotalPrice = insuranceTranchePrice.takeIf { it > BigDecimal(0) },
        singleTrancheTotalPrice = singleTranchePrice.takeIf { it > BigDecimal(0) },
        totalBasketPrice = basketTotalPrice,
        numberOfTranches = basketItemsTotalPriceData.numberOfTranches
    )
}

fun List<BasketItem>.calculateOmnibusPrice(
    omnibusForCheckoutHelper: BasketPriceResolver
): BigDecimal {
    var totalOmnibus = BigDecimal(0)
    forEach { basketItem ->
        val omnibusPrice = omnibusForCheckoutHelper.getBasketItemPrice(basketItem)
            ?.toString()?.toBigDecimal()
        val itemPrice = basketItem.price.grossValue.toString().toBigDecimal()
        // Example: reference 120, price 100 and count 2 give (120 − 100) × 2 = 40. A reference
        // below the price, or none from the resolver, adds 0.
        val omnibus = omnibusPrice
            ?.takeIf { it >= itemPrice }
            ?.minus(itemPrice)
            ?.multiply(basketItem.count.toBigDecimal())
            ?: BigDecimal(0)

        totalOmnibus = totalOmnibus.add(omnibus)

        // Child items are summed recursively, so nested children at any depth contribute.
        val children = basketItem.childItems
        if (!children.isNullOrEmpty()) {
            totalOmnibus = totalOmnibus.add(
                children.calculateChildOmnibusPrice(omnibusForCheckoutHelper)
            )
        }
    }
    return totalOmnibus
}

private fun List<ChildBasketItem>.calculateChildOmnibusPrice(
    omnibusForCheckoutHelper: BasketPriceResolver
): BigDecimal {
    var totalOmnibus = BigDecimal(0)
    forEach { child ->
        val childPrice = child.price
        // A child without a price adds nothing itself, but its own children are still visited
        // below.
        if (childPrice != null) {
            val omnibusPrice = omnibusForCheckoutHelper.getChildBasketItemPrice(child)
                ?.toString()?.toBigDecimal()
            val itemPrice = childPrice.grossValue.toString().toBigDecimal()

            val omnibus = omnibusPrice
                ?.takeIf { it >= itemPrice }
                ?.minus(itemPrice)
                ?.multiply(child.count.toBigDecimal())
                ?: BigDecimal(0)

            totalOmnibus = totalOmnibus.add(omnibus)
        }

        val children = child.childItems
        if (!children.isNullOrEmpty()) {
            totalOmnibus = totalOmnibus.add(
                children.calculateChildOmnibusPrice(omnibusForCheckoutHelper)
            )
        }
    }
    return totalOmnibus
}

private fun List<BasketItem>.toBasketItemsTotalPriceData(): BasketItemsTotalPriceData {
    var productsAndServicesPrice = BigDecimal(0)
    var insurancePrice = BigDecimal(0)
    var singleTranchePrice = BigDecimal(0)
    var numberOfTranches: Int? = null

    // Insured child items go to the tranche or insurance totals instead of the products total
    fun List<ChildBasketItem>.accumulateChildItems() {
        forEach { childItem ->
            val price = childItem.price
                ?.let { it.grossValue.toString().toBigDecimal().multiply(childItem.count.toBigDecimal()) }

            price.bigDecimalOrZero().let { pr ->
                childItem.insurance?.let { option ->
                    when {
                        // Example: a child priced 50 with count 2 and insurance of 3 tranches adds
                        // 100 to singleTranchePrice and sets numberOfTranches to 3. With one
                        // tranche, the 100 goes to insurancePrice instead. The last multi-tranche
                        // child visited decides numberOfTranches.
                        option.numberOfTranches > 1 -> {
                            numberOfTranches = option.numberOfTranches
                            singleTranchePrice = singleTranchePrice.add(pr)
                        }
                        else -> insurancePrice = insurancePrice.add(pr)
                    }
                }
                // takeIf drops the price of insured children here, so each child price lands in
                // exactly one of the three sums.
                productsAndServicesPrice = productsAndServicesPrice.add(
                    pr.takeIf { childItem.insurance == null }.bigDecimalOrZero()
                )
            }

            // Recursion continues into grandchildren whatever the parent's insurance is.
            childItem.childItems?.accumulateChildItems()
        }
    }

    // Top-level items always count toward products at price times count; only child items can feed
    // the insurance or tranche sums.
    forEach { basketItem ->
        productsAndServicesPrice = productsAndServicesPrice
            .add(basketItem.price.grossValue.toString().toBigDecimal().multiply(basketItem.count.toBigDecimal()))

        basketItem.childItems?.let { childItems ->
            childItems.accumulateChildItems()
        }
    }

    return BasketItemsTotalPriceData(
        productsAndServicesPrice = productsAndServicesPrice,
        insurancePrice = insurancePrice,
        singleTranchePrice = singleTranchePrice,
        numberOfTranches = numberOfTranches
    )
}
