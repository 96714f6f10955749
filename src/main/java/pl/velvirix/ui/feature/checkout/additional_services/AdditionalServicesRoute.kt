/*
 * Declares the destinations of the additional-services part of checkout as a sealed class whose
 * values can be put into an Android Parcel. Each data class writes its single field in
 * writeToParcel, and its CREATOR reads that same field back. The write and read steps must
 * therefore stay in step whenever a field is added or reordered. The AdditionalServices object
 * carries no data but still writes one marker int, which its CREATOR consumes. Every case also
 * implements BatchEventsMarker.
 */
package pl.velvirix.ui.feature.checkout.additional_services

import android.os.Parcel
import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionRequestingFragment

sealed class AdditionalServicesRoute : BatchEventsMarker, Parcelable {

    data class CarryAndUnpackingServiceAdded(
        val correlatedServiceName: String,
    ) : AdditionalServicesRoute() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CarryAndUnpackingServiceAdded> =
                object : Parcelable.Creator<CarryAndUnpackingServiceAdded> {

                    override fun createFromParcel(parcel: Parcel): CarryAndUnpackingServiceAdded {
                        return CarryAndUnpackingServiceAdded(
                            correlatedServiceName = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<CarryAndUnpackingServiceAdded?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Returning 0 declares that the parcel content holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeString(correlatedServiceName)
        }
    }

    data class Description(
        val requestingFragment: AdditionalServiceDescriptionRequestingFragment,
    ) : AdditionalServicesRoute() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Description> =
                object : Parcelable.Creator<Description> {

                    override fun createFromParcel(parcel: Parcel): Description {
                        return Description(
                            requestingFragment = parcel.readParcelable(Description::class.java.classLoader)!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Description?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // The caller's flags pass through unchanged, so the nested object is written under the
            // same parcel flags.
            out.writeParcelable(requestingFragment, flags)
        }
    }

    data class Regulations(
        val url: String,
    ) : AdditionalServicesRoute() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Regulations> =
                object : Parcelable.Creator<Regulations> {

                    override fun createFromParcel(parcel: Parcel): Regulations {
                        return Regulations(
                            url = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Regulations?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeString(url)
        }
    }

    data class Variants(
        val additionalServiceType: String,
    ) : AdditionalServicesRoute() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Variants> =
                object : Parcelable.Creator<Variants> {

                    override fun createFromParcel(parcel: Parcel): Variants {
                        return Variants(
                            additionalServiceType = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Variants?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeString(additionalServiceType)
        }
    }

    /**
     * As a Kotlin object, this case has a single instance, so createFromParcel returns that
     * instance instead of building a new one, and equality checks still hold after a round trip.
     */
    object AdditionalServices : AdditionalServicesRoute() {

        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalServices> =
            object : Parcelable.Creator<AdditionalServices> {

                override fun createFromParcel(parcel: Parcel): AdditionalServices {
                    // Reads and discards the int that writeToParcel wrote, so the parcel position
                    // stays aligned with what was written.
                    parcel.readInt()
                    return AdditionalServices
                }

                override fun newArray(size: Int): Array<AdditionalServices?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Writes a one-int placeholder whose value is never checked on reading, only consumed.
            out.writeInt(1)
        }
    }
}
