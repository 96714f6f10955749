package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes

// Navigation directions and the arguments each one passes to its destination.
class NavigationDestinations {
    /**
     * Carries both payment arguments to the Dotpay payment destination. Each one is written under
     * its property name as Parcelable or Serializable.
     */
    private data class DotpayPaymentDestination(val options: DotpayPaymentOptions,
                                                val dotpayRequestTarget: DotpayRequestTarget,
    ) : NavDirections {
        /**
         * Navigation resolves the target from this id. The Bundle keys below must match the
         * argument names declared for it.
         */
        override val actionId: Int = NavigationIds.DestinationIds.openDotpayPayment

        /**
         * This is a getter, so every read builds a fresh Bundle from the current property values.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs against the declared class, not the runtime object, so the branch
                // is fixed per type. Parcelable is tried first, so a type implementing both is
                // stored as Parcelable. An enum takes the Serializable branch because
                // java.lang.Enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    putParcelable("options", options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    putSerializable("options", options as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the destination is
                    // built, so a type with neither interface fails at navigation time.
                    throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    putParcelable("dotpayRequestTarget", dotpayRequestTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    putSerializable("dotpayRequestTarget", dotpayRequestTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(DotpayRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        /**
         * This replaces the generated toString only. equals and hashCode are still generated from
         * the constructor properties, so two directions with equal arguments compare equal.
         */
        override fun toString(): String =
            "OpenDotpayPayment(options=$options, dotpayRequestTarget=$dotpayRequestTarget)"
    }

    private data class DynamicGroupDestination(
        val dynamicGroupViewType: DynamicGroupViewType,
    ) : NavDirections {
        override val actionId: Int = NavigationIds.DestinationIds.openDynamicGroup

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
                    putParcelable("dynamicGroupViewType", dynamicGroupViewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
                    putSerializable("dynamicGroupViewType", dynamicGroupViewType as Serializable)
                } else {
                    throw UnsupportedOperationException(DynamicGroupViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenDynamicGroup(dynamicGroupViewType=$dynamicGroupViewType)"
    }

    private data class EvaluatedProductMenuDestination(
        val productId: String?,
        val productName: String,
        val productPrice: Float,
        val orderId: String?,
    ) : NavDirections {
        override val actionId: Int = NavigationIds.DestinationIds.openEvaluatedProductMenu

        override val arguments: Bundle
            get() = Bundle().apply {
                // putString accepts null, so a null productId or orderId is stored under its key
                // as null rather than the key being omitted.
                putString("productId", productId)
                putString("productName", productName)
                // This is stored as a Float, so the destination must read it with getFloat. A
                // typed getter of another type returns its default instead.
                putFloat("productPrice", productPrice)
                putString("orderId", orderId)
            }

        override fun toString(): String =
            "OpenEvaluatedProductMenu(productId=$productId, productName=$productName, productPrice=$productPrice, orderId=$orderId)"
    }

    private data class DescriptionRoute(
        val description: String,
        val name: String,
    ) : NavDirections {
        override val actionId: Int = NavigationIds.DestinationIds.openFeatureDescription

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("description", description)
                putString("name", name)
            }

        override fun toString(): String =
            "OpenFeatureDescription(description=$description, name=$name)"
    }

    private data class FilterRouterHostDestination(
        val initialRoute: FilterRoutes,
    ) : NavDirections {
        override val actionId: Int = NavigationIds.DestinationIds.openFilterRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    putParcelable("initialRoute", initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    putSerializable("initialRoute", initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(FilterRoutes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenFilterRouterHostFragment(initialRoute=$initialRoute)"
    }

    private data class InstallmentDialogRoute2(
        val initialRoute: InstallmentDialogRoute,
    ) : NavDirections {
        /**
         * This uses the same "initialRoute" key as the filter host but a different action id, so
         * the two destinations are told apart by the id, not the key.
         */
        override val actionId: Int = NavigationIds.DestinationIds.openInstallmentRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    putParcelable("initialRoute", initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    putSerializable("initialRoute", initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(InstallmentDialogRoute::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenInstallmentRouterHostFragment(initialRoute=$initialRoute)"
    }

    private data class InsuranceInformationDrawerDestination(
        val insuranceVariant: InsuranceVariant,
        val documentLink: String,
        val producerWarrantyLengthMonths: Int,
    ) : NavDirections {
        override val actionId: Int = NavigationIds.DestinationIds.openInsuranceInformationDrawerRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
                    putParcelable("insuranceVariant", insuranceVariant as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
                    putSerializable("insuranceVariant", insuranceVariant as Serializable)
                } else {
                    throw UnsupportedOperationException(InsuranceVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("documentLink", documentLink)
                // This is passed as a plain int count of months, with no range check here, so zero
                // or negative values reach the destination unchanged.
                putInt("producerWarrantyLengthMonths", producerWarrantyLengthMonths)
            }

        override fun toString(): String =
            "OpenInsuranceInformationDrawerRouterHostFragment(insuranceVariant=$insuranceVariant, documentLink=$documentLink, producerWarrantyLengthMonths=$producerWarrantyLengthMonths)"
    }

    private data class DeliveryPointsRoute(
        val deliveryPointsProvider: DeliveryPointsProvider,
    ) : NavDirections {
        override val actionId: Int = NavigationIds.DestinationIds.openLocationHints

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                    putParcelable("deliveryPointsProvider", deliveryPointsProvider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                    putSerializable("deliveryPointsProvider", deliveryPointsProvider)
                } else {
                    throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenLocationHints(deliveryPointsProvider=$deliveryPointsProvider)"
    }

}
