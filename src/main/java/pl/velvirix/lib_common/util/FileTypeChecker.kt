/*
 * Checks file paths by extension while ignoring case, so report.PDF counts as a PDF file.
 */
package pl.velvirix.lib_common.util

class FileTypeChecker {
    private fun String.endsWithIgnoreCase(extension: String) = endsWith(extension, true)

    fun isLogFile(path: String) = path.endsWithIgnoreCase(".log")
    fun isPdfFile(path: String) = path.endsWithIgnoreCase(".pdf")
}
