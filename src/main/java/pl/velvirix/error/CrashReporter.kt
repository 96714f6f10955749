package pl.velvirix.error

import com.huawei.agconnect.crash.AGConnectCrash
import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_manager.ScreenTracker

class CrashReporter(currentScreenManager: ScreenTracker): ErrorReporter() {

    private val screenManager: ScreenTracker = currentScreenManager

    private val crashInstance: AGConnectCrash
        get() = AGConnectCrash.getInstance()

    override fun report(throwable: Throwable, additionalKeys: List<Pair<String, String>>, extraLog: String?) {

        if (throwable is CancellationException) {
            // CancellationException is normal work of coroutines, therefore it should not be reported
            return
        }

        // Keys and logs are set before recordException so that this report carries them.
        additionalKeys.forEach { pair ->
            crashInstance.setCustomKey(pair.first, pair.second)
        }

        // Long logs are split into 15000-character pieces, each logged as extraLog[i]. For
        // example, 40000 characters give entries 0, 1 and 2.
        extraLog?.let {
            val chunks = it.chunked(15000)
            chunks.forEachIndexed { index, chunk ->
                crashInstance.log("extraLog[${index}]=[$chunk]")
            }
        }

        crashInstance.recordException(throwable)
    }

    /**
     * Tracks the fragments and screens the user moved through.
     */
    override fun logDebug(fragmentName: String) {
        entries.add(fragmentName)
        // Only the ten latest fragments are kept, newest first, joined as "c <- b <- a".
        crashInstance.setCustomKey("fragments", entries.takeLast(10).reversed().joinToString(" <- "))
        crashInstance.setCustomKey("screens", screenManager.getHistory().joinToString(" <- "))
    }

    /**
     * Tracks the latest requests of the application.
     */
    override fun logInfo(request: String) {
        syncedEntries.add(request)
        // Keys latest_request_1 to latest_request_5 hold the newest requests, with the newest as
        // 1.
        syncedEntries.takeLast(5).reversed().forEachIndexed { index, s ->
            crashInstance.setCustomKey("latest_request_${index + 1}", s)
        }
    }

    /**
     * Attaches the current user's id to crash reports; an empty string when there is none.
     */
    override fun logWarning(userId: String?) {
        crashInstance.setUserId(userId ?: "")
    }
}
