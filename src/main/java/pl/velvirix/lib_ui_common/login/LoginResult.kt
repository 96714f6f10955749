/*
 * Carries the outcome of a login flow as four values and makes it Parcelable by hand.
 * writeToParcel and LoginResultParcelCreator must keep the same field order: two booleans, then
 * the trigger, then the last boolean. The trigger is serialised by LoginTrigger's own parcel code.
 */
package pl.velvirix.lib_ui_common.login

import android.os.Parcel
import android.os.Parcelable

data class LoginResult(
    val loggedIn: Boolean,
    val showLoggedInMessage: Boolean,
    val loginTrigger: LoginTrigger,
    val accountConnected: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        // Booleans go out as 1 or 0 and come back as true for any nonzero int, so a stored 1 reads
        // back as true.
        writeInt(if (loggedIn) 1 else 0)
        writeInt(if (showLoggedInMessage) 1 else 0)
        // The enum writes its name as a string here, and createFromParcel must read it at this
        // same position.
        loginTrigger.writeToParcel(this, flags)
        writeInt(if (accountConnected) 1 else 0)
    }

    companion object {

        const val RESULT_KEY = "loginFragmentResult"

        @JvmField
        val CREATOR: Parcelable.Creator<LoginResult> = LoginResultParcelCreator()
    }

    class LoginResultParcelCreator : Parcelable.Creator<LoginResult> {

        override fun createFromParcel(parcel: Parcel): LoginResult =
            with(parcel) {
                LoginResult(
                    loggedIn = readInt() != 0,
                    showLoggedInMessage = readInt() != 0,
                    loginTrigger = LoginTrigger.CREATOR.createFromParcel(parcel),
                    accountConnected = readInt() != 0,
                )
            }

        override fun newArray(size: Int): Array<LoginResult?> =
            arrayOfNulls(size)
    }
}
