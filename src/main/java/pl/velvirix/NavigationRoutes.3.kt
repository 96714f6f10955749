package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute

// Navigation routes for the default data, department, dotpay, feature description, filter
// and installment screens, each producing its argument bundle.
class NavigationRoutes {
    /**
     * As a data class, two routes with equal arguments compare equal. The "initialRoute" key must
     * match the argument name the destination reads.
     */
    private data class OpenDefaultDataDrawerRouterHostFragment(
        val initialRoute: DefaultDataRoute
    ) : NavDirections {
        /**
         * Navigating with this route fails unless the action ID can be resolved from the current
         * destination in the navigation graph.
         */
        override val actionId: Int = R.id.openDefaultDataDrawerRouterHostFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes to one returned bundle never
                // show up in later reads.
                val result = Bundle()
                // The check tests the declared type, not the runtime object, so every instance
                // takes the same branch. Parcelable is tried first, so a type that implements both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    // Java enums implement Serializable and take the branch above. This throw
                    // happens only when arguments is read, not when the route object is built.
                    throw UnsupportedOperationException(DefaultDataRoute::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenDepartmentDetails(
        val departmentId: String,
        val requestingFragment: DepartmentDetailsRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Strings go in without a type check. The property type is non-null, so a null ID
                // cannot be stored here.
                result.putString("departmentId", this.departmentId)
                if (Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                    result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                    result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
                } else {
                    throw UnsupportedOperationException(DepartmentDetailsRequestingFragment::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenDepartmentList(
        val requestingFragment: DepartmentListRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                    result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                    result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
                } else {
                    throw UnsupportedOperationException(DepartmentListRequestingFragment::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenDepartmentOpeningHoursRouterHostFragment(
        val departmentName: String,
        val openingHours: String
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentOpeningHoursRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving screen reads these two strings by these exact keys. Renaming a key
                // on only one side leaves that value missing.
                result.putString("departmentName", this.departmentName)
                result.putString("openingHours", this.openingHours)
                return result
            }
    }

    private data class OpenDotpayPayment(
        val options: DotpayPaymentOptions,
        val dotpayRequestTarget: DotpayRequestTarget
    ) : NavDirections {
        override val actionId: Int = R.id.openDotpayPayment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(DotpayPaymentOptions::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This check is independent of the one for options. If options fails, the throw
                // above ends the getter before this line, and no bundle is returned.
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    result.putParcelable("dotpayRequestTarget", this.dotpayRequestTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    result.putSerializable("dotpayRequestTarget",
                            this.dotpayRequestTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(DotpayRequestTarget::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenFeatureDescription(
        val description: String,
        val name: String
    ) : NavDirections {
        override val actionId: Int = R.id.openFeatureDescription

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("description", this.description)
                result.putString("name", this.name)
                return result
            }
    }

    private data class OpenFilterRouterHostFragment(
        val initialRoute: FilterRoutes
    ) : NavDirections {
        override val actionId: Int = R.id.openFilterRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    // The same declared-type rule applies here. Keys are scoped to each bundle, so
                    // this "initialRoute" does not clash with the other routes that use the same
                    // key.
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(FilterRoutes::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenInstallmentRouterHostFragment(
        val initialRoute: InstallmentDialogRoute
    ) : NavDirections {
        override val actionId: Int = R.id.openInstallmentRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(InstallmentDialogRoute::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
