package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute

// Navigation destinations for opening add-comment, add-to-basket recommendations,
// additional services, BLIK payment, box warning drawer, categories list, chat photo
// and default data screens.
object NavigationRoutes {
    /**
     * Zero is never a generated resource id, so this value cannot collide with any R.id action
     * below.
     */
    const val NONE = 0

    /**
     * As a data class, two instances with equal fields compare equal and share a hashCode. Unset
     * arguments default to a rating of 0 and both flags false.
     */
    private data class OpenAddProductComment(
        val productId: String,
        val defaultRating: Int = 0,
        val withCode: Boolean = false,
        val fromMyComments: Boolean = false,
    ) : NavDirections {
        /**
         * The action id is fixed per class, so every instance navigates through the same action
         * and only the arguments differ.
         */
        override val actionId: Int = R.id.openAddProductComment

        /**
         * A new Bundle is built on every read, so a caller that changes it does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The key strings are the argument names the receiving screen reads, so renaming a
                // key on one side alone leaves that argument missing.
                bundle.putString("productId", productId)
                bundle.putInt("defaultRating", defaultRating)
                bundle.putBoolean("withCode", withCode)
                bundle.putBoolean("fromMyComments", fromMyComments)
                return bundle
            }
    }

    private data class OpenAddToBasketRecommendations(
        val productId: String,
        val promotionCoupon: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.openAddToBasketRecommendations

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("productId", productId)
                // A null coupon is still stored under its key, so the key is present with a null
                // value rather than absent.
                bundle.putString("promotionCoupon", promotionCoupon)
                return bundle
            }
    }

    private data class OpenAdditionalServicesRouterHost(
        val initialRoute: AdditionalServicesRoute,
    ) : NavDirections {
        override val actionId: Int = R.id.openAdditionalServicesRouterHost

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // The check is on the declared type, not the runtime value, so the branch is
                    // fixed per type. Parcelable is tested first, so a type that is both goes in
                    // as a Parcelable. The exception is thrown only when the type implements
                    // neither interface.
                    Parcelable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java) ->
                        bundle.putParcelable("initialRoute", initialRoute as Parcelable)
                    // Enums are Serializable through java.lang.Enum, so an enum type always takes
                    // this branch when it is not Parcelable.
                    Serializable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java) ->
                        bundle.putSerializable("initialRoute", initialRoute as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            AdditionalServicesRoute::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenBlikPayment(
        val orderId: String,
        val initialRoute: BlikPaymentDialogRoute,
    ) : NavDirections {
        override val actionId: Int = R.id.openBlikPayment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The order id is put before the route check, but the bundle is discarded if that
                // check throws.
                bundle.putString("orderId", orderId)
                when {
                    Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java) ->
                        bundle.putParcelable("initialRoute", initialRoute as Parcelable)
                    Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java) ->
                        bundle.putSerializable("initialRoute", initialRoute as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BlikPaymentDialogRoute::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenBoxWarningDrawerRouterHostFragment(
        val requestOrigin: BoxWarningRequestOrigin,
        val requestTarget: BoxWarningRequestTarget,
    ) : NavDirections {
        override val actionId: Int = R.id.openBoxWarningDrawerRouterHostFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The origin is written before the target, so if the origin's type has neither
                // interface the exception is thrown before the target is checked.
                when {
                    Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java) ->
                        bundle.putParcelable("requestOrigin", requestOrigin as Parcelable)
                    Serializable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java) ->
                        bundle.putSerializable("requestOrigin", requestOrigin as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BoxWarningRequestOrigin::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                when {
                    // The target is handled the same way as the origin: Parcelable first, then
                    // Serializable, otherwise an exception.
                    Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java) ->
                        bundle.putParcelable("requestTarget", requestTarget as Parcelable)
                    Serializable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java) ->
                        bundle.putSerializable("requestTarget", requestTarget as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BoxWarningRequestTarget::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenCategoriesList(
        val screenContent: CategoriesScreenContent,
    ) : NavDirections {
        override val actionId: Int = R.id.openCategoriesList

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java) ->
                        bundle.putParcelable("screenContent", screenContent as Parcelable)
                    Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java) ->
                        bundle.putSerializable("screenContent", screenContent as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            CategoriesScreenContent::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenChatPhoto(
        val photoUrl: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openChatPhoto

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("photoUrl", photoUrl)
                return bundle
            }
    }

    private data class OpenDefaultData(
        val defaultDataType: DefaultDataType,
        val requestingFragment: DefaultDataRequestingFragment,
    ) : NavDirections {
        override val actionId: Int = R.id.openDefaultData

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // The type is written first and the requesting fragment second. A failure on
                    // the type stops before the fragment is handled.
                    Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java) ->
                        bundle.putParcelable("defaultDataType", defaultDataType as Parcelable)
                    Serializable::class.java.isAssignableFrom(DefaultDataType::class.java) ->
                        bundle.putSerializable("defaultDataType", defaultDataType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            DefaultDataType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                when {
                    Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java) ->
                        bundle.putParcelable("requestingFragment", requestingFragment as Parcelable)
                    Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java) ->
                        bundle.putSerializable("requestingFragment", requestingFragment as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            DefaultDataRequestingFragment::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }
}
