/*
 * Holds one product question with its author, publication time, text and vote counts, which
 * default to zero. It is encoded by kotlinx.serialization, using InstantSerializer for the date,
 * and by Android Parcel, where writeToParcel and the nested creator share one field order.
 */
package pl.velvirix.lib_ui_common.product.model

import android.os.Parcel
import android.os.Parcelable
import serializers.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ProductQuestionData(
    val id: Int,
    val authorName: String,
    @Serializable(with = InstantSerializer::class)
    val publicationDate: Instant,
    val question: String,
    val votesUp: Int = 0,
    val votesDown: Int = 0,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(authorName)
        // The Instant goes in as a Java Serializable object, so the reader must use
        // readSerializable and cast it back.
        out.writeSerializable(publicationDate)
        out.writeString(question)
        out.writeInt(votesUp)
        out.writeInt(votesDown)
    }

    companion object {
        @JvmField
        val CREATOR = ProductQuestionDataCreator()
    }

    class ProductQuestionDataCreator : Parcelable.Creator<ProductQuestionData> {

        /**
         * Mirrors writeToParcel's order, and a null parcel, author or question throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel?) = ProductQuestionData(
            parcel!!.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as Instant,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ProductQuestionData?> {
            return arrayOfNulls(size)
        }
    }
}
