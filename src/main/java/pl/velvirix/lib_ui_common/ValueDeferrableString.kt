/*
 * A DeferrableString that already holds its text, so both resolve paths return it without using
 * context or composition. It travels through a Parcel as that single string.
 */
package pl.velvirix.lib_ui_common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable

data class ValueDeferrableString(
    val value: String
) : DeferrableString, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun resolve(context: Context): String = value

    @Composable
    override fun resolveComposable(): String = value

    companion object CREATOR : Parcelable.Creator<ValueDeferrableString> {
        override fun createFromParcel(parcel: Parcel): ValueDeferrableString {
            // Reads the one string that writeToParcel wrote, and a null there throws a
            // NullPointerException.
            return ValueDeferrableString(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValueDeferrableString?> {
            return arrayOfNulls(size)
        }
    }
}
