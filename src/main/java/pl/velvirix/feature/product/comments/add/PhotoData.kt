/*
 * Immutable value type bundling a photo file with its name, path, MIME type and display name.
 */
package pl.velvirix.feature.product.comments.add

import java.io.File

data class PhotoData(
    val file: File,
    val fileName: String,
    val filePath: String,
    val mimeType: String,
    val displayFileName: String,
)
