/*
 * Outcome of a log export: either a shareable Uri or the caught exception.
 */
package pl.velvirix.lib_ui_common.logs

import android.net.Uri

sealed class ExportResult {

    data class Success(val uri: Uri) : ExportResult()

    data class Failure(val error: Exception) : ExportResult()
}
