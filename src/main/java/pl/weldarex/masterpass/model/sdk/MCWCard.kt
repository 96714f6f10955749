/*
 * Holds a card's number, expiry date and CVV as strings and lets them pass through a Parcel.
 */
package pl.weldarex.masterpass.model.sdk

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class MCWCard(
    val number: String,
    val expirationDate: String,
    val cvv: String): Parcelable {

    /**
     * Equality and the hash both use exactly these three fields, so cards with equal values are
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is MCWCard && number == other.number && expirationDate == other.expirationDate && cvv == other.cvv

    override fun hashCode(): Int = Objects.hash(number, expirationDate, cvv)

    override fun describeContents(): Int = 0

    /**
     * The order is number, expiry date, CVV, and CardCreator reads them in that same order, so a
     * change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(expirationDate)
        parcel.writeString(cvv)
    }

    class CardCreator : Parcelable.Creator<MCWCard> {
        override fun createFromParcel(parcel: Parcel) =
                MCWCard(
                        number = parcel.readString(),
                        expirationDate = parcel.readString(),
                        cvv = parcel.readString()
                )

        override fun newArray(size: Int) = arrayOfNulls<MCWCard?>(size)
    }

    companion object {
        /**
         * This static creator is also what MCWPaymentData calls when it reads a nested external
         * card.
         */
        @JvmField val CREATOR: Parcelable.Creator<MCWCard> = CardCreator()
    }
}
