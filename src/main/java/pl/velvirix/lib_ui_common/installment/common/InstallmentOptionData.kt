/*
 * Holds one installment option's amounts, limits, percentages and payment method, and passes it
 * between Android components through kotlinx serialization or hand-written Parcel code.
 * writeToParcel and CREATOR must use the same field order and encoding, because a Parcel stores no
 * field names.
 */
package pl.velvirix.lib_ui_common.installment.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.velvirix.lib_service.model.PaymentMethodType

@Serializable
data class InstallmentOptionData(
    val name: String,
    val totalValue: Double,
    val annualInterestRateDescription: String,
    val furtherStepsText: String?,
    val selfDepositAvailable: Boolean,
    val defaultInstallmentCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val minimumInstallmentNumber: Int,
    val maximumInstallmentNumber: Int,
    val percentages: List<Double?>,
    val paymentMethodType: PaymentMethodType
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeDouble(totalValue)
        out.writeString(annualInterestRateDescription)
        out.writeString(furtherStepsText)
        // Stored as an int, 1 or 0; reading treats any nonzero value as true.
        out.writeInt(if (selfDepositAvailable) 1 else 0)
        out.writeInt(defaultInstallmentCount)
        out.writeDouble(minValue)
        out.writeDouble(maxValue)
        out.writeInt(minimumInstallmentNumber)
        out.writeInt(maximumInstallmentNumber)
        // Written as the size, then for each entry a flag (0 for null, 1 for present) followed by
        // the double only when present; for example, [2.5, null] becomes 2, 1, 2.5, 0.
        out.writeInt(percentages.size)
        percentages.forEach {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        // The enum travels by name, so valueOf on the reading side throws IllegalArgumentException
        // for an unknown constant.
        out.writeString(paymentMethodType.name)
    }

    override fun describeContents(): Int = 0

    companion object {

        private class ParcelableCreator : Parcelable.Creator<InstallmentOptionData> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                InstallmentOptionData(
                    name = readString()!!,
                    totalValue = readDouble(),
                    annualInterestRateDescription = readString()!!,
                    furtherStepsText = readString(),
                    selfDepositAvailable = readInt() != 0,
                    defaultInstallmentCount = readInt(),
                    minValue = readDouble(),
                    maxValue = readDouble(),
                    minimumInstallmentNumber = readInt(),
                    maximumInstallmentNumber = readInt(),
                    percentages = List(readInt()) {
                        // List evaluates this lambda once per index in order, so each flag is read
                        // just before its optional double.
                        if (readInt() == 0) {
                            null
                        } else {
                            readDouble()
                        }
                    },
                    paymentMethodType = PaymentMethodType.valueOf(readString()!!)
                )
            }

            override fun newArray(size: Int): Array<InstallmentOptionData?> = arrayOfNulls(size)
        }

        /**
         * Android looks up a static CREATOR field, and JvmField exposes it as one instead of a
         * companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentOptionData> = ParcelableCreator()
    }
}
