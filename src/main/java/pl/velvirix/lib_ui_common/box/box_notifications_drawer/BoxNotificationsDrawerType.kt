/*
 * Lists the two kinds of notifications drawer and makes them Parcelable by writing only the
 * constant's name, so a parcel carries just that string.
 */
package pl.velvirix.lib_ui_common.box.box_notifications_drawer

import android.os.Parcel
import android.os.Parcelable

enum class BoxNotificationsDrawerType : Parcelable {

    EnableBoxNotifications, EnableBoxExactAlarms;

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BoxNotificationsDrawerType> = NotificationsDrawerTypeCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class NotificationsDrawerTypeCreator : Parcelable.Creator<BoxNotificationsDrawerType> {

        /**
         * The name read back goes through valueOf, so renaming a constant breaks parcels written
         * under the old name.
         */
        override fun createFromParcel(parcel: Parcel): BoxNotificationsDrawerType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out BoxNotificationsDrawerType?> = arrayOfNulls(size)
    }
}
