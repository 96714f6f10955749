/*
 * Lists the kinds of insurance and lets them travel in a Parcel: each value is written as the
 * constant's name and read back by that name. A companion function maps incoming text labels onto
 * the constants.
 */
package pl.velvirix.lib_ui_common.insurance

import android.os.Parcel
import android.os.Parcelable

enum class InsuranceType: Parcelable {
    Basic,
    Casco,
    Full,
    ExtendedWarranty,
    Theft,
    Cyber
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * Several spellings map to one constant. For example, "CASCO" and "Casco" both give Casco,
         * and "Pocket Theft" gives Theft. Any other text throws IllegalStateException.
         */
        fun fromString(insuranceType: String): InsuranceType {
            return when (insuranceType) {
                "Basic" -> Basic
                "CASCO" -> Casco
                "Casco" -> Casco
                "Full" -> Full
                "ExtendedWarranty" -> ExtendedWarranty
                "Theft" -> Theft
                "PocketTheft" -> Theft
                "Pocket Theft" -> Theft
                "Cyber" -> Cyber
                "CYBER" -> Cyber
                else -> error("unknown insuranceType: $insuranceType")
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceType> = object : Parcelable.Creator<InsuranceType> {
            // valueOf needs the exact constant name, which writeToParcel supplies, not the looser
            // labels that fromString accepts.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<InsuranceType>(size)
        }
    }
}
