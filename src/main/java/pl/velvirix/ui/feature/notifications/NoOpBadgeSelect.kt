/*
 * Singleton Filter callback whose invoke ignores its argument and returns at once.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpBadgeSelect : (NotificationsUIState.Filter) -> Unit {
    override operator fun invoke(it: NotificationsUIState.Filter) {}
}
