/*
 * Ways an answer is shown to the user, matched in JSON by constant name.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RecommendationQuestionAnswerViewType {
    RadioButton,
    Checkbox,
    Input,
    ProducerCheckbox,
    Unknown
}
