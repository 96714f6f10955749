/*
 * Carries a latitude and longitude bounding box as four doubles and makes it Parcelable so it can
 * travel in a Bundle. The write and read sides must use the same field order.
 */
package pl.velvirix.feature.delivery_points.location_hints

import android.os.Parcel
import android.os.Parcelable

data class LocationHintResult(
    val minLatitude: Double,
    val maxLatitude: Double,
    val minLongitude: Double,
    val maxLongitude: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because swapping any two
     * writes would swap those coordinates on the receiving side.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeDouble(minLatitude)
        out.writeDouble(maxLatitude)
        out.writeDouble(minLongitude)
        out.writeDouble(maxLongitude)
    }

    class LocationHintResultCreator : Parcelable.Creator<LocationHintResult> {
        override fun createFromParcel(parcel: Parcel): LocationHintResult {
            return LocationHintResult(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(i: Int): Array<LocationHintResult?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHintResult> = LocationHintResultCreator()
    }
}
