/*
 * Carries the price, order and payer details for a Dotpay payment, plus an optional encoded Google
 * payment token. It can travel between Android components as a Parcelable or be encoded with
 * kotlinx.serialization. Parcelling is written by hand: writeToParcel writes the fields in a fixed
 * order and ParcelCreator reads them back in that same order.
 */
package pl.velvirix.lib_ui_common.dotpay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DotpayPaymentData(
    val price: Double,
    val description: String,
    val orderNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val street: String?,
    val city: String?,
    val postCode: String?,

    /** Encoded Google payment token */
    val encodedGooglePaymentToken: String?,
) : Parcelable {

    companion object {
        @JvmField val CREATOR = ParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(price)
        out.writeString(description)
        out.writeString(orderNumber)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(street)
        out.writeString(city)
        out.writeString(postCode)
        out.writeString(encodedGooglePaymentToken)
    }

    class ParcelCreator :
        Parcelable.Creator<DotpayPaymentData> {

        /**
         * Reads must follow the write order exactly. The six strings after price are asserted
         * non-null, so a parcel holding null in any of those positions throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = DotpayPaymentData(
            price = parcel.readDouble(),
            description = parcel.readString()!!,
            orderNumber = parcel.readString()!!,
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            email = parcel.readString()!!,
            phone = parcel.readString()!!,
            street = parcel.readString(),
            city = parcel.readString(),
            postCode = parcel.readString(),
            encodedGooglePaymentToken = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<DotpayPaymentData>(size)
    }
}
