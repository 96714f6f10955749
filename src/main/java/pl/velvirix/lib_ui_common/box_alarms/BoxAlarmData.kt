/*
 * Describes one box alarm: the moment it fires, the request code it is scheduled under, and which
 * reminder in the sequence it is. RemindOrder parcels itself by constant name and is rebuilt from
 * that name with valueOf.
 */
package pl.velvirix.lib_ui_common.box_alarms

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class BoxAlarmData(
    val instant: Instant,
    val requestCode: Int,
    val remindOrder: RemindOrder
) {

    enum class RemindOrder : Parcelable {

        First, Second, Third, Last;

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<RemindOrder> = RemindOrderCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        class RemindOrderCreator : Parcelable.Creator<RemindOrder> {

            /**
             * Throws if the parcel holds no string or a name that is not one of the four
             * constants.
             */
            override fun createFromParcel(parcel: Parcel): RemindOrder = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<out RemindOrder?> = arrayOfNulls(size)
        }
    }
}
