package pl.velvirix.feature.product

/**
 * String resources of the product screens that the composables read under their own names.
 */
object ProductStrings {
    val product_description = R.string.product_description
    val addCommentTitle = R.string.add_comment_title
    val addCommentDescription = R.string.add_comment_description
    val addCommentButton = R.string.add_comment_button
    val commentsTitle = R.string.product_comments_title
    val ratingHeaderAllComments = R.string.product_comments_all
    val ratingHeaderConfirmedPurchase = R.string.product_comments_confirmed_purchase
    val ratingHeaderVariant = R.string.product_comments_variant
    val ratingHeaderConfirmedPurchasesForVariant = R.string.product_comments_confirmed_purchase_for_variant

    object Strings {
        val shipmentPriceFrom = R.string.price_from
        val emailRequiredError = R.string.product_questions_author_email_empty_error
        val emailInvalidError = R.string.product_questions_author_email_invalid_error
        val nameRequiredError = R.string.product_questions_author_name_empty_error
        val nameTooLongError = R.string.product_questions_author_name_too_long_error
        val thankYouDismissLabel = R.string.product_questions_thank_you_dialog_understood
        val invalidContentsMessage = R.string.product_questions_validation_error
    }

    object Texts {
        val commentProgressionMessage = R.string.add_comment_progression_message
    }
}
