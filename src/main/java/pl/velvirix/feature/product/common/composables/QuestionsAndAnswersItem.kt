/*
 * Pairs each listed question with its answer count, alongside a total count and forHotShot flag.
 */
package pl.velvirix.feature.product.common.composables

data class QuestionsAndAnswersItem(
  val questions: List<QuestionData>,
  val questionAndAnswersCount: Int,
  val forHotShot: Boolean,
) {
  data class QuestionData(
    val question: QuestionItem,
    val answerCount: Int
  )
}
