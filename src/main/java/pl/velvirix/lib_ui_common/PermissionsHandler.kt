/*
 * Contract for starting a permission request, implemented by PermissionRequesterImpl.
 */
package pl.velvirix.lib_ui_common

import com.google.accompanist.permissions.ExperimentalPermissionsApi

@ExperimentalPermissionsApi
interface PermissionsHandler {

    fun request()
}
