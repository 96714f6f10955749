package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

// Navigation directions for product screens: each one carries its action id and
// builds the argument bundle for the destination.
class NavigationRoutes {

    /**
     * As data classes, two directions with equal arguments compare equal and share a hash code.
     */
    private data class OpenProductAskOrAnswer(
        val viewType: AskOrAnswerViewType,
        val productBasicData: ProductBasicData,
        val questionProductId: String
    ) : NavDirections {
        /**
         * actionId picks the navigation action, and the bundle supplies that destination's
         * arguments.
         */
        override val actionId: Int = R.id.openProductAskOrAnswer
        /**
         * A new Bundle is built on each read of arguments. The throwing branch fails here, when
         * the bundle is read, and never when the direction is constructed.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // Parcelable is tested before Serializable, so a type that implements both is
                    // always stored with putParcelable. The test uses the declared class, so the
                    // branch taken is the same for every value of that type.
                    Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java) ->
                        putParcelable("viewType", viewType as Parcelable)
                    Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java) ->
                        putSerializable("viewType", viewType as Serializable)
                    else -> throw UnsupportedOperationException("${AskOrAnswerViewType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    // Keys such as "productBasicData" must match the argument names the
                    // destination reads back. A rename on one side alone leaves the value missing
                    // at the destination.
                    Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ->
                        putParcelable("productBasicData", productBasicData as Parcelable)
                    Serializable::class.java.isAssignableFrom(ProductBasicData::class.java) ->
                        putSerializable("productBasicData", productBasicData as Serializable)
                    else -> throw UnsupportedOperationException("${ProductBasicData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("questionProductId", questionProductId)
            }
    }

    private data class OpenProductAvailabilityDescription(
        val productId: String,
        val availabilityText: String,
        val availabilityTooltip: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailabilityDescription
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                putString("availabilityText", availabilityText)
                putString("availabilityTooltip", availabilityTooltip)
            }
    }

    private data class OpenProductAvailabilityInDepartments(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailabilityInDepartments
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    private data class OpenProductAvailableSoonDescription(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailableSoonDescription
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    /**
     * isHotShot defaults to false, and the bundle always carries it explicitly, even when the
     * caller leaves it unset.
     */
    private data class OpenProductComments(
        val productId: String,
        val commentId: String?,
        val isHotShot: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.openProductComments
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                // commentId may be null. putString stores the key with a null value, so the
                // destination sees the key present but with no comment to open.
                putString("commentId", commentId)
                putBoolean("isHotShot", isHotShot)
            }
    }

    private data class OpenProductCommentsGallery(
        val productId: String,
        val initialPhotoUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductCommentsGallery
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                putString("initialPhotoUrl", initialPhotoUrl)
            }
    }

    private data class OpenProductCountRouterHostFragment(
        val productData: ProductData,
        val requestingFragment: ProductCountRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openProductCountRouterHostFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(ProductData::class.java) ->
                        putParcelable("productData", productData as Parcelable)
                    Serializable::class.java.isAssignableFrom(ProductData::class.java) ->
                        putSerializable("productData", productData as Serializable)
                    else -> throw UnsupportedOperationException("${ProductData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    // Both arguments pass the same Parcelable-then-Serializable test. If
                    // ProductData passes it and ProductCountRequestingFragment does not, the
                    // bundle read throws without returning a partly filled bundle.
                    Parcelable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java) ->
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    Serializable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java) ->
                        putSerializable("requestingFragment", requestingFragment as Serializable)
                    else -> throw UnsupportedOperationException("${ProductCountRequestingFragment::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class OpenProductEmailDeliveryDescription(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductEmailDeliveryDescription
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    private data class OpenProductFreeShipment(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductFreeShipment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }
}
