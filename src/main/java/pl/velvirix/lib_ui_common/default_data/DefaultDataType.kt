/*
 * Closed set of default data kinds, parcelable and serializable. Fixed kinds are singletons; kinds
 * needing a parameter are data classes.
 */
package pl.velvirix.lib_ui_common.default_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_service.model.ShipmentGroupType

@Serializable
sealed class DefaultDataType : Parcelable {

    @Parcelize
    object DeliveryPoint : DefaultDataType()

    @Parcelize
    object InPostPackStation : DefaultDataType()

    @Parcelize
    object NeonetPickupPoint : DefaultDataType()

    /**
     * Invoice data is further split by Type.
     */
    @Parcelize
    data class Invoice(val type: Type) : DefaultDataType() {

        enum class Type {
            PrivateConsumer,
            Company,
            Default,
        }
    }

    @Parcelize
    object Department : DefaultDataType()

    /**
     * shipmentGroupType may be null.
     */
    @Parcelize
    data class RecipientsData(val shipmentGroupType: ShipmentGroupType?) : DefaultDataType()
}
