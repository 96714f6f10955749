package pl.velvirix.lib_ui_common.logs

import nk.a_2
import timber.log.Timber

object LogFileTreeFactory {

    /**
     * Returns a Timber tree built from the given file name and directory name.
     */
    fun createFileTree(
        dirName: String,
        fileName: String,
    ): Timber.Tree {
        val mode = 2
        return a_2.a_3()
            .d(fileName)
            .c(dirName)
            .a(false)
            .e(mode)
            .b()
    }
}
