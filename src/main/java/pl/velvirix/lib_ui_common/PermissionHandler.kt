/*
 * Builds a permission handler that Compose remembers across recompositions. It tracks the grant
 * status of the given permissions, registers a launcher that requests them, and wraps both in
 * PermissionRequesterImpl. The launcher's callback calls onGranted or onDenied depending on the
 * result.
 */
package pl.velvirix.lib_ui_common

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@ExperimentalPermissionsApi
@Composable
fun rememberPermissionsHandler(
    permissions: List<String>,
    onGranted: () -> Unit,
    onDenied: (List<String>) -> Unit,
    onShowRationale: (String) -> Unit
): PermissionsHandler {

    val permissionsState = rememberMultiplePermissionsState(permissions)

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsData ->

        if (permissionsData.isEmpty() || permissionsData.all { it.value }) {
            // An empty result map is treated the same as all permissions granted.
            onGranted.invoke()
            return@rememberLauncherForActivityResult
        }

        // Passes only the denied names. For example, {CAMERA=true, MIC=false} yields [MIC].
        onDenied.invoke(
            permissionsData.filter { !it.value }
                .keys
                .toList()
        )
    }

    // The handler is rebuilt only when the permission list changes, so new onGranted or
    // onShowRationale lambdas passed on a later recomposition are not picked up until then.
    return remember(permissions) {
        PermissionRequesterImpl(
            permissions = permissions,
            permissionsState = permissionsState,
            permissionsLauncher = launcher,
            onGranted = onGranted,
            onShowRationale = onShowRationale
        )
    }
}
