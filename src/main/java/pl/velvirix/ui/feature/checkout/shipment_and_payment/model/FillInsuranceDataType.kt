/*
 * Lists the identifier kinds used to fill in insurance data, as an enum that passes through a
 * Parcel as its constant name.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.model

import android.os.Parcel
import android.os.Parcelable

enum class FillInsuranceDataType : Parcelable {
    Pesel,
    Regon;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FillInsuranceDataType> {
        override fun createFromParcel(parcel: Parcel): FillInsuranceDataType {
            // The name is read back with valueOf, so a missing or unknown name throws.
            return FillInsuranceDataType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FillInsuranceDataType?> {
            return arrayOfNulls(size)
        }
    }
}
