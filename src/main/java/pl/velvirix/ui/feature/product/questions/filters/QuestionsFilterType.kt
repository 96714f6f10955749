/*
 * Three filter choices for product questions: all, answered, or unanswered.
 */
package pl.velvirix.ui.feature.product.questions.filters

enum class QuestionsFilterType {
    All,
    WithAnswers,
    WithoutAnswers
}
