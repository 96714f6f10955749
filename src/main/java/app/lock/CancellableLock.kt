/*
 * Acquires the wrapped lock by polling tryLock every 50 ms and running checkCancelled between
 * attempts. Because checkCancelled returns nothing, the wait ends only when the lock is acquired,
 * when checkCancelled or tryLock throws, or on interruption.
 */
package app.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock: DelegatingLock {
    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)
    constructor(lock: Lock, checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit): super(lock) {
        this.checkCancelled = checkCancelled
        this.interruptedExceptionHandler = interruptedExceptionHandler
    }

    private val checkCancelled: Runnable
    private val interruptedExceptionHandler: (InterruptedException) -> Unit

    override fun lock() {
        try {
            while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (exception: InterruptedException) {
            interruptedExceptionHandler(exception)
        }
    }
}
