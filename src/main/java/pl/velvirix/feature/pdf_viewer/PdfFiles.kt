/*
 * Opens a PDF in another app and saves PDF bytes to the public Downloads folder. saveToDownloads
 * inserts a MediaStore Downloads entry and writes into it, deleting that entry if writing fails.
 * saveToLegacyDownloads writes a plain File and returns a FileProvider content URI. Both hand the
 * resulting Uri to onSuccess, which a caller can pass to openPdf.
 */
package pl.velvirix.feature.pdf_viewer

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Starts whatever activity handles ACTION_VIEW for the PDF MIME type, granting it read access to
 * the URI. If no app can handle it, a short toast is shown instead of the exception escaping.
 */
fun Fragment.openPdf(uri: Uri) {
    Intent(Intent.ACTION_VIEW).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        setDataAndType(uri, "application/pdf")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }.let {
        try {
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.pdf_viewer_no_app_found, Toast.LENGTH_SHORT).show()
        }
    }
}

@TargetApi(Build.VERSION_CODES.Q)
fun saveToDownloads(
    context: Context,
    fileName: String,
    fileData: ByteArray,
    onSuccess: (Uri) -> Unit,
    onFailure: (Throwable) -> Unit,
) {
    context.contentResolver.run {
        var out: OutputStream? = null
        var uri: Uri? = null
        try {
            uri = ContentValues().let {
                it.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                it.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                it.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it)
            }
            // insert can return null; in that case nothing is written and neither callback runs.
            uri?.let {
                out = openOutputStream(uri!!)
                out!!.write(fileData)
                onSuccess(it)
            }
        } catch (e: Exception) {
            // Remove the entry that was created before the failure
            uri?.run { delete(this, null, null) }
            onFailure(e)
        } finally {
            out?.close()
        }
    }
}

fun saveToLegacyDownloads(
    activity: Activity,
    fileName: String,
    fileData: ByteArray,
    onSuccess: (Uri) -> Unit,
) {
    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val file = File(path, fileName)
    val stream: OutputStream = FileOutputStream(file)
    try {
        stream.write(fileData)
    } finally {
        stream.close()
    }
    // The authority is the package name plus ".provider", which has to match the authority of the
    // FileProvider declared for the app, or getUriForFile fails.
    onSuccess(FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", file))
}
