/*
 * Gathers what a payment needs: merchant and contact fields, the amount and currency as strings,
 * and two optional cards, one entered externally and one saved. It is parcelable and writes each
 * present card inside its own parcel. The contact fields are var properties and take part in
 * equals and hashCode.
 */
package pl.weldarex.masterpass.model.sdk

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class MCWPaymentData(
    val merchantName: String?,
    var phoneNumber: String?,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    val externalCard: MCWCard?,
    val masterpassCard: MCWCardDetails?,
    val amount: String,
    val currency: String): Parcelable {

    /**
     * Compares all nine properties, and each card is compared by its own equals.
     */
    override fun equals(other: Any?): Boolean =
        other is MCWPaymentData && merchantName == other.merchantName && phoneNumber == other.phoneNumber
                && firstName == other.firstName && lastName == other.lastName && email == other.email
                && externalCard == other.externalCard && masterpassCard == other.masterpassCard
                && amount == other.amount && currency == other.currency

    /**
     * Because the mutable contact fields feed the hash, changing one after the object is placed in
     * a hash-based collection changes its hash there.
     */
    override fun hashCode(): Int =
        Objects.hash(merchantName, phoneNumber, firstName, lastName, email, externalCard, masterpassCard, amount, currency)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(phoneNumber)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)

        // Each optional card is preceded by a flag of 1 or 0 that tells the reader whether a
        // nested card follows. For example, no external card but a saved card writes 0, then 1 and
        // the saved card's fields.
        if (externalCard != null) {
            parcel.writeInt(1)
            externalCard.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

        if (masterpassCard != null) {
            parcel.writeInt(1)
            masterpassCard.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

        // Amount and currency come after both cards, so the reader must get past the nested cards
        // before it reaches them.
        parcel.writeString(amount)
        parcel.writeString(currency)
    }

    class PaymentDataCreator : Parcelable.Creator<MCWPaymentData> {
        /**
         * Reads strictly in write order. A nonzero flag hands the parcel to the nested card's
         * creator, which moves past that card's fields before amount and currency are read.
         */
        override fun createFromParcel(parcel: Parcel) =
            MCWPaymentData(
                merchantName = parcel.readString(),
                phoneNumber = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                email = parcel.readString(),
                externalCard = if (parcel.readInt() != 0) MCWCard.CREATOR.createFromParcel(parcel) else null,
                masterpassCard = if (parcel.readInt() != 0) MCWCardDetails.CREATOR.createFromParcel(parcel) else null,
                amount = parcel.readString(),
                currency = parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<MCWPaymentData?>(size)
    }

    companion object {
        /**
         * MCWAddCardData and MCWCardListData use this creator to read their nested payment data.
         */
        @JvmField val CREATOR: Parcelable.Creator<MCWPaymentData> = PaymentDataCreator()
    }
}
