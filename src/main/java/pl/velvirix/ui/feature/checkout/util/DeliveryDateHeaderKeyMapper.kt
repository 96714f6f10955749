/*
 * Turns a delivery date header key string from the API into a HeaderKey and then into a d value.
 * Call fromValue on the raw string first, then toDateHeader on the result. fromValue throws on
 * strings it doesn't know. toDateHeader always builds d from a title resource string, an optional
 * description resource string (or null) and a boolean flag. Several keys share the same title
 * resource and differ only in description or flag.
 */
package pl.velvirix.ui.feature.checkout.util

import com.microsoft.clarity.ba0.d
import pl.velvirix.R
import pl.velvirix.lib_ui_common.ResourceDeferrableString

object DeliveryDateHeaderKeyMapper {
    enum class HeaderKey(val apiValue: String) {
        GetOrder(apiValue = "getOrder"),
        PickUpOrder(apiValue = "pickUpOrder"),
        PickUpChooseDepartment(apiValue = "pickUpChooseDepartment"),
        SendCreditOrder(apiValue = "sendCreditOrder"),
        SendTransferOrder(apiValue = "sendTransferOrder"),
        SendLeasingOrder(apiValue = "sendLeasingOrder"),
        PickUpTransferOrder(apiValue = "pickUpTransferOrder"),
        PickUpDepartmentTransferOrder(apiValue = "pickUpDepartmentTransferOrder"),
        PickUpLeasingOrder(apiValue = "pickUpLeasingOrder"),
        ContactAfterOrder(apiValue = "contactAfterOrder");

        companion object {
            // Matches the API value case-insensitively
            fun fromValue(value: String): HeaderKey {
                // Scans every entry in declaration order and returns the first whose apiValue
                // equals value ignoring case, so "PICKUPORDER" and "pickUpOrder" both give
                // PickUpOrder.
                for (key in HeaderKey.values()) {
                    if (key.apiValue.compareTo(value, ignoreCase = true) == 0) {
                        return key
                    }
                }
                // There is no default key. An unmatched value, such as "pickUp" or an empty
                // string, throws IllegalArgumentException, so callers must handle it or pass only
                // known keys.
                throw IllegalArgumentException("Unsupported delivery date header key: $value")
            }
        }
    }

    /**
     * The when is an exhaustive expression over the enum, so adding a HeaderKey entry won't
     * compile until it gets a branch here. The third argument is true only for SendCreditOrder,
     * PickUpTransferOrder and PickUpDepartmentTransferOrder. GetOrder, PickUpOrder,
     * PickUpTransferOrder, PickUpDepartmentTransferOrder and ContactAfterOrder pass a null
     * description.
     */
    fun toDateHeader(
        key: HeaderKey,
    ): d = when (key) {
        HeaderKey.GetOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_get_order_title),
            null,
            false,
        )
        HeaderKey.PickUpOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_pick_up_order_title),
            null,
            false,
        )
        // Same title as PickUpOrder; only the added description sets it apart.
        HeaderKey.PickUpChooseDepartment -> d(
            ResourceDeferrableString(R.string.delivery_date_header_pick_up_order_title),
            ResourceDeferrableString(R.string.delivery_date_header_pick_up_choose_department_order_description),
            false,
        )
        // The three Send keys share one title and differ by description. Only the credit variant
        // passes true.
        HeaderKey.SendCreditOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_send_order_title),
            ResourceDeferrableString(R.string.delivery_date_header_send_credit_order_description),
            true,
        )
        HeaderKey.SendTransferOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_send_order_title),
            ResourceDeferrableString(R.string.delivery_date_header_send_transfer_order_description),
            false,
        )
        HeaderKey.SendLeasingOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_send_order_title),
            ResourceDeferrableString(R.string.delivery_date_header_send_leasing_order_description),
            false,
        )
        HeaderKey.PickUpTransferOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_pick_up_order_title),
            null,
            true,
        )
        // Builds exactly the same arguments as PickUpTransferOrder, so the two keys give equal
        // headers.
        HeaderKey.PickUpDepartmentTransferOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_pick_up_order_title),
            null,
            true,
        )
        HeaderKey.PickUpLeasingOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_header_pick_up_order_title),
            ResourceDeferrableString(R.string.delivery_date_header_pick_up_leasing_description),
            false,
        )
        HeaderKey.ContactAfterOrder -> d(
            ResourceDeferrableString(R.string.delivery_date_confirmation_after_order),
            null,
            false,
        )
    }
}
