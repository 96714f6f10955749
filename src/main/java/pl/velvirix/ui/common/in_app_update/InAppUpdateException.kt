/*
 * Sealed in-app update failures, each carrying one detail: the result Intent, or an install state
 * or update info as text.
 */
package pl.velvirix.ui.common.in_app_update

import android.content.Intent

sealed class InAppUpdateException : Exception() {

    data class ResultInAppUpdateFailed(val data: Intent?) : InAppUpdateException()

    data class StateUpdateFailed(val installState: String) : InAppUpdateException()

    data class UpdateTriggerNotImplemented(val appUpdateInfo: String) : InAppUpdateException()
}
