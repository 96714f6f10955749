/*
 * Carries the on-screen position and size of a search input so it can be passed between Android
 * components as a Parcelable.
 */
package pl.velvirix.lib_ui_common.search

import android.os.Parcel
import android.os.Parcelable

data class SearchInputTransitionData(
    val absolutePositionX: Int,
    val absolutePositionY: Int,
    val width: Int,
    val height: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The four ints are written in this order, and createFromParcel must read them back in the
     * same order, or the fields swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(absolutePositionX)
        parcel.writeInt(absolutePositionY)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchInputTransitionData> = TransitionDataCreator()
    }

    class TransitionDataCreator : Parcelable.Creator<SearchInputTransitionData> {
        override fun createFromParcel(parcel: Parcel): SearchInputTransitionData =
            SearchInputTransitionData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<SearchInputTransitionData>(size)
    }
}
