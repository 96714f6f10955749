/*
 * Exposes a NavController to code that knows only this interface.
 */
package pl.velvirix.lib_navigation

import androidx.navigation.NavController

interface NavControllerProvider {
    val navController: NavController
}
