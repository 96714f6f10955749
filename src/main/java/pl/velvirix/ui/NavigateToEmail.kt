/*
 * Callable that sends a MailTo navigation command for the given address, with null as its second
 * argument.
 */
package pl.velvirix.ui

import pl.velvirix.lib_navigation.NavigationCommand

class NavigateToEmail(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override operator fun invoke(
        email: String,
    ): Unit = activity.navigator.handleAction(NavigationCommand.MailTo(email, null))
}
