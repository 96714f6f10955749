/*
 * Models the availability, delivery and payment notices for a product as one sealed hierarchy.
 * Variants that need data carry it, such as amounts, dates, department names or texts, while data
 * objects carry none. Generic and ProductAvailable share Generic.Text, which pairs a deferrable
 * string with an optional color.
 */
package pl.velvirix.feature.product.common.composables

import java.time.Instant
import java.time.LocalDate
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import app.text.space

/**
 * Every subtype is declared here, so a when over this type that is exhaustive must gain a branch
 * whenever a variant is added.
 */
internal sealed class ProductAvailability2 {

    data class Installment(
        val minimumInstallment: Double,
        val showBoxNotice: Boolean,
    ) : ProductAvailability2()

    data class ShipmentCost(
        val minShipmentCost: Double,
        val freeInPostShipmentText: String?,
    ) : ProductAvailability2()

    data class Available(
        val isPreSale: Boolean,
    ) : ProductAvailability2()

    data object ProductUnavailable : ProductAvailability2()

    data object ProductTemporarilyUnavailable : ProductAvailability2()

    data object ProductAvailableSomeday : ProductAvailability2()

    data object ProductAvailableSoon : ProductAvailability2()

    data class FreeInstallment(val showBoxNotice: Boolean) : ProductAvailability2()

    data object FreeEmailShipment : ProductAvailability2()

    data class FreeDepartmentShipment(val freeInPostShipmentText: String?) : ProductAvailability2()

    data object SameDayDelivery : ProductAvailability2()

    data object ESD : ProductAvailability2()

    data object InstantEmailDelivery : ProductAvailability2()

    data object FreeShipment : ProductAvailability2()

    /**
     * Carries a concrete end moment, unlike the isPreSale flag on Available.
     */
    data class PreSale(
        val endDate: Instant,
    ) : ProductAvailability2()

    data object LastItems : ProductAvailability2()

    data class ProductInFavouriteDepartment(
        val departmentName: String,
        val availableCount: Int,
    ) : ProductAvailability2()

    data class OrderToFavouriteDepartment(
        val departmentName: String,
        val deliveryDate: LocalDate,
    ) : ProductAvailability2()

    /**
     * Time-left texts reuse Generic.Text, so each segment can carry its own color.
     */
    data class ProductAvailable(
        val timeLeftTexts: List<Generic.Text>,
        val buyInMessage: String,
    ) : ProductAvailability2()

    /**
     * Title and subtitle are lists of Text segments, so one line can mix colors. Icon and badge
     * text may be null.
     */
    data class Generic(
        val title: List<Text>,
        val subtitle: List<Text>,
        val icon: ImageSource?,
        val additionalBadgeInfoText: String?,
    ) : ProductAvailability2() {

        data class Text(
            val text: DeferrableString,
            val color: XDResources.Color? = null,
        ) {
            companion object {
                /**
                 * Shared constant built from String.space() with the default null color.
                 */
                val EMPTY = Text(String.space().toDeferrableString())
            }
        }
    }
}
