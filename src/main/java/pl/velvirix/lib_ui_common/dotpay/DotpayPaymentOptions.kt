/*
 * Holds the channel and group filters, payment data and order details for a Dotpay payment. It can
 * be serialized with kotlinx.serialization or passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them back in
 * that same order, so the two must be changed together. The nested payment data is written inline
 * by its own writeToParcel and read back by its CREATOR.
 */
package pl.velvirix.lib_ui_common.dotpay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DotpayPaymentOptions(
    val channelWhitelist: List<Int> = emptyList(),
    val channelBlacklist: List<Int> = emptyList(),
    val groupWhitelist: List<String> = emptyList(),
    val groupBlacklist: List<String> = emptyList(),
    val paymentData: DotpayPaymentData,
    val orderId: String,
    val customer: String? = null,
    val isEsdOrder: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Int list is written as its size followed by its elements, so [3, 7] becomes 2, 3,
        // 7, and the reader uses the count to know how many ints follow.
        out.writeInt(channelWhitelist.size)
        for (it in channelWhitelist) {
            out.writeInt(it)
        }

        out.writeInt(channelBlacklist.size)
        for (it in channelBlacklist) {
            out.writeInt(it)
        }

        out.writeStringList(groupWhitelist)
        out.writeStringList(groupBlacklist)

        paymentData.writeToParcel(out, flags)

        out.writeString(orderId)
        // customer may be null, and writeString and readString carry a null through unchanged.
        out.writeString(customer)

        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isEsdOrder) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DotpayPaymentOptions> {
            override fun createFromParcel(parcel: Parcel): DotpayPaymentOptions {
                val numChannelWhitelistItems = parcel.readInt()
                val channelWhitelist = ArrayList<Int>(numChannelWhitelistItems)
                repeat(numChannelWhitelistItems) {
                    channelWhitelist.add(parcel.readInt())
                }

                val numChannelBlacklistItems = parcel.readInt()
                val channelBlacklist = ArrayList<Int>(numChannelBlacklistItems)
                repeat(numChannelBlacklistItems) {
                    channelBlacklist.add(parcel.readInt())
                }

                val groupWhitelist = parcel.createStringArrayList()
                val groupBlacklist = parcel.createStringArrayList()

                val paymentData = DotpayPaymentData.CREATOR.createFromParcel(parcel)

                val orderId = parcel.readString()
                val customer = parcel.readString()

                val isEsdOrder = parcel.readInt() != 0

                // The writer never writes null for the group lists or orderId, so these assertions
                // hold for parcels it produced.
                return DotpayPaymentOptions(channelWhitelist, channelBlacklist, groupWhitelist!!, groupBlacklist!!, paymentData, orderId!!, customer, isEsdOrder)
            }

            override fun newArray(size: Int) = arrayOfNulls<DotpayPaymentOptions>(size)
        }
    }
}
