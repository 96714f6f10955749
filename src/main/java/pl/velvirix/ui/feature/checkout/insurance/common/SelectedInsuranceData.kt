/*
 * Holds a chosen insurance selection (product, insurance code, price and update flag) so it can
 * pass through an Android Parcel. writeToParcel and createFromParcel must write and read the
 * fields in the same order and with matching types, or the values will be read into the wrong
 * fields.
 */
package pl.velvirix.ui.feature.checkout.insurance.common

import android.os.Parcel
import android.os.Parcelable

data class SelectedInsuranceData(
    val productId: String,
    val insuranceCode: String,
    val price: Double,
    val update: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(insuranceCode)
        out.writeDouble(price)
        // Parcel gets no boolean here, so update is stored as an int: true is written as 1 and
        // false as 0. On reading, any nonzero value becomes true.
        out.writeInt(if (update) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedInsuranceData> = SelectedInsuranceDataCreator()
    }

    class SelectedInsuranceDataCreator : Parcelable.Creator<SelectedInsuranceData> {

        override fun createFromParcel(parcel: Parcel): SelectedInsuranceData {
            return SelectedInsuranceData(
                productId = parcel.readString()!!,
                insuranceCode = parcel.readString()!!,
                price = parcel.readDouble(),
                update = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectedInsuranceData?> {
            return arrayOfNulls(size)
        }
    }
}
