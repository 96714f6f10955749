/*
 * Entry for turned-off notifications, tagged with one of three button types.
 */
package pl.velvirix.ui.feature.notifications.items

data class NotificationsTurnedOffItem(val buttonType: ButtonType) {
    enum class ButtonType {
        None,
        Oreo,
        Tiramisu,
    }
}
