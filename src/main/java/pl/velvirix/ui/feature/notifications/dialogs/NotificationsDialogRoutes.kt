/*
 * Defines the dialog destinations of the notifications drawer as parcelable values, so a route can
 * be stored in a Bundle and rebuilt later. NotificationOptions carries one id string, and Settings
 * carries nothing. Each writeToParcel and its matching createFromParcel must read back exactly
 * what was written, in the same order and with the same types.
 */
package pl.velvirix.ui.feature.notifications.dialogs

import android.os.Parcel
import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed interface NotificationsDialogRoutes : BatchEventsMarker, Parcelable {
  data class NotificationOptions(val notificationId: String) : NotificationsDialogRoutes {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(notificationId)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<NotificationOptions> = object : Parcelable.Creator<NotificationOptions> {
        override fun createFromParcel(parcel: Parcel): NotificationOptions {
          return NotificationOptions(
            notificationId = parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<NotificationOptions?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  object Settings : NotificationsDialogRoutes {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Singleton carries no state, only a presence marker
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
      override fun createFromParcel(parcel: Parcel): Settings {
        // The marker int is consumed so the parcel position stays aligned with what writeToParcel
        // wrote. The creator then returns the existing object, keeping identity, which the
        // Settings branch of the router's when relies on to match.
        parcel.readInt()
        return Settings
      }

      override fun newArray(size: Int): Array<Settings?> {
        return arrayOfNulls(size)
      }
    }
  }
}
