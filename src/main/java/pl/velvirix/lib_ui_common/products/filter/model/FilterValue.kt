/*
 * A filter option that forms a tree through childValues and can be saved with kotlinx
 * serialization or passed through an Android Parcel. Parceling writes the name, the optional
 * count, the include mode, the child count and each child inline, then the tag. The CREATOR reads
 * the same fields in that exact order, so any change to one side must be matched in the other.
 */
package pl.velvirix.lib_ui_common.products.filter.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.DeferrableString

@Serializable
data class FilterValue(
    val name: DeferrableString,
    val productCount: Int?,
    val includeMode: IncludeMode,
    val childValues: List<FilterValue> = emptyList(),
    val tag: FilterValueTag
) : Parcelable {

    @Serializable
    data class FilterValueTag(
        val id: String,
        val tag: Tag,
    ) : Parcelable {
        enum class Tag {
            GROUP,
            DEFAULT,
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The enum is stored by its constant name, so the reader's valueOf throws
         * IllegalArgumentException if the name matches no Tag constant.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(tag.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilterValueTag> = object : Parcelable.Creator<FilterValueTag> {
                override fun createFromParcel(inParcel: Parcel): FilterValueTag {
                    return FilterValueTag(
                        inParcel.readString()!!,
                        Tag.valueOf(inParcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<FilterValueTag?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    enum class IncludeMode {
        IF_ANY_CHILD_SELECTED,
        IF_ALL_CHILDREN_SELECTED,
        NEVER,
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(name, flags)
        // A missing count is written as a single 0; a present one as 1 followed by the value.
        if (productCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productCount)
        }

        out.writeString(includeMode.name)

        // The size comes first so the reader knows how many children follow. Children are written
        // inline rather than with writeParcelable, so no class header comes before them: with two
        // children the parcel holds 2 and then each child's full field sequence.
        out.writeInt(childValues.size)
        childValues.forEach { childValue ->
            childValue.writeToParcel(out, flags)
        }

        // The tag is also written inline and is read back directly through FilterValueTag.CREATOR.
        tag.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterValue> = object : Parcelable.Creator<FilterValue> {
            override fun createFromParcel(inParcel: Parcel): FilterValue {
                val name = inParcel.readParcelable<DeferrableString>(FilterValue::class.java.classLoader)
                // The second int is read only when the flag is not 0, matching the writer's
                // one-int or two-int form.
                val productCount = if (inParcel.readInt() == 0) null else inParcel.readInt()

                val includeMode = IncludeMode.valueOf(inParcel.readString()!!)

                val childValuesSize = inParcel.readInt()
                val childValues = ArrayList<FilterValue>(childValuesSize)
                repeat(childValuesSize) {
                    // This recursion follows the writer's inline child format, so it goes as deep
                    // as the tree.
                    childValues.add(CREATOR.createFromParcel(inParcel))
                }

                val tag = FilterValueTag.CREATOR.createFromParcel(inParcel)

                // The non-null assertion throws if the parcel held a null name.
                return FilterValue(name!!, productCount, includeMode, childValues, tag)
            }

            override fun newArray(size: Int): Array<FilterValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
