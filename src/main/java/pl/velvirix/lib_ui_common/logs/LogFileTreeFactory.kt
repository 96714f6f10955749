/*
 * Builds a Timber tree that writes to files named fileName in dirName and starts fresh rather than
 * appending.
 */
package pl.velvirix.lib_ui_common.logs

import fr.bipi.treessence.file.FileLoggerTree
import timber.log.Timber

object LogFileTreeFactory {

    fun createFileTree(
        dirName: String,
        fileName: String,
    ): Timber.Tree {
        // Passed as the tree's minimum priority; entries below it are not written.
        val mode = 2
        return FileLoggerTree.Builder()
            .withFileName(fileName)
            .withDirName(dirName)
            .appendToFile(false)
            .withMinPriority(mode)
            .build()
    }
}
