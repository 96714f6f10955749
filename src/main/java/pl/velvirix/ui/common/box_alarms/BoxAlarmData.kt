/*
 * Holds one alarm's time, request code and reminder stage; the stage enum is Parcelable by itself,
 * written as its constant name and rebuilt from that name.
 */
package pl.velvirix.ui.common.box_alarms

import android.os.Parcel
import android.os.Parcelable

import java.time.Instant

data class BoxAlarmData(
    val instant: Instant,
    val requestCode: Int,
    val remindOrder: RemindOrder
) {

    enum class RemindOrder : Parcelable {
        First,
        Second,
        Third,
        Last;

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<RemindOrder> {
            /**
             * valueOf throws if the read name matches no constant, and !! throws on a null string,
             * so renaming a constant breaks reading parcels written with the old name.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RemindOrder>(size)
        }

    }

}
