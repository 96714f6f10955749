/*
 * Wires the no-comments info dialog into navigation: addNoCommentsInfoToGraph registers
 * NoCommentsInfoDialog as a bottomSheet destination for NoCommentsInfoRoute, and
 * addNoCommentsInfoDestination navigates to that route, which must already be registered.
 */
package pl.velvirix.feature.profile.my_comments.drawer.no_comments_info.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import pl.velvirix.feature.profile.my_comments.drawer.no_comments_info.NoCommentsInfoDialog
import z0.bottomSheet

internal fun NavGraphBuilder.addNoCommentsInfoToGraph() {
    bottomSheet<NoCommentsInfoRoute> {
        NoCommentsInfoDialog()
    }
}

internal fun NavController.addNoCommentsInfoDestination(
    navOptions: NavOptions? = null
) {
    navigate(
        route = NoCommentsInfoRoute,
        navOptions = navOptions,
    )
}
