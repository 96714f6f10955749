/*
 * Maps selection, login state, dialog value and loading flag into a NotificationSettingsUiState
 * whose data holds one or two sections. The first section always holds the All switch. The
 * categories section exists only while the selection is non-empty, so turning All off hides every
 * category switch. The Tag ids used here are the same five cases NavigationItemSelectionHandler
 * switches on.
 */
package pl.velvirix.ui.feature.profile.notifications

import com.microsoft.clarity.e50.t
import com.microsoft.clarity.te0.g
import pl.velvirix.R
import pl.velvirix.lib_common.notifications.Notification
import pl.velvirix.lib_ui_common.DeferrableStrings

/**
 * Parameter order must match the flow order given to Flows.combineLatest in the view model: selection,
 * login state, dialog, loading.
 */
internal class UiStateBuilder : suspend (List<Notification>, Boolean, t?, Boolean) -> NotificationSettingsUiState {

    override suspend fun invoke(
        selectedNotifications: List<Notification> ,
        isUserLoggedIn: Boolean,
        error: t?,
        isLoading: Boolean
    ) = NotificationSettingsUiState(
        data = buildList {
            // All is checked whenever any notification is selected. Example: [GENERAL] checks All
            // and shows the categories section with all four switches unchecked, since GENERAL has
            // no switch of its own.
            add(
                g(
                    title = null,
                    items = listOf(
                        com.microsoft.clarity.c70.g(
                            id =  NotificationSettingsViewModel.Tag.All,
                            title =  DeferrableStrings.fromResource(R.string.notifications_settings_all),
                            isChecked = selectedNotifications.isNotEmpty()
                        )
                    )
                )
            )

            // An empty list, as after All is cleared, leaves data with only the All section.
            if (selectedNotifications.isNotEmpty()) {
                add(
                    g(
                        title = DeferrableStrings.fromResource(R.string.notifications_settings_categories_title),
                        items = buildList {
                            // Promotions is backed by Notification.SALESFORCE, the same pairing
                            // the handler uses.
                            add(
                                com.microsoft.clarity.c70.g(
                                    id = NotificationSettingsViewModel.Tag.Promotions,
                                    title = DeferrableStrings.fromResource(R.string.notifications_settings_category_promotions),
                                    isChecked = selectedNotifications.contains(Notification.SALESFORCE)
                                )
                            )
                            add(
                                com.microsoft.clarity.c70.g(
                                    id = NotificationSettingsViewModel.Tag.HotShot,
                                    title = DeferrableStrings.fromResource(R.string.notifications_settings_category_hotshot),
                                    isChecked = selectedNotifications.contains(Notification.HOTSHOT)
                                )
                            )
                            // Logged out, no Orders row is built. An ORDERS entry already in the
                            // list stays there, hidden, because only the handler's Orders case
                            // removes it.
                            if (isUserLoggedIn) {
                                add(
                                    com.microsoft.clarity.c70.g(
                                        id =  NotificationSettingsViewModel.Tag.Orders,
                                        title = DeferrableStrings.fromResource(R.string.notifications_settings_category_orders),
                                        isChecked = selectedNotifications.contains(Notification.ORDERS)
                                    )
                                )
                            }
                            // Rows are added in a fixed order: Promotions, HotShot, Orders when
                            // shown, then Box.
                            add(
                                com.microsoft.clarity.c70.g(
                                    id =  NotificationSettingsViewModel.Tag.Box,
                                    title = DeferrableStrings.fromResource(R.string.notifications_settings_category_unbox),
                                    isChecked = selectedNotifications.contains(Notification.BOX)
                                )
                            )
                        }
                    )
                )
            }
        },
        error = error,
        isLoading = isLoading
    )

}
