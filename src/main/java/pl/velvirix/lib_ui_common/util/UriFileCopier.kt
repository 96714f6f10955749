/*
 * Streams whatever the ContentResolver opens for a Uri into a new temp file, named with a "tmp-"
 * prefix and the given name as suffix. It copies in 1 KB chunks and closes both streams in finally
 * blocks.
 */
package pl.velvirix.lib_ui_common.util

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object UriFileCopier {

  @Throws(IOException::class)
  fun copyToTempFile(uri: Uri, contentResolver: ContentResolver, fileName: String): File {
    val inputStream = contentResolver.openInputStream(uri)!!
    try {
      var tempDir = File.createTempFile("tmp-", fileName)
      val outputStream = FileOutputStream(tempDir)
      try {
        val buffer = ByteArray(1024)
        var bytesRead = inputStream.read(buffer)
        // read returns -1 at end of stream, and the loop stops on any count that is not positive.
        while (bytesRead > 0) {
          outputStream.write(buffer, 0, bytesRead)
          bytesRead = inputStream.read(buffer)
        }
      } finally {
        outputStream.close()
      }

      return tempDir
    } finally {
      inputStream.close()
    }
  }
}
