/*
 * Names the flow that started a login and parcels itself by constant name: writeToParcel writes
 * name and the creator maps it back with valueOf.
 */
package pl.velvirix.lib_ui_common.login

import android.os.Parcel
import android.os.Parcelable

enum class LoginTrigger : Parcelable {
    CheckoutBasketAddToShoppingList,
    Onboarding,
    None,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginTrigger> = LoginTriggerParcelCreator()
    }

    class LoginTriggerParcelCreator : Parcelable.Creator<LoginTrigger> {

        /**
         * Throws if the string is null or is not a current constant name, so renaming a constant
         * breaks reading a parcel written with the old name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LoginTrigger?> = arrayOfNulls(size)
    }
}
