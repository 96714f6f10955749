package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData

// Nested route classes that carry navigation arguments for box, order, PDF and product destinations.
object NavigationRoutes {

    //region --- Open Opening Box Fragment Route ------------------------------------

    private data class OpenOpeningBoxFragment(
        val initialBoxId:Int
    ): NavDirections{
        override val actionId: Int
            get() = R.id.openOpeningBoxFragment

        /**
         * The getter builds a new Bundle on every access, so changes made to a returned Bundle
         * never reach the route or later reads.
         */
        override val arguments: Bundle
            get()= Bundle().apply {
                // The key strings in these routes must match the argument names the destination
                // reads. Renaming a key on only one side loses that value.
                putInt("initialBoxId", initialBoxId)
            }
    }

    //endregion

    //region --- Open Order Route ---------------------------------------------------

    private data class OpenOrder(
        val orderId: String,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
        val dotpayRequestType: DotpayRequestType? = null,
        val fromPayByLink: Boolean = false,
        val tPayCancelled: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openOrder

        override val arguments: Bundle
            get() = Bundle().apply {
                // The branch depends on the declared class, not the value, so a null status still
                // takes it. With neither interface matched, the key is simply left out rather than
                // raising an error.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    // A null status is stored as an explicit null under the key, so the key is
                    // present even when the value is null.
                    putParcelable("dotpayPaymentStatus", dotpayPaymentStatus)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
                }
                putString("orderId", orderId)
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
                    putParcelable("dotpayRequestType", dotpayRequestType)
                } else if (Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
                    putSerializable("dotpayRequestType", dotpayRequestType as Serializable?)
                }
                putBoolean("fromPayByLink", fromPayByLink)
                putBoolean("tPayCancelled", tPayCancelled)
            }
    }

    //endregion

    //region Open Product Answers Route --------------------------------

    private data class OpenProductAnswers(
        val productBasicData: ProductBasicData,
        val questionData: ProductQuestionData,
        val questionProductId: String,
        val forHotShot: Boolean
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.openProductAnswers

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // These arguments are non-null, so unlike the optional ones in OpenOrder, a
                    // type with neither interface fails here instead of being skipped.
                    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                        putParcelable("productBasicData", productBasicData)
                    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                        putSerializable("productBasicData", productBasicData as Serializable)
                    } else {
                        // This is thrown on every read of arguments, so it fails when navigating,
                        // not when the route is constructed.
                        throw UnsupportedOperationException(ProductBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                        putParcelable("questionData", questionData)
                    } else if (Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                        putSerializable("questionData", questionData as Serializable)
                    } else {
                        throw UnsupportedOperationException(ProductQuestionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    putString("questionProductId", questionProductId)
                    putBoolean("forHotShot", forHotShot)
                }
            }
    }

    // endregion

    //region Open Product Route --------------------------------

    private data class OpenProduct(
        val viewType: ProductViewType,
        val listEventLocation: EventLocation? = null
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.openProduct

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                        putParcelable("viewType", viewType)
                    } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                        putSerializable("viewType", viewType as Serializable)
                    } else {
                        throw UnsupportedOperationException(ProductViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // As in OpenOrder, a null listEventLocation still writes a null entry, and an
                    // unsupported type leaves the key absent.
                    if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                        putParcelable("listEventLocation", listEventLocation as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                        putSerializable("listEventLocation", listEventLocation)
                    }
                }
            }
    }

    //endregion

    //region --- Open Order Cancellation Router Host Fragment -----------------------

    private data class OpenOrderCancellationRouterHostFragment(
        val orderId: String,
        val orderNumber: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openOrderCancellationRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("orderId", orderId)
                putString("orderNumber", orderNumber)
            }
    }

    //endregion

    //region --- Open PDF Viewer Route ----------------------------------------------

    private data class OpenPDFViewer(
        val url: String,
        val title: String? = null,
        val fileName: String? = null,
        val showTabBar: Boolean = true
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openPDFViewer

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                // Null title and fileName are written as null entries rather than omitted.
                putString("title", title)
                putString("fileName", fileName)
                // This defaults to true, so callers must pass false explicitly to hide the tab
                // bar.
                putBoolean("showTabBar", showTabBar)
            }
    }
    //endregion
}
