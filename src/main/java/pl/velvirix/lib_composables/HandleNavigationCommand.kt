/*
 * Forwards each command from the shared flow to onNavigate, calling onCommand once subscribed.
 */
package pl.velvirix.lib_composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import pl.velvirix.lib_navigation.NavigationCommand

@Composable
fun HandleNavigationCommand(
    navigationCommandFlow: SharedFlow<NavigationCommand>,
    onNavigate: (command: NavigationCommand) -> Unit,
    onCommand: () -> Unit = {}
) {
    // Keyed on Unit: collection starts on entering composition and does not restart when arguments
    // change.
    LaunchedEffect(Unit) {
        navigationCommandFlow
            .onSubscription { onCommand() }
            .collect { onNavigate(it) }
    }
}
