package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import m5.m_2
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.register.OnLoginBackTo

// Navigation directions for the product screens, product variants, the product list and registration.
// a() builds the argument bundle, b() returns the action id.
object NavigationRoutes {

    private data class OpenRegister(
        val onLoginBackTo: OnLoginBackTo,
        val loginTrigger: LoginTrigger,
        val allowRedirectionResult: Boolean
    ) : m_2 {

        /**
         * b() returns the navigation action id that pairs with the bundle from a().
         */
        override fun b(): Int = R.id.openRegister

        /**
         * A new Bundle is built on each call. The key strings must match what the receiving side
         * reads, so renaming a property does not rename its key.
         */
        override fun a(): Bundle {
            val result = Bundle()
            // The check is made on the declared class, not the runtime value, so every call takes
            // the same branch. Parcelable is tested first, so a type that implements both is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
                result.putParcelable("onLoginBackTo", onLoginBackTo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
                result.putSerializable("onLoginBackTo", onLoginBackTo as Serializable)
            } else {
                // This is thrown only when a() runs, not when the route is created, so a type with
                // neither interface fails only once the bundle is built.
                throw UnsupportedOperationException(
                    OnLoginBackTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
                result.putParcelable("loginTrigger", loginTrigger as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
                result.putSerializable("loginTrigger", loginTrigger as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LoginTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A plain Boolean needs no type check.
            result.putBoolean("allowRedirectionResult", allowRedirectionResult)
            return result
        }
    }

    private data class OpenProductVariantsRouterHost(
        val initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        val requestingFragment: ProductVariantsRequestingFragment
    ) : m_2 {

        override fun b(): Int = R.id.openProductVariantsRouterHost

        override fun a(): Bundle {
            val result = Bundle()
            // The same Parcelable-first rule applies here: the value goes as Parcelable if Data
            // implements it, otherwise as Serializable.
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                result.putParcelable("initialRouteData", initialRouteData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                result.putSerializable("initialRouteData", initialRouteData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductVariantsRoutes.ProductVariants.Data::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                result.putParcelable("requestingFragment", requestingFragment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                result.putSerializable("requestingFragment", requestingFragment as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductVariantsRequestingFragment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class OpenProductPreSale(val productId: String) : m_2 {
        override fun b(): Int = R.id.openProductPreSale
        override fun a(): Bundle {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    private data class OpenProductSameDayDelivery(
        val productId: String,
        val isProductInBoxRolledItems: Boolean,
        val listEventLocation: EventLocation?,
        val campaignId: String?,
        val experienceId: String?,
    ) : m_2 {
        override fun b(): Int = R.id.openProductSameDayDelivery
        override fun a(): Bundle {
            val result = Bundle()
            result.putString("productId", productId)
            result.putBoolean("isProductInBoxRolledItems", isProductInBoxRolledItems)
            if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                // The cast is nullable, so a null listEventLocation is still written under its key
                // as a null entry. The branch depends on the EventLocation class, never on whether
                // the value is null.
                result.putParcelable("listEventLocation", listEventLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                result.putSerializable("listEventLocation", listEventLocation as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    EventLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // putString accepts null, so the campaignId and experienceId keys are always present,
            // even when their values are null.
            result.putString("campaignId", campaignId)
            result.putString("experienceId", experienceId)
            return result
        }
    }

    private data class OpenProductShipments(val productId: String) : m_2 {
        override fun b(): Int = R.id.openProductShipments
        override fun a(): Bundle {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    private data class OpenProductTemporarilyUnavailableDescription(val productId: String) : m_2 {
        override fun b(): Int = R.id.openProductTemporarilyUnavailableDescription
        override fun a(): Bundle {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    private data class OpenProducts(val viewType: ProductsViewType) : m_2 {
        override fun b(): Int = R.id.openProducts
        override fun a(): Bundle {
            val result = Bundle()
            // Enums are Serializable, so an enum ProductsViewType takes the putSerializable
            // branch. This is why the error message allows an Enum.
            if (Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
                result.putParcelable("viewType", viewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
                result.putSerializable("viewType", viewType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductsViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

}
