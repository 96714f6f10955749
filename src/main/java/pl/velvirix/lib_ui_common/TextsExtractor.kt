/*
 * Looks up lists of texts by string key in a map taken from a flow, with TextKey types composing
 * those keys. getTexts suspends until the flow emits, reads only that first emission, and returns
 * the list stored under the key. It returns null when that emission is a null map or the key is
 * absent. Parameterised keys join a prefix, an underscore and the value.
 */
package pl.velvirix.lib_ui_common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class TextsExtractor(
    private val textsFlow: Flow<Map<String, List<String?>>?>,
) {
    /**
     * Each call collects the flow anew, so a later call can see a newer map. If the flow completes
     * without emitting, first throws NoSuchElementException.
     */
    suspend fun getTexts(key: TextKey) = withTexts {
        this[key.key]
    }

    // Runs the block on the first emitted texts map; null when no texts are available
    private suspend fun withTexts(
        block: Map<String, List<String?>>.() -> List<String?>?,
    ) = textsFlow.first()?.let(block)

    interface TextKey {
        val key: String

        // Index 3 gives "CalendarDays_3". The index is not range-checked.
        data class CalendarDay(val index: Int) : TextKey {
            override val key = "CalendarDays_$index"
        }

        data class Day(val index: Int) : TextKey {
            override val key = "Days_$index"
        }

        // A type name "Courier" gives "DeliveryMethod_Courier".
        data class DeliveryMethod(
            val shipmentGroupTypeName: String
        ) : TextKey {
            override val key = "DeliveryMethod_${shipmentGroupTypeName}"
        }

        // Fixed keys take no parameters, so each is a data object whose key matches its name.
        data object DeliverySummary : TextKey {
            override val key = "DeliverySummary"
        }

        data object ExtendedDeliveryTime : TextKey {
            override val key = "ExtendedDeliveryTime"
        }

        data object InstallmentsUnavailableForTranches : TextKey {
            override val key = "InstallmentsUnavailableForTranches"
        }

        data object OnlyFastPaymentsAvailable : TextKey {
            override val key = "OnlyFastPaymentsAvailable"
        }

        data object OrderDeliveryDay : TextKey {
            override val key = "OrderDeliveryDay"
        }

        data object SelectedDeliveryDay : TextKey {
            override val key = "SelectedDeliveryDay"
        }

        data class ShipmentGroupType(
            val typeName: String,
        ) : TextKey {
            override val key = "ShipmentGroupType_$typeName"
        }

        data object CyberInsuranceUnavailableForCompanies : TextKey {
            override val key = "CyberInsuranceUnavailableForCompanies"
        }
    }
}
