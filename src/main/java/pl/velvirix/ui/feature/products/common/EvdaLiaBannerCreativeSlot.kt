/*
 * Banner slots, each carrying a location string. Parcelling writes only the constant's name, and
 * the creator reads it back through valueOf.
 */
package pl.velvirix.ui.feature.products.common

import android.os.Parcel
import android.os.Parcelable

enum class EvdaLiaBannerCreativeSlot(val location: String) : Parcelable {
    Listing1("listing_1"),
    Listing2("listing_2"),
    Listing3("listing_3"),
    Filters("filters");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<EvdaLiaBannerCreativeSlot> {
        override fun createFromParcel(parcel: Parcel): EvdaLiaBannerCreativeSlot {
            // valueOf throws for a name that matches no constant, and a null string fails the
            // non-null assertion, so renaming a constant changes what earlier parcels can restore.
            return EvdaLiaBannerCreativeSlot.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EvdaLiaBannerCreativeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
