/*
 * Decides what a permission request does, based on the current Accompanist permission state. Three
 * outcomes are checked in order: everything already granted, then some permission needs a
 * rationale, and otherwise the system prompt is launched.
 */
package pl.velvirix.lib_ui_common

import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale

@ExperimentalPermissionsApi
class PermissionRequesterImpl(
    private val permissions: List<String>,
    private val permissionsState: MultiplePermissionsState,
    private val permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val onGranted: () -> Unit,
    val onShowRationale: (String) -> Unit
) : PermissionsHandler {

    override fun request() {
        when {
            permissionsState.allPermissionsGranted -> {
                onGranted.invoke()
            }
            // Only the first permission needing a rationale is reported. No system request is
            // launched in this case.
            permissionsState.shouldShowRationale -> {
                onShowRationale(
                    permissionsState.permissions
                    .first { it.status.shouldShowRationale }
                    .permission
                )

            }
            else -> {
                // Requests the whole list, including permissions already granted.
                permissionsLauncher.launch(permissions.toTypedArray())
            }
        }
    }
}
