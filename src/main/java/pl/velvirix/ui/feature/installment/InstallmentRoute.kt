/*
 * Defines the installment feature's navigation destinations as a sealed hierarchy that can be
 * written to an Android Parcel and read back. Each case's writeToParcel writes its fields in a
 * fixed order, and its CREATOR reads them back in that same order, so the two must always be
 * changed together. Options writes a count followed by enum names, then the total and the
 * requesting fragment. Details hands its option data to InstallmentOptionData's own writer and
 * creator. DescriptionLink writes a single string.
 */
package pl.velvirix.ui.feature.installment

import android.os.Parcel
import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.installment.common.InstallmentOptionData
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment

sealed class InstallmentRoute : BatchEventsMarker, Parcelable {

    data class Options(
        val availableInstallmentPaymentMethods: List<PaymentMethodType>,
        val totalValue: Double,
        val requestingFragment: InstallmentRequestingFragment,
    ) : InstallmentRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size goes first so the reader knows how many names follow; for example, two
            // methods are written as 2 followed by two strings.
            dest.writeInt(availableInstallmentPaymentMethods.size)
            availableInstallmentPaymentMethods.forEach { method ->
                dest.writeString(method.name)
            }
            dest.writeDouble(totalValue)
            dest.writeParcelable(requestingFragment, flags)
        }

        companion object CREATOR : Parcelable.Creator<Options> {
            override fun createFromParcel(source: Parcel): Options {
                return Options(
                    availableInstallmentPaymentMethods = List(source.readInt()) {
                        PaymentMethodType.valueOf(source.readString()!!)
                    },
                    totalValue = source.readDouble(),
                    requestingFragment = source.readParcelable(Options::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<Options?> = arrayOfNulls(size)
        }
    }

    data class Details(
        val installmentOptionData: InstallmentOptionData,
        val requestingFragment: InstallmentRequestingFragment,
    ) : InstallmentRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The option data's fields are written inline without a class name, so the reader must
            // call InstallmentOptionData.CREATOR directly instead of readParcelable.
            installmentOptionData.writeToParcel(dest, flags)
            dest.writeParcelable(requestingFragment, flags)
        }

        companion object CREATOR : Parcelable.Creator<Details> {
            override fun createFromParcel(source: Parcel): Details {
                // Reads the option data first and then the requesting fragment, which is the order
                // they are written.
                return Details(
                    installmentOptionData = InstallmentOptionData.CREATOR.createFromParcel(source),
                    requestingFragment = source.readParcelable(Details::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
        }
    }

    data class DescriptionLink(val link: String) : InstallmentRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(link)
        }

        companion object CREATOR : Parcelable.Creator<DescriptionLink> {
            override fun createFromParcel(source: Parcel): DescriptionLink {
                // The !! makes a null string read back throw rather than produce a link.
                return DescriptionLink(link = source.readString()!!)
            }

            override fun newArray(size: Int): Array<DescriptionLink?> = arrayOfNulls(size)
        }
    }
}
