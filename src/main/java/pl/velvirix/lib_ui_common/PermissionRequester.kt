/*
 * Runs permission requests through an ActivityResultRegistry and keeps at most one live
 * PermissionRequest. That request is disposed when a new request replaces it, when its result is
 * handled, or when the observed lifecycle is destroyed.
 */
package pl.velvirix.lib_ui_common

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionRequester(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    private var currentRequest: PermissionRequest? = null
        set(value) {
            // Each reassignment disposes the previous request first, so clearing or replacing the
            // field is enough to release it.
            field?.dispose()
            field = value
        }

    override fun onDestroy(owner: LifecycleOwner) {
        currentRequest = null
        super.onDestroy(owner)
    }

    fun requestPermissions(
        permissions: Array<String>,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: (List<String>) -> Unit = {},
    ) {
        val request = PermissionRequest(
            registry = registry,
            permissions = permissions,
            onPermissionsGranted = onPermissionsGranted,
            onPermissionsDenied = onPermissionsDenied,
            onPermissionsResultHandled = { currentRequest = null },
        )
        request.launch()
        // Assigning the new request disposes any request that is still pending.
        currentRequest = request
    }
}
