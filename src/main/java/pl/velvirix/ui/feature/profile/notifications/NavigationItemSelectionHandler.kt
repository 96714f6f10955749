/*
 * Computes the new notification selection when a switch item is toggled and writes it into the
 * view model's selectedNotifications flow. The item's m() value is cast to Tag to pick the case.
 * All replaces the whole list, while each category tag adds or removes a single Notification
 * through filterSelected.
 */
package pl.velvirix.ui.feature.profile.notifications

import com.microsoft.clarity.c70.g
import pl.velvirix.lib_common.notifications.Notification

internal class NavigationItemSelectionHandler(
    private val item: g,
    private val viewModel: NotificationSettingsViewModel
) : (List<Notification>, Boolean) -> Unit {

    override fun invoke(selectedNotifications: List<Notification>, isUserLoggedIn: Boolean) {
        // The cast throws ClassCastException if m() returns anything other than a Tag.
        val newSelectedNotifications = when (item.m() as NotificationSettingsViewModel.Tag) {
            NotificationSettingsViewModel.Tag.All -> if (item.p()) {
                emptyList()
            } else {
                // takeIf yields null for a logged-out user, and listOfNotNull drops it. So logged
                // out gives GENERAL, SALESFORCE, HOTSHOT, BOX, and logged in also includes ORDERS.
                // GENERAL has no category tag, so only this branch adds it.
                listOfNotNull(Notification.GENERAL, Notification.SALESFORCE, Notification.HOTSHOT, Notification.ORDERS.takeIf { isUserLoggedIn }, Notification.BOX)
            }
            NotificationSettingsViewModel.Tag.Promotions -> viewModel.filterSelected(selectedNotifications, item.p(), Notification.SALESFORCE)
            NotificationSettingsViewModel.Tag.HotShot -> viewModel.filterSelected(selectedNotifications, item.p(), Notification.HOTSHOT)
            NotificationSettingsViewModel.Tag.Orders -> viewModel.filterSelected(selectedNotifications, item.p(), Notification.ORDERS)
            NotificationSettingsViewModel.Tag.Box -> viewModel.filterSelected(selectedNotifications, item.p(), Notification.BOX)
        }

        viewModel.selectedNotifications.value = newSelectedNotifications
    }

}
