/*
 * Runs suspend actions so that starting a new one cancels the previous one and waits for it to
 * finish before the new action runs. Callers share one AtomicReference from create(), which holds
 * a private Slot pairing the running job with its value. currentValue returns that value, or null
 * when nothing is registered.
 */
package util.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

object LatestJobRunner {

    @JvmStatic
    fun create(): AtomicReference<Any?> = wrap(AtomicReference(null))

    private fun wrap(reference: AtomicReference<Any?>): AtomicReference<Any?> = reference

    @JvmStatic
    fun currentValue(jobRef: AtomicReference<Any?>): Any? = (jobRef.get() as Slot?)?.getValue()

    // Cancels and awaits the previously running job before running the new action.
    @JvmStatic
    suspend fun <T, R> runLatest(
        jobRef: AtomicReference<Any?>,
        createValue: (CoroutineScope) -> T,
        action: suspend (T) -> R
    ): R =
        coroutineScope {
            val value = createValue(this)
            val slot = Slot(coroutineContext.job, value)
            (jobRef.getAndSet(slot) as Slot?)?.getJob()?.cancelAndJoin()
            try {
                action(value)
            } finally {
                // Clears the reference only while it still holds this run's slot, so a newer run's
                // slot is never erased.
                jobRef.compareAndSet(slot, null)
            }
        }

    private class Slot(job: Job, value: Any?) {
        private val job: Job = job
        private val value: Any? = value

        fun getJob(): Job = job

        fun getValue(): Any? = value
    }
}
