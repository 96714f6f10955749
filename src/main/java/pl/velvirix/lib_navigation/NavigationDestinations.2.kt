package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import m5.m_2
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData

/**
 * Each private class pairs a destination id from DestinationIds, returned by b(), with an argument
 * Bundle built by a(). The Bundle keys are the property names.
 */
class NavigationDestinations {

    companion object {

        /**
         * Builds the destination from its arguments and returns it typed only as m_2, so callers
         * never see the concrete class.
         */
        fun productVariantsRoute(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) : m_2 = OpenProductVariantsRouterHost(initialRouteData, requestingFragment)

        fun departmentDetailsRoute(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) : m_2 = DepartmentDetailsRoute(departmentId, requestingFragment)
    }

    private data class OpenCategoriesList(
        val screenContent: CategoriesScreenContent
    ) : m_2 {
        override fun b(): Int = DestinationIds.openCategoriesList

        override fun a(): Bundle {
            val result = Bundle()
            // Store the argument as Parcelable when possible, otherwise as Serializable.
            if (Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
                result.putParcelable("screenContent", this.screenContent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
                result.putSerializable("screenContent", this.screenContent as Serializable)
            } else {
                // Enums reach the Serializable branch because every Java enum is Serializable. The
                // check uses the declared class, so a type that is neither fails on every call,
                // not just for some values.
                throw UnsupportedOperationException(CategoriesScreenContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class OpenCommentToEvaluateMenu(
        val productId: String?,
        val productName: String,
        val productPrice: Float,
        val orderId: String?,
    ) : m_2 {
        override fun b(): Int = DestinationIds.openCommentToEvaluateMenu

        override fun a(): Bundle {
            val result = Bundle()
            // A null productId or orderId is still stored under its key. getString then returns
            // null, just as it would for a missing key.
            result.putString("productId", this.productId)
            result.putString("productName", this.productName)
            result.putFloat("productPrice", this.productPrice)
            result.putString("orderId", this.orderId)
            return result
        }
    }

    private data class OpenAddProductComment(
        val productId: String,
        val defaultRating: Int = 0,
        val withCode: Boolean = false,
        val fromMyComments: Boolean = false
    ) : m_2 {
        override fun b(): Int = DestinationIds.openAddProductComment

        override fun a(): Bundle {
            val result = Bundle()
            result.putString("productId", this.productId)
            // The defaults are always written, so the Bundle always holds all four keys. With no
            // rating given, defaultRating is 0.
            result.putInt("defaultRating", this.defaultRating)
            result.putBoolean("withCode", this.withCode)
            result.putBoolean("fromMyComments", this.fromMyComments)
            return result
        }
    }

    private data class OpenAddToBasketRecommendations(
        val productId: String,
        val promotionCoupon: String?
    ) : m_2 {
        override fun b(): Int = DestinationIds.openAddToBasketRecommendations

        override fun a(): Bundle {
            val result = Bundle()
            result.putString("productId", this.productId)
            result.putString("promotionCoupon", this.promotionCoupon)
            return result
        }
    }

    private data class OpenBlikPayment(
        val orderId: String,
        val initialRoute: BlikPaymentDialogRoute
    ) : m_2 {
        override fun b(): Int = DestinationIds.openBlikPayment

        override fun a(): Bundle {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            // Parcelable is tested first, so a type that implements both Parcelable and
            // Serializable is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                result.putParcelable("initialRoute", this.initialRoute as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                result.putSerializable("initialRoute", this.initialRoute as Serializable)
            } else {
                throw UnsupportedOperationException(BlikPaymentDialogRoute::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class OpenBoxWarningDrawerRouterHostFragment(
        val requestOrigin: BoxWarningRequestOrigin,
        val requestTarget: BoxWarningRequestTarget
    ) : m_2 {
        override fun b(): Int = DestinationIds.openBoxWarningDrawerRouterHostFragment

        override fun a(): Bundle {
            val result = Bundle()
            // Both arguments are checked one after the other. If requestOrigin fails, the method
            // throws before requestTarget is looked at, and no Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
                result.putParcelable("requestOrigin", this.requestOrigin as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
                result.putSerializable("requestOrigin", this.requestOrigin as Serializable)
            } else {
                throw UnsupportedOperationException(BoxWarningRequestOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // requestTarget is handled separately, so it can go in as Parcelable while
            // requestOrigin goes in as Serializable.
            if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
                result.putParcelable("requestTarget", this.requestTarget as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
                result.putSerializable("requestTarget", this.requestTarget as Serializable)
            } else {
                throw UnsupportedOperationException(BoxWarningRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class OpenCommentsSort(
        val commentsSortData: CommentsSortData
    ) : m_2 {
        override fun b(): Int = DestinationIds.openCommentsSort

        override fun a(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
                result.putParcelable("commentsSortData", this.commentsSortData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
                result.putSerializable("commentsSortData", this.commentsSortData as Serializable)
            } else {
                throw UnsupportedOperationException(CommentsSortData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
