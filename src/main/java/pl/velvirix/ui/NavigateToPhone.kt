/*
 * Callable that hands a dial-phone navigation command for the given number to the activity's
 * navigator.
 */
package pl.velvirix.ui

import pl.velvirix.lib_navigation.NavigationCommand

class NavigateToPhone(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override operator fun invoke(
        phoneNumber: String,
    ): Unit = activity.navigator.handleAction(NavigationCommand.DialPhoneNumber(phoneNumber))
}
