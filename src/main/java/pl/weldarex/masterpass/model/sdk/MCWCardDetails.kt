package pl.weldarex.masterpass.model.sdk

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

data class MCWCardDetails(
    val id: Long,
    val number: String,
    val isDefault: Boolean,
    val brand: Drawable,
    val isLastUsed: Boolean,
    val strongVerifiedCard: Boolean): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Layout: id, number, isDefault, brand, isLastUsed, strongVerifiedCard. CardDetailsCreator
     * reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(number)
        // Booleans are written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeValue(brand)
        parcel.writeInt(if (isLastUsed) 1 else 0)
        parcel.writeInt(if (strongVerifiedCard) 1 else 0)
    }

    class CardDetailsCreator : Parcelable.Creator<MCWCardDetails> {
        /**
         * The readValue result is cast to Drawable; a value of another type throws
         * ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel) =
                MCWCardDetails(
                        id = parcel.readLong(),
                        number = parcel.readString(),
                        isDefault = parcel.readInt() != 0,
                        brand = parcel.readValue(Drawable::class.java.classLoader) as Drawable,
                        isLastUsed = parcel.readInt() != 0,
                        strongVerifiedCard = parcel.readInt() != 0
                )

        override fun newArray(size: Int) = arrayOfNulls<MCWCardDetails?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MCWCardDetails> = CardDetailsCreator()
    }
}
