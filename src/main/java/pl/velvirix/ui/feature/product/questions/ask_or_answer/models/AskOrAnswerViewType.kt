/*
 * Marks whether the ask-or-answer screen asks a new question or answers one. Only Answer carries
 * question data. Types are Parcelable and Serializable.
 */
package pl.velvirix.ui.feature.product.questions.ask_or_answer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.product.model.ProductQuestionData

@Serializable
internal sealed class AskOrAnswerViewType : Parcelable {

    @Parcelize
    @Serializable
    data class Answer(val questionData: ProductQuestionData) : AskOrAnswerViewType()

    @Parcelize
    @Serializable
    data object Question : AskOrAnswerViewType()
}
