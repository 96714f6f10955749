/*
 * Shared singleton Filter callback whose invoke takes a Filter and does nothing.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpBadgeClick : (NotificationsUIState.Filter) -> Unit {
    override operator fun invoke(it: NotificationsUIState.Filter) {}
}
