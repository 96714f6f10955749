/*
 * Three filter choices for product questions, keyed by whether answers exist.
 */
package pl.velvirix.feature.product.questions.filters

enum class QuestionsFilterType {
    All,
    WithAnswers,
    WithoutAnswers
}
