package pl.velvirix.start

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.net.URLConnection

/**
 * The phone's photo picker, which Robolectric lacks: the `pick FILE` step answers the app's request
 * with a content URI of this provider, which gives the file's name, size and type as the picker's
 * media provider does (its bytes are handed to the content resolver there).
 */
class DevicePhotoPicker : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val file = File(uri.path!!)
        val columns = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE)
        return MatrixCursor(columns).apply { addRow(arrayOf<Any?>(file.name, file.length(), getType(uri))) }
    }

    override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(File(uri.path!!).name)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "pl.velvirix.start.photos"

        fun uriOf(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(file.absolutePath).build()
    }
}
