/*
 * Requests a set of runtime permissions through an ActivityResultRegistry outside Compose.
 * Construction registers the launcher, launch starts the request, and dispose unregisters it. The
 * result is routed to the granted or denied callback, and then always to
 * onPermissionsResultHandled.
 */
package pl.velvirix.lib_ui_common

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts

class PermissionRequest(
    registry: ActivityResultRegistry,
    private val permissions: Array<String>,
    private val onPermissionsGranted: () -> Unit,
    private val onPermissionsDenied: (List<String>) -> Unit = DeniedCallbackDefault,
    private val onPermissionsResultHandled: () -> Unit = GrantedCallbackDefault,
) {

    companion object {

        private const val PERMISSION_KEY = "PermissionsKey"
    }

    /**
     * Registration happens in the constructor under one fixed key, so a single instance owns the
     * launcher until dispose is called.
     */
    private val launcher: ActivityResultLauncher<Array<String>> = registry.register(
        PERMISSION_KEY,
        ActivityResultContracts.RequestMultiplePermissions()
    ) { dispatchResults(it) }

    fun dispose() = launcher.unregister()

    fun launch() = launcher.launch(permissions)

    /**
     * Either branch ends with onPermissionsResultHandled. For example, {CAMERA=false} calls
     * onPermissionsDenied([CAMERA]) and then onPermissionsResultHandled.
     */
    private fun dispatchResults(results: Map<String, Boolean>) {
        if (results.isEmpty() || results.all { it.value }) {
            onPermissionsGranted()
            onPermissionsResultHandled()
            return
        }

        onPermissionsDenied(
            results.filter { !it.value }
                .map { it.key }
        )
        onPermissionsResultHandled()
    }

    /**
     * These are no-op defaults, so callers may omit the optional callbacks.
     */
    private object DeniedCallbackDefault : (List<String>) -> Unit {
        override fun invoke(denied: List<String>) {
            //for default implementation
        }
    }

    private object GrantedCallbackDefault : () -> Unit {
        override fun invoke() {
            //for default implementation
        }
    }
}
