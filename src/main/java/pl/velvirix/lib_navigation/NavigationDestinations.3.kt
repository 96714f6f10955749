package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment

// Navigation actions for default data, delivery points and departments; each action builds its own argument bundle.
class NavigationDestinations {

    companion object

    /**
     * Action to the default data screen. Both arguments go in under fixed keys, which the
     * receiving destination must read with the same names.
     */
    private data class OpenDefaultData(
        val defaultDataType: DefaultDataType,
        val requestingFragment: DefaultDataRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDefaultData
        /**
         * A getter, so each read builds a fresh Bundle from the current field values; callers get
         * no shared instance to mutate.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The check runs on the declared class, not the runtime value, so every
                    // instance takes the same branch. Parcelable is tested first, so a type
                    // implementing both is written as Parcelable; an enum that is only
                    // Serializable takes the second branch.
                    if (Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
                        putParcelable("defaultDataType", defaultDataType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
                        putSerializable("defaultDataType", defaultDataType as Serializable)
                    } else {
                        // This throws on every read of arguments, not when the action is built, so
                        // a bad type only fails at navigation time.
                        throw UnsupportedOperationException(DefaultDataType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
                        putSerializable("requestingFragment", requestingFragment as Serializable)
                    } else {
                        throw UnsupportedOperationException(DefaultDataRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    /**
     * Action to one delivery point's details. If the caller omits selectedShipmentGroupType, it is
     * sent as ShipmentGroupType.Unknown rather than left out.
     */
    private data class OpenDeliveryPointDetails(
        val deliveryPointId: String,
        val deliveryPointsProvider: DeliveryPointsProvider,
        val selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown
    ) : NavDirections {
        override val actionId: Int = R.id.openDeliveryPointDetails
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // Written with putString under a key that must match the destination's
                    // argument name; a mismatch reads back as missing.
                    putString("deliveryPointId", deliveryPointId)
                    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        putParcelable("deliveryPointsProvider", deliveryPointsProvider as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        putSerializable("deliveryPointsProvider", deliveryPointsProvider)
                    } else {
                        throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // Unlike the other arguments, this chain has no else branch, so a type that is
                    // neither Parcelable nor Serializable leaves the key out of the bundle instead
                    // of throwing.
                    if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putParcelable("selectedShipmentGroupType", selectedShipmentGroupType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putSerializable("selectedShipmentGroupType", selectedShipmentGroupType)
                    }
                }
            }
    }

    /**
     * Action to the delivery points map. pickupPointTypes is passed as one String and put in
     * unchanged.
     */
    private data class OpenDeliveryPointsMap(
        val deliveryPointsProvider: DeliveryPointsProvider,
        val pickupPointTypes: String,
        val selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown
    ) : NavDirections {
        override val actionId: Int = R.id.openDeliveryPointsMap
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        putParcelable("deliveryPointsProvider", deliveryPointsProvider as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        putSerializable("deliveryPointsProvider", deliveryPointsProvider)
                    } else {
                        throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    putString("pickupPointTypes", pickupPointTypes)
                    if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putParcelable("selectedShipmentGroupType", selectedShipmentGroupType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putSerializable("selectedShipmentGroupType", selectedShipmentGroupType)
                    }
                }
            }
    }

    /**
     * Action to one department's details, keyed by departmentId, along with the fragment that
     * asked for it.
     */
    private data class OpenDepartmentDetails(
        val departmentId: String,
        val requestingFragment: DepartmentDetailsRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentDetails
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("departmentId", departmentId)
                    if (Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                        putSerializable("requestingFragment", requestingFragment as Serializable)
                    } else {
                        throw UnsupportedOperationException(DepartmentDetailsRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    /**
     * Action to the department list. It carries only the requesting fragment, so the destination
     * gets no id.
     */
    private data class OpenDepartmentList(
        val requestingFragment: DepartmentListRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentList
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                        putSerializable("requestingFragment", requestingFragment)
                    } else {
                        throw UnsupportedOperationException(DepartmentListRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    /**
     * Action carrying plain text only, so no type check is needed and nothing here can throw.
     */
    private data class OpenDepartmentOpeningHoursRouterHostFragment(
        val departmentName: String,
        val openingHours: String
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentOpeningHoursRouterHostFragment
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("departmentName", departmentName)
                    putString("openingHours", openingHours)
                }
            }
    }
}
