/*
 * Exports the app's log files as one zip and wraps it in a share Intent. createShareIntent calls
 * createLogFileUri, which zips the matching files in the logs directory through zipLogFiles and
 * turns the archive into a FileProvider content Uri. Any exception on that path becomes an
 * ExportResult.Failure. File names come from buildFileName.
 */
package pl.velvirix.lib_ui_common.logs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.text.empty
import pl.velvirix.lib_common.util.FileTypeChecker
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class LogExporter(
    private val context: Context,
    private val fileExtensionChecker: FileTypeChecker,
    private val exportedFileName: String,
) {
    /**
     * Replaces each character other than letters, digits, space and % with an underscore, then
     * appends a millisecond timestamp and the suffix. For example, "App-Logs" with ".zip" gives
     * "App_Logs.<millis>.zip".
     */
    private fun buildFileName(suffix: String = empty()): String =
        exportedFileName.replace(INVALID_CHARS_REGEX.toRegex(), "_") + "." + System.currentTimeMillis() + suffix

    private fun createLogFileUri(): ExportResult {
        return try {
            val logsDirPath = context.filesDir.absolutePath + "/$LOGS_DIR_NAME"
            val logsZip = zipLogFiles(logsDirPath)
            // FileProvider resolves the Uri only if a provider with this authority covers the
            // zip's directory; otherwise it throws and the catch reports Failure.
            val authorities = context.packageName + ".provider"

            val uri = FileProvider.getUriForFile(context, authorities, logsZip)
            ExportResult.Success(uri)
        } catch (e: Exception) {
            ExportResult.Failure(e)
        }
    }

    // Packs the log files found in the given directory into a new zip archive placed there.
    private fun zipLogFiles(path: String): File {
        // If the directory is missing or unreadable, listFiles returns null, which becomes an
        // empty list, so an empty zip is still written.
        val filesToZip =
            File(path).listFiles()?.filter {
                fileExtensionChecker.isLogFile(it.name)
            } ?: emptyList()
        val zipFileName = buildFileName(ZIP_EXTENSION)
        val zipFilePath = "$path/$zipFileName"

        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFilePath))).use { zos ->
            filesToZip.forEach { file ->
                val fileInputStream = FileInputStream(file)

                fileInputStream.use { inputStream ->
                    BufferedInputStream(inputStream).use { origin ->
                        val zipEntry = ZipEntry(file.name)
                        zos.putNextEntry(zipEntry)
                        // Each file is stored under its bare name, so the archive is flat.
                        origin.copyTo(zos, 1024)
                    }
                }
            }
        }

        return File(zipFilePath)
    }

    fun clearTrees() {
        Timber.uprootAll()
    }

    fun reset() {}

    fun createShareIntent(): Intent {
        val (subject, text, uri) =
            when (val exportResult = createLogFileUri()) {
                is ExportResult.Failure -> Triple(buildFileName(), exportResult.error.message.toString(), Uri.EMPTY)

                is ExportResult.Success -> Triple(buildFileName(), buildFileName(), exportResult.uri)
            }

        return Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/zip"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content Uri without its own access to this app's
            // files.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    companion object {
        const val LOGS_DIR_NAME = "logs"
        const val LOG_EXTENSION = ".log"
        const val ROTATED_LOG_PATTERN = ".%g"
        const val ZIP_EXTENSION = ".zip"
        const val INVALID_CHARS_REGEX = "[^A-Za-z0-9 %]"
    }
}
