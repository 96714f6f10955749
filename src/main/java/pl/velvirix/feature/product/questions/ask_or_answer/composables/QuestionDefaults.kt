/*
 * Groups two compile-time Int constants; ItemSpacing carries no unit, so callers pick one.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

object QuestionDefaults {
    const val MaxLength = 2000
    const val ItemSpacing = 30
}
