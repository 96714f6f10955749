/*
 * Exposes a DestinationNavigator to code that knows only this interface.
 */
package pl.velvirix.lib_navigation

interface NavigatorProvider {
    val navigator: DestinationNavigator
}
