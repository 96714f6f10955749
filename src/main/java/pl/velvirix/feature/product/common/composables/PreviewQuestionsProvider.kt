/*
 * Feeds Compose previews three sample question-and-answer states. The first is empty. The second
 * has a single question with its variant specification shown and forHotShot set. The third has
 * three questions, where only the first shows specifications and the second has a two-line
 * question. Each sample uses the same product id, the epoch as publication date and a fixed
 * relative-date text.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.Instant
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * Previews annotated with this provider render once per element of values, in sequence order.
 */
class PreviewQuestionsProvider : PreviewParameterProvider<QuestionsAndAnswersItem> {
  /**
   * The total counts given beside each list (0, 69, 2137) are set independently of the list size,
   * so previews show totals larger than the questions listed. The per-question answer counts (0,
   * 21, 37, 37) also vary.
   */
  override val values: Sequence<QuestionsAndAnswersItem> = sequenceOf(
    QuestionsAndAnswersItem(emptyList(), 0, false),

    QuestionsAndAnswersItem(
      listOf(
        QuestionsAndAnswersItem.QuestionData(
          QuestionItem(
            productId = "0",
            authorName = "Janusz",
            publicationDate = Instant.EPOCH,
            publicationDateText = "Trzy dni temu".toDeferrableString(),
            specifications = "Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB ".toDeferrableString(),
            showSpecifications = true,
            question = "Czy Szamszungi warto brać?",
            null,
          ), 0
        )
      ),
      69,
      true,
    ),

    QuestionsAndAnswersItem(
      listOf(
        QuestionsAndAnswersItem.QuestionData(
          QuestionItem(
            productId = "0",
            authorName = "Janusz",
            publicationDate = Instant.EPOCH,
            publicationDateText = "Trzy dni temu".toDeferrableString(),
            specifications = "Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB ".toDeferrableString(),
            showSpecifications = true,
            question = "Czy Szamszungi warto brać?",
            null,
          ), 21
        ),
        QuestionsAndAnswersItem.QuestionData(
          QuestionItem(
            productId = "0",
            authorName = "Janusz",
            publicationDate = Instant.EPOCH,
            publicationDateText = "Trzy dni temu".toDeferrableString(),
            specifications = null,
            showSpecifications = false,
            question = "Czy Szamszungi warto brać?\nCzy może lepiej czoś innego?",
            null,
          ), 37
        ),
        QuestionsAndAnswersItem.QuestionData(
          QuestionItem(
            productId = "0",
            authorName = "Janusz",
            publicationDate = Instant.EPOCH,
            publicationDateText = "Trzy dni temu".toDeferrableString(),
            specifications = null,
            showSpecifications = false,
            question = "Czy Szamszungi warto brać?",
            null,
          ), 37
        )
      ),
      2137,
      false,
    ),
  )
}
