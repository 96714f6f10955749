/*
 * Stand-in for fr.bipi.treessence.file.FileLoggerTree (the Treessence file-logging Timber tree,
 * served from JitPack only, not Maven Central). Only the builder calls this project makes; the tree
 * appends each log line at or above the minimum priority to the file.
 */
package fr.bipi.treessence.file

import android.util.Log
import java.io.File
import java.io.FileWriter
import timber.log.Timber

class FileLoggerTree private constructor(
    private val file: File,
    private val minPriority: Int,
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= minPriority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        synchronized(this) {
            FileWriter(file, true).use { writer ->
                writer.append("${System.currentTimeMillis()} $priority/${tag.orEmpty()}: $message\n")
                if (t != null) writer.append(Log.getStackTraceString(t)).append('\n')
            }
        }
    }

    class Builder {
        private var fileName = "log.txt"
        private var dirName = "."
        private var append = true
        private var minPriority = Log.VERBOSE

        fun withFileName(fileName: String) = apply { this.fileName = fileName }

        fun withDirName(dirName: String) = apply { this.dirName = dirName }

        fun appendToFile(append: Boolean) = apply { this.append = append }

        fun withMinPriority(minPriority: Int) = apply { this.minPriority = minPriority }

        fun build(): FileLoggerTree {
            val dir = File(dirName).apply { mkdirs() }
            val file = File(dir, fileName)
            // Without append, a new tree starts the file empty.
            if (!append) file.writeText("")
            return FileLoggerTree(file, minPriority)
        }
    }
}
