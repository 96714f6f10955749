/*
 * Describes what a web content screen can be opened with, as a closed set of variants that
 * kotlinx.serialization can encode and Android can pass through a Parcel. Each variant's
 * writeToParcel writes its string fields in declaration order. Its CREATOR reads them back in that
 * same order, so the two must always change together. Named picks a page from a fixed enum that
 * maps to a path segment. The other variants carry raw values such as a URL, an HTML body or
 * product and banner ids.
 */
package pl.velvirix.lib_ui_common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebModelInitParams : Parcelable {
    @Serializable
    data class Named(val id: Id) : WebModelInitParams {
        enum class Id {
            Faq,
            Regulations,
            Contact,
            ContestRules,
            AboutUs,
            ProductRenting;

            /**
             * Turns each entry into a fixed path segment; for example, ContestRules gives
             * "18-lecie-zasady-gry". A new entry must add a branch here, because the when is
             * exhaustive.
             */
            val slug: String get() = when (this) {
                Faq -> "faq"
                Regulations -> "regulamin"
                Contact -> "kontakt"
                ContestRules -> "18-lecie-zasady-gry"
                AboutUs -> "o-nas"
                ProductRenting -> "wynajem-sprzetu"
            }
        }

        /**
         * Returns 0 because none of these variants carries file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the entry's name rather than its ordinal, so reordering the enum keeps old
            // parcels readable, but renaming an entry does not.
            out.writeString(id.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Named> {
                override fun newArray(size: Int) = arrayOfNulls<Named>(size)
                // valueOf throws IllegalArgumentException on a name with no matching entry, and !!
                // throws if the string read back is null.
                override fun createFromParcel(parcel: Parcel) = Named(
                    Id.valueOf(parcel.readString()!!)
                )
            }
        }
    }

    @Serializable
    data class Photo3D(val pageTitle: String, val url: String) : WebModelInitParams {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order here, pageTitle then url, is the order createFromParcel reads them
            // back.
            out.apply {
                writeString(pageTitle)
                writeString(url)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Photo3D> {
                override fun newArray(size: Int) = arrayOfNulls<Photo3D>(size)
                // Arguments are read positionally, so the first string becomes pageTitle and the
                // second becomes url.
                override fun createFromParcel(parcel: Parcel) = Photo3D(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
        }
    }

    @Serializable
    data class Url(val url: String) : WebModelInitParams {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Url> {
                override fun newArray(size: Int) = arrayOfNulls<Url>(size)
                override fun createFromParcel(parcel: Parcel) = Url(
                    parcel.readString()!!,
                )
            }
        }
    }

    @Serializable
    data class ProductBanner(val productId: String, val bannerId: String) : WebModelInitParams {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // productId is written before bannerId, and createFromParcel relies on that order.
            out.apply {
                writeString(productId)
                writeString(bannerId)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductBanner> {
                override fun newArray(size: Int) = arrayOfNulls<ProductBanner>(size)
                override fun createFromParcel(parcel: Parcel) = ProductBanner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
        }
    }

    @Serializable
    data class HtmlContent(val pageTitle: String, val body: String) : WebModelInitParams {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // title then body, matching the read order in createFromParcel below.
            out.apply {
                writeString(pageTitle)
                writeString(body)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<HtmlContent> = object : Parcelable.Creator<HtmlContent> {
                override fun newArray(size: Int) = arrayOfNulls<HtmlContent>(size)
                override fun createFromParcel(parcel: Parcel) = HtmlContent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
        }
    }

    /**
     * An empty companion lets other code declare extension functions on
     * WebModelInitParams.Companion.
     */
    companion object
}
