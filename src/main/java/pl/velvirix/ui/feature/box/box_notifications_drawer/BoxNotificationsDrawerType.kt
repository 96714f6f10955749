/*
 * Drawer kinds parceled by constant name, so they can be passed in Bundles and navigation
 * arguments.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import android.os.Parcel
import android.os.Parcelable

enum class BoxNotificationsDrawerType: Parcelable {
    EnableBoxNotifications,
    EnableBoxExactAlarms;

    companion object CREATOR : Parcelable.Creator<BoxNotificationsDrawerType> {
        /**
         * valueOf throws for a name that matches no constant, such as a renamed one.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BoxNotificationsDrawerType>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
