package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

// Navigation route classes that carry arguments for their screens.
// Each one builds its Bundle and its action id.
class NavigationRoutes {

    /**
     * Being a data class, two routes with equal fields compare equal. The null default lets
     * callers omit searchInputTransitionData.
     */
    private data class OpenSearch(
        val query: String,
        val groupId: String,
        val requestingFragment: SearchRequestingFragment,
        val searchInputTransitionData: SearchInputTransitionData? = null,
    ) : NavDirections {

        /**
         * NavController navigates by this id, so it must name an action reachable from the current
         * destination.
         */
        override val actionId: Int = R.id.openSearch

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes a caller makes to
                // one result do not reach later reads.
                val result = Bundle()
                // These keys must match the names the destination reads back. After a rename, the
                // destination would find nothing under the old key.
                result.putString("query", this.query)
                result.putString("groupId", this.groupId)
                // The check is on the declared type, not the instance, so every call takes the
                // same branch. Parcelable is tried first, so a type that implements both is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
                    result.putParcelable("requestingFragment", requestingFragment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
                    // Enums are Serializable, which is why the message accepts an Enum.
                    result.putSerializable("requestingFragment", requestingFragment as Serializable)
                } else {
                    // A required argument whose type is neither Parcelable nor Serializable fails
                    // here, when arguments is read, not when the route object is created.
                    throw UnsupportedOperationException(SearchRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This optional argument has no else branch. A type that is neither Parcelable nor
                // Serializable would leave the key out instead of throwing. A null value still
                // writes the key, holding null.
                if (Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
                    result.putParcelable("searchInputTransitionData", searchInputTransitionData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
                    result.putSerializable("searchInputTransitionData", searchInputTransitionData as Serializable?)
                }
                return result
            }
    }

    private data class OpenSendEmailRecommendations(
        val data: SendEmailRecommendationsData,
    ) : NavDirections {

        override val actionId: Int = R.id.openSendEmailRecommendations

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenShoppingList(
        val shoppingListId: String,
    ) : NavDirections {

        override val actionId: Int = R.id.openShoppingList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shoppingListId", this.shoppingListId)
                return result
            }
    }

    private data class OpenShoppingListsRouterHostFragment(
        val initialRoute: ShoppingListsDialogRoutes,
    ) : NavDirections {

        override val actionId: Int = R.id.openShoppingListsRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
                    result.putParcelable("initialRoute", initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
                    result.putSerializable("initialRoute", initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(ShoppingListsDialogRoutes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenThankYou(
        val orderId: String,
        val dotpayPaymentOptions: DotpayPaymentOptions? = null,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ) : NavDirections {

        override val actionId: Int = R.id.openThankYou

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", orderId)
                // Both payment arguments follow the optional-argument rule. Null is stored as a
                // null entry, and an unsupported type is skipped rather than rejected.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putParcelable("dotpayPaymentOptions", dotpayPaymentOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putSerializable("dotpayPaymentOptions", dotpayPaymentOptions as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    result.putParcelable("dotpayPaymentStatus", dotpayPaymentStatus as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    result.putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
                }
                return result
            }
    }

    private data class OpenTransferPaymentDetailsDrawerRouterHostFragment(
        val orderPrice: Float,
        val orderTransferTitle: String,
    ) : NavDirections {

        override val actionId: Int = R.id.openTransferPaymentDetailsDrawerRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored as a Float, so the receiver must use getFloat. A getDouble on this key
                // returns its default instead.
                result.putFloat("orderPrice", this.orderPrice)
                result.putString("orderTransferTitle", this.orderTransferTitle)
                return result
            }
    }

    private data class OpenEvdaLia(
        val categoryId: String,
    ) : NavDirections {

        override val actionId: Int = R.id.openEvdaLia

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("categoryId", this.categoryId)
                return result
            }
    }

    private data class OpenWeb(
        val initParams: WebModelInitParams,
    ) : NavDirections {

        override val actionId: Int = R.id.openWeb

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
                    result.putParcelable("initParams", initParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
                    result.putSerializable("initParams", initParams as Serializable)
                } else {
                    throw UnsupportedOperationException(WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
