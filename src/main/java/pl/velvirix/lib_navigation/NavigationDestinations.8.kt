package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

/**
 * The private constructor means no instance can be created. The empty companion gives a receiver
 * for companion extensions.
 */
class NavigationDestinations private constructor() {
    companion object

    /**
     * As a data class, two directions with equal arguments compare equal.
     */
    private data class OpenProducts(
        val viewType: ProductsViewType,
    ) : NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openProducts
        /**
         * The getter builds a new Bundle on every access, so callers never share or mutate one
         * instance.
         */
        override val arguments: Bundle get() = Bundle().apply {
            when {
                // Parcelable is tested before Serializable, so a type implementing both is always
                // stored with putParcelable. The test uses the declared class, not the runtime
                // class of viewType.
                Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java) -> {
                    putParcelable("viewType", this@OpenProducts.viewType as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(ProductsViewType::class.java) -> {
                    putSerializable("viewType", this@OpenProducts.viewType as Serializable)
                }

                else -> {
                    // Enums implement Serializable, so they reach the putSerializable branch. Only
                    // a type that is neither Parcelable nor Serializable ends up here, and it
                    // throws each time arguments is read.
                    throw UnsupportedOperationException(ProductsViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    private data class OpenSearch(
        val query: String,
        val groupId: String,
        val requestingFragment: SearchRequestingFragment,
        val searchInputTransitionData: SearchInputTransitionData? = null
    ) : NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openSearch
        override val arguments: Bundle get() = Bundle().apply {
            putString(
                "query",
                this@OpenSearch.query
            )
            putString(
                "groupId",
                this@OpenSearch.groupId
            )
            // Same order as for viewType: Parcelable first, then Serializable, otherwise throw. A
            // non-null requestingFragment is cast without a null allowance.
            when {
                Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java) -> {
                    putParcelable(
                        "requestingFragment",
                        this@OpenSearch.requestingFragment as Parcelable
                    )
                }

                Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java) -> {
                    putSerializable(
                        "requestingFragment",
                        this@OpenSearch.requestingFragment as Serializable
                    )
                }

                else -> {
                    throw UnsupportedOperationException(SearchRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            when {
                Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java) -> {
                    putParcelable(
                        "searchInputTransitionData",
                        this@OpenSearch.searchInputTransitionData as Parcelable?
                    )
                }

                Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java) -> {
                    putSerializable(
                        "searchInputTransitionData",
                        this@OpenSearch.searchInputTransitionData as Serializable?
                    )
                }
            }
        }
    }

    private data class OpenSendEmailRecommendations(val data: SendEmailRecommendationsData) : NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openSendEmailRecommendations

        override val arguments: Bundle get() = Bundle().apply {
            // Applies the same Parcelable-then-Serializable rule to data under the key "data".
            when {
                Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java) -> {
                    putParcelable("data", data as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java) -> {
                    putSerializable("data", data as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    private data class OpenShoppingList(val shoppingListId: String) : NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openShoppingList
        override val arguments: Bundle get() = Bundle().apply {
            // Plain string arguments need no type check. An empty id is stored as it is.
            putString("shoppingListId", this@OpenShoppingList.shoppingListId)
        }
    }

    private data class OpenShoppingListsRouterHostFragment(val initialRoute: ShoppingListsDialogRoutes) :
        NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openShoppingListsRouterHostFragment
        override val arguments: Bundle get() = Bundle().apply {
            // Applies the same Parcelable-then-Serializable rule to initialRoute.
            when {
                Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java) -> {
                    putParcelable("initialRoute", this@OpenShoppingListsRouterHostFragment.initialRoute as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java) -> {
                    putSerializable("initialRoute", this@OpenShoppingListsRouterHostFragment.initialRoute as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(ShoppingListsDialogRoutes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    private data class OpenThankYou(val orderId: String) : NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openThankYou
        override val arguments: Bundle get() = Bundle().apply {
            putString("orderId", this@OpenThankYou.orderId)
        }
    }

    private data class OpenEvdaLia(val categoryId: String) : NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openEvdaLia
        override val arguments: Bundle get() = Bundle().apply {
            putString("categoryId", this@OpenEvdaLia.categoryId)
        }
    }

    private data class OpenWeb(val initParams: WebModelInitParams) : NavDirections {
        override val actionId: Int get() = NavigationIds.DestinationIds.openWeb
        override val arguments: Bundle get() = Bundle().apply {
            when {
                // Applies the same Parcelable-then-Serializable rule to initParams.
                Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java) -> {
                    putParcelable(
                        "initParams",
                        this@OpenWeb.initParams as Parcelable
                    )
                }

                Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java) -> {
                    putSerializable(
                        "initParams",
                        this@OpenWeb.initParams as Serializable
                    )
                }

                else -> {
                    throw UnsupportedOperationException(WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
