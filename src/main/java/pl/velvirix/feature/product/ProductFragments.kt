/*
 * Builds the navigation directions that take the user from a product screen to its drawers and
 * detail destinations. The companion object holds factory functions, and each one returns a
 * NavDirections object. Destinations that need no arguments get an ActionOnlyNavDirections that
 * carries only an action id. The rest get a private data class that stores the caller's values and
 * turns them into a Bundle under fixed keys whenever its arguments are read. Nothing is shared
 * between calls: each factory call makes a new object, and the receiving destinations must read
 * the same key names written here.
 */
package pl.velvirix.feature.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData

/**
 * The private constructor stops instances from being made, so the companion functions are the only
 * way in, and callers never see the private direction classes, only the NavDirections type.
 */
class ProductFragments private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections supplies just the action id and empty arguments, so these three
         * destinations get no data from the product screen.
         */
        fun openDefaultDrawer(): NavDirections =
            ActionOnlyNavDirections(R.id.openDefaultDrawer)

        fun openAlternateDrawer(): NavDirections =
            ActionOnlyNavDirections(R.id.openAlternateDrawer)

        fun askForSimilarProducts(): NavDirections =
            ActionOnlyNavDirections(R.id.openAskAboutSimilarProducts)

        /**
         * The four values are stored unchanged; nothing checks that minWattage is at most
         * maxWattage, so a call with 65f and 20f is passed on as is.
         */
        fun chargerInfo(
            minWattage: Float,
            maxWattage: Float,
            isChargerIncluded: Boolean,
            isPowerDelivery: Boolean,
        ): NavDirections =
            OpenChargerInfoDrawerRouterHostFragment(minWattage, maxWattage, isChargerIncluded, isPowerDelivery)

        fun productAvailability(productId: String): NavDirections =
            OpenProductAvailability(productId)

        fun availabilityTimeDescription(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            OpenProductAvailabilityTimeDescription(productId, availabilityText, availabilityTooltip)

        fun productBanners(productId: String): NavDirections = OpenProductBanners(productId)

        /**
         * maxBuyCount is passed through with no range check, so zero or negative values reach the
         * destination unchanged.
         */
        fun buyLimit(maxBuyCount: Int): NavDirections = OpenProductBuyLimitFragment(maxBuyCount)

        /**
         * commentId may be null, and isHotShot defaults to false, so productComments("42", null)
         * gives a bundle with productId "42", commentId null and isHotShot false.
         */
        fun productComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = OpenProductComments(productId, commentId, isHotShot)

        fun productDescription(productId: String): NavDirections = OpenProductDescription(productId)

        fun esdDescription(productId: String): NavDirections = OpenProductEsdDescription(productId)

        fun productGallery(initialPhotoUrl: String, productId: String): NavDirections =
            OpenProductGallery(initialPhotoUrl, productId)

        fun instantEmailDelivery(productId: String): NavDirections =
            OpenProductInstantEmailDeliveryDescriptionFragment(productId)

        /**
         * promotionEndDate is stored as a Long with no conversion, so its unit is whatever the
         * caller uses; customerLimit is an Int with no bounds check.
         */
        fun promotionInfo(code: String, customerLimit: Int, promotionEndDate: Long): NavDirections =
            OpenProductPromotionInfoRouterHost(code, customerLimit, promotionEndDate)

        fun productSpecification(productId: String): NavDirections = OpenProductSpecification(productId)

        /**
         * Unlike the other factories, this one passes a whole ProductBasicData object, and the way
         * it is stored in the bundle is chosen in OpenQuestionsFragment.
         */
        fun productQuestions(productBasicData: ProductBasicData, forHotShot: Boolean): NavDirections =
            OpenQuestionsFragment(productBasicData, forHotShot)

        fun rentingFragment(productId: String): NavDirections = OpenRentingFragment(productId)

        fun similarProducts(productId: String): NavDirections = OpenSimilarProductsRouterHost(productId)
    }

    /**
     * As a data class, it bases equality and hashCode on its four fields, so two directions built
     * from the same values compare equal.
     */
    private data class OpenChargerInfoDrawerRouterHostFragment(
        val minWattage: Float,
        val maxWattage: Float,
        val isChargerIncluded: Boolean,
        val isPowerDelivery: Boolean,
    ) : NavDirections {
        /**
         * The action id is fixed per class, so each factory always maps to a single navigation
         * action.
         */
        override val actionId: Int = R.id.openChargerInfoDrawerRouterHostFragment

        /**
         * A new Bundle is built on every read of arguments, so changes a caller makes to a
         * returned bundle do not affect later reads; the float and boolean keys must match the
         * argument names declared for the destination.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putFloat("minWattage", minWattage)
                result.putFloat("maxWattage", maxWattage)
                result.putBoolean("isChargerIncluded", isChargerIncluded)
                result.putBoolean("isPowerDelivery", isPowerDelivery)
                return result
            }
    }

    private data class OpenProductAvailability(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailability

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }

    private data class OpenProductAvailabilityTimeDescription(
        val productId: String,
        val availabilityText: String,
        val availabilityTooltip: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailabilityTimeDescription

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                result.putString("availabilityText", availabilityText)
                result.putString("availabilityTooltip", availabilityTooltip)
                return result
            }
    }

    private data class OpenProductBanners(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductBanners

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }

    private data class OpenProductBuyLimitFragment(
        val maxBuyCount: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductBuyLimitFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("maxBuyCount", maxBuyCount)
                return result
            }
    }

    private data class OpenProductComments(
        val productId: String,
        val commentId: String?,
        val isHotShot: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductComments

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                // A null commentId is still written, so the bundle holds the commentId key with a
                // null value rather than leaving the key out.
                result.putString("commentId", commentId)
                result.putBoolean("isHotShot", isHotShot)
                return result
            }
    }

    private data class OpenProductDescription(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductDescription

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }

    private data class OpenProductEsdDescription(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductEsdDescription

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }

    private data class OpenProductGallery(
        val initialPhotoUrl: String,
        val productId: String,
    ) : NavDirections {
        /**
         * The gallery receives two strings under separate keys; swapping initialPhotoUrl and
         * productId at the call site would not be caught, because both are plain Strings.
         */
        override val actionId: Int = R.id.openProductGallery

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("initialPhotoUrl", initialPhotoUrl)
                result.putString("productId", productId)
                return result
            }
    }

    private data class OpenProductInstantEmailDeliveryDescriptionFragment(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductInstantEmailDeliveryDescriptionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }

    private data class OpenProductPromotionInfoRouterHost(
        val code: String,
        val customerLimit: Int,
        val promotionEndDate: Long,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductPromotionInfoRouterHost

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The three values go under three different typed putters, so the destination must
                // read code as a String, customerLimit as an Int and promotionEndDate as a Long,
                // or the read will not match the stored type.
                result.putString("code", code)
                result.putInt("customerLimit", customerLimit)
                result.putLong("promotionEndDate", promotionEndDate)
                return result
            }
    }

    private data class OpenProductSpecification(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openProductSpecification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }

    private data class OpenQuestionsFragment(
        val productBasicData: ProductBasicData,
        val forHotShot: Boolean,
    ) : NavDirections {
        /**
         * The questions destination is the only one that receives an object rather than plain
         * values, which is why the arguments getter below has to decide how to put it in the
         * bundle.
         */
        override val actionId: Int = R.id.openQuestionsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The argument is stored as Parcelable when possible, otherwise as Serializable.
                if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    result.putParcelable("productBasicData", productBasicData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    result.putSerializable("productBasicData", productBasicData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ProductBasicData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // forHotShot is added only after the object branch succeeds, so if the exception
                // is thrown, no bundle is returned at all.
                result.putBoolean("forHotShot", forHotShot)
                return result
            }
    }

    private data class OpenRentingFragment(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openRentingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }

    /**
     * Like the other single-id classes, this one writes only productId, so two instances with the
     * same id are equal and produce identical bundles.
     */
    private data class OpenSimilarProductsRouterHost(
        val productId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openSimilarProductsRouterHost

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", productId)
                return result
            }
    }
}
