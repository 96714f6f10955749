/*
 * Defines the parcelable start-dialog routes, which also carry the batch-events marker. The only
 * route shown is a singleton for notifications aimed at logged-in users.
 */
package pl.velvirix.lib_ui_common.start

import android.os.Parcel
import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class StartDialogRoute : BatchEventsMarker, Parcelable {

    object NotificationsForLoggedInUsers : StartDialogRoute() {

        override fun describeContents() = 0

        // A marker int is written so the creator has something to consume
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsForLoggedInUsers> =
            object : Parcelable.Creator<NotificationsForLoggedInUsers> {

                override fun createFromParcel(parcel: Parcel): NotificationsForLoggedInUsers {
                    parcel.readInt()
                    return NotificationsForLoggedInUsers
                }

                override fun newArray(size: Int) = arrayOfNulls<NotificationsForLoggedInUsers?>(size)
            }
    }
}
