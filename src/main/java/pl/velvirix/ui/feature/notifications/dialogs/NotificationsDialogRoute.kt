/*
 * Defines the notification dialog destinations as a sealed hierarchy that can be saved to an
 * Android Parcel. NotificationOptions writes and reads back a single id string. Settings is a
 * singleton, so its creator reads one int and returns the same instance.
 */
package pl.velvirix.ui.feature.notifications.dialogs

import android.os.Parcel
import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class NotificationsDialogRoute : BatchEventsMarker, Parcelable {

    data class NotificationOptions(
        val notificationId: String,
    ) : NotificationsDialogRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(notificationId)
        }

        companion object CREATOR : Parcelable.Creator<NotificationOptions> {
            override fun createFromParcel(source: Parcel): NotificationOptions {
                // readString()!! throws if the stored id comes back null.
                return NotificationOptions(
                    notificationId = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<NotificationOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Settings : NotificationsDialogRoute(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // The singleton carries no state; only a marker value is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Settings> {
            override fun createFromParcel(source: Parcel): Settings {
                // The value is read and discarded so that the parcel position stays matched with
                // the int writeToParcel wrote.
                source.readInt()
                return Settings
            }

            override fun newArray(size: Int): Array<Settings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
