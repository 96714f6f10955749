/*
 * Holds shared string constants: two terms-document URLs and five result keys.
 */
package app.product

object AppConstants {

    const val primaryStoreTermsUrl = "https://lp.store-one.example/a/static/regulaminy/regulamin_tresci_store-one_2024_06_22.pdf"

    const val secondaryStoreTermsUrl = "https://lpk.store-two.example/a/static/regulaminy/regulamin_tresci_store-two_2024_06_22.pdf"

    /**
     * These are plain literal strings, so code that writes a result and code that later looks it
     * up must use the same constant. Changing a value affects every place that compares against
     * it.
     */
    const val productBuyLimitResult = "ProductBuyLimitResult"
    const val shouldRefreshQuestionsResult = "ShouldRefreshQuestionsResult"
    const val askOrAnswerAddedResult = "AskOrAnswerRequestAddedResult"
    const val answersRefreshResult = "AnswersShouldRefreshQuestionsResult"
    const val askOrAnswerAddedReloadResult = "AskOrAnswerRequestAddedReloadProductPageResult"
}
