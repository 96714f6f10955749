/*
 * Represents the two kinds of ask-or-answer view: an answer tied to a product question, or a bare
 * question. The sealed type can be serialized with kotlinx.serialization and also passed through
 * an Android Parcel. Each subtype has its own CREATOR, so the reading side must use the creator
 * that matches the subtype that was written.
 */
package pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData

@Serializable
sealed class AskOrAnswerViewType : Parcelable {

    @Serializable
    data class Answer(val questionData: ProductQuestionData) : AskOrAnswerViewType() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Answer> = object : Parcelable.Creator<Answer> {
                override fun newArray(size: Int): Array<Answer?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Answer {
                    // Reads the question data straight from the current parcel position, because
                    // writeToParcel writes only questionData's own fields with nothing around
                    // them.
                    return Answer(ProductQuestionData.CREATOR.createFromParcel(parcel))
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            questionData.writeToParcel(parcel, flags)
        }
    }

    @Serializable
    data object Question : AskOrAnswerViewType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Marker value; the singleton carries no state of its own
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Question {
                // Discards the marker int written by writeToParcel so the parcel's read position
                // ends up past this value.
                parcel.readInt()

                return Question
            }
        }
    }
}
