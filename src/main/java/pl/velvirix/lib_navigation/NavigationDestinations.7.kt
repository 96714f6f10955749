package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes

/**
 * Builds navigation targets as NavDirections. The concrete classes are private, so callers only
 * see the action id and the argument Bundle.
 */
class NavigationDestinations {

    companion object {
        // region Comment
        fun openCommentRoute(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = OpenProductComments(
            productId,
            commentId,
            isHotShot,
        )

        fun openProductCommentsGallery(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = OpenProductCommentsGallery(
            productId,
            initialPhotoUrl,
        )
        // endregion

        // region Product
        fun openProductEmailDeliveryDescription(
            productId: String,
        ): NavDirections = OpenProductEmailDeliveryDescription(
            productId,
        )

        fun openProductFreeShipment(productId: String): NavDirections =
            OpenProductFreeShipment(
                productId,
            )

        fun openProductPreSale(
            productId: String,
        ): NavDirections = OpenProductPreSale(
            productId,
        )

        /**
         * initialBadgeId is stored with putInt, so any Int is passed on unchanged, including zero
         * and negative values.
         */
        fun openProductPromotions(
            productId: String,
            initialBadgeId: Int,
        ): NavDirections = OpenProductPromotions(
            productId,
            initialBadgeId,
        )

        /**
         * The three nullable arguments are written even when null, so the destination always finds
         * the keys.
         */
        fun openProductSameDayDelivery(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = OpenProductSameDayDelivery(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openProductShipments(
            productId: String,
        ): NavDirections = OpenProductShipments(
            productId,
        )

        fun openProductTemporarilyUnavailableDescription(
            productId: String,
        ): NavDirections = OpenProductTemporarilyUnavailableDescription(
            productId,
        )

        /**
         * The parameter is named route, but it is stored under the key "initialRouteData".
         */
        fun openProductVariants(
            route: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = OpenProductVariantsRouterHost(
            route,
            requestingFragment,
        )
        // endregion
    }

    // region Comment
    private data class OpenProductComments(
        val productId: String,
        val commentId: String?,
        val isHotShot: Boolean = false,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.COMMENT
        }

        /**
         * The Bundle keys must match the argument names the destination reads. Renaming a property
         * does not rename its key.
         */
        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            // A null commentId is stored under its key as null rather than being left out.
            bundle.putString("commentId", commentId)
            bundle.putBoolean("isHotShot", isHotShot)
            return bundle
        }
    }

    /**
     * Both values are non-null strings. An empty photo URL is passed on as is.
     */
    private data class OpenProductCommentsGallery(
        val productId: String,
        val initialPhotoUrl: String,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_COMMENTS_GALLERY
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("initialPhotoUrl", initialPhotoUrl)
            return bundle
        }
    }
    // endregion

    // region Product
    private data class OpenProductEmailDeliveryDescription(
        val productId: String,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_EMAIL_DELIVERY_DESCRIPTION
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductFreeShipment(
        val productId: String,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_FREE_SHIPMENT
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductPreSale(
        val productId: String,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_PRE_SALE
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductPromotions(
        val productId: String,
        val initialBadgeId: Int,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_PROMOTIONS
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putInt("initialBadgeId", initialBadgeId)
            return bundle
        }
    }

    /**
     * Being a data class, two instances with equal fields compare equal, and listEventLocation
     * takes part in that comparison.
     */
    private data class OpenProductSameDayDelivery(
        val productId: String,
        val isProductInBoxRolledItems: Boolean,
        val listEventLocation: EventLocation?,
        val campaignId: String?,
        val experienceId: String?,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_SAME_DAY_DELIVERY
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putBoolean("isProductInBoxRolledItems", isProductInBoxRolledItems)
            // The type check runs each time the arguments are built, so an EventLocation that is
            // neither Parcelable nor Serializable throws here, when navigating, not when the
            // directions are created. Parcelable is tested first, so a type implementing both is
            // stored as Parcelable. A Kotlin enum takes the Serializable branch, because Java
            // enums implement Serializable.
            if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                // The nullable cast lets a null location through, so the key is still present with
                // a null value.
                bundle.putParcelable("listEventLocation", listEventLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                bundle.putSerializable("listEventLocation", listEventLocation as Serializable?)
            } else {
                throw UnsupportedOperationException("${EventLocation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putString("campaignId", campaignId)
            bundle.putString("experienceId", experienceId)
            return bundle
        }
    }

    private data class OpenProductShipments(
        val productId: String,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_SHIPMENTS
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductTemporarilyUnavailableDescription(
        val productId: String,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_TEMPORARILY_UNAVAILABLE_DESCRIPTION
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    /**
     * The values are carried as objects in the Bundle, so both types must stay Parcelable or
     * Serializable.
     */
    private data class OpenProductVariantsRouterHost(
        val initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        val requestingFragment: ProductVariantsRequestingFragment,
    ) : NavDirections {

        override fun getActionId(): Int {
            return NavigationIds.DestinationIds.PRODUCT_VARIANTS_ROUTER_HOST
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Same choice as for the location, but the cast is non-nullable because the route data
            // is never null here.
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                bundle.putParcelable("initialRouteData", initialRouteData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                bundle.putSerializable("initialRouteData", initialRouteData as Serializable)
            } else {
                throw UnsupportedOperationException("${ProductVariantsRoutes.ProductVariants.Data::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The requesting fragment value goes through the same Parcelable-then-Serializable
            // check. Changing its type to one implementing neither breaks this navigation at
            // runtime, not at compile time.
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                bundle.putParcelable("requestingFragment", requestingFragment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                bundle.putSerializable("requestingFragment", requestingFragment as Serializable)
            } else {
                throw UnsupportedOperationException("${ProductVariantsRequestingFragment::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }
    // endregion

}
