/*
 * Defines a sealed set of route variants for a product filter screen, each carrying its own
 * payload and able to be written to and rebuilt from an Android Parcel. Every variant writes its
 * fields in a fixed order in writeToParcel, and its CREATOR reads them back in that same order.
 * Any change to a variant's fields must update both sides together, or reading will misalign.
 */
package pl.velvirix.ui.feature.products.filter

import android.os.Parcel
import android.os.Parcelable
import com.microsoft.clarity.e50.n
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.products.common.EvdaLiaBannerData
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListFragment
import pl.velvirix.ui.feature.products.filter.model.FilterData

/**
 * The parent class writes nothing to the parcel, so a reader must already know which subclass's
 * CREATOR to call.
 */
sealed class FilterRoute : n, Parcelable {
    data class FeatureDescription(val description: String, val name: DeferrableString?) : FilterRoute() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes description then name; createFromParcel reads them in this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(description)
            out.writeParcelable(name, flags)
        }

        companion object {
            @JvmField val CREATOR: Creator<FeatureDescription> = object : Creator<FeatureDescription> {
                override fun createFromParcel(parcel: Parcel): FeatureDescription {
                    // description is read with !!, so a parcel holding a null string throws, while
                    // name may come back null.
                    return FeatureDescription(
                        description = parcel.readString()!!,
                        name = parcel.readParcelable(FeatureDescription::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<FeatureDescription>(size)
            }
        }
    }

    data class FilterList(val filterListData: FilterListFragment.Data) : FilterRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The whole payload is Data's own encoding with no wrapper, so Data.CREATOR must read
            // back exactly what Data wrote.
            filterListData.writeToParcel(out, flags)
        }

        companion object {
            @JvmField val CREATOR: Creator<FilterList> = object : Creator<FilterList> {
                override fun createFromParcel(parcel: Parcel): FilterList {
                    return FilterList(filterListData = FilterListFragment.Data.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int) = arrayOfNulls<FilterList>(size)
            }
        }
    }

    data class FilterMain(
        val filterData: FilterData,
        val evdaLiaBannerData: EvdaLiaBannerData?
    ) : FilterRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable stores the class name with the object, which is why createFromParcel
            // passes a class loader to read it back.
            out.writeParcelable(filterData, flags)
            // Presence flag precedes the optional banner data
            if (evdaLiaBannerData != null) {
                out.writeInt(1)
                evdaLiaBannerData.writeToParcel(out, flags)
            } else {
                out.writeInt(0)
            }
        }

        companion object {
            @JvmField val CREATOR: Creator<FilterMain> = object : Creator<FilterMain> {
                override fun createFromParcel(parcel: Parcel): FilterMain {
                    // Reads filterData, then the presence flag: any nonzero flag, for example 1,
                    // means banner fields follow, and 0 gives null. This matches the write order
                    // above.
                    return FilterMain(
                        filterData = parcel.readParcelable(FilterMain::class.java.classLoader)!!,
                        evdaLiaBannerData = if (parcel.readInt() != 0) EvdaLiaBannerData.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<FilterMain>(size)
            }
        }
    }

    data class Sort(val filterData: FilterData) : FilterRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(filterData, flags)
        }

        companion object {
            @JvmField val CREATOR: Creator<Sort> = object : Creator<Sort> {
                override fun createFromParcel(parcel: Parcel): Sort {
                    // A null filterData in the parcel throws here through !!.
                    return Sort(filterData = parcel.readParcelable(Sort::class.java.classLoader)!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<Sort>(size)
            }
        }
    }

    data class EvdaLia(val categoryId: String) : FilterRoute() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(categoryId)
        }

        companion object {
            @JvmField val CREATOR: Creator<EvdaLia> = object : Creator<EvdaLia> {
                override fun createFromParcel(parcel: Parcel): EvdaLia {
                    // categoryId must be non-null in the parcel, because !! throws on null.
                    return EvdaLia(categoryId = parcel.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<EvdaLia>(size)
            }
        }
    }
}
