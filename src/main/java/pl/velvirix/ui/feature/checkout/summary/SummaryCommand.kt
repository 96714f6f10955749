/*
 * Commands for the summary screen; the only one carries changed comment text.
 */
package pl.velvirix.ui.feature.checkout.summary

sealed class SummaryCommand {
    data class CommentChanged(val comment: String) : SummaryCommand()
}
